/*
 * Connects CarAssessActivity's layout to its fields and click handler: the constructor finds each
 * required view in source, casts it into the matching target field, and for six ids attaches a
 * DebouncingOnClickListener that forwards to target.onClick. The clickable views are kept here
 * too, so unbind can detach their listeners, then clear the target's fields and its own reference.
 */
package com.lanletor.merged.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class CarAssessActivity_ViewBinding<T extends CarAssessActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as a second call.
     */
    protected T target;

    /**
     * Held only so unbind can remove listeners; tv_assess has a listener but no activity field, so
     * tvAssessView is its only reference here.
     */
    private View ivBackView;
    private View tvAreaView;
    private View tvDateView;
    private View tvMileageView;
    private View tvCarInfoView;
    private View tvAssessView;

    @UiThread
    public CarAssessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, naming the field and method
        // in the message; castView throws when the view is not the expected type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // Each listener forwards to the same onClick, which switches on the view id;
        // DebouncingOnClickListener keeps rapid repeat clicks from reaching it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title and et_number are bound without a click listener.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_city' and method 'onClick'");
        target.tv_city = Utils.castView(view, R.id.tv_area, "field 'tv_city'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mileage, "field 'tv_mileage' and method 'onClick'");
        target.tv_mileage = Utils.castView(view, R.id.tv_mileage, "field 'tv_mileage'", TextView.class);
        tvMileageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_carInfo, "field 'tv_carInfo' and method 'onClick'");
        target.tv_carInfo = Utils.castView(view, R.id.tv_carInfo, "field 'tv_carInfo'", TextView.class);
        tvCarInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_assess, "method 'onClick'");
        tvAssessView = view;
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
        // A second unbind fails here instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity holding views after unbinding; later use of them
        // in the activity meets null.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_city = null;
        target.tv_date = null;
        target.tv_mileage = null;
        target.tv_carInfo = null;
        target.et_number = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through their anonymous listeners.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvMileageView.setOnClickListener(null);
        tvMileageView = null;
        tvCarInfoView.setOnClickListener(null);
        tvCarInfoView = null;
        tvAssessView.setOnClickListener(null);
        tvAssessView = null;

        this.target = null;
    }
}
