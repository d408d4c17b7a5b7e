// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds mRecyclerView from the inflated source view, and unbind clears it.
 */
public class GoodCarUsedCarFragment_ViewBinding implements Unbinder {
  private GoodCarUsedCarFragment target;

  @UiThread
  public GoodCarUsedCarFragment_ViewBinding(GoodCarUsedCarFragment target, View source) {
    this.target = target;

    // Throws if the view with this id is absent or not an XRecyclerView. The message names the
    // field given here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCarUsedCarFragment target = this.target;
    // Only the first unbind succeeds. target is nulled there, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
