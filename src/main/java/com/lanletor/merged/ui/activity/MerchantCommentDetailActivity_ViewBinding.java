/*
 * Binds every @BindView field of MerchantCommentDetailActivity from a source view by resource id
 * and routes clicks on the back arrow and on tv_reply to viewClick through debouncing listeners.
 * The constructor must find each id in source, or binding fails. unbind nulls all the fields and
 * detaches both listeners. It can run only once per binding.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.CircleImageView;
import com.lanletor.merged.view.MyGridView;

public class MerchantCommentDetailActivity_ViewBinding<T extends MerchantCommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131296621;

  /**
   * Holds the tv_reply view for the same reason. That view has no field on the activity, so this
   * is the only reference to it.
   */
  private View view2131297625;

  public MerchantCommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing iv_back reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'viewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296621 = view;
    // Both click listeners call the same viewClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", RelativeLayout.class);
    target.replyContent_layout = Utils.findRequiredViewAsType(source, R.id.replyContent_layout, "field 'replyContent_layout'", RelativeLayout.class);
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
    target.rb_services = Utils.findRequiredViewAsType(source, R.id.rb_services, "field 'rb_services'", RatingBar.class);
    target.rb_technique = Utils.findRequiredViewAsType(source, R.id.rb_technique, "field 'rb_technique'", RatingBar.class);
    target.rb_environment = Utils.findRequiredViewAsType(source, R.id.rb_environment, "field 'rb_environment'", RatingBar.class);
    target.tv_commentDate = Utils.findRequiredViewAsType(source, R.id.tv_commentDate, "field 'tv_commentDate'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_replyConent = Utils.findRequiredViewAsType(source, R.id.tv_replyConent, "field 'tv_replyConent'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", CircleImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_tec_grade = Utils.findRequiredViewAsType(source, R.id.tv_tec_grade, "field 'tv_tec_grade'", TextView.class);
    target.tv_server_grade = Utils.findRequiredViewAsType(source, R.id.tv_server_grade, "field 'tv_server_grade'", TextView.class);
    target.tv_env_grade = Utils.findRequiredViewAsType(source, R.id.tv_env_grade, "field 'tv_env_grade'", TextView.class);
    target.money_Layout = Utils.findRequiredViewAsType(source, R.id.money_Layout, "field 'money_Layout'", LinearLayout.class);
    // tv_reply is required even though only a click handler uses it. A layout without this id
    // fails the binding.
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'viewClick'");
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_content = null;
    target.tv_name = null;
    target.reply_layout = null;
    target.replyContent_layout = null;
    target.rb_star = null;
    target.rb_services = null;
    target.rb_technique = null;
    target.rb_environment = null;
    target.tv_commentDate = null;
    target.tv_date = null;
    target.tv_replyConent = null;
    target.editText = null;
    target.gridView = null;
    target.iv_portrait = null;
    target.tv_comment = null;
    target.tv_tec_grade = null;
    target.tv_server_grade = null;
    target.tv_env_grade = null;
    target.money_Layout = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;

    this.target = null;
  }
}
