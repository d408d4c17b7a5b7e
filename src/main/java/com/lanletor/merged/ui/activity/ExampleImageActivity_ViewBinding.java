/*
 * Binds ExampleImageActivity's back button and image view with ButterKnife. The back button gets a
 * debouncing listener that forwards to target.onClick. unbind clears both fields and the listener,
 * and throws if called a second time.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class ExampleImageActivity_ViewBinding<T extends ExampleImageActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the back button's listener.
     */
    private View view2131296621;

    public ExampleImageActivity_ViewBinding(final T target, View source) {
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
        // The image view has no click handler, so it is looked up and cast in one call.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind is rejected here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.imageView = null;

        // Removing the listener drops the captured reference to the activity.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;

        this.target = null;
    }
}
