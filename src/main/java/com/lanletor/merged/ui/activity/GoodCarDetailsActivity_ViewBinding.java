// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds 24 fields of GoodCarDetailsActivity and attaches click listeners to 13 views, all of which
 * forward to its single onClick. Seven of those views are also fields; the other six are bound for
 * clicks only. unbind clears everything once.
 */
public class GoodCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. unbind relies on that to reject a
   * second call.
   */
  private GoodCarDetailsActivity target;

  /**
   * The first of 13 fields holding the clickable views so unbind can remove their listeners. For
   * the six click-only views, these fields are the only reference kept.
   */
  private View view2131230745;

  private View view2131230905;

  private View view2131230906;

  private View view2131230907;

  private View view2131230908;

  private View view2131230909;

  private View view2131230892;

  private View view2131230894;

  private View view2131230911;

  private View view2131230910;

  private View view2131230893;

  private View view2131230873;

  private View view2131230904;

  @UiThread
  public GoodCarDetailsActivity_ViewBinding(GoodCarDetailsActivity target) {
    // Looks up from the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodCarDetailsActivity_ViewBinding(final GoodCarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and castView throws if the view is not an
    // ImageView. Either way binding stops there.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230745 = view;
    // Every listener holds target, so each view keeps the activity reachable until unbind detaches
    // it. Debouncing drops a repeat click that comes before the previous one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the pressed view, which is what lets one method serve all 13 sources.
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The layout element must be a com.youth.banner Banner, or the cast in this lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_carName = Utils.findRequiredViewAsType(source, R.id.tv_carName, "field 'tv_carName'", TextView.class);
    target.tv_carMoneyNew = Utils.findRequiredViewAsType(source, R.id.tv_carMoneyNew, "field 'tv_carMoneyNew'", TextView.class);
    target.tv_personNum = Utils.findRequiredViewAsType(source, R.id.tv_personNum, "field 'tv_personNum'", TextView.class);
    // Here the id and the field name differ. The quoted text names the field, not the id, so an
    // error message will not match the layout's id.
    target.tvCarReserveMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_reserve_money, "field 'tvCarReserveMoney'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_rent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tv_rent'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // This second rent, month and time trio has its own ids and is bound separately from the
    // first.
    target.tv_rent2 = Utils.findRequiredViewAsType(source, R.id.tv_rent2, "field 'tv_rent2'", TextView.class);
    target.tv_month2 = Utils.findRequiredViewAsType(source, R.id.tv_month2, "field 'tv_month2'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tvGpsPrice = Utils.findRequiredViewAsType(source, R.id.tv_gps_price, "field 'tvGpsPrice'", TextView.class);
    target.tvSinglePayment = Utils.findRequiredViewAsType(source, R.id.tv_single_payment, "field 'tvSinglePayment'", TextView.class);
    // The five views from tv_carProperty to tv_carSpace are both fields and click sources, each
    // with its own listener.
    view = Utils.findRequiredView(source, R.id.tv_carProperty, "field 'tv_carProperty' and method 'onClick'");
    target.tv_carProperty = Utils.castView(view, R.id.tv_carProperty, "field 'tv_carProperty'", TextView.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carDetails, "field 'tv_carDetails' and method 'onClick'");
    target.tv_carDetails = Utils.castView(view, R.id.tv_carDetails, "field 'tv_carDetails'", TextView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carFacade, "field 'tv_carFacade' and method 'onClick'");
    target.tv_carFacade = Utils.castView(view, R.id.tv_carFacade, "field 'tv_carFacade'", TextView.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carTrim, "field 'tv_carTrim' and method 'onClick'");
    target.tv_carTrim = Utils.castView(view, R.id.tv_carTrim, "field 'tv_carTrim'", TextView.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carSpace, "field 'tv_carSpace' and method 'onClick'");
    target.tv_carSpace = Utils.castView(view, R.id.tv_carSpace, "field 'tv_carSpace'", TextView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // content_layout must be a FrameLayout in the layout, or binding fails here.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
    target.tv_storeAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeAddress, "field 'tv_storeAddress'", TextView.class);
    // tv_collect is the last view bound both as a field and for clicks. The six that follow exist
    // only as click sources.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_advisory has no field in the activity. The field in this class is the only handle unbind
    // can use to detach it.
    view = Utils.findRequiredView(source, R.id.tv_advisory, "method 'onClick'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_immediate_buy is click-only, like tv_advisory.
    view = Utils.findRequiredView(source, R.id.tv_immediate_buy, "method 'onClick'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_service is click-only. Its id must still exist in the layout, since a missing id fails
    // the binding.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_share is click-only.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131230893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_details is click-only.
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_moreAddress is the last click-only view. Its listener must also be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_moreAddress, "method 'onClick'");
    view2131230904 = view;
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
    GoodCarDetailsActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the 24 fields bound above are cleared here. A field added to the binding needs a
    // matching line here, or the activity keeps holding that view.
    target.iv_back = null;
    target.tv_title = null;
    target.banner = null;
    target.tv_carName = null;
    target.tv_carMoneyNew = null;
    target.tv_personNum = null;
    target.tvCarReserveMoney = null;
    target.tv_payment = null;
    target.tv_rent = null;
    target.tv_month = null;
    target.tv_time = null;
    target.tv_rent2 = null;
    target.tv_month2 = null;
    target.tv_time2 = null;
    target.tvGpsPrice = null;
    target.tvSinglePayment = null;
    target.tv_carProperty = null;
    target.tv_carDetails = null;
    target.tv_carFacade = null;
    target.tv_carTrim = null;
    target.tv_carSpace = null;
    target.content_layout = null;
    target.tv_storeAddress = null;
    target.tv_collect = null;

    // All 13 listeners are removed, including the six on views the activity has no field for.
    // Otherwise those views would still reach the activity through their listeners.
    view2131230745.setOnClickListener(null);
    view2131230745 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;
  }
}
