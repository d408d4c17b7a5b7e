// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import com.lanletor.merged.view.MyListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ServiceOrderDetailsActivity's view fields and click handlers from a root view, and undoes
 * that in unbind. A second call to unbind throws.
 */
public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state is what marks the bindings as
   * already cleared.
   */
  private ServiceOrderDetailsActivity target;

  /**
   * Each of these seven view fields holds one view that received a click listener, kept only so
   * unbind can detach it again.
   */
  private View view2131230743;

  private View view2131231060;

  private View view2131231059;

  private View view2131231047;

  private View view2131230959;

  private View view2131231046;

  private View view2131231051;

  /**
   * Uses the activity's window decor view as the root, so it must run after the content view is
   * set; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source, and each cast throws if the view
   * has another type; the quoted text names the field or method in that error.
   */
  @UiThread
  public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // iv_back is stored as a field and also wired to target.onClick, like every clickable view
    // here, so the activity's one onClick must tell clicks apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230743 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields are looked up and cast in one step and get no listener, so unbind only nulls
    // them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.merchant_image = Utils.findRequiredViewAsType(source, R.id.merchant_image, "field 'merchant_image'", ImageView.class);
    target.iv_chain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'iv_chain'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
    target.tv_serviceType = Utils.findRequiredViewAsType(source, R.id.tv_serviceType, "field 'tv_serviceType'", TextView.class);
    target.tv_serviceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tv_serviceName'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.tv_origPrice = Utils.findRequiredViewAsType(source, R.id.tv_origPrice, "field 'tv_origPrice'", TextView.class);
    // tv_payOrComment, tv_refund, score_Layout and iv_edit_address follow the same pattern as
    // iv_back: a field plus a click routed to the single onClick.
    view = Utils.findRequiredView(source, R.id.tv_payOrComment, "field 'tv_payOrComment' and method 'onClick'");
    target.tv_payOrComment = Utils.castView(view, R.id.tv_payOrComment, "field 'tv_payOrComment'", TextView.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'onClick'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_orderDate = Utils.findRequiredViewAsType(source, R.id.tv_orderDate, "field 'tv_orderDate'", TextView.class);
    target.tv_validDate = Utils.findRequiredViewAsType(source, R.id.tv_validDate, "field 'tv_validDate'", TextView.class);
    target.tv_orderPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderPhone, "field 'tv_orderPhone'", TextView.class);
    target.tv_orderCount = Utils.findRequiredViewAsType(source, R.id.tv_orderCount, "field 'tv_orderCount'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.tv_serviceContent = Utils.findRequiredViewAsType(source, R.id.tv_serviceContent, "field 'tv_serviceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_Layout, "field 'score_Layout' and method 'onClick'");
    target.score_Layout = Utils.castView(view, R.id.score_Layout, "field 'score_Layout'", RelativeLayout.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", LinearLayout.class);
    target.lv_coupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lv_coupon'", MyListView.class);
    // servicePhone_layout and ll_to_map get only a click handler and set no field on the target,
    // so the views stored here are the only references unbind uses for them.
    view = Utils.findRequiredView(source, R.id.servicePhone_layout, "method 'onClick'");
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_map, "method 'onClick'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_address, "field 'ivEditAddress' and method 'onClick'");
    // Cast to TextView, so the layout's iv_edit_address view must be a TextView or a subclass of
    // it.
    target.ivEditAddress = Utils.castView(view, R.id.iv_edit_address, "field 'ivEditAddress'", TextView.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field set on the target, then detaches the seven listeners, so after unbind the
   * binding no longer reaches the activity's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.merchant_image = null;
    target.iv_chain = null;
    target.tv_name = null;
    target.tv_address = null;
    target.rb_star = null;
    target.tv_serviceType = null;
    target.tv_serviceName = null;
    target.tv_describe = null;
    target.tv_servicePrice = null;
    target.tv_origPrice = null;
    target.tv_payOrComment = null;
    target.tv_refund = null;
    target.tv_orderNumber = null;
    target.tv_orderDate = null;
    target.tv_validDate = null;
    target.tv_orderPhone = null;
    target.tv_orderCount = null;
    target.listView = null;
    target.tv_serviceContent = null;
    target.score_Layout = null;
    target.llAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvOrderAddress = null;
    target.ivEditAddress = null;
    target.iv_right = null;
    target.coupon_layout = null;
    target.lv_coupon = null;

    // Passing null removes the listener, whose anonymous class otherwise keeps a reference to the
    // target.
    view2131230743.setOnClickListener(null);
    view2131230743 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
