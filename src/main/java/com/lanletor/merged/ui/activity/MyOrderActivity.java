package com.lanletor.merged.ui.activity;

import com.lanletor.merged.ui.fragment.MineOrderFragment;

/**
 * 我的订单: the car orders, a tab for each group of the states that MyOrderAdapter shows alike.
 * The int extra "position" opens a tab (0 all, 1 to pay, 2 to verify, 3 in process, 4 to pick up,
 * 5 done).
 */
public class MyOrderActivity extends TabFragmentActivity {
    private static final String[] TITLES = {"全部", "待支付", "待核销", "处理中", "待提车", "已完成"};
    private static final String[][] STATES = {
            {"00", "01", "10", "11", "20", "30", "40", "21", "50", "60", "61", "70", "80", "90", "91", "100", "200"},
            {"00"},
            {"10", "11", "20", "30", "40"},
            {"21", "50", "60", "61", "70"},
            {"80", "90"},
            {"91", "100", "200"}};

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    protected void addTabs() {
        for (int i = 0; i < TITLES.length; i++) {
            addTab(TITLES[i], new MineOrderFragment(STATES[i]));
        }
    }
}
