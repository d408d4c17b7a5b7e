/*
 * Binds the views of LoanApplyActivity's layout to its fields and routes their clicks to its
 * onClick, and unbind undoes both. The constructor looks up each required view in source, casts it
 * to the field type and keeps a reference for cleanup. It then sets a debouncing listener that
 * forwards to target.onClick. unbind clears the fields, the listeners and the target, and may be
 * called only once.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

/**
 * 车抵贷报名 ButterKnife
 */

public class LoanApplyActivity_ViewBinding<T extends LoanApplyActivity> implements Unbinder {
    protected T target;
    /**
     * Each of these fields holds a view that got a click listener, kept so that unbind can remove
     * it.
     */
    private View view2131296621;
    private View view2131297330;
    private View view2131297463;
    private View view2131297369;
    private View view2131296509;
    private View view2131296399;

    public LoanApplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The tv_city field is bound to the view with id R.id.tv_area, which is the id onClick
        // switches on to open the region picker.
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_city' and method 'onClick'");
        target.tv_city = Utils.castView(view, R.id.tv_area, "field 'tv_city'", TextView.class);
        view2131297330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_carInfo, "field 'tv_carInfo' and method 'onClick'");
        target.tv_carInfo = Utils.castView(view, R.id.tv_carInfo, "field 'tv_carInfo'", TextView.class);
        view2131297369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_brand_num, "field 'et_brand_num' and method 'onClick'");
        target.et_brand_num = Utils.castView(view, R.id.et_brand_num, "field 'et_brand_num'", EditText.class);
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm button has no field; it is looked up only to attach the listener whose click
        // runs the form checks in onClick.
        view = Utils.findRequiredView(source, R.id.but_confirm, "method 'onClick'");
        view2131296399 = view;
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
        // A second call finds target null and throws, so unbind must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_title = null;
        target.tv_city = null;
        target.tv_date = null;
        target.tv_carInfo = null;
        target.et_brand_num = null;

        // Listeners are removed so that the views no longer hold references back to the activity.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297330.setOnClickListener(null);
        view2131297330 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;

        this.target = null;
    }
}
