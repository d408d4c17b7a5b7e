// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import com.lanletor.merged.view.CircleImageView;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds 33 fields of GoodCarUsedCarDetailsActivity and attaches listeners to 10 views, each
 * forwarding to its one onClick. Seven clickable views are also fields, and three are click-only.
 * unbind clears everything once.
 */
public class GoodCarUsedCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. unbind nulls it before anything else, so a repeated unbind is caught by its
   * null check.
   */
  private GoodCarUsedCarDetailsActivity target;

  /**
   * The first of 10 fields holding clickable views for unbind. Three of them are the only
   * reference to views the activity has no field for.
   */
  private View view2131230886;

  private View view2131230887;

  private View view2131230888;

  private View view2131230889;

  private View view2131230885;

  private View view2131230743;

  private View view2131230890;

  private View view2131230871;

  private View view2131230892;

  private View view2131230891;

  @UiThread
  public GoodCarUsedCarDetailsActivity_ViewBinding(GoodCarUsedCarDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodCarUsedCarDetailsActivity_ViewBinding(final GoodCarUsedCarDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Binding begins with plain fields. A missing id or a wrong view type throws at once, so later
    // fields and listeners are never set.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout ids here are snake case while the fields are camel case. The quoted text names
    // the field, so error messages show the field name.
    view = Utils.findRequiredView(source, R.id.tv_car_details, "field 'tvCarDetails' and method 'onClick'");
    target.tvCarDetails = Utils.castView(view, R.id.tv_car_details, "field 'tvCarDetails'", TextView.class);
    view2131230886 = view;
    // The listener holds target, so this view keeps the activity reachable until unbind detaches
    // it. Debouncing ignores a repeat click that comes before the last one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 10 listeners call the same onClick with the pressed view, which is how that method
        // tells them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_facade, "field 'tvCarFacade' and method 'onClick'");
    target.tvCarFacade = Utils.castView(view, R.id.tv_car_facade, "field 'tvCarFacade'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_trim, "field 'tvCarTrim' and method 'onClick'");
    target.tvCarTrim = Utils.castView(view, R.id.tv_car_trim, "field 'tvCarTrim'", TextView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_space, "field 'tvCarSpace' and method 'onClick'");
    target.tvCarSpace = Utils.castView(view, R.id.tv_car_space, "field 'tvCarSpace'", TextView.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCarProperty is the fifth and last view of this group bound both as a field and for clicks.
    view = Utils.findRequiredView(source, R.id.tv_car_property, "field 'tvCarProperty' and method 'onClick'");
    target.tvCarProperty = Utils.castView(view, R.id.tv_car_property, "field 'tvCarProperty'", TextView.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fields from carLicenseTime to businessSellCar are display-only: none of them gets a
    // listener here.
    target.carLicenseTime = Utils.findRequiredViewAsType(source, R.id.car_license_time, "field 'carLicenseTime'", TextView.class);
    target.meterShowsKilometers = Utils.findRequiredViewAsType(source, R.id.meter_shows_kilometers, "field 'meterShowsKilometers'", TextView.class);
    target.checkContent = Utils.findRequiredViewAsType(source, R.id.check_content, "field 'checkContent'", TextView.class);
    target.registrationTimes = Utils.findRequiredViewAsType(source, R.id.registration_times, "field 'registrationTimes'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // llFinancialPlan must be a LinearLayout and tvFinancialPlan a TextView. Each cast is checked
    // separately.
    target.llFinancialPlan = Utils.findRequiredViewAsType(source, R.id.ll_financial_plan, "field 'llFinancialPlan'", LinearLayout.class);
    target.tvFinancialPlan = Utils.findRequiredViewAsType(source, R.id.tv_financial_plan, "field 'tvFinancialPlan'", TextView.class);
    target.annualInspectionEndTime = Utils.findRequiredViewAsType(source, R.id.annual_inspection_end_time, "field 'annualInspectionEndTime'", TextView.class);
    target.trafficInsuranceEndTime = Utils.findRequiredViewAsType(source, R.id.traffic_insurance_end_time, "field 'trafficInsuranceEndTime'", TextView.class);
    target.commercialInsuranceEndTime = Utils.findRequiredViewAsType(source, R.id.commercial_insurance_end_time, "field 'commercialInsuranceEndTime'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarMoneyNew = Utils.findRequiredViewAsType(source, R.id.tv_car_money_new, "field 'tvCarMoneyNew'", TextView.class);
    target.businessImage = Utils.findRequiredViewAsType(source, R.id.business_image, "field 'businessImage'", ImageView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'businessName'", TextView.class);
    // checkWorkerHeader must be a CircleImageView from the app's view package, or a subclass of
    // it. A plain ImageView in the layout makes this cast throw.
    target.checkWorkerHeader = Utils.findRequiredViewAsType(source, R.id.check_worker_header, "field 'checkWorkerHeader'", CircleImageView.class);
    target.checkWorkerName = Utils.findRequiredViewAsType(source, R.id.check_worker_name, "field 'checkWorkerName'", TextView.class);
    target.checkTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.business_address, "field 'businessAddress'", TextView.class);
    target.businessHours = Utils.findRequiredViewAsType(source, R.id.business_hours, "field 'businessHours'", TextView.class);
    target.businessSellCar = Utils.findRequiredViewAsType(source, R.id.business_sell_car, "field 'businessSellCar'", TextView.class);
    // The banner must be a com.youth.banner Banner for the cast to pass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The back view is bound late in this class. Binding order matters only for which failure
    // surfaces first.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addressIcon is a display-only field.
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'addressIcon'", ImageView.class);
    // tvCollect is the last view bound both as a field and for clicks.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_details, tv_advisory and tv_share have no fields in the activity. They are looked up only
    // to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_advisory is click-only. Its stored field here exists so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_advisory, "method 'onClick'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_share is the final click-only view. Its field in this class must be cleared in unbind
    // like the others.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131230891 = view;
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
    GoodCarUsedCarDetailsActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the 33 fields bound above are cleared here. Adding a binding without a matching line
    // here leaves that view held by the activity.
    target.contentLayout = null;
    target.tvTitle = null;
    target.tvCarDetails = null;
    target.tvCarFacade = null;
    target.tvCarTrim = null;
    target.tvCarSpace = null;
    target.tvCarProperty = null;
    target.carLicenseTime = null;
    target.meterShowsKilometers = null;
    target.checkContent = null;
    target.registrationTimes = null;
    target.tvRent = null;
    target.tvMonth = null;
    target.tvTime = null;
    target.llFinancialPlan = null;
    target.tvFinancialPlan = null;
    target.annualInspectionEndTime = null;
    target.trafficInsuranceEndTime = null;
    target.commercialInsuranceEndTime = null;
    target.tvCarName = null;
    target.tvCarMoneyNew = null;
    target.businessImage = null;
    target.businessName = null;
    target.checkWorkerHeader = null;
    target.checkWorkerName = null;
    target.checkTime = null;
    target.businessAddress = null;
    target.businessHours = null;
    target.businessSellCar = null;
    target.banner = null;
    // ivBack is cleared with the rest, while its listener is removed separately below.
    target.ivBack = null;
    target.addressIcon = null;
    target.tvCollect = null;

    // Removing all 10 listeners cuts each view's link back to the activity. This includes the
    // three click-only views, which are reachable only through this class.
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230743.setOnClickListener(null);
    view2131230743 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
  }
}
