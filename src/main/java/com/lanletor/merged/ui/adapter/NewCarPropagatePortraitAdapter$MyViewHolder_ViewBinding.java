/*
 * Binds the view holder's widget fields to views looked up by resource id in an item view, and
 * clears those fields again on unbind. The constructor finds each id in the source view, casts it
 * to the field's widget type and stores the holder as the target. unbind then nulls every field
 * and the stored target, so the bindings can be cleared only once.
 */
package com.lanletor.merged.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class NewCarPropagatePortraitAdapter$MyViewHolder_ViewBinding<T extends NewCarPropagatePortraitAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public NewCarPropagatePortraitAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into the error message.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.ivPropagateImage = Utils.findRequiredViewAsType(source, R.id.iv_propagate_image, "field 'ivPropagateImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The price field is filled from the view whose id is tv_money.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvPrice'", TextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.ivPropagateImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvServiceDesc = null;

    this.target = null;
  }
}
