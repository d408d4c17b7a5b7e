// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import com.lanletor.merged.view.MyGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the comment form's views and sends clicks on tv_right and iv_back to the activity's
 * viewClick.
 */
public class PublishCommentActivity_ViewBinding implements Unbinder {
  private PublishCommentActivity target;

  private View view2131230814;

  private View view2131230743;

  @UiThread
  public PublishCommentActivity_ViewBinding(PublishCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCommentActivity_ViewBinding(final PublishCommentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click target. It is found once as a plain View, cast for the
    // field, and kept so unbind can take its listener off.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'viewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131230814 = view;
    // The debouncing listener ignores clicks that come too close together, so a quick double tap
    // reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Each of these throws if its id is missing from the layout or has another type. Every id here
    // must exist with the class named.
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
    target.rb_services = Utils.findRequiredViewAsType(source, R.id.rb_services, "field 'rb_services'", RatingBar.class);
    target.rb_technique = Utils.findRequiredViewAsType(source, R.id.rb_technique, "field 'rb_technique'", RatingBar.class);
    target.rb_environment = Utils.findRequiredViewAsType(source, R.id.rb_environment, "field 'rb_environment'", RatingBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_server_grade = Utils.findRequiredViewAsType(source, R.id.tv_server_grade, "field 'tv_server_grade'", TextView.class);
    target.tv_tec_grade = Utils.findRequiredViewAsType(source, R.id.tv_tec_grade, "field 'tv_tec_grade'", TextView.class);
    target.tv_env_grade = Utils.findRequiredViewAsType(source, R.id.tv_env_grade, "field 'tv_env_grade'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", MyGridView.class);
    // iv_back has no field in the activity. The View is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view2131230743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind throws at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.rb_star = null;
    target.rb_services = null;
    target.rb_technique = null;
    target.rb_environment = null;
    target.et_content = null;
    target.et_money = null;
    target.tv_comment = null;
    target.tv_server_grade = null;
    target.tv_tec_grade = null;
    target.tv_env_grade = null;
    target.gridView = null;

    // Listeners are removed as well as the references, so the views no longer hold the anonymous
    // listeners and, through them, the activity.
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131230743.setOnClickListener(null);
    view2131230743 = null;
  }
}
