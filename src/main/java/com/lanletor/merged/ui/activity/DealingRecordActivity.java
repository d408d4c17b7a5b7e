package com.lanletor.merged.ui.activity;

import com.lanletor.merged.ui.fragment.DealingRecordFragment;

/**
 * 我的钱包: the dealing records, all of them, the income and the spending (the fragment's tag
 * "0", "1" and "2").
 */
public class DealingRecordActivity extends TabFragmentActivity {

    @Override
    protected String getTitleText() {
        return "交易记录";
    }

    @Override
    protected void addTabs() {
        addTab("全部", new DealingRecordFragment("0"));
        addTab("收入", new DealingRecordFragment("1"));
        addTab("支出", new DealingRecordFragment("2"));
    }
}
