/*
 * Connects MerchantServiceDetailsActivity's annotated fields and click handlers to the views of
 * its layout. The constructor finds each view in source, casts it into the matching target field
 * and gives clickable views a DebouncingOnClickListener that calls target.onClick or
 * target.OnClick. Each clickable view is also kept in a private field so that unbind can remove
 * its listener. unbind then sets every bound field and the target to null, and calling it a second
 * time throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.MyListView;

/**
 * T lets the same binder serve the activity or any subclass of it.
 */
public class MerchantServiceDetailsActivity_ViewBinding<T extends MerchantServiceDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which checks it to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the five below each hold one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131296621;

  private View view2131296832;

  private View view2131297215;

  private View view2131297350;

  private View view2131296341;

  private View view2131296338;

  /**
   * Lookups are required: a view missing from the layout makes the call fail with an exception
   * whose text includes the description passed as the third argument.
   */
  public MerchantServiceDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_back is both a bound field and a click source, so it is found once and then cast, not
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296621 = view;
    // Debouncing drops a repeat click that arrives before the earlier one is handled, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and buy go to the lower-case onClick, and the four layout rows go to the upper-case
        // OnClick, matching the activity's two @OnClick groups.
        target.onClick(p0);
      }
    });
    // iv_right is only bound; no listener is attached to it.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.merchant_bg_image = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'merchant_bg_image'", ImageView.class);
    target.iv_chain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'iv_chain'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_serviceType = Utils.findRequiredViewAsType(source, R.id.tv_serviceType, "field 'tv_serviceType'", TextView.class);
    target.tv_serviceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tv_serviceName'", TextView.class);
    target.tv_serviceFeature = Utils.findRequiredViewAsType(source, R.id.tv_serviceFeature, "field 'tv_serviceFeature'", TextView.class);
    target.tv_sellNum = Utils.findRequiredViewAsType(source, R.id.tv_sellNum, "field 'tv_sellNum'", TextView.class);
    target.tv_commentNumber = Utils.findRequiredViewAsType(source, R.id.tv_commentNumber, "field 'tv_commentNumber'", TextView.class);
    target.tv_noService = Utils.findRequiredViewAsType(source, R.id.tv_noService, "field 'tv_noService'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_origPrice = Utils.findRequiredViewAsType(source, R.id.tv_origPrice, "field 'tv_origPrice'", TextView.class);
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.tv_validDate = Utils.findRequiredViewAsType(source, R.id.tv_validDate, "field 'tv_validDate'", TextView.class);
    target.tv_removeDate = Utils.findRequiredViewAsType(source, R.id.tv_removeDate, "field 'tv_removeDate'", TextView.class);
    target.tv_hintDate = Utils.findRequiredViewAsType(source, R.id.tv_hintDate, "field 'tv_hintDate'", TextView.class);
    target.tv_amityHint = Utils.findRequiredViewAsType(source, R.id.tv_amityHint, "field 'tv_amityHint'", TextView.class);
    target.tv_serviceContent = Utils.findRequiredViewAsType(source, R.id.tv_serviceContent, "field 'tv_serviceContent'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.lv_allComment = Utils.findRequiredViewAsType(source, R.id.lv_allComment, "field 'lv_allComment'", MyListView.class);
    target.lv_serviceContent = Utils.findRequiredViewAsType(source, R.id.lv_serviceContent, "field 'lv_serviceContent'", MyListView.class);
    // more_layout, like iv_back, is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'more_layout' and method 'OnClick'");
    target.more_layout = Utils.castView(view, R.id.more_layout, "field 'more_layout'", RelativeLayout.class);
    view2131296832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.removeDate_Layout = Utils.findRequiredViewAsType(source, R.id.removeDate_Layout, "field 'removeDate_Layout'", LinearLayout.class);
    // servicePhone_layout, allComment_layout and address_layout have no field in the activity, so
    // their references are kept only here.
    view = Utils.findRequiredView(source, R.id.servicePhone_layout, "method 'OnClick'");
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allComment_layout, "method 'OnClick'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'OnClick'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_buy also has no activity field; its listener calls onClick.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131297350 = view;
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
    // Stops a second unbind, when the target and the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Sets every view field to null so the activity holds no views after unbinding.
    target.tv_title = null;
    target.iv_back = null;
    target.iv_right = null;
    target.merchant_bg_image = null;
    target.iv_chain = null;
    target.tv_name = null;
    target.tv_address = null;
    target.scrollView = null;
    target.tv_serviceType = null;
    target.tv_serviceName = null;
    target.tv_serviceFeature = null;
    target.tv_sellNum = null;
    target.tv_commentNumber = null;
    target.tv_noService = null;
    target.tv_more = null;
    target.tv_origPrice = null;
    target.tv_servicePrice = null;
    target.tv_validDate = null;
    target.tv_removeDate = null;
    target.tv_hintDate = null;
    target.tv_amityHint = null;
    target.tv_serviceContent = null;
    target.listView = null;
    target.lv_allComment = null;
    target.lv_serviceContent = null;
    target.more_layout = null;
    target.removeDate_Layout = null;

    // Each listener is removed before its reference is dropped, so those views no longer call into
    // the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;

    // Set to null last; this is what makes any further unbind throw.
    this.target = null;
  }
}
