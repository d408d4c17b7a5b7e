/*
 * Looks up MerchantAlbumActivity's title text, back image and grid from a source view by resource
 * id and stores them in the activity's fields. It also sends back-image clicks to the activity's
 * onClick through a debouncing listener. unbind nulls those fields, detaches the listener and can
 * run only once per binding.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class MerchantAlbumActivity_ViewBinding<T extends MerchantAlbumActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener. The back view is the only view in
   * this binding that gets a listener.
   */
  private View view2131296621;

  public MerchantAlbumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.iv_back = null;
    target.gridView = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;

    this.target = null;
  }
}
