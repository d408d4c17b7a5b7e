package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.adapter.MineCarManagerAdapter;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 我的车库: the user's cars (MineCarManagerAdapter over MineCarManagerBean's carList), adding one
 * (AddCarActivity), choosing the default car and deleting one.
 * ApiService has no call yet for the car list, the default choice or the deletion, so the list
 * stays empty and those two actions answer that the function is not open.
 */
public class MineCarManagerActivity extends BaseActivity implements View.OnClickListener {
    /** 17 marks the row to delete, 18 sets a row's car as the default, 19 confirms the deletion. */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 18 || msg.what == 19) {
                showShortToast(R.string.function_not_implemented_yet);
            }
        }
    };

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
        ((TextView) findViewById(R.id.tv_title)).setText("我的车库");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("添加");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        TextView tv_noData = (TextView) findViewById(R.id.tv_noData);
        tv_noData.setText("暂无车辆，点击右上角添加");
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setEmptyView(tv_noData);
        listView.setAdapter(new MineCarManagerAdapter(this, mHandler));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_right) {
            startActivity(AddCarActivity.class);
        } else {
            finish();
        }
    }
}
