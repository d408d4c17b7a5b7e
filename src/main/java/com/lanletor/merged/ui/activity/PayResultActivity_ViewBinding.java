/*
 * Binds the views of a pay-result screen to fields of the target activity and sends clicks on
 * three views to the target's single onClick method. The constructor finds each required view in
 * the source view, casts it where a field holds it, and keeps the clickable views in private
 * fields so that unbind can detach their listeners later. unbind clears every field it set and
 * then the target reference, so it can run only once per binding and a second call throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener; the same view is also stored in
   * target.tvToOrderDetails.
   */
  private View view2131297678;

  private View view2131297677;

  /**
   * The back view has no field on the target, so this reference is unbind's only handle on its
   * listener.
   */
  private View view2131296621;

  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPayResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_result_icon, "field 'ivPayResultIcon'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayResultFailHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_fail_hint, "field 'tvPayResultFailHint'", TextView.class);
    // The description string names the field and method, and ButterKnife puts it in the exception
    // it throws when the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.tv_to_order_details, "field 'tvToOrderDetails' and method 'onClick'");
    target.tvToOrderDetails = Utils.castView(view, R.id.tv_to_order_details, "field 'tvToOrderDetails'", TextView.class);
    view2131297678 = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, which must tell the views apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onClick'");
    target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here before it reaches
    // the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivPayResultIcon = null;
    target.tvPayResult = null;
    target.tvPayResultFailHint = null;
    target.tvToOrderDetails = null;
    target.tvToHome = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which hold the target.
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;

    this.target = null;
  }
}
