/*
 * Connects GoodMasterDetailsActivity's annotated fields and click method to the inflated layout.
 * The constructor looks up each required view by id, stores it in the activity, and attaches click
 * listeners that forward to onClick. Four views get listeners, and each is kept here so unbind can
 * detach it later. unbind clears every bound field and listener and then drops the activity, so it
 * can succeed only once per binding.
 */
package com.lanletor.merged.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.MyListView;

/**
 * The generic bound lets the same binding serve the activity or any subclass of it.
 */
public class GoodMasterDetailsActivity_ViewBinding<T extends GoodMasterDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so its listener can be removed in unbind; the other three such fields do
   * the same for tv_right, allComment_layout and tv_chat.
   */
  private View view2131296621;

  private View view2131297630;

  private View view2131296341;

  private View view2131297427;

  public GoodMasterDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is missing
    // from the layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296621 = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views used only as fields are looked up and cast in one step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_titleExplain = Utils.findRequiredViewAsType(source, R.id.tv_titleExplain, "field 'tv_titleExplain'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_commentNumber = Utils.findRequiredViewAsType(source, R.id.tv_commentNumber, "field 'tv_commentNumber'", TextView.class);
    target.tv_masterName = Utils.findRequiredViewAsType(source, R.id.tv_masterName, "field 'tv_masterName'", TextView.class);
    target.tv_adept = Utils.findRequiredViewAsType(source, R.id.tv_adept, "field 'tv_adept'", TextView.class);
    target.title_Layout = Utils.findRequiredViewAsType(source, R.id.title_Layout, "field 'title_Layout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.news_listView = Utils.findRequiredViewAsType(source, R.id.news_listView, "field 'news_listView'", MyListView.class);
    target.news_layout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'news_layout'", LinearLayout.class);
    // allComment_layout and tv_chat have no field in the activity; they are bound only for their
    // click handler.
    view = Utils.findRequiredView(source, R.id.allComment_layout, "method 'onClick'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    // Nulling the activity's fields lets the views be released along with the binding.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.imageView = null;
    target.rb_star = null;
    target.tv_number = null;
    target.tv_more = null;
    target.tv_titleName = null;
    target.tv_titleExplain = null;
    target.tv_introduction = null;
    target.tv_commentNumber = null;
    target.tv_masterName = null;
    target.tv_adept = null;
    target.title_Layout = null;
    target.listView = null;
    target.news_listView = null;
    target.news_layout = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // back into the activity.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;

    // Clearing target last is what makes the check at the top fail on a repeat call.
    this.target = null;
  }
}
