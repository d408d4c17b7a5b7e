/*
 * Connects AddressManagerActivity's annotated fields and click handler to views found under a
 * given root view. The constructor looks up each required view, stores the typed views in the
 * target's fields, and routes iv_back, iv_addAddress2 and tv_addAddress clicks to target.onClick
 * through debouncing listeners. Clickable views are kept here so that unbind can detach their
 * listeners and clear every field; unbind is only valid once after construction.
 */
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View ivAddAddress2View;

  private View tvAddAddressView;

  @UiThread
  public AddressManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a missing or wrongly typed
    // view fails with a message pointing at them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // iv_back is both a bound field and a click source. This separate reference lets unbind drop
    // the listener after the target's field has been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.list_layout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'list_layout'", RelativeLayout.class);
    target.add_layout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'add_layout'", LinearLayout.class);
    // iv_addAddress2 and tv_addAddress are click sources only, with no field on the activity, so
    // they are held only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_addAddress2, "method 'onClick'");
    ivAddAddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addAddress, "method 'onClick'");
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.listView = null;
    target.list_layout = null;
    target.add_layout = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddAddress2View.setOnClickListener(null);
    ivAddAddress2View = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;

    this.target = null;
  }
}
