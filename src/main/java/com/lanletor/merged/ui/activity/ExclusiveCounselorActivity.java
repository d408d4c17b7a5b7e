/*
 * Advisor page that sets its title and closes on the back button or the tv_login view. Tapping the
 * phone layout opens the dialer with the advisor number. Clicks arrive through
 * ExclusiveCounselorActivity_ViewBinding.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 类名:com.lanletor.merged.ui.activity.ExclusiveCounselorActivity<br>
 * 类描述：车生活-专属顾问
 */
public class ExclusiveCounselorActivity extends BaseActivity {
    private static final String TAG = "ExclusiveCounselorActivity";
    ImageView iv_back;
    TextView tv_title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_exclusive_counselor;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //6.0以上，状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText("专属顾问");
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Both views only close the page.
            case R.id.tv_login:
                finish();
                break;
            // Dials the fixed advisor number.
            case R.id.phone_layout:
                callPhone("4000000000");
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void callPhone(String number) {
        //用intent打开拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(intent);
    }
}
