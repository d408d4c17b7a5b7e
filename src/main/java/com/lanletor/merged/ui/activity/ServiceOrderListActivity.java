package com.lanletor.merged.ui.activity;

import com.lanletor.merged.ui.fragment.ServiceOrderFragment;

/**
 * 服务订单: the service orders by orderStatus ("00" asks for all of them). The int extra
 * "position" opens a tab (0 all, 1 to pay, 2 to use, 3 to comment, 4 refunds); the tab's index is
 * the flag that tells ServiceOrderDetailsActivity it was opened from this list.
 */
public class ServiceOrderListActivity extends TabFragmentActivity {
    private static final String[] TITLES = {"全部", "待付款", "待使用", "待评价", "退款"};
    private static final String[] STATES = {"00", "01", "02", "04", "07"};

    @Override
    protected String getTitleText() {
        return "服务订单";
    }

    @Override
    protected void addTabs() {
        for (int i = 0; i < TITLES.length; i++) {
            // TITLES and STATES are read in pairs by index, so both arrays must keep the same
            // length and order. The index i is also the tab position passed to the fragment.
            addTab(TITLES[i], new ServiceOrderFragment(STATES[i], i));
        }
    }
}
