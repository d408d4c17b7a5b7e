/*
 * Connects MainActivity's bound fields to views in the inflated layout and sends clicks on the
 * five tab layouts to bottomClick. The constructor looks up each required view, casts it, assigns
 * it to the target and, for the tabs, keeps the view in a field so unbind can later drop its click
 * listener. unbind may run only once: it nulls the target's fields, detaches the five listeners
 * and then clears target, so a second call throws.
 */
package com.lanletor.merged.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker for bindings already cleared.
   */
  protected T target;

  /**
   * The five view fields keep the tab views so unbind can still remove their listeners after the
   * target's own fields are nulled.
   */
  private View view2131296584;

  private View view2131296827;

  private View view2131296831;

  private View view2131296811;

  private View view2131296406;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings appear in the error when a required view is missing or has the wrong
    // type; each tab is wired the same way through a DebouncingOnClickListener, which ignores a
    // click arriving right after another.
    view = Utils.findRequiredView(source, R.id.home_Layout, "field 'home_Layout' and method 'bottomClick'");
    target.home_Layout = Utils.castView(view, R.id.home_Layout, "field 'home_Layout'", LinearLayout.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_Layout, "field 'mine_Layout' and method 'bottomClick'");
    target.mine_Layout = Utils.castView(view, R.id.mine_Layout, "field 'mine_Layout'", LinearLayout.class);
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_Layout, "field 'more_Layout' and method 'bottomClick'");
    target.more_Layout = Utils.castView(view, R.id.more_Layout, "field 'more_Layout'", LinearLayout.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_Layout, "field 'master_Layout' and method 'bottomClick'");
    target.master_Layout = Utils.castView(view, R.id.master_Layout, "field 'master_Layout'", LinearLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_Layout, "field 'car_Layout' and method 'bottomClick'");
    target.car_Layout = Utils.castView(view, R.id.car_Layout, "field 'car_Layout'", LinearLayout.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bottomClick(clicked);
      }
    });
    // The content frame and the image get only a typed lookup; they have no click handler and so
    // no stored view.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.home_Layout = null;
    target.mine_Layout = null;
    target.more_Layout = null;
    target.master_Layout = null;
    target.car_Layout = null;
    target.content_layout = null;
    target.iv_gif = null;

    // Listeners are removed through the stored views because the target's fields were already set
    // to null above.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;

    this.target = null;
  }
}
