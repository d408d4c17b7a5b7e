/*
 * Binds the bank card screen's views to fields of MineBankCardActivity and sends taps on the back,
 * add-card and more views to its onClick method through ButterKnife. Views that take clicks are
 * also kept here so that unbind can detach their listeners. unbind nulls every bound field and may
 * be called only once.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class MineBankCardActivity_ViewBinding<T extends MineBankCardActivity> implements Unbinder {
  /**
   * Cleared by unbind. Once it is null, a repeated unbind throws IllegalStateException.
   */
  protected T target;

  private View ivBackView;

  private View addCardLayoutView;

  private View tvMoreView;

  public MineBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups are required. A missing id or a wrong view type makes them throw, and the
    // message names the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // reset, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
    target.tv_cardNo_bh = Utils.findRequiredViewAsType(source, R.id.tv_cardNo_bh, "field 'tv_cardNo_bh'", TextView.class);
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addCard_Layout, "field 'addCard_Layout' and method 'onClick'");
    target.addCard_Layout = Utils.castView(view, R.id.addCard_Layout, "field 'addCard_Layout'", RelativeLayout.class);
    addCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Info_Layout = Utils.findRequiredViewAsType(source, R.id.Info_Layout, "field 'Info_Layout'", RelativeLayout.class);
    target.bh_Layout = Utils.findRequiredViewAsType(source, R.id.bh_Layout, "field 'bh_Layout'", RelativeLayout.class);
    target.kt_Layout = Utils.findRequiredViewAsType(source, R.id.kt_Layout, "field 'kt_Layout'", RelativeLayout.class);
    // tv_more has no field on the activity. Only its listener is bound, and it leads to the
    // permission check.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.tv_bankName = null;
    target.tv_cardNo = null;
    target.tv_cardNo_bh = null;
    target.iv_bank = null;
    target.addCard_Layout = null;
    target.Info_Layout = null;
    target.bh_Layout = null;
    target.kt_Layout = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addCardLayoutView.setOnClickListener(null);
    addCardLayoutView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    this.target = null;
  }
}
