/*
 * Fills GoodCarFragment's four view fields from the inflated layout and routes taps on the address
 * view to its onClick through a debouncing listener. unbind reverses this: it nulls the fields,
 * removes the click listener from the view kept in view2131297318, and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.lanletor.merged.ui.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class GoodCarFragment_ViewBinding<T extends GoodCarFragment> implements Unbinder {
  protected T target;

  private View view2131297318;

  @UiThread
  public GoodCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found has another
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.good_car_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.good_car_view_pager, "field 'viewPager'", ViewPager.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.good_car_tv, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Kept only so that unbind can remove the click listener.
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.textView = null;
    target.tvAddress = null;

    view2131297318.setOnClickListener(null);
    view2131297318 = null;

    this.target = null;
  }
}
