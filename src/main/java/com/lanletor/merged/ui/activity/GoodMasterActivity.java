/*
 * Hosts one GoodMasterFragment. initView adds a new instance into the layout's fl_content
 * container in a single committed transaction, and initPresenter is left empty.
 */
package com.lanletor.merged.ui.activity;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.fragment.GoodMasterFragment;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 好师傅 (CarLifeFragment): hosts GoodMasterFragment, the masters by category and the chats.
 */
public class GoodMasterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_master;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new GoodMasterFragment()).commit();
    }
}
