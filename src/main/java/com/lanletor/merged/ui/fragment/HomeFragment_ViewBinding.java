/*
 * Binds HomeFragment's view fields to views found in an inflated layout and sends clicks on six
 * header views to its headerOnClick. Unlike the HomeFragment2 binding, it types mRefreshLayout as
 * PullVPSwipeRefreshLayout and binds no linearLayout, but it keeps the same pattern: find and cast
 * in the constructor, hold each clickable view privately, and release everything in a single
 * unbind call. Every click reaches one target method, which receives the clicked View to tell the
 * sources apart.
 */
package com.lanletor.merged.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.PullVPSwipeRefreshLayout;
import com.youth.banner.Banner;

/**
 * T may be HomeFragment or a subclass; target is held until unbind.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Null only after unbind; unbind checks it to reject a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131297318;

  private View view2131297571;

  private View view2131297566;

  private View view2131297573;

  private View view2131297381;

  private View view2131297457;

  /**
   * Each find is required: a missing id or a view of another type makes Utils throw, with the
   * quoted description in the message.
   */
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.centre_banner = Utils.findRequiredViewAsType(source, R.id.centre_banner, "field 'centre_banner'", Banner.class);
    // tv_address serves as both field and click target, so the same View is looked up once, cast
    // for the field, and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'headerOnClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131297318 = view;
    // Debouncing listeners from the library ignore a repeat click that arrives before the earlier
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", TextView.class);
    target.nacLayout = Utils.findRequiredViewAsType(source, R.id.nac_layout, "field 'nacLayout'", RelativeLayout.class);
    // The refresh layout must be a PullVPSwipeRefreshLayout here, because the cast fails for a
    // plain swipe layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", PullVPSwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    // These remaining views have no fragment field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.tv_notification, "method 'headerOnClick'");
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newCar, "method 'headerOnClick'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oldCar, "method 'headerOnClick'");
    view2131297573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carServer, "method 'headerOnClick'");
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_creNews, "method 'headerOnClick'");
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
  }

  /**
   * Drops the fragment's references to its views and detaches every listener; calling it twice
   * throws because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.centre_banner = null;
    target.tv_address = null;
    target.status_bar = null;
    target.nacLayout = null;
    target.mRefreshLayout = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPage = null;

    // Each anonymous listener holds the target, so clearing it breaks the link from the view back
    // to the fragment.
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297573.setOnClickListener(null);
    view2131297573 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;

    // Marks this binding as cleared.
    this.target = null;
  }
}
