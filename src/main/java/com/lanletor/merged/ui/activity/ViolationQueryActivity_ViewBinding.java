/*
 * Wires the views of ViolationQueryActivity's layout into the activity's fields and routes clicks
 * on the back icon and on the no-data text to the activity's onClick. The constructor looks up
 * each view by id inside source. A missing id, or a view of the wrong class, throws at once, and
 * the quoted field description appears in the error message. The two clickable views are also kept
 * in this object's own fields so that unbind can later detach their listeners. unbind may be
 * called only once; after it, all the activity's view fields are null.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class ViolationQueryActivity_ViewBinding<T extends ViolationQueryActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the back icon.
   */
  private View view2131296621;

  private View view2131297568;

  public ViolationQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // dispatched, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_defult = Utils.findRequiredViewAsType(source, R.id.tv_defult, "field 'tv_defult'", TextView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_noData, "field 'tv_noData' and method 'onClick'");
    target.tv_noData = Utils.castView(view, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_carImage = Utils.findRequiredViewAsType(source, R.id.iv_carImage, "field 'iv_carImage'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.tv_defult = null;
    target.tv_carNumber = null;
    target.tv_count = null;
    target.tv_grade = null;
    target.tv_money = null;
    target.tv_noData = null;
    target.iv_carImage = null;
    target.listView = null;
    target.linearLayout = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;

    this.target = null;
  }
}
