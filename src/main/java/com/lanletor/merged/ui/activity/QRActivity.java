package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.adapter.MyOrderAdapter;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * The e-voucher of a car order, large: the "qrContent" extra as a QR code (drawn like the one in
 * MyOrderAdapter's row) and the "orderNo" extra under it.
 */
public class QRActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M). On older versions the call
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The only way out besides the system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when "qrContent" is absent, and that value is passed to
        // createQRCodeBitmap as it is.
        String content = getIntent().getStringExtra("qrContent");
        ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(MyOrderAdapter.createQRCodeBitmap(content, 800, 800, "UTF-8", "", "1"));
        ((TextView) findViewById(R.id.tv_orderNo)).setText(getString(R.string.order_number, getIntent().getStringExtra("orderNo")));
    }
}
