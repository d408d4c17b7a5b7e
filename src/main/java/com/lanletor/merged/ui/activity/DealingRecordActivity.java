package com.lanletor.merged.ui.activity;

import com.lanletor.merged.ui.fragment.DealingRecordFragment;

/**
 * 我的钱包: the dealing records, all of them, the income (refunds, the fragment's tag "2") and the
 * spending (payments, tag "1").
 */
public class DealingRecordActivity extends TabFragmentActivity {

    @Override
    protected String getTitleText() {
        return "交易记录";
    }

    @Override
    protected void addTabs() {
        // The fragment tags are "0" for all records, "2" for income and "1" for spending. Tabs
        // appear in the order added.
        addTab("全部", new DealingRecordFragment("0"));
        addTab("收入", new DealingRecordFragment("2"));
        addTab("支出", new DealingRecordFragment("1"));
    }
}
