/*
 * Binds the merchant list screen's header views and recycler view into MerchantListActivity
 * fields, and sends clicks on the back button, the city label and the title area to its
 * headerOnClick. unbind undoes this once; a second call throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MerchantListActivity_ViewBinding<T extends MerchantListActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can remove their listeners; the title area has no field on the
   * target and is held only here.
   */
  private View view2131558592;

  private View view2131558598;

  private View view2131558593;

  public MerchantListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All three clickable views share headerOnClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'headerOnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131558592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'headerOnClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131558598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    // The recycler view is bound from the recyclerView id into mRecyclerView; if that id is
    // absent, findRequiredViewAsType throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_Layout, "method 'headerOnClick'");
    view2131558593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
  }

  /**
   * Clears the same fields and listeners the constructor set; target is nulled last, so a repeated
   * call fails the null check and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.iv_right = null;
    target.iv_title = null;
    target.mRecyclerView = null;

    view2131558592.setOnClickListener(null);
    view2131558592 = null;
    view2131558598.setOnClickListener(null);
    view2131558598 = null;
    view2131558593.setOnClickListener(null);
    view2131558593 = null;

    this.target = null;
  }
}
