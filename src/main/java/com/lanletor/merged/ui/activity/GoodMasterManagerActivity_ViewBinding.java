/*
 * Binds GoodMasterManagerActivity's back button, title, tab bar and pager from the layout. Only
 * the back button gets a click listener; it forwards to onClick and is kept in a field so unbind
 * can detach it. unbind nulls the four fields and the listener, and a second call throws because
 * target is already cleared.
 */
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class GoodMasterManagerActivity_ViewBinding<T extends GoodMasterManagerActivity> implements Unbinder {
  protected T target;

  private View view2131296621;

  public GoodMasterManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296621 = view;
    // Clicks pass through a debouncing listener before reaching onClick, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.iv_back = null;
    target.tv_title = null;
    target.tab = null;
    target.vp = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;

    this.target = null;
  }
}
