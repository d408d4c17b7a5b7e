/*
 * Finds three text views and a video view in a source view, assigns them to the test activity's
 * fields and attaches a click listener to each. The three text views forward the clicked view to
 * onViewClicked(View), while the video view calls the overload without arguments. unbind nulls the
 * four fields, removes the four listeners and clears target, and may run only once.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    /**
     * Null once unbind has run; the guard in unbind relies on this.
     */
    protected T target;

    private View view7f0701b1;
    private View view7f0701b0;
    private View view7f0701b2;
    private View view7f0701cf;

    public TestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field and method, if the id is missing or the view
        // is not of the requested type.
        view = Utils.findRequiredView(source, R.id.textView1, "field 'textView1' and method 'onViewClicked'");
        target.textView1 = Utils.castView(view, R.id.textView1, "field 'textView1'", TextView.class);
        view7f0701b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onViewClicked'");
        target.textView2 = Utils.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
        view7f0701b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.textView3, "field 'textView3' and method 'onViewClicked'");
        target.textView3 = Utils.castView(view, R.id.textView3, "field 'textView3'", TextView.class);
        view7f0701b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onViewClicked'");
        target.videoView = Utils.castView(view, R.id.videoView, "field 'videoView'", VideoView.class);
        view7f0701cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This listener calls the overload without a view argument, so the clicked view is
                // not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;
        target.videoView = null;

        // Listeners are detached before the stored views are dropped, so the views stop calling
        // into the activity.
        view7f0701b1.setOnClickListener(null);
        view7f0701b1 = null;
        view7f0701b0.setOnClickListener(null);
        view7f0701b0 = null;
        view7f0701b2.setOnClickListener(null);
        view7f0701b2 = null;
        view7f0701cf.setOnClickListener(null);
        view7f0701cf = null;

        this.target = null;
    }
}
