/*
 * Builds a two-tab screen on TabFragmentActivity: one tab of saved cars and one of followed shops.
 * Each tab is a fragment that gets its own start and end times from the base class.
 */
package com.lanletor.merged.ui.activity;

import com.lanletor.merged.ui.fragment.MineCollectCarFragment;
import com.lanletor.merged.ui.fragment.MineCollectStoreFragment;
import com.jaydenxiao.common.base.BaseFragment;

/**
 * 我的收藏: the saved cars and the followed shops, each tab reporting its own time.
 */
public class MineCollectActivity extends TabFragmentActivity {

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    protected void addTabs() {
        addTab("车辆", new MineCollectCarFragment());
        addTab("店铺", new MineCollectStoreFragment());
    }

    @Override
    protected void pointTime(BaseFragment fragment, long start, long end) {
        // Any fragment that is not the car tab is cast to the shop tab, which holds because
        // addTabs adds only these two.
        if (fragment instanceof MineCollectCarFragment) {
            ((MineCollectCarFragment) fragment).uMPointTime(start, end);
        } else {
            ((MineCollectStoreFragment) fragment).uMPointTime(start, end);
        }
    }
}
