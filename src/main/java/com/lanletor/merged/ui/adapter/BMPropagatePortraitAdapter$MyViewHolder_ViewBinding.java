/*
 * Binds the five views of a BMPropagatePortraitAdapter row holder into its fields, looking each
 * one up by id in source and throwing at once if a view is missing or of the wrong class. Besides
 * the four fields shared with the landscape row, it also fills tvServiceDesc, and tvPrice comes
 * from the tv_money id. unbind nulls all five and throws on a second call.
 */
package com.lanletor.merged.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class BMPropagatePortraitAdapter$MyViewHolder_ViewBinding<T extends BMPropagatePortraitAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public BMPropagatePortraitAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.ivPropagateImage = Utils.findRequiredViewAsType(source, R.id.iv_propagate_image, "field 'ivPropagateImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvPrice'", TextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.ivPropagateImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvServiceDesc = null;

    this.target = null;
  }
}
