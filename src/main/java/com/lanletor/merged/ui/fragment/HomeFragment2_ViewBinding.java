/*
 * Binds HomeFragment2's view fields from an inflated layout and routes clicks on six header views
 * to its headerOnClick, then undoes both in unbind. The constructor finds each view under source,
 * casts it where a field needs a concrete type, and keeps every clickable view in a private field
 * so unbind can detach its listener later. All six listeners call the same target method with the
 * clicked View, so the fragment must tell them apart itself. The binding holds the target until
 * unbind runs, and unbind may run only once.
 */
package com.lanletor.merged.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.youth.banner.Banner;

/**
 * The type bound lets this binding serve HomeFragment2 or any subclass that inherits its fields
 * and headerOnClick.
 */
public class HomeFragment2_ViewBinding<T extends HomeFragment2> implements Unbinder {
  /**
   * Set for the binding's lifetime; unbind sets it back to null and uses that null as its
   * already-unbound flag.
   */
  protected T target;

  /**
   * Each view field holds a clickable view only so unbind can clear its listener; the fragment
   * never sees these fields.
   */
  private View view2131297318;

  private View view2131297457;

  private View view2131297381;

  private View view2131297573;

  private View view2131297566;

  private View view2131297571;

  /**
   * Every lookup is required: if source lacks an id or holds the wrong view type, Utils throws,
   * and the quoted string names the missing field or method in that message.
   */
  public HomeFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.centre_banner = Utils.findRequiredViewAsType(source, R.id.centre_banner, "field 'centre_banner'", Banner.class);
    // tv_address is both a field and a click source, so it is looked up once as a plain View and
    // then cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'headerOnClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131297318 = view;
    // The listener captures the final target parameter, which is why unbind must remove it to drop
    // that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headerOnClick(p0);
      }
    });
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", TextView.class);
    target.nacLayout = Utils.findRequiredViewAsType(source, R.id.nac_layout, "field 'nacLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // tv_notification and the views after it have no field on the fragment; they are found only to
    // attach the shared click handler.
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
   * Clears the fragment's view fields so the fragment stops holding views after they are gone; a
   * second call finds target null and throws.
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
    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.linearLayout = null;
    target.mRefreshLayout = null;

    // Removing each listener also releases the target captured by its anonymous class.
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

    // Nulling this last marks the binding as cleared for the check above.
    this.target = null;
  }
}
