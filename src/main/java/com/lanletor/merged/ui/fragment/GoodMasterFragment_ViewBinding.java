/*
 * Connects GoodMasterFragment to its inflated layout. The constructor finds the tab strip and
 * pager by id and stores them in the fragment's fields. It also routes clicks on the message-list
 * icon to the fragment's onClick through a debouncing listener. unbind undoes all of this and may
 * run only once.
 */
package com.lanletor.merged.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class GoodMasterFragment_ViewBinding<T extends GoodMasterFragment> implements Unbinder {
    protected T target;

    private View ivMessageList;

    public GoodMasterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // Kept in a field so that unbind can remove the listener later.
        ivMessageList = Utils.findRequiredView(source, R.id.iv_message_list, "method 'onClick'");
        ivMessageList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tab = null;
        target.vp = null;

        ivMessageList.setOnClickListener(null);
        ivMessageList = null;

        this.target = null;
    }
}
