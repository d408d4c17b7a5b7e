/*
 * Binds ExclusiveCounselorActivity's views with ButterKnife. Only iv_back and tv_title are stored
 * on the activity. phone_layout and tv_login are looked up just to attach listeners, and all three
 * click targets forward to target.onClick through debouncing listeners. unbind nulls the two
 * fields and detaches the three listeners, throwing if target is already cleared.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class ExclusiveCounselorActivity_ViewBinding<T extends ExclusiveCounselorActivity> implements Unbinder {
    /**
     * Activity being bound. unbind nulls it to mark the bindings as cleared.
     */
    protected T target;

    /**
     * Click targets are held only so unbind can remove their listeners. Only the back button is
     * also assigned to an activity field.
     */
    private View view2131296621;

    private View view2131296886;

    private View view2131297548;

    public ExclusiveCounselorActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title has no click handler, so it is found and cast in one call.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // This view has no field, so the description names only the method. The lookup still fails
        // if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
        view2131296886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound to the same onClick as the back button, where both cases only call finish.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view2131297548 = view;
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
        // A second unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the two stored fields are nulled, since phone_layout and tv_login were never
        // assigned to the activity.
        target.iv_back = null;
        target.tv_title = null;

        // Detaching the listeners drops the references to the activity they captured.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131296886.setOnClickListener(null);
        view2131296886 = null;
        view2131297548.setOnClickListener(null);
        view2131297548 = null;

        this.target = null;
    }
}
