// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanletor.merged.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's list and banner from its inflated view, and unbind clears both.
 */
public class DisinfectPurifyFragment_ViewBinding implements Unbinder {
  private DisinfectPurifyFragment target;

  @UiThread
  public DisinfectPurifyFragment_ViewBinding(DisinfectPurifyFragment target, View source) {
    this.target = target;

    // The id here differs from the field name: mRecyclerView is filled from
    // disinfect_purify_x_recycler_view. A missing view or one of the wrong type throws at bind
    // time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.disinfect_purify_x_recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisinfectPurifyFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null. The fields
    // are then nulled on the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.banner = null;
  }
}
