// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires an ImmediateBuyDialog to its inflated layout. The constructor fills nine view fields of
 * the target and routes clicks on five views to the target's single onClick(View), and unbind
 * reverses both. The target's fields and onClick are accessed directly, so they must stay visible
 * to this class.
 */
public class ImmediateBuyDialog_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and a second unbind then throws.
   */
  private ImmediateBuyDialog target;

  /**
   * Each of these five fields holds one clickable view, so unbind can detach its listener.
   */
  private View view2131231094;

  private View view2131230986;

  private View view2131230993;

  private View view2131230995;

  private View view2131230909;

  @UiThread
  public ImmediateBuyDialog_ViewBinding(final ImmediateBuyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch shows up here at bind time.
    target.carImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'carImage'", ImageView.class);
    target.carPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'carPrice'", TextView.class);
    target.carStock = Utils.findRequiredViewAsType(source, R.id.tv_car_stock, "field 'carStock'", TextView.class);
    // The view with this id must be a MyGridView, the grid that grows to full height.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvCarStoreName = Utils.findRequiredViewAsType(source, R.id.tv_car_store_name, "field 'tvCarStoreName'", TextView.class);
    target.tvCarStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_store_address, "field 'tvCarStoreAddress'", TextView.class);
    target.tvEVoucher = Utils.findRequiredViewAsType(source, R.id.tv_e_voucher, "field 'tvEVoucher'", TextView.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
    // The close button, store-more link, minus, plus and buy views all call the same onClick,
    // which has to tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131231094 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap on buy or plus does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_store_more, "method 'onClick'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_cut, "method 'onClick'");
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_add, "method 'onClick'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_buy, "method 'onClick'");
    view2131230909 = view;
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
    // The target is copied to a local and the field is nulled first, so a repeated unbind fails
    // fast.
    ImmediateBuyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the dialog drop its view references once its views are
    // gone.
    target.carImage = null;
    target.carPrice = null;
    target.carStock = null;
    target.gridView = null;
    target.tvCarColor = null;
    target.tvCarStoreName = null;
    target.tvCarStoreAddress = null;
    target.tvEVoucher = null;
    target.tvCountNum = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the dialog.
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
