/*
 * Connects the three view fields of MineCollectCarFragment to views found under a root view, and
 * nulls them again on unbind.
 */
package com.lanletor.merged.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class MineCollectCarFragment_ViewBinding<T extends MineCollectCarFragment> implements Unbinder {
  protected T target;

  public MineCollectCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has a different type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.default_layout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'default_layout'", RelativeLayout.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target below makes a second unbind throw here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.default_layout = null;
    target.tv_default = null;

    this.target = null;
  }
}
