/*
 * Connects a BMPropagateActivity to its layout. The constructor looks up four views by id, stores
 * them in the activity's fields, and routes back-button clicks to the activity's onClick. unbind
 * clears those fields and the listener, and it can run only once.
 */
package com.lanletor.merged.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class BMPropagateActivity_ViewBinding<T extends BMPropagateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view21134;

  public BMPropagateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoreGoods = Utils.findRequiredViewAsType(source, R.id.tv_more_goods, "field 'tvMoreGoods'", TextView.class);
    target.recyclerViewPortrait = Utils.findRequiredViewAsType(source, R.id.recycler_view_portrait, "field 'recyclerViewPortrait'", RecyclerView.class);
    target.recyclerViewLand = Utils.findRequiredViewAsType(source, R.id.recycler_view_land, "field 'recyclerViewLand'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view21134 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive right after one it has passed
    // on, so a fast double tap calls onClick once.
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
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMoreGoods = null;
    target.recyclerViewPortrait = null;
    target.recyclerViewLand = null;

    view21134.setOnClickListener(null);
    view21134 = null;

    this.target = null;
  }
}
