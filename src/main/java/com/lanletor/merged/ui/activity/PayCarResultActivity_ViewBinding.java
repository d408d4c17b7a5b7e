/*
 * Connects PayCarResultActivity to its layout. The constructor looks up six views into the
 * activity's package-visible fields and attaches debounced click listeners to three of them, all
 * forwarding to the activity's onClick, which tells them apart by id. unbind clears the fields and
 * the three listeners, and throws if run twice.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

/**
 * 功能说明：支付结果界面视图绑定
 */
public class PayCarResultActivity_ViewBinding<T extends PayCarResultActivity> implements Unbinder {
    protected T target;
    /**
     * These three view fields hold the clickable views only so that unbind can detach their
     * listeners.
     */
    private View view2131296621;
    private View view2131297678;
    private View view2131297677;

    public PayCarResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPayResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_result_icon, "field 'ivPayResultIcon'", ImageView.class);
        target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
        target.tvPayResultFailHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_fail_hint, "field 'tvPayResultFailHint'", TextView.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // listener. castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_to_order_details, "field 'tvToOrderDetails' and method 'onClick'");
        target.tvToOrderDetails = Utils.castView(view, R.id.tv_to_order_details, "field 'tvToOrderDetails'", TextView.class);
        view2131297678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onClick'");
        target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
        view2131297677 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button gets only a listener and no field, since the activity declares no field
        // for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of dereferencing views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivPayResultIcon = null;
        target.tvPayResult = null;
        target.tvPayResultFailHint = null;
        target.tvToOrderDetails = null;
        target.tvToHome = null;

        // Each listener is removed so the views no longer hold a reference to the activity.
        view2131297678.setOnClickListener(null);
        view2131297678 = null;
        view2131297677.setOnClickListener(null);
        view2131297677 = null;
        view2131296621.setOnClickListener(null);
        view2131296621 = null;

        this.target = null;
    }
}
