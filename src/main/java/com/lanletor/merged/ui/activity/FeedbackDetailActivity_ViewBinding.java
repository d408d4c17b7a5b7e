// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedbackDetailActivity's views into its fields and sends clicks on the back view and the
 * merchant layout to its onClick. unbind undoes all of it and may run only once.
 */
public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. unbind nulls it before anything else, so a second unbind fails the null check
   * instead of clearing twice.
   */
  private FeedbackDetailActivity target;

  /**
   * This field and the next hold the back view and the merchant layout. unbind needs them to
   * remove the listeners attached here.
   */
  private View view2131230743;

  private View view2131230837;

  @UiThread
  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is of another type.
    // The quoted text names the field in that error, and binding stops at the first failure.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131230743 = view;
    // The anonymous listener holds target, so the view keeps the activity reachable until unbind
    // detaches it. The debouncing base class drops a repeat click that arrives before the first
    // one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick and pass the pressed view, which is how that
        // method can tell them apart.
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.merchant_image = Utils.findRequiredViewAsType(source, R.id.merchant_image, "field 'merchant_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.merchant_layout, "field 'merchant_layout' and method 'onClick'");
    target.merchant_layout = Utils.castView(view, R.id.merchant_layout, "field 'merchant_layout'", LinearLayout.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reply_layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'reply_layout'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.image_chain = Utils.findRequiredViewAsType(source, R.id.image_chain, "field 'image_chain'", ImageView.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_replyConent = Utils.findRequiredViewAsType(source, R.id.tv_replyConent, "field 'tv_replyConent'", TextView.class);
    // tv_right is bound as a field only and gets no listener here.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed even if the activity object stays alive.
    target.tv_title = null;
    target.iv_back = null;
    target.gridView = null;
    target.merchant_image = null;
    target.merchant_layout = null;
    target.reply_layout = null;
    target.tv_name = null;
    target.tv_describe = null;
    target.image_chain = null;
    target.image_layout = null;
    target.tv_date = null;
    target.tv_content = null;
    target.tv_replyConent = null;
    target.tv_right = null;

    // Removing the listeners breaks the link from each view back to the activity that the
    // anonymous listeners hold.
    view2131230743.setOnClickListener(null);
    view2131230743 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
  }
}
