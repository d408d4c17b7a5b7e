// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CarEvaluateActivity's views and click handlers from a root view, and unbind undoes it.
 * Every clickable view forwards to the single target.onClick, which must tell the views apart by
 * id.
 */
public class CarEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared.
   */
  private CarEvaluateActivity target;

  /**
   * Each view field keeps a clickable view so unbind can remove its listener later.
   */
  private View view2131230743;

  private View view2131230780;

  private View view2131230781;

  private View view2131230769;

  private View view2131230794;

  private View view2131230796;

  @UiThread
  public CarEvaluateActivity_ViewBinding(CarEvaluateActivity target) {
    // Looks the views up in the activity's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarEvaluateActivity_ViewBinding(final CarEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in source. The description string names the field
    // and method for that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230743 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field tv_city is bound to the view with id tv_area.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_area, "field 'tv_city'", TextView.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carInfo, "field 'tv_carInfo' and method 'onClick'");
    target.tv_carInfo = Utils.castView(view, R.id.tv_carInfo, "field 'tv_carInfo'", TextView.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_mileage is bound as a TextView with a click handler, not typed into through this binding.
    view = Utils.findRequiredView(source, R.id.et_mileage, "field 'et_mileage' and method 'onClick'");
    target.et_mileage = Utils.castView(view, R.id.et_mileage, "field 'et_mileage'", TextView.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so it needs no view field for unbind.
    target.et_brand_num = Utils.findRequiredViewAsType(source, R.id.et_brand_num, "field 'et_brand_num'", EditText.class);
    // but_confirm is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.but_confirm, "method 'onClick'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarEvaluateActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds these views.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_city = null;
    target.tv_date = null;
    target.tv_carInfo = null;
    target.et_mileage = null;
    target.et_brand_num = null;

    // Removes each listener so the views no longer hold the anonymous listeners that reference the
    // activity.
    view2131230743.setOnClickListener(null);
    view2131230743 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
