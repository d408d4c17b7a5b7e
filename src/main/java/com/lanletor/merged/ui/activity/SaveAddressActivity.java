/*
 * Serves both adding and editing. initView picks the mode by whether the "data" parcelable is
 * present, then sets the title and prefills the six text fields and the default checkbox from it.
 * Tapping submit runs onClick's checks in order and calls saveAddress only when they all pass.
 * saveAddress sends the trimmed fields, adding the id only when editing. On a successful reply it
 * sets RESULT_OK and finishes; on a failed one it only shows the reply's message, so the form
 * stays filled for another try.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineAddressBean;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds an address, or edits the one given as the parcelable extra "data" (its id goes with the
 * save), for AddressManagerActivity, which reloads its list on RESULT_OK.
 */
public class SaveAddressActivity extends BaseActivity implements View.OnClickListener {
    private EditText etName, etPhone, etProvince, etCity, etZone, etDetail;
    private CheckBox cbDefault;
    /**
     * Null in add mode; when set, it prefills the form and supplies the id sent with the save.
     */
    private MineAddressBean address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_address;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etProvince = (EditText) findViewById(R.id.et_province);
        etCity = (EditText) findViewById(R.id.et_city);
        etZone = (EditText) findViewById(R.id.et_zone);
        etDetail = (EditText) findViewById(R.id.et_detail);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        address = getIntent().getParcelableExtra("data");
        ((TextView) findViewById(R.id.tv_title)).setText(address == null ? "新增地址" : "编辑地址");
        if (address != null) {
            etName.setText(address.getReceiveName());
            etPhone.setText(address.getReceivePhone());
            etProvince.setText(address.getReceiveProvince());
            etCity.setText(address.getReceiveCity());
            etZone.setText(address.getReceiveZone());
            etDetail.setText(address.getReceiveAddressDetail());
            // The default flag is a string: only "1" ticks the box, and any other value, null
            // included, leaves it clear.
            cbDefault.setChecked("1".equals(address.getDefaultAddress()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // The checks run top to bottom and stop at the first failure, so only one toast
                // appears; an empty name together with an empty phone reports only the missing
                // receiver.
                String name = text(etName);
                String phone = text(etPhone);
                if (TextUtils.isEmpty(name)) {
                    showShortToast("请输入收货人");
                } else if (TextUtils.isEmpty(phone)) {
                    showShortToast("请输入手机号码");
                } else if (phone.length() != 11) {
                    showShortToast("请输入正确手机号码");
                } else if (TextUtils.isEmpty(text(etProvince)) || TextUtils.isEmpty(text(etCity))
                        || TextUtils.isEmpty(text(etZone)) || TextUtils.isEmpty(text(etDetail))) {
                    showShortToast("请填写完整的收货信息");
                } else {
                    saveAddress(name, phone);
                }
                break;
        }
    }

    /**
     * Trimming means a field holding only spaces counts as empty for the checks and is sent
     * without surrounding blanks.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** The same fields as SumbitOrderActivity's save; "flat" "1" makes it the default address. */
    private void saveAddress(String name, String phone) {
        Map<String, String> map = new HashMap<>();
        if (address != null) {
            map.put("id", address.getId());
        }
        map.put("receiveName", name);
        map.put("receivePhone", phone);
        map.put("receiveProvince", text(etProvince));
        map.put("receiveCity", text(etCity));
        map.put("receiveZone", text(etZone));
        // Street has no input on this form and is always sent blank.
        map.put("receiveStreet", "");
        map.put("receiveAddressDetail", text(etDetail));
        // The checkbox maps to "1" or "0", the same "1" test initView applies to getDefaultAddress
        // when prefilling.
        map.put("flat", cbDefault.isChecked() ? "1" : "0");
        Api.getApiService().addAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        // The reply's message is shown on success and failure alike; only success
                        // sets the result and closes the screen.
                        showShortToast(carBaseBean.getRepMsg());
                        if (carBaseBean.success()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
