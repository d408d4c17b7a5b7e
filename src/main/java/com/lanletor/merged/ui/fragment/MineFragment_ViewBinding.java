/*
 * Binds a MineFragment's view fields and click handling to an inflated view tree, then undoes it
 * on request. The constructor finds each required view in source by id and assigns sixteen of them
 * to the target's fields with a type check. It also attaches a DebouncingOnClickListener to
 * twenty-four views, each forwarding to target.onClick, and keeps each of those views in a private
 * field. unbind is meant to run once after the constructor: it nulls the target's fields, detaches
 * every listener it attached and drops its own references, so a second call throws.
 */
package com.lanletor.merged.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.CircleImageView;

/**
 * The type parameter lets any MineFragment subtype be bound, because only fields and the onClick
 * method declared on MineFragment are used.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that the bindings
   * were already released.
   */
  protected T target;

  /**
   * Each private View field holds one view that received a click listener, so unbind can detach it
   * later. All are written once in the constructor and set to null in unbind.
   */
  private View view2131297563;

  private View view2131296662;

  private View view2131296839;

  private View view2131296561;

  private View view2131297352;

  private View view2131297353;

  private View view2131296555;

  private View view2131296581;

  private View view2131296459;

  private View view2131296409;

  private View view2131296342;

  private View view2131297771;

  private View view2131297772;

  private View view2131297770;

  private View view2131297152;

  private View view2131297773;

  private View view2131296351;

  private View view2131296441;

  private View view2131296844;

  private View view2131296446;

  private View view2131297222;

  private View view2131297223;

  private View view2131297221;

  private View view2131297218;

  /**
   * source must already contain every id looked up here. Butter Knife's Utils lookups throw when
   * an id is missing or its view has another type, and the quoted text names the field or method
   * in that message. A layout edit that removes or retypes one of these views therefore fails in
   * this constructor.
   */
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each block stores the view and attaches its
    // listener before the next lookup overwrites it.
    View view;
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance goes into the target field and into the private listener field.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    view2131297563 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession. Every
    // listener here calls the same target.onClick, which has to tell the views apart by the id of
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as the portrait and the counters get no listener, so they have no
    // private field, and unbind only nulls their target field.
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_followNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tv_followNum'", TextView.class);
    target.tv_historyNum = Utils.findRequiredViewAsType(source, R.id.tv_historyNum, "field 'tv_historyNum'", TextView.class);
    target.tv_couponNum = Utils.findRequiredViewAsType(source, R.id.tv_couponNum, "field 'tv_couponNum'", TextView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'name_layout' and method 'onClick'");
    target.name_layout = Utils.castView(view, R.id.name_layout, "field 'name_layout'", RelativeLayout.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodMaster_layout, "field 'goodMaster_layout' and method 'onClick'");
    target.goodMaster_layout = Utils.castView(view, R.id.goodMaster_layout, "field 'goodMaster_layout'", RelativeLayout.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header_layout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'header_layout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.llBuyCarOrder = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_order, "field 'llBuyCarOrder'", LinearLayout.class);
    target.llBuyServiceOrder = Utils.findRequiredViewAsType(source, R.id.ll_buy_service_order, "field 'llBuyServiceOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_car_order, "field 'tvBuyCarOrder' and method 'onClick'");
    target.tvBuyCarOrder = Utils.castView(view, R.id.tv_buy_car_order, "field 'tvBuyCarOrder'", TextView.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_service_order, "field 'tvBuyServiceOrder' and method 'onClick'");
    target.tvBuyServiceOrder = Utils.castView(view, R.id.tv_buy_service_order, "field 'tvBuyServiceOrder'", TextView.class);
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only. The target has no field for them, so the
    // private field is the single reference this class keeps.
    view = Utils.findRequiredView(source, R.id.follow_layout, "method 'onClick'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_layout, "method 'onClick'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onClick'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_layout, "method 'onClick'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allOrder_layout, "method 'onClick'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitPay_Layout, "method 'onClick'");
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitUse_Layout, "method 'onClick'");
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitComment_Layout, "method 'onClick'");
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_Layout, "method 'onClick'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_layout, "method 'onClick'");
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCard_layout, "method 'onClick'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'onClick'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_layout, "method 'onClick'");
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_layout, "method 'onClick'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_wait_pay_layout, "method 'onClick'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_wait_use_layout, "method 'onClick'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_wait_comment_layout, "method 'onClick'");
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_refund_layout, "method 'onClick'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Target fields are cleared first, then each listener is removed from its view and the private
   * reference dropped. Calling this a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled only at the very end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.iv_portrait = null;
    target.iv_setting = null;
    target.tv_followNum = null;
    target.tv_historyNum = null;
    target.tv_couponNum = null;
    target.tv_carNumber = null;
    target.status_bar = null;
    target.name_layout = null;
    target.goodMaster_layout = null;
    target.header_layout = null;
    target.mRefreshLayout = null;
    target.llBuyCarOrder = null;
    target.llBuyServiceOrder = null;
    target.tvBuyCarOrder = null;
    target.tvBuyServiceOrder = null;

    // Each anonymous listener captures target, so leaving it on a view that outlives the fragment
    // would keep the fragment reachable through that view.
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;

    // Cleared last, so any later call stops at the null check above instead of calling
    // setOnClickListener on view fields that are already null.
    this.target = null;
  }
}
