// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class StoreCommentFragment_ViewBinding implements Unbinder {
  private StoreCommentFragment target;

  /**
   * Sets both view fields of the fragment from source; each lookup throws, naming the field, if
   * the view is missing or not of the expected type.
   */
  @UiThread
  public StoreCommentFragment_ViewBinding(StoreCommentFragment target, View source) {
    this.target = target;

    // The mRecyclerView field is looked up under the id recyclerView, not mRecyclerView, so the
    // layout must carry that id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.default_layout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'default_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.default_layout = null;
  }
}
