package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 消息: the user's chats with masters (GoodMasterFragment's message icon). The RongCloud IM
 * stand-in keeps no conversations, so the list shows that there are none.
 */
public class ConversationListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_car_manager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_noData = (TextView) findViewById(R.id.tv_noData);
        tv_noData.setText("暂无消息");
        ((ListView) findViewById(R.id.listView)).setEmptyView(tv_noData);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
