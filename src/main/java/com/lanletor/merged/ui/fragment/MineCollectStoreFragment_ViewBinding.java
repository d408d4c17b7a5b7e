/*
 * Connects the three view fields of MineCollectStoreFragment to views found under a root view, and
 * nulls them again on unbind. The list is bound as a SwipeMenuListView.
 */
package com.lanletor.merged.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lanletor.merged.R;

public class MineCollectStoreFragment_ViewBinding<T extends MineCollectStoreFragment> implements Unbinder {
  protected T target;

  public MineCollectStoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is not of the
    // expected type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.default_layout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'default_layout'", RelativeLayout.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.default_layout = null;
    target.tv_default = null;

    this.target = null;
  }
}
