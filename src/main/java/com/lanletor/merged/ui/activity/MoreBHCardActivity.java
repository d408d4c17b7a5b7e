package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.StringUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.yitong.entity.SdkParams;
import com.yitong.util.BhSdk;

/**
 * The user's Bohai bank e-account, for MineBankCardActivity's "more": the holder's id number of
 * the "cardNo" extra, and the bank's own pages for that account through its SDK (camera and phone
 * permissions are asked for before this screen opens).
 */
public class MoreBHCardActivity extends BaseActivity implements View.OnClickListener {
    private String cardNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_bh_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        cardNo = getIntent().getStringExtra("cardNo");
        ((TextView) findViewById(R.id.tv_cardNo)).setText("证件号码：" + StringUtils.hideCardNo(cardNo));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_account).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_account:
                // actionId "01" (FaceDetectResultActivity) opens an account; "02" shows an open one
                SdkParams sdkParams = new SdkParams();
                sdkParams.setActionId("02");
                sdkParams.setMerchantId("YOUR_MERCHANT_ID");
                sdkParams.setCifClientId(cardNo);
                sdkParams.setIdNo(cardNo);
                BhSdk.gotoBHWebviewPage(this, "02", sdkParams);
                break;
        }
    }
}
