/*
 * Lets the user change the receiver name, phone and address of an order. initView fills the fields
 * from intent extras. onClick checks the submitted input, and changeAddress sends the trimmed
 * values with orderId to the server. The page closes only when the server reports success.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeAddressActivity extends BaseActivity {

    TextView tvTitle;
    EditText etReceiver;
    EditText etUserPhone;
    EditText etAddress;
    /**
     * Read from the intent; without it changeAddress returns and no request is sent.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_address;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText("修改收货信息");
        orderId = getIntent().getStringExtra("orderId");
        String userName = getIntent().getStringExtra("userName");
        String userPhone = getIntent().getStringExtra("userPhone");
        String addressDetails = getIntent().getStringExtra("addressDetails");
        // Only non-empty extras are written, so the fields stay blank otherwise.
        if (!TextUtils.isEmpty(userName)) etReceiver.setText(userName);
        if (!TextUtils.isEmpty(userPhone)) etUserPhone.setText(userPhone);
        if (!TextUtils.isEmpty(addressDetails)) etAddress.setText(addressDetails);
    }

    /**
     * Checks run in order: receiver, phone present, phone length, address. The first failure shows
     * a toast and stops.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String userName = etReceiver.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    showShortToast("请输入收货人");
                    return;
                }
                String phone = etUserPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showShortToast("请输入手机号码");
                    return;
                }
                // Only the length is checked, not the characters; a ten-character entry fails here
                // and one of eleven passes.
                if (phone.length() != 11) {
                    showShortToast("请输入正确手机号码");
                    return;
                }
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showShortToast("请输入收货地址");
                    return;
                }
                changeAddress();
                break;
        }
    }

    /**
     * 修改地址
     */
    private void changeAddress() {
        // Guards against a missing order id without any message to the user.
        if (TextUtils.isEmpty(orderId)) return;
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("orderId", orderId);
        // The fields are read and trimmed again the same way as in onClick, so the sent values
        // match the checked ones.
        maps.put("receiveName", etReceiver.getText().toString().trim());
        maps.put("receivePhone", etUserPhone.getText().toString().trim());
        // Province, city and zone are sent empty; the whole address goes in receiveAddressDetail.
        maps.put("receiveProvince", "");
        maps.put("receiveCity", "");
        maps.put("receiveZone", "");
        maps.put("receiveAddressDetail", etAddress.getText().toString().trim());

        Api.getApiService().updateUserOrderAddress(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        // The server message is shown whatever the outcome; only success closes
                        // the page, so the user can retry after a failure.
                        showShortToast(carBaseBean.getRepMsg());
                        if (carBaseBean.success()) {
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
