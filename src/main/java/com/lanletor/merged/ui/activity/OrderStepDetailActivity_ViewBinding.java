/*
 * Connects OrderStepDetailActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's package-visible fields and routes back-button clicks to the activity's
 * onClick. unbind undoes all of this. unbind must run once, after the constructor; a second call
 * throws IllegalStateException.
 */
package com.lanletor.merged.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

/**
 * 功能说明：订单步骤详情页视图绑定
 */
public class OrderStepDetailActivity_ViewBinding<T extends OrderStepDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listener from the back button.
     */
    private View view2131296621;

    public OrderStepDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, and its message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'tvCurrentStep'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
        target.tvOrderFrontMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_order_front_money_time, "field 'tvOrderFrontMoneyTime'", TextView.class);
        target.tvOrderAfterMoneyTime = Utils.findRequiredViewAsType(source, R.id.tv_order_after_money_time, "field 'tvOrderAfterMoneyTime'", TextView.class);
        target.tvOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_time, "field 'tvOrderCancelTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296621 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on back does not call onClick twice.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvCurrentStep = null;
        target.recyclerView = null;
        target.tvOrderNumber = null;
        target.tvOrderCreateTime = null;
        target.tvOrderFrontMoneyTime = null;
        target.tvOrderAfterMoneyTime = null;
        target.tvOrderCancelTime = null;

        // Removing the listener drops its reference to target, so the unbound activity is no
        // longer reachable from the view.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;

        this.target = null;
    }
}
