/*
 * Wires DriveReportActivity's views through ButterKnife. The constructor looks up each view in
 * source by id and assigns it to the activity's package-visible field. For the back button, the
 * date label and the hint text, it also installs a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this and may run only once, since a second call finds
 * target null and throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class DriveReportActivity_ViewBinding<T extends DriveReportActivity> implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the two fields
     * below.
     */
    private View view2131296621;

    private View view2131297630;

    private View view2131297513;

    public DriveReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks the id, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296621 = view;
        // The debouncing listener guards against rapid repeat clicks before passing the view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step.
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
        target.tv_driveDate = Utils.findRequiredViewAsType(source, R.id.tv_driveDate, "field 'tv_driveDate'", TextView.class);
        target.tv_heightDate = Utils.findRequiredViewAsType(source, R.id.tv_heightDate, "field 'tv_heightDate'", TextView.class);
        target.tv_speedCount = Utils.findRequiredViewAsType(source, R.id.tv_speedCount, "field 'tv_speedCount'", TextView.class);
        target.tv_upSpeedCount = Utils.findRequiredViewAsType(source, R.id.tv_upSpeedCount, "field 'tv_upSpeedCount'", TextView.class);
        target.tv_downSpeedCount = Utils.findRequiredViewAsType(source, R.id.tv_downSpeedCount, "field 'tv_downSpeedCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hintText, "field 'tv_hintText' and method 'onClick'");
        target.tv_hintText = Utils.castView(view, R.id.tv_hintText, "field 'tv_hintText'", TextView.class);
        view2131297513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_totalTime = Utils.findRequiredViewAsType(source, R.id.tv_totalTime, "field 'tv_totalTime'", TextView.class);
        target.tv_topTime = Utils.findRequiredViewAsType(source, R.id.tv_topTime, "field 'tv_topTime'", TextView.class);
        target.tv_topCount = Utils.findRequiredViewAsType(source, R.id.tv_topCount, "field 'tv_topCount'", TextView.class);
        target.tv_upSpeed = Utils.findRequiredViewAsType(source, R.id.tv_upSpeed, "field 'tv_upSpeed'", TextView.class);
        target.tv_downSpeed = Utils.findRequiredViewAsType(source, R.id.tv_downSpeed, "field 'tv_downSpeed'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guard so that a second unbind throws instead of calling methods on the already-nulled
        // listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its views after unbinding.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.tv_driveDate = null;
        target.tv_heightDate = null;
        target.tv_speedCount = null;
        target.tv_upSpeedCount = null;
        target.tv_downSpeedCount = null;
        target.tv_hintText = null;
        target.tv_totalTime = null;
        target.tv_topTime = null;
        target.tv_topCount = null;
        target.tv_upSpeed = null;
        target.tv_downSpeed = null;

        // Clearing the listeners means the views no longer hold the activity through the anonymous
        // classes that captured target.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297630.setOnClickListener(null);
        view2131297630 = null;
        view2131297513.setOnClickListener(null);
        view2131297513 = null;

        this.target = null;
    }
}
