/*
 * Looks up the title view into CarBuyActivity and forwards debounced taps on the back icon to its
 * onClick. unbind clears both the field and the listener, and it may be called only once.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class CarBuyActivity_ViewBinding<T extends CarBuyActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public CarBuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Stored so unbind can remove this listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;

    // The listener is removed before the reference is dropped; reversing these two steps would
    // leave the listener attached.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
