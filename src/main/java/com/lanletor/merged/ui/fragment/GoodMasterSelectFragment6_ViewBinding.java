// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds listView from the fragment's inflated view, and unbind nulls it.
 */
public class GoodMasterSelectFragment6_ViewBinding implements Unbinder {
  private GoodMasterSelectFragment6 target;

  @UiThread
  public GoodMasterSelectFragment6_ViewBinding(GoodMasterSelectFragment6 target, View source) {
    this.target = target;

    // A required lookup: a missing id or a wrong view type throws, with the field name in the
    // message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodMasterSelectFragment6 target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
