/*
 * Collects the car's fields from three text boxes plus a brand and model chosen in
 * CarBrandActivity, checks them, and posts them with Api.getApiService().addCar. The model choice
 * comes back through onActivityResult and is kept in the four car* strings, which start as empty
 * strings. The request runs off the main thread. The reply shows the server message and closes the
 * screen only on success.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarLifeDefultCarInfoBean;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加车辆: the user's car, by licence number, VIN, engine number and model (CarBrandActivity),
 * filled in from the "data" car when DriveReportActivity or ViolationQueryActivity passes one,
 * which saving then updates.
 * Once saved, CarLifeFragment is told to reload its default car.
 */
public class AddCarActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Marks the CarBrandActivity result in onActivityResult; results with any other code are
     * ignored there.
     */
    private static final int REQUEST_CODE = 18;
    private EditText et_licenseNumber;
    private EditText et_vin;
    private EditText et_engineNumber;
    private TextView tv_carInfo;
    private String carBrand = "", carModel = "", carStyle = "", carLogoPicture = "";
    /**
     * The car passed in as the "data" extra, or null for a new car; when present, its VIN is sent
     * as oldVin on save.
     */
    private CarLifeDefultCarInfoBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Asks for dark status bar icons on Android 6.0 (API 23) and later, where the
        // light-status-bar flag exists; older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("添加车辆");
        et_licenseNumber = (EditText) findViewById(R.id.et_licenseNumber);
        et_vin = (EditText) findViewById(R.id.et_vin);
        et_engineNumber = (EditText) findViewById(R.id.et_engineNumber);
        tv_carInfo = (TextView) findViewById(R.id.tv_carInfo);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_carInfo.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);

        // getParcelableExtra returns null when no car was passed, which leaves every box empty.
        data = getIntent().getParcelableExtra("data");
        if (data != null) {
            et_licenseNumber.setText(data.getLicenseNumber());
            et_vin.setText(data.getVin());
            et_engineNumber.setText(data.getEngineNumber());
            carBrand = data.getCarBrand();
            carModel = data.getCarModel();
            carStyle = data.getCarStyle();
            carLogoPicture = data.getCarLogoPicture();
            // Only a car with a brand fills the model label. An empty brand leaves it blank, so
            // the submit check asks for a model.
            if (!TextUtils.isEmpty(data.getCarBrand())) {
                tv_carInfo.setText(data.getCarBrand() + "-" + data.getCarModel() + "-" + data.getCarStyle());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_carInfo:
                Intent intent = new Intent(mContext, CarBrandActivity.class);
                // "0": brand, series and model only, without date and mileage.
                intent.putExtra("type", "0");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_submit:
                // Checks run in order and stop at the first failure: plate not empty, VIN exactly
                // 17 characters after trimming, a model chosen. A 16- or 18-character VIN is
                // refused. The engine number is not checked and may be sent empty.
                if (TextUtils.isEmpty(et_licenseNumber.getText().toString().trim())) {
                    showShortToast("请输入车牌号");
                } else if (et_vin.getText().toString().trim().length() != 17) {
                    showShortToast("请输入17位车架号");
                } else if (TextUtils.isEmpty(tv_carInfo.getText())) {
                    showShortToast("请选择品牌车型");
                } else {
                    addCar();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous model, label and car* strings.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The label shows modelName, while the saved strings map carName to carBrand, typeName
            // to carModel, carInfo to carStyle and carImagePath to carLogoPicture.
            tv_carInfo.setText(data.getStringExtra("modelName"));
            carBrand = data.getStringExtra("carName");
            carModel = data.getStringExtra("typeName");
            carStyle = data.getStringExtra("carInfo");
            carLogoPicture = data.getStringExtra("carImagePath");
        }
    }

    private void addCar() {
        Map<String, String> params = new HashMap<>();
        params.put("vin", et_vin.getText().toString().trim());
        params.put("licenseNumber", et_licenseNumber.getText().toString().trim());
        params.put("engineNumber", et_engineNumber.getText().toString().trim());
        params.put("carBrand", carBrand);
        params.put("carModel", carModel);
        params.put("carStyle", carStyle);
        params.put("carLogoPicture", carLogoPicture);
        // oldVin comes from the passed car, not from the VIN box, so it keeps the original value
        // even if the user edited the VIN.
        if (data != null) {
            // The car it was opened with is updated rather than added again.
            params.put("oldVin", data.getVin());
        }
        // The request runs on an IO thread and its result arrives on the main thread, where the
        // toasts and finish must run.
        Api.getApiService().addCar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        // The server message is shown whatever the outcome; on failure the screen
                        // stays open so the user can correct the input and resubmit.
                        showShortToast(carBaseBean.getRepMsg());
                        if (carBaseBean.success()) {
                            // Sent only on success, just before the screen closes.
                            sendBroadcast(new Intent("com.lanletor.merged.update_goodmaster_defult_car"));
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors arrive here as a message and leave the screen open with the input
                        // intact.
                        showShortToast(message);
                    }
                });
    }
}
