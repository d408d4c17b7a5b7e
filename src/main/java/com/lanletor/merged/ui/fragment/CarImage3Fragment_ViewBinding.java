/*
 * Fills CarImage3Fragment's grid field from the R.id.gridView view inside the root, throwing when
 * it is absent, and clears it on unbind. Calling unbind twice raises IllegalStateException.
 */
package com.lanletor.merged.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.MyGridView;

public class CarImage3Fragment_ViewBinding<T extends CarImage3Fragment> implements Unbinder {
    protected T target;

    public CarImage3Fragment_ViewBinding(T target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gridView = null;
        this.target = null;
    }
}
