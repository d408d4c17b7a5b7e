/*
 * Binds the report screen's title and image container into the activity's fields and routes
 * back-button clicks to its onClick; unbind clears both fields, detaches that listener and nulls
 * target, and may be called only once.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class TestReportDetailsActivity_ViewBinding<T extends TestReportDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * The back button has no field on the activity, so this reference is the only way unbind can
     * remove its listener.
     */
    private View view7f0701c1;

    public TestReportDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.report_ll, "field 'linearLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0701c1 = view;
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
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.linearLayout = null;

        view7f0701c1.setOnClickListener(null);
        view7f0701c1 = null;

        this.target = null;
    }
}
