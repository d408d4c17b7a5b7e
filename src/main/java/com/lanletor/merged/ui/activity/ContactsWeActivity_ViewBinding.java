// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ContactsWeActivity's title and back views and routes clicks of iv_back and tv_phone to its
 * one onClick. unbind reverses this once.
 */
public class ContactsWeActivity_ViewBinding implements Unbinder {
  private ContactsWeActivity target;

  private View view2131230743;

  private View view2131230755;

  @UiThread
  public ContactsWeActivity_ViewBinding(ContactsWeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsWeActivity_ViewBinding(final ContactsWeActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is bound with no listener, so it needs no view field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_phone gets only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    view2131230755 = view;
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
    ContactsWeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;

    // Both kept views lose their listeners so they no longer reference the activity.
    view2131230743.setOnClickListener(null);
    view2131230743 = null;
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
  }
}
