/*
 * Binds the views of a merchant service detail screen to fields of the target activity and wires
 * its click listeners, as a ButterKnife Unbinder. The constructor finds each view by id in the
 * given source view and assigns it to the target. Views that also take clicks are kept in private
 * fields so that unbind can detach their listeners later. Clicks go to one of two target methods,
 * onClick or OnClick, depending on the view. unbind may run only once; afterwards the target's
 * view fields are null and this object holds no references.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.MyListView;

public class MerchantServiceNewDetailActivity_ViewBinding<T extends MerchantServiceNewDetailActivity>
    implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and the guard in unbind uses
   * that to detect a second call.
   */
  protected T target;

  /**
   * Views that have a listener are held here only so unbind can remove it. Views bound only as
   * fields are not kept.
   */
  private View ivBackView;

  private View moreLayoutView;

  private View servicePhoneView;

  private View allCommentLayoutView;

  private View tvBuyView;

  private View serviceToShopView;

  /**
   * Every lookup here is required. A missing id or a view of the wrong type makes ButterKnife
   * throw, and the quoted description names the field or method in the message.
   */
  public MerchantServiceNewDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back arrow is both a field and a click source. It is found once as a plain View, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // reset, so a fast double tap calls the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.merchantBgImage = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'merchantBgImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_serviceType, "field 'tvServiceType'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tvServiceName'", TextView.class);
    target.tvServiceFeature = Utils.findRequiredViewAsType(source, R.id.tv_serviceFeature, "field 'tvServiceFeature'", TextView.class);
    target.tvSellNum = Utils.findRequiredViewAsType(source, R.id.tv_sellNum, "field 'tvSellNum'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_commentNumber, "field 'tvCommentNumber'", TextView.class);
    target.tvNoService = Utils.findRequiredViewAsType(source, R.id.tv_noService, "field 'tvNoService'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvOrigPrice = Utils.findRequiredViewAsType(source, R.id.tv_origPrice, "field 'tvOrigPrice'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tvServicePrice'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_validDate, "field 'tvValidDate'", TextView.class);
    target.tvRemoveDate = Utils.findRequiredViewAsType(source, R.id.tv_removeDate, "field 'tvRemoveDate'", TextView.class);
    target.tvHintDate = Utils.findRequiredViewAsType(source, R.id.tv_hintDate, "field 'tvHintDate'", TextView.class);
    target.tvAmityHint = Utils.findRequiredViewAsType(source, R.id.tv_amityHint, "field 'tvAmityHint'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_serviceContent, "field 'tvServiceContent'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.lvAllComment = Utils.findRequiredViewAsType(source, R.id.lv_allComment, "field 'lvAllComment'", MyListView.class);
    target.lvServiceContent = Utils.findRequiredViewAsType(source, R.id.lv_serviceContent, "field 'lvServiceContent'", MyListView.class);
    // This view and the two after it forward to OnClick, with a capital O. That is a different
    // target method from onClick, which the back, buy and to-shop views use.
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'moreLayout' and method 'OnClick'");
    target.moreLayout = Utils.castView(view, R.id.more_layout, "field 'moreLayout'", RelativeLayout.class);
    moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.removeDateLayout = Utils.findRequiredViewAsType(source, R.id.removeDate_Layout, "field 'removeDateLayout'", LinearLayout.class);
    target.serviceShopImage = Utils.findRequiredViewAsType(source, R.id.service_shop_image, "field 'serviceShopImage'", ImageView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    // The phone and all-comments views have no field on the target. Only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.service_phone, "method 'OnClick'");
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allComment_layout, "method 'OnClick'");
    allCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_to_shop, "method 'onClick'");
    serviceToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared by an earlier call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivRight = null;
    target.merchantBgImage = null;
    target.tvName = null;
    target.scrollView = null;
    target.tvServiceType = null;
    target.tvServiceName = null;
    target.tvServiceFeature = null;
    target.tvSellNum = null;
    target.tvCommentNumber = null;
    target.tvNoService = null;
    target.tvMore = null;
    target.tvOrigPrice = null;
    target.tvServicePrice = null;
    target.tvValidDate = null;
    target.tvRemoveDate = null;
    target.tvHintDate = null;
    target.tvAmityHint = null;
    target.tvServiceContent = null;
    target.listView = null;
    target.lvAllComment = null;
    target.lvServiceContent = null;
    target.moreLayout = null;
    target.removeDateLayout = null;
    target.serviceShopImage = null;
    target.rbStar = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // into the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    allCommentLayoutView.setOnClickListener(null);
    allCommentLayoutView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    serviceToShopView.setOnClickListener(null);
    serviceToShopView = null;

    // Nulling target last is what marks the binding as cleared for the guard above.
    this.target = null;
  }
}
