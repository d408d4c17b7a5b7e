/*
 * Binds the consult result screen's eight views into CarConsultResultActivity and sends debounced
 * taps on the back icon to its onClick. The back icon serves as both a field and a click source,
 * so it is looked up once and reused. unbind nulls every field and detaches the listener, and a
 * second call throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class CarConsultResultActivity_ViewBinding<T extends CarConsultResultActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public CarConsultResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single required lookup covers both uses; the description string names both so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // castView throws when the view found is not an ImageView.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept separately because unbind needs the view to remove its listener after the target field
    // is cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups are field-only; any missing id aborts construction with an exception.
    target.car_image = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'car_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_storeAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeAddress, "field 'tv_storeAddress'", TextView.class);
    target.tv_storeDistance = Utils.findRequiredViewAsType(source, R.id.tv_storeDistance, "field 'tv_storeDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv_back = null;
    target.car_image = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_month = null;
    target.tv_storeAddress = null;
    target.tv_storeDistance = null;

    // Done after nulling the fields, and independent of them, since the view is held here and not
    // on the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
