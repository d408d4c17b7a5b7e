/*
 * Static screen that shows a title, switches the status bar to light mode on Android 6.0 and
 * later, and closes on its only bound click.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.jaydenxiao.common.base.BaseActivity;

public class CarBuyActivity extends BaseActivity {
    /**
     * Assigned by CarBuyActivity_ViewBinding; it must be set before initView runs or setText
     * throws.
     */
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_buy;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tv_title.setText(getString(R.string.title_car_buy));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The binding wires only iv_back to this method, so every call simply finishes the activity.
     */
    public void onClick(View view) {
        finish();
    }

}
