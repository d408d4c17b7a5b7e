/*
 * Connects the view fields of MerchantListAdapter.MyViewHolder to the views of one inflated row.
 * The constructor looks up each field by resource id, and unbind later nulls them all. One of
 * these is built for each holder that ButterKnife.bind is called on, so a binding is constructed
 * once and unbound at most once.
 */
package com.lanletor.merged.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class MerchantListAdapter$MyViewHolder_ViewBinding<T extends MerchantListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type. The row layout must therefore contain all nine ids with the declared widget
   * types.
   */
  public MerchantListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.merchantImage = Utils.findRequiredViewAsType(source, R.id.merchant_image, "field 'merchantImage'", ImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.imageChain = Utils.findRequiredViewAsType(source, R.id.image_chain, "field 'imageChain'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.merchantImage = null;
    target.imageLayout = null;
    target.imageChain = null;
    target.tvDistance = null;
    target.tvName = null;
    target.tvPrice = null;
    target.rbStar = null;
    target.relativeLayout = null;
    target.tvService = null;

    // Clearing target marks the binding as spent, and the null check above tests exactly that.
    this.target = null;
  }
}
