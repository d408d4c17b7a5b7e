/*
 * Shows the default car passed in and, when it has both a VIN and a GPS imei, fetches its live
 * drive data. initView reads the "imei" and parcelable "data" extras and fills in the plate, model
 * and logo. It then either hides the hint and calls getDriveInfo, or sets the hint text.
 * getDriveInfo posts vin, imei and plate and writes speed, today's mileage and trip count into the
 * three TextViews kept as fields. Tapping the hint opens AddCarActivity with the same car; back
 * finishes the screen.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarDriveInfoBean;
import com.lanletor.merged.bean.CarLifeDefultCarInfoBean;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车辆追踪: the default car ("data") and, through its GPS device ("imei"), where it is at: its
 * speed and today's mileage and trips. A car without GPS gets the hint to complete it.
 */
public class CarTraceActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_carSpeed;
    private TextView tv_mileage;
    private TextView tv_driveCount;
    /**
     * Kept for onClick, which passes it on to AddCarActivity. It is null when no car came with the
     * intent.
     */
    private CarLifeDefultCarInfoBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_trace;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("车辆追踪");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_hintText = (TextView) findViewById(R.id.tv_hintText);
        tv_hintText.setOnClickListener(this);
        tv_carSpeed = (TextView) findViewById(R.id.tv_carSpeed);
        tv_mileage = (TextView) findViewById(R.id.tv_mileage);
        tv_driveCount = (TextView) findViewById(R.id.tv_driveCount);

        String imei = getIntent().getStringExtra("imei");
        data = getIntent().getParcelableExtra("data");
        if (data != null) {
            ((TextView) findViewById(R.id.tv_carName)).setText(data.getLicenseNumber());
            ((TextView) findViewById(R.id.tv_carModel)).setText(data.getCarModel() + "-" + data.getCarStyle());
            // The logo is loaded only when a car was passed.
            ImageLoaderUtil.getInstance(mContext).displayCarLogoImage(data.getCarLogoPicture(),
                    (ImageView) findViewById(R.id.iv_carImage));
        }
        // Both a VIN and an imei are needed. Otherwise the hint stays visible with its text, and
        // the three stat views keep their layout text.
        if (data != null && !TextUtils.isEmpty(data.getVin()) && !TextUtils.isEmpty(imei)) {
            tv_hintText.setVisibility(View.GONE);
            getDriveInfo(data.getVin(), imei, data.getLicenseNumber());
        } else {
            tv_hintText.setText("安装并绑定安途GPS的车辆，以便追踪车辆哟~");
        }
    }

    private void getDriveInfo(String vin, String imei, String licenseNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("vin", vin);
        map.put("imei", imei);
        map.put("licenseNumber", licenseNumber);
        Api.getApiService().getDriveCarInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<CarDriveInfoBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<CarDriveInfoBean> carBaseBean) {
                        // A failed reply or missing data leaves the stat views as they were, with
                        // no message.
                        if (carBaseBean.success() && carBaseBean.getData() != null) {
                            CarDriveInfoBean info = carBaseBean.getData();
                            // Speed is shown as received, with Km/h appended.
                            tv_carSpeed.setText(info.getCurrentSpeed() + "Km/h");
                            if (!TextUtils.isEmpty(info.getTodayMileage())) {
                                // The mileage text is parsed and shown with two decimals, for
                                // example "3.5" becomes "3.50". An empty value leaves the view
                                // unchanged.
                                tv_mileage.setText(String.format("%.2f", Double.parseDouble(info.getTodayMileage())));
                            }
                            tv_driveCount.setText(info.getDriveCount() + "次");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Transport errors are shown as a toast.
                        showShortToast(message);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only tv_hintText and iv_back are registered with this listener, so any other id here is
        // the back button.
        if (view.getId() == R.id.tv_hintText) {
            Intent intent = new Intent(this, AddCarActivity.class);
            // data may be null here when the car came without extras.
            intent.putExtra("data", data);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
