/*
 * Looks up CarTypeActivity's view fields in the inflated layout and sends clicks on four views to
 * its onClick. Those four views are kept so unbind can detach their listeners and clear the
 * activity's fields. unbind works once; a second call throws.
 */
package com.lanletor.merged.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class CarTypeActivity_ViewBinding<T extends CarTypeActivity> implements Unbinder {
  protected T target;

  /**
   * The four View fields keep each clickable view so unbind can remove its click listener.
   */
  private View view2131297430;

  private View view2131297431;

  private View view2131296399;

  private View view2131296621;

  public CarTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, so the layout must contain
    // every bound id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tv_choose_date' and method 'onClick'");
    target.tv_choose_date = Utils.castView(view, R.id.tv_choose_date, "field 'tv_choose_date'", TextView.class);
    view2131297430 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_mile, "field 'tv_choose_mile' and method 'onClick'");
    target.tv_choose_mile = Utils.castView(view, R.id.tv_choose_mile, "field 'tv_choose_mile'", TextView.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_car_info = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tv_car_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_confirm, "field 'but_confirm' and method 'onClick'");
    target.but_confirm = Utils.castView(view, R.id.but_confirm, "field 'but_confirm'", TextView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.dlMainDrawer = Utils.findRequiredViewAsType(source, R.id.dl_main_drawer, "field 'dlMainDrawer'", DrawerLayout.class);
    target.ll_menu1 = Utils.findRequiredViewAsType(source, R.id.ll_menu1, "field 'll_menu1'", LinearLayout.class);
    target.ll_menu2 = Utils.findRequiredViewAsType(source, R.id.ll_menu2, "field 'll_menu2'", LinearLayout.class);
    // The back button is bound only for clicks and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296621 = view;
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
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_choose_date = null;
    target.tv_choose_mile = null;
    target.tv_car_info = null;
    target.but_confirm = null;
    target.mRecyclerView = null;
    target.rv_menu = null;
    target.dlMainDrawer = null;
    target.ll_menu1 = null;
    target.ll_menu2 = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;

    // Cleared last; this is what marks the bindings as already cleared.
    this.target = null;
  }
}
