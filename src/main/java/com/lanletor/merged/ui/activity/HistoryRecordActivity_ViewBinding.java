/*
 * Binds the history screen's views to HistoryRecordActivity's fields and routes taps on the back
 * icon and the right-hand delete icon to its onClick(View). ButterKnife's Utils throws if any
 * required view is missing or has the wrong type. The two clickable views are kept so unbind can
 * clear their listeners. unbind nulls every bound field and then the target, so a second call
 * throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lanletor.merged.R;
import com.lanletor.merged.view.PullToRefreshView;

public class HistoryRecordActivity_ViewBinding<T extends HistoryRecordActivity> implements Unbinder {
    /**
     * Null after unbind. The check at the start of unbind relies on this.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners after the target's fields are nulled.
     */
    private View ivBackView;
    private View ivRightView;

    public HistoryRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(ivBack, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = ivBack;
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
        View ivRight = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(ivRight, R.id.iv_right, "field 'iv_right'", ImageView.class);
        ivRightView = ivRight;
        // A tap here reaches the activity's iv_right case, which starts the delete-all
        // confirmation flow. The debounce keeps a double tap from opening it twice.
        ivRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list view, the empty-state layout and the refresh container have no listeners here.
        // The activity registers its own callbacks on them in initView.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
        target.default_layout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'default_layout'", RelativeLayout.class);
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_title = null;
        target.tv_default = null;
        target.iv_right = null;
        target.listView = null;
        target.default_layout = null;
        target.pullToRefreshView = null;

        // Uses the saved references because the target's fields were already nulled just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;

        this.target = null;
    }
}
