/*
 * Connects MineFeedbackActivity's view fields to views in its inflated layout and sends clicks on
 * the back and feedback buttons to its onClick. The constructor looks up each required id, casts
 * the view and stores it on the target. unbind clears those fields and listeners and can run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineFeedbackActivity_ViewBinding<T extends MineFeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view2131296621;

  /**
   * Holds the feedback button so that unbind can remove its click listener.
   */
  private View view2131297630;

  public MineFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.default_layout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'default_layout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.default_layout = null;
    target.mRecyclerView = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;

    this.target = null;
  }
}
