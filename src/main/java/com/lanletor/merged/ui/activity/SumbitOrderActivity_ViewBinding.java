/*
 * Looks up the order-submission screen's views inside a source view and stores them in the
 * activity's fields. Clicks from five of them (back, submit, address row, add, subtract) go to the
 * activity's single onClick method. unbind reverses this by nulling every field, detaching the
 * five listeners and dropping target. Because target is then null, unbind may run only once per
 * instance.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class SumbitOrderActivity_ViewBinding<T extends SumbitOrderActivity> implements Unbinder {
    /**
     * The activity receiving the views; null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * The five clickable views are kept here, apart from the activity's fields, so unbind can
     * detach listeners even from add and subtract, which have no field on the activity.
     */
    private View view7f0701bd;
    private View view7f0701b3;
    private View view7f0701bb;
    private View view7f0701cd;
    private View view7f0701de;

    /**
     * Each required lookup throws, naming the quoted field or method, if the id is missing from
     * source or the view has the wrong type, so the layout must contain every id used here.
     */
    public SumbitOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once, then cast, remembered for
        // unbind and given a listener; the local variable is reused for each such view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0701bd = view;
        // Every listener forwards the clicked view, so onClick must tell the five sources apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tvServiceName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f0701cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view7f0701b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddressDetails'", TextView.class);
        target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);

        target.rlNullAddress = Utils.findRequiredViewAsType(source, R.id.rl_null_default_address, "field 'rlNullAddress'", RelativeLayout.class);
        target.rlHasAddress = Utils.findRequiredViewAsType(source, R.id.rl_has_default_address, "field 'rlHasAddress'", RelativeLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);

        // Add and subtract are bound only for clicks, so this stored View is the only reference
        // unbind has to them.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        view7f0701bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_subtract, "method 'onClick'");
        view7f0701de = view;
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
        // target is nulled at the end of unbind, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivBack = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvTotalPrice = null;
        target.tvServiceName = null;
        target.tvSubmit = null;
        target.tvNumber = null;
        target.llAddress = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvAddressDetails = null;
        target.tvDefaultAddress = null;
        target.rlNullAddress = null;
        target.rlHasAddress = null;
        target.tvCount = null;

        // Each listener is removed before its view reference is dropped, so the views stop calling
        // into the activity.
        view7f0701bd.setOnClickListener(null);
        view7f0701bd = null;
        view7f0701cd.setOnClickListener(null);
        view7f0701cd = null;
        view7f0701b3.setOnClickListener(null);
        view7f0701b3 = null;
        view7f0701bb.setOnClickListener(null);
        view7f0701bb = null;
        view7f0701de.setOnClickListener(null);
        view7f0701de = null;

        this.target = null;
    }
}
