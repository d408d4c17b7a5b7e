/*
 * Looks up ChangeAddressActivity's title and three input fields and sends clicks on the back and
 * submit views to its onClick. It keeps those two views so unbind can detach their listeners; a
 * second unbind throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class ChangeAddressActivity_ViewBinding<T extends ChangeAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Both view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296621;

  private View view2131297662;

  public ChangeAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Back and submit are bound only for clicks and get no fields on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131297662 = view;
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
    // A null target means unbind already ran, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etReceiver = null;
    target.etUserPhone = null;
    target.etAddress = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;

    // Cleared last, after the fields and listeners have been released.
    this.target = null;
  }
}
