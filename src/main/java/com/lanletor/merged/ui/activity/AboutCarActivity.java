/*
 * Shows the About screen with a light status bar and a fixed title, and reports two analytics
 * events through MobclickAgent. The event sent on display carries the sourceString extra from the
 * starting intent. The event sent when the base class calls uMPointTime carries how long the page
 * was shown. Views and the back-button click are wired in by AboutCarActivity_ViewBinding.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AboutCarActivity extends BaseActivity {


    ImageView iv_back;
    TextView tv_title;

    private String sourceString;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_car;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Light status-bar icons need API 23 (M), so older versions skip the flag and keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        tv_title.setText(getString(R.string.mine_title_about));
        // sourceString must be read before uMPointShow runs, because that event carries it. It is
        // null if the starting intent has no such extra.
        sourceString = getIntent().getStringExtra("sourceString");
        uMPointShow();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("user-id", UserUtils.getUMPointUserId(this));
        // If endTime is not after startTime, the duration is sent as "0". Otherwise the difference
        // is formatted by StringUtils.handleHMSTime.
        valueMap.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(endTime - startTime));

        MobclickAgent.onEventObject(AboutCarActivity.this, "show-time-about-us", valueMap);
    }

    /*
        关于页面展示统计
     */
    private void uMPointShow(){
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("Source", sourceString);
        MobclickAgent.onEventObject(AboutCarActivity.this, "show-about-us", valueMap);
    }


}
