// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects AddBankCardLKLActivity's fields and click handling to the views of its layout, and
 * undoes this in unbind. Views are found by id under one source view. Each of the four clickable
 * views forwards its clicks to the activity's single onClick.
 */
public class AddBankCardLKLActivity_ViewBinding implements Unbinder {
  private AddBankCardLKLActivity target;

  /**
   * Each of these four fields keeps one clicked view, so unbind can detach its listener later.
   */
  private View view2131230758;

  private View view2131230765;

  private View view2131230743;

  private View view2131230753;

  @UiThread
  public AddBankCardLKLActivity_ViewBinding(AddBankCardLKLActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardLKLActivity_ViewBinding(final AddBankCardLKLActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails here at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etCertificateNumber = Utils.findRequiredViewAsType(source, R.id.et_certificate_number, "field 'etCertificateNumber'", EditText.class);
    // The card-type view needs both a field and a listener, so it is found once, cast for the
    // field and then kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'onClick'");
    target.tvCardType = Utils.castView(view, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    view2131230758 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same onClick with the clicked view, so the activity tells them
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.etTermValidity = Utils.findRequiredViewAsType(source, R.id.et_term_validity, "field 'etTermValidity'", EditText.class);
    target.etCardCvv = Utils.findRequiredViewAsType(source, R.id.et_card_cvv, "field 'etCardCvv'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.creditCardShow = Utils.findRequiredViewAsType(source, R.id.credit_card_show, "field 'creditCardShow'", LinearLayout.class);
    // The back and submit buttons have no field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131230753 = view;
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
    AddBankCardLKLActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the view fields drops the activity's references to its views.
    target.tvTitle = null;
    target.etCardNo = null;
    target.etUserName = null;
    target.etCertificateNumber = null;
    target.tvCardType = null;
    target.etTermValidity = null;
    target.etCardCvv = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etPhoneCode = null;
    target.creditCardShow = null;

    // Removing each listener stops the views from holding the anonymous listeners, which refer to
    // the activity.
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230743.setOnClickListener(null);
    view2131230743 = null;
    view2131230753.setOnClickListener(null);
    view2131230753 = null;
  }
}
