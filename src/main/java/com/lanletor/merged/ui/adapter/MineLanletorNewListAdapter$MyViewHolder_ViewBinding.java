/*
 * Fills the holder's six view fields by looking up each id in the row view. A missing or wrongly
 * typed view fails with a message naming the field. unbind nulls those same fields and the target
 * reference, so it may run only once.
 */
package com.lanletor.merged.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class MineLanletorNewListAdapter$MyViewHolder_ViewBinding<T extends MineLanletorNewListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineLanletorNewListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    // The holder is kept so unbind can later clear the very fields set here.
    this.target = target;

    target.newsImage = Utils.findRequiredViewAsType(source, R.id.iv_carImage, "field 'newsImage'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_consult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tv_consult'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.date_layout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsImage = null;
    target.relativeLayout = null;
    target.tvName = null;
    target.tv_consult = null;
    target.tvDate = null;
    target.date_layout = null;

    // Dropping the target is what marks this binding as used up.
    this.target = null;
  }
}
