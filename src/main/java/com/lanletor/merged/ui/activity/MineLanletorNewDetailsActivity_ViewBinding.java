/*
 * Binds MineLanletorNewDetailsActivity's views. The constructor looks up the back button, title,
 * share button and WebView in the source view and stores them in the activity's fields. It also
 * routes clicks on both buttons to the activity's onClick through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once, since a
 * second call finds target null and throws IllegalStateException.
 */
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class MineLanletorNewDetailsActivity_ViewBinding<T extends MineLanletorNewDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener on the back button; view2131296659 does the same for
   * the share button.
   */
  private View view2131296621;

  private View view2131296659;

  @UiThread
  public MineLanletorNewDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_back = null;
    target.tv_title = null;
    target.iv_right = null;
    target.webView = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;

    this.target = null;
  }
}
