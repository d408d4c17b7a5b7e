package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 估值结果: CarAssessActivity's valuation ("bean"), a range of two prices in ten thousands of yuan.
 * "重新估值" goes back to the valuation form.
 */
public class AssessResultActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_assess_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.title_car_assess));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // Without a "bean" extra, the price view keeps its layout text.
        CarAssessResultBean bean = (CarAssessResultBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // b is the low price and a the high one, as CarEvaluateActivity shows them
            ((TextView) findViewById(R.id.tv_price)).setText(bean.getB() + "万~" + bean.getA() + "万");
        }
    }

    @Override
    public void onClick(View view) {
        // Back and 重新估值 both just finish, which returns to the valuation form below.
        finish();
    }
}
