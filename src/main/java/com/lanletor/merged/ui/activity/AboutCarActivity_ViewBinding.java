/*
 * Binds AboutCarActivity's iv_back and tv_title fields to views found under source, failing
 * through Butter Knife's Utils when a required id is absent. It forwards debounced back-button
 * clicks to target.onClick. unbind nulls the fields and removes the listener, and a second call
 * throws IllegalStateException.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class AboutCarActivity_ViewBinding<T extends AboutCarActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public AboutCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_back = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
    // ivBackView keeps the clicked view so that unbind can clear its listener after the target
    // field has been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
