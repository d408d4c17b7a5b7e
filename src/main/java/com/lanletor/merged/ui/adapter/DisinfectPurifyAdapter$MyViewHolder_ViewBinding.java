/*
 * Holds the view lookups for one DisinfectPurifyAdapter row holder. The constructor fills the
 * holder's five view fields from the row layout, and unbind clears them so the holder no longer
 * refers to those views; MyViewHolder reaches the constructor through ButterKnife.bind.
 */
package com.lanletor.merged.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class DisinfectPurifyAdapter$MyViewHolder_ViewBinding<T extends DisinfectPurifyAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public DisinfectPurifyAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the stated class, so
    // layout edits must keep these ids and types.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.carImage = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'carImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.carImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;
  }
}
