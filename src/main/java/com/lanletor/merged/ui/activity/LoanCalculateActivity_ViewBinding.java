/*
 * Binds LoanCalculateActivity's title, rate, result, list and amount views by id and type.
 * Back-button clicks go through a debouncing listener to target.onClick(View). unbind clears those
 * fields, removes the listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.lanletor.merged.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

/**
 * 贷款计算器 ButterKnife
 */

public class LoanCalculateActivity_ViewBinding<T extends LoanCalculateActivity> implements Unbinder {
    protected T target;
    private View view2131296621;

    public LoanCalculateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.et_loan_money = Utils.findRequiredViewAsType(source, R.id.et_loan_money, "field 'et_loan_money'", EditText.class);
        // Only the back button gets a click binding; grid taps reach the activity through the
        // adapter's item listener instead.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.tv_rate = null;
        target.tv_money = null;
        target.rv = null;
        target.et_loan_money = null;

        // Removing the listener drops the view's reference back to the activity.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;

        this.target = null;
    }
}
