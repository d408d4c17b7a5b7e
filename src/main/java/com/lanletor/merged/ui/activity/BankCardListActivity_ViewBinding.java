/*
 * Binds the views of BankCardListActivity. The back button is found once, stored in iv_back, and
 * given a listener that forwards clicks to the activity's onClick; the title and list views are
 * found by id. unbind clears the three fields and the listener, and throws if it is called again.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BankCardListActivity_ViewBinding<T extends BankCardListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so that unbind can detach its listener after iv_back has been nulled.
   */
  private View view21134;

  public BankCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // The same view serves as both field and click target, so it is looked up once and then
    // checked to be an ImageView.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view21134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.mRecyclerView = null;

    view21134.setOnClickListener(null);
    view21134 = null;

    this.target = null;
  }
}
