/*
 * Wires a CarLifeFragment to its inflated layout. The constructor looks up each view by id under
 * source, stores most of them in the fragment's fields, and gives nine views a debounced click
 * listener that always forwards to the same target.onReClick, which must tell them apart by the
 * View it receives. Those nine clickable views are also kept in this binding's own View fields so
 * that unbind can detach their listeners later. unbind reverses the work once: it nulls the
 * fragment's fields, clears the listeners and drops target, so a second call throws.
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
import com.lanletor.merged.view.FadingScrollView;
import com.lanletor.merged.view.MyListView;

public class CarLifeFragment_ViewBinding<T extends CarLifeFragment> implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind treats null
   * as the sign that unbinding has already happened.
   */
  protected T target;

  /**
   * This field is kept only so unbind can remove the click listener set on this view; the eight
   * View fields below serve the same purpose.
   */
  private View view2131297424;

  private View view2131297554;

  private View view2131297561;

  private View view2131297506;

  private View view2131297314;

  private View view2131297386;

  private View view2131297492;

  private View view2131297700;

  private View view2131297355;

  /**
   * Every lookup is required. A missing id or a view of the wrong type stops binding with an error
   * that carries the description string, so a layout lacking any of these ids fails here rather
   * than later as a null field.
   */
  public CarLifeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each view that needs a click handler, with or without a field.
    View view;
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", TextView.class);
    target.header_layout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'header_layout'", LinearLayout.class);
    target.nac_layout = Utils.findRequiredViewAsType(source, R.id.nac_layout, "field 'nac_layout'", RelativeLayout.class);
    target.addCar_Layout = Utils.findRequiredViewAsType(source, R.id.addCar_Layout, "field 'addCar_Layout'", LinearLayout.class);
    target.carInfo_Layout = Utils.findRequiredViewAsType(source, R.id.carInfo_Layout, "field 'carInfo_Layout'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_mileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tv_mileage'", TextView.class);
    target.tv_driveCount = Utils.findRequiredViewAsType(source, R.id.tv_driveCount, "field 'tv_driveCount'", TextView.class);
    target.tv_carSpeed = Utils.findRequiredViewAsType(source, R.id.tv_carSpeed, "field 'tv_carSpeed'", TextView.class);
    // The view is looked up as a plain View first because it serves both the field and the click
    // handler; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_changeAlert, "field 'tv_changeAlert' and method 'onReClick'");
    target.tv_changeAlert = Utils.castView(view, R.id.tv_changeAlert, "field 'tv_changeAlert'", TextView.class);
    view2131297424 = view;
    // ButterKnife's DebouncingOnClickListener filters out repeated rapid clicks before calling
    // doClick, and the clicked view is passed on so onReClick can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
    // This follows the same field-plus-handler pattern as tv_changeAlert above.
    view = Utils.findRequiredView(source, R.id.tv_mineCar, "field 'tv_mineCar' and method 'onReClick'");
    target.tv_mineCar = Utils.castView(view, R.id.tv_mineCar, "field 'tv_mineCar'", TextView.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
    // These views get fields only, with no click handling.
    target.iv_carImage = Utils.findRequiredViewAsType(source, R.id.iv_carImage, "field 'iv_carImage'", ImageView.class);
    target.tv_carName = Utils.findRequiredViewAsType(source, R.id.tv_carName, "field 'tv_carName'", TextView.class);
    target.tv_carAuth = Utils.findRequiredViewAsType(source, R.id.tv_carAuth, "field 'tv_carAuth'", TextView.class);
    target.tv_carGps = Utils.findRequiredViewAsType(source, R.id.tv_carGps, "field 'tv_carGps'", TextView.class);
    target.tv_carModel = Utils.findRequiredViewAsType(source, R.id.tv_carModel, "field 'tv_carModel'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", FadingScrollView.class);
    // From here on the views get a click handler but no fragment field, so the binding's own View
    // field is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.tv_moreNew, "method 'onReClick'");
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodMaster, "method 'onReClick'");
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCar, "method 'onReClick'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carTrace, "method 'onReClick'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driveReport, "method 'onReClick'");
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_violation, "method 'onReClick'");
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callPlice, "method 'onReClick'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReClick(p0);
      }
    });
  }

  /**
   * This may run at most once. After it, the fragment's bound fields are null, and a second call
   * finds target null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields releases the fragment's hold on the view tree; any fragment code that
    // reads them after unbind gets null.
    target.status_bar = null;
    target.header_layout = null;
    target.nac_layout = null;
    target.addCar_Layout = null;
    target.carInfo_Layout = null;
    target.tv_date = null;
    target.tv_mileage = null;
    target.tv_driveCount = null;
    target.tv_carSpeed = null;
    target.tv_changeAlert = null;
    target.tv_mineCar = null;
    target.iv_carImage = null;
    target.tv_carName = null;
    target.tv_carAuth = null;
    target.tv_carGps = null;
    target.tv_carModel = null;
    target.listView = null;
    target.mRefreshLayout = null;
    target.scrollView = null;

    // Each anonymous listener captured the final target parameter, so removing the listener also
    // drops that reference to the fragment before the View itself is released.
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;

    // This is cleared last so that the null check at the top of unbind rejects a second call.
    this.target = null;
  }
}
