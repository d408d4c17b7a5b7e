/*
 * Binds the thirteen TextViews of CarPropertyFragment to their layout ids and clears them again.
 * The constructor looks up each id under source and assigns the result to the matching fragment
 * field. unbind nulls the same fields and then target, so it can run only once. No click handlers
 * are set, so unbind has no listeners to remove.
 */
package com.lanletor.merged.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class CarPropertyFragment_ViewBinding<T extends CarPropertyFragment> implements Unbinder {
  /**
   * This is non-null between construction and unbind; unbind's null check treats null as already
   * cleared.
   */
  protected T target;

  /**
   * A missing id, or a view that is not a TextView, stops binding with an error naming the field
   * from its description string. Fields assigned before the failing lookup stay assigned.
   */
  public CarPropertyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_carBrand = Utils.findRequiredViewAsType(source, R.id.tv_carBrand, "field 'tv_carBrand'", TextView.class);
    target.tv_carLevel = Utils.findRequiredViewAsType(source, R.id.tv_carLevel, "field 'tv_carLevel'", TextView.class);
    target.tv_carDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_carDisplacement, "field 'tv_carDisplacement'", TextView.class);
    target.tv_carTran = Utils.findRequiredViewAsType(source, R.id.tv_carTran, "field 'tv_carTran'", TextView.class);
    target.tv_carPower = Utils.findRequiredViewAsType(source, R.id.tv_carPower, "field 'tv_carPower'", TextView.class);
    target.tv_carJoint = Utils.findRequiredViewAsType(source, R.id.tv_carJoint, "field 'tv_carJoint'", TextView.class);
    target.tv_carState = Utils.findRequiredViewAsType(source, R.id.tv_carState, "field 'tv_carState'", TextView.class);
    target.tv_carSeat = Utils.findRequiredViewAsType(source, R.id.tv_carSeat, "field 'tv_carSeat'", TextView.class);
    target.tv_carQuality = Utils.findRequiredViewAsType(source, R.id.tv_carQuality, "field 'tv_carQuality'", TextView.class);
    target.tv_carGas = Utils.findRequiredViewAsType(source, R.id.tv_carGas, "field 'tv_carGas'", TextView.class);
    target.tv_carTime = Utils.findRequiredViewAsType(source, R.id.tv_carTime, "field 'tv_carTime'", TextView.class);
    target.tv_carLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_carLevel2, "field 'tv_carLevel2'", TextView.class);
    target.tv_carColor = Utils.findRequiredViewAsType(source, R.id.tv_carColor, "field 'tv_carColor'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the fragment's setData would fail on these null fields, so it must not run
    // once the views are unbound.
    target.tv_carBrand = null;
    target.tv_carLevel = null;
    target.tv_carDisplacement = null;
    target.tv_carTran = null;
    target.tv_carPower = null;
    target.tv_carJoint = null;
    target.tv_carState = null;
    target.tv_carSeat = null;
    target.tv_carQuality = null;
    target.tv_carGas = null;
    target.tv_carTime = null;
    target.tv_carLevel2 = null;
    target.tv_carColor = null;

    this.target = null;
  }
}
