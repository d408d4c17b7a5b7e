/*
 * Binds the fragment's grid view from the inflated layout into its gridView field when
 * constructed, and clears that field again on unbind.
 */
package com.lanletor.merged.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.MyGridView;

public class CarImageFragment_ViewBinding<T extends CarImageFragment> implements Unbinder {
    protected T target;

    public CarImageFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gridView = null;

        this.target = null;
    }
}
