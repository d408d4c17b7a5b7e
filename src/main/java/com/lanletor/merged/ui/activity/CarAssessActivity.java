/*
 * Collects what a vehicle valuation needs and submits it through the presenter: a car model picked
 * in CarBrandActivity and returned to onActivityResult, a city from a two-level province picker, a
 * date from a time picker and a mileage from a resource list. Province data is fetched once
 * through the presenter, cached in provinceBean and flattened into picker lists, and later taps
 * reuse the cache. The assess tap checks the selections and the plate, then sends a parameter map;
 * the answer arrives in returnEvaluateResult, which opens AssessResultActivity. Picker callbacks
 * and the car-info result write the same selection fields, so the last writer wins.
 */
package com.lanletor.merged.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.CarEvaluateContact;
import com.lanletor.merged.ui.model.CarEvaluateModel;
import com.lanletor.merged.ui.presenter.CarEvaluatePresenter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.ToastUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 车辆评估
 */

public class CarAssessActivity extends BaseActivity<CarEvaluatePresenter, CarEvaluateModel> implements CarEvaluateContact.View {

    private static final String TAG = "CarAssessActivity";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_area)
    TextView tv_city;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_mileage)
    TextView tv_mileage;
    @BindView(R.id.tv_carInfo)
    TextView tv_carInfo;
    @BindView(R.id.et_number)
    EditText et_number;

    /**
     * Rebuilt from the string-array resource by getMineagesList; the mileage picker's selected
     * index reads from it, so it must hold the list the picker was given.
     */
    private List<String> mileageList;

    /**
     * Shared by the mileage and province pickers; each tap builds a fresh picker and overwrites
     * this reference.
     */
    private OptionsPickerView pvOptions;

    private TimePickerView pvTime;

    /**
     * Second picker level: entry i holds the child names of province i in
     * provinceBean.getCityData(), filled by getCityList when province data arrives.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();

    private List<String> list;

    /**
     * Current selections; modelId, cityId and mileage stay null until chosen and are checked
     * before submitting, while carDate is sent as it stands.
     */
    private String carNumber;
    private String carDate;
    private String mileage;
    private String modelId;
    private String cityId;
    private String[] mileages;
    private ProvinceBean provinceBean;
    /**
     * Turns a picked date into a four-digit year, two-digit month and two-digit day joined by
     * hyphens; that string is sent as carDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static final int REQUEST_CODE = 18;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_assess;
    }

    @Override
    public void initPresenter() {
        // Hands the view and model to the presenter; every mPresenter request below relies on this
        // wiring.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //设置状态栏的颜色是白色的所以状态栏上的字体白色是看不到的所以需要设置状态栏字体的颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_car_assess));

        MobclickAgent.onEvent(this, "show-car-finance-vehicle-assessment");

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.iv_back,R.id.tv_area, R.id.tv_carInfo,R.id.tv_date, R.id.tv_mileage, R.id.tv_assess})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area:
                // Province data loads lazily: the first tap asks the presenter, and
                // returnProvinceInfoResult opens the picker when data arrives; later taps open it
                // straight from the cached provinceBean.
                if (provinceBean == null) {
                    mPresenter.getProvinceInfo();
                } else {
                    showProvince(provinceBean);
                }
                break;
            case R.id.tv_date:
                showTimePicker();
                break;
            case R.id.tv_mileage:
                selectMineages();
                break;
            case R.id.tv_carInfo:
                Intent intent = new Intent(mContext, CarBrandActivity.class);
                // CarBrandActivity forwards "type" to CarTypeActivity; the chain's final result
                // comes back to onActivityResult under REQUEST_CODE, and only RESULT_OK is read
                // there.
                intent.putExtra("type", "0");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_assess:
                // The click is reported before validation, so taps that fail a check below are
                // counted too.
                Map<String,Object> properties = new HashMap<>();
                properties.put("user-id", UserUtils.getUMPointUserId(this));
                MobclickAgent.onEventObject(this,"click-car-finance-vehicle-assessment-valuation",properties);

                // Checks run in this order and stop at the first failure with a toast: car model,
                // area, mileage, then plate; carDate is not checked.
                if(TextUtils.isEmpty(modelId)){
                    ToastUitl.showShort(mContext,"请选择车辆信息");
                    return;
                }
                if(TextUtils.isEmpty(cityId)){
                    ToastUitl.showShort(mContext,"请选择所在区域");
                    return;
                }
                if(TextUtils.isEmpty(mileage)){
                    ToastUitl.showShort(mContext,"请选择行驶里程");
                    return;
                }

                carNumber = et_number.getText().toString();
                // matches() needs the whole text to fit: one character from the given CJK range,
                // one uppercase letter, then exactly five uppercase letters, digits or
                // underscores, seven characters in all; a lowercase letter or an eighth character
                // fails.
                boolean mark = Pattern.compile("[\\u4e00-\\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}").matcher(carNumber).matches();
                if (!mark) {
                    ToastUitl.showShort(mContext, "请输入正确车牌");
                    return;
                }

                // The plate is only validated; modelId is sent under the key styleId together with
                // cityId, carDate and mileage.
                submitAssess(modelId, cityId, carDate, mileage);

                TLog.i("LOG_TAG", "modelId：" + modelId);
                TLog.i("LOG_TAG", "cityId：" + cityId);
                TLog.i("LOG_TAG", "carDate：" + carDate);
                TLog.i("LOG_TAG", "mileage：" + mileage);
                break;
            default:
                break;

        }
    }

    /**
     * 选择里程
     */
    private void selectMineages() {
        // getMineagesList reloads the resource on each of these calls; a null list, as when the
        // array is empty on the first call, means no picker.
        if (getMineagesList() == null) {
            return;
        }

        if (getMineagesList().size() != 0) {

            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes the list given to setPicker, so mileage becomes the
                    // displayed text itself.
                    mileage = mileageList.get(options1);
                    tv_mileage.setText(mileage);
                    tv_mileage.setTextColor(mContext.getResources().getColor(R.color.text_two_default_color));
                }
            }).setCancelColor(getResources().getColor(R.color.three_level_default_color))
                    .setTextColorCenter(getResources().getColor(R.color.text_default_color))
                    .build();

            pvOptions.setPicker(getMineagesList());

            pvOptions.show();
        }

    }

    private List<String> getMineagesList() {
        // When the array is empty, mileageList keeps its previous value, which is null before any
        // load.
        mileages = getResources().getStringArray(R.array.loan_demend_list);
        if (mileages.length != 0) {
            mileageList = new ArrayList<>();
            for (int i = 0; i < mileages.length; i++) {
                mileageList.add(mileages[i]);
            }
        }
        return mileageList;
    }

    /**
     * 车辆评估
     */
    private void submitAssess(String styleId, String cityId, String carDate, String mileage) {
        Map<String, String> params = new HashMap<>();
        params.put("styleId", styleId);
        params.put("cityId", cityId);
        params.put("carDate", carDate);
        params.put("mileage", mileage);
        // The answer arrives later in returnEvaluateResult.
        mPresenter.getEvaluateResult(params);
    }

    /**
     * 车辆评估结果
     */
    private void assessResult(CarAssessResultBean carAssessResultBean) {
        Intent intent = new Intent(mContext, AssessResultActivity.class);
        intent.putExtra("bean", carAssessResultBean);
        startActivity(intent);
    }


    private void showTimePicker() {
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the calendar date survives the format; the time of day in the picked Date
                // is dropped.
                carDate = dateFormat.format(new Date(new Long(date.getTime()).longValue()));
                tv_date.setText(carDate);
                tv_date.setTextColor(mContext.getResources().getColor(R.color.text_two_default_color));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelColor(getResources().getColor(R.color.three_level_default_color))
                .setTextColorCenter(getResources().getColor(R.color.text_default_color))
                .build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // modelName and modelId are taken as returned; if modelId is absent it becomes null
            // and the assess check asks for car info again.
            String modelName = data.getStringExtra("modelName");
            modelId = data.getStringExtra("modelId");
            // A date or mileage carried by the car-info result replaces the picker choice and
            // refreshes its label; missing extras keep the values chosen earlier.
            String resultDate = data.getStringExtra("date");
            if (!TextUtils.isEmpty(resultDate)) {
                carDate = resultDate;
                tv_date.setText(carDate);
                tv_date.setTextColor(mContext.getResources().getColor(R.color.text_two_default_color));
            }
            String resultMileage = data.getStringExtra("mileage");
            if (!TextUtils.isEmpty(resultMileage)) {
                mileage = resultMileage;
                tv_mileage.setText(mileage);
                tv_mileage.setTextColor(mContext.getResources().getColor(R.color.text_two_default_color));
            }
            tv_carInfo.setText(modelName);
            TLog.i("LOG_TAG", "-modelName-" + modelName);
            TLog.i("LOG_TAG", "-modelId-" + modelId);
            TLog.i("LOG_TAG", "-carDate-" + carDate);
            TLog.i("LOG_TAG", "-mileage-" + mileage);
        }
    }

    @Override
    public void returnProvinceInfoResult(CarBaseBean<ProvinceBean> carBaseBean) {
        // Only a successful answer with data is used; otherwise no picker appears and provinceBean
        // stays null, so the next tap asks again.
        if (carBaseBean.success()) {
            if (carBaseBean.getData() != null) {
                provinceBean = carBaseBean.getData();
                getCityList(provinceBean);
                // getCityList must run before showProvince, because the picker's second level
                // reads cityList.
                showProvince(provinceBean);
            }
        }
    }

    @Override
    public void returnEvaluateResult(CarBaseBean<CarAssessResultBean> carBaseBean) {
        if (carBaseBean.success()) {
            if (carBaseBean.getData() != null) {
                assessResult(carBaseBean.getData());
            }
        }
    }


    private void showProvince(final ProvinceBean provinceBean) {
        if (getList() == null) {
            return;
        }

        if (getList().size() != 0) {

            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 picks the province and option2 the city inside it; the label joins
                    // both names with no separator, while cityId keeps only the city's value.
                    String tx = provinceBean.getCityData().get(options1).getText()
                            + provinceBean.getCityData().get(options1).getChildren().get(option2).getText();
                    cityId = provinceBean.getCityData().get(options1).getChildren().get(option2).getValue();
                    tv_city.setTextColor(mContext.getResources().getColor(R.color.text_two_default_color));
                    tv_city.setText(tx);
                    TLog.i("LOG_TAG", "cityId=" + cityId);
                }
            }).setTextColorCenter(getResources().getColor(R.color.text_default_color))
                    .build();

            pvOptions.setPicker(getList(), cityList);

            pvOptions.show();
        } else {
            ToastUtils.show(mContext, "城市获取失败");
        }

    }

    private List<String> getList() {
        // Rebuilt on each call; returns null when no province data is loaded or it has no entries,
        // and showProvince then shows nothing.
        list = new ArrayList<>();
        if (provinceBean == null) {
            return null;
        }
        if (provinceBean.getCityData().size() == 0) {
            return null;
        }
        for (int i = 0; i < provinceBean.getCityData().size(); i++) {
            list.add(provinceBean.getCityData().get(i).getText());
        }
        return list;
    }

    private void getCityList(ProvinceBean provinceBean) {
        // Walks provinces in order, so cityList index i lines up with getList index i as the
        // linked picker requires.
        for (int i = 0; i < provinceBean.getCityData().size(); i++) {
            ArrayList<String> listLevelTwo = new ArrayList<>();
            for (int j = 0; j < provinceBean.getCityData().get(i).getChildren().size(); j++) {
                listLevelTwo.add(provinceBean.getCityData().get(i).getChildren().get(j).getText());
            }
            cityList.add(listLevelTwo);
        }
    }

    @Override
    protected void uMPointTime() {
        Map<String,Object> properties = new HashMap<>();
        properties.put("user-id", UserUtils.getUMPointUserId(this));
        // endTime and startTime come from the base class; only a positive span goes through
        // StringUtils.handleHMSTime, so endTime 5000 and startTime 2000 format 3000, while equal
        // values report "0".
        long totalTime = endTime - startTime;
        if(endTime > startTime){
            properties.put("time", StringUtils.handleHMSTime(totalTime));
        }else{
            properties.put("time","0");
        }
        MobclickAgent.onEventObject(this,"show-time-car-finance-vehicle-assessment",properties);
    }
}
