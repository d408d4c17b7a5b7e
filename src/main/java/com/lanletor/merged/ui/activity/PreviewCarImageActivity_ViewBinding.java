// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's viewPager to R.id.view_pager and sets it back to null on unbind.
 */
public class PreviewCarImageActivity_ViewBinding implements Unbinder {
  private PreviewCarImageActivity target;

  @UiThread
  public PreviewCarImageActivity_ViewBinding(PreviewCarImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewCarImageActivity_ViewBinding(PreviewCarImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view_pager or it is not a ViewPager, so a
    // layout change fails here at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewCarImageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
