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
 * Binds recyclerView from the fragment's inflated view, and unbind clears it.
 */
public class HomeHotSaleFragment_ViewBinding implements Unbinder {
  private HomeHotSaleFragment target;

  @UiThread
  public HomeHotSaleFragment_ViewBinding(HomeHotSaleFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not an XRecyclerView makes this throw, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotSaleFragment target = this.target;
    // Only the first unbind succeeds. It nulls target, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
