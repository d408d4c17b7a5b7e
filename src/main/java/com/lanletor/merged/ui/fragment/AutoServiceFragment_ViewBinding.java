/*
 * Connects AutoServiceFragment's tab layout, view pager and banner fields to views found by id in
 * the given root view, and clears them again on unbind.
 */
package com.lanletor.merged.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.youth.banner.Banner;

public class AutoServiceFragment_ViewBinding<T extends AutoServiceFragment> implements Unbinder {
    protected T target;

    public AutoServiceFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view id is missing or has another type, and the
        // quoted field name appears in that error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.auto_service_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.auto_service_view_pager, "field 'viewPager'", ViewPager.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.banner = null;
        this.target = null;
    }
}
