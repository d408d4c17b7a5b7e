/*
 * Binds the four row views of NewCarPropagateLandAdapter.MyViewHolder by id and clears them again
 * on unbind. The constructor throws if a required view is missing or has another type. unbind may
 * run only once.
 */
package com.lanletor.merged.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class NewCarPropagateLandAdapter$MyViewHolder_ViewBinding<T extends NewCarPropagateLandAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public NewCarPropagateLandAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.ivPropagateImage = Utils.findRequiredViewAsType(source, R.id.iv_propagate_image, "field 'ivPropagateImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The price field is bound to the tv_money id.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.ivPropagateImage = null;
    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
