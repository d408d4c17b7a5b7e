/*
 * Binds the merchant details screen. The constructor looks up each view inside the given source
 * view, stores it in a field of the target activity, and attaches click listeners that call the
 * target's onClick, OnClick or loginClick. unbind nulls those fields, removes every listener the
 * constructor attached and drops the target. It can only succeed once, because a second call finds
 * target already null and throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.MyListView;

/**
 * Bounded by MerchantDetailsActivity so the anonymous listeners can call the activity's click
 * handlers directly through the final target parameter.
 */
public class MerchantDetailsActivity_ViewBinding<T extends MerchantDetailsActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind reads null here as meaning the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each view field here keeps a view that was given a click listener, so unbind can detach it
   * later; several of these views have no matching field on the target, such as the phone, map,
   * comment and follow areas.
   */
  private View view2131558592;

  private View view2131558596;

  private View view2131558648;

  private View view2131558649;

  private View view2131558650;

  private View view2131558669;

  private View view2131558670;

  private View view2131558671;

  private View view2131558641;

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw an
   * exception quoting the description string when the id is absent from source, so the layout must
   * contain every id used here.
   */
  public MerchantDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The back button goes to onClick, in lower case, while most other clickable views go to
    // OnClick; these are two separate methods on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131558592 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // doClick, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'OnClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view2131558596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Field and id names differ here: merchant_bg_image comes from the imageView id, and iv_album
    // below comes from iv_all_image. Renaming either side means updating this binding too.
    target.merchant_bg_image = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'merchant_bg_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_all_image, "field 'iv_album' and method 'OnClick'");
    target.iv_album = Utils.castView(view, R.id.iv_all_image, "field 'iv_album'", ImageView.class);
    view2131558641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_chain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'iv_chain'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.tv_merchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tv_merchantName'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_showNum = Utils.findRequiredViewAsType(source, R.id.tv_showNum, "field 'tv_showNum'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_commentNumber = Utils.findRequiredViewAsType(source, R.id.tv_commentNumber, "field 'tv_commentNumber'", TextView.class);
    target.tv_noService = Utils.findRequiredViewAsType(source, R.id.tv_noService, "field 'tv_noService'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // date_layout is bound from the dete_layout id, spelled as it is in the layout.
    target.date_layout = Utils.findRequiredViewAsType(source, R.id.dete_layout, "field 'date_layout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listView2, "field 'listView2'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.more_layout, "field 'more_layout' and method 'OnClick'");
    target.more_layout = Utils.castView(view, R.id.more_layout, "field 'more_layout'", RelativeLayout.class);
    view2131558671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The phone, all-comments and map views are bound only for their clicks; the target has no
    // field for them, so only the view fields of this class keep them.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'OnClick'");
    view2131558648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allComment_layout, "method 'OnClick'");
    view2131558650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_layout, "method 'OnClick'");
    view2131558649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The follow and comment views route to loginClick instead of OnClick.
    view = Utils.findRequiredView(source, R.id.follow_layout, "method 'loginClick'");
    view2131558669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'loginClick'");
    view2131558670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because the first call leaves target
   * null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from holding on to views of a layout it no
    // longer uses.
    target.tv_title = null;
    target.iv_back = null;
    target.iv_right = null;
    target.merchant_bg_image = null;
    target.iv_album = null;
    target.iv_chain = null;
    target.iv_collect = null;
    target.tv_merchantName = null;
    target.tv_describe = null;
    target.tv_showNum = null;
    target.tv_address = null;
    target.tv_service = null;
    target.tv_commentNumber = null;
    target.tv_noService = null;
    target.tv_more = null;
    target.tv_date = null;
    target.date_layout = null;
    target.listView = null;
    target.listView2 = null;
    target.more_layout = null;

    // Each anonymous listener captures target, so the listeners are removed before the view fields
    // are dropped; otherwise the views would keep the activity reachable.
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
    view2131558596.setOnClickListener(null);
    view2131558596 = null;
    view2131558641.setOnClickListener(null);
    view2131558641 = null;
    view2131558671.setOnClickListener(null);
    view2131558671 = null;
    view2131558648.setOnClickListener(null);
    view2131558648 = null;
    view2131558650.setOnClickListener(null);
    view2131558650 = null;
    view2131558649.setOnClickListener(null);
    view2131558649 = null;
    view2131558669.setOnClickListener(null);
    view2131558669 = null;
    view2131558670.setOnClickListener(null);
    view2131558670 = null;

    // Cleared last, so the null check at the start of unbind rejects any later call.
    this.target = null;
  }
}
