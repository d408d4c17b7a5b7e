/*
 * Shows the contact page and records analytics events when it opens and when the phone entry is
 * tapped. uMPointTime also reports how long the page stayed open.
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

/**
 * 联系我们
 */
public class ContactsWeActivity extends BaseActivity {
    TextView tv_title;
    ImageView iv_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts_we;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.mine_title_contacts_we));
        // Recorded on every initView, so once per page creation.
        MobclickAgent.onEvent(this, "show-personal-center-contact-us");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // Tapping the phone entry only records an event; nothing else happens here.
                MobclickAgent.onEvent(this, "click-personal-center-contact-us-service-hotline");
                break;
        }
    }

    /**
     * 友盟 页面停留时长统计
     */
    @Override
    protected void uMPointTime() {
        // The base call runs first; startTime and endTime come from the base class.
        super.uMPointTime();

        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long time = endTime - startTime;
        // When the end is not after the start, "0" is sent. Otherwise the millisecond difference
        // is formatted; a start of 1000 and an end of 4000 pass 3000 to handleHMSTime.
        String s = endTime <= startTime ? "0" : StringUtils.handleHMSTime(time);
        map.put("time", s);
        MobclickAgent.onEventObject(this, "show-time-personal-center-contact-us", map);
    }
}
