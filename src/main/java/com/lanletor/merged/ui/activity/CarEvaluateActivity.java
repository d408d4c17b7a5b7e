/*
 * Gathers the four inputs of a car valuation. The model comes from CarBrandActivity via an
 * activity result, the registration date from a date picker, the city from a two-level
 * province/city picker, and the mileage from a picker over a string array. Province data is
 * fetched through the presenter on the first area tap and cached in provinceBean. Its children are
 * flattened into cityList in the same order as getList's province names. Once all four values are
 * non-empty, they go to the presenter as a map, and a successful result is shown in a dialog.
 */
package com.lanletor.merged.ui.activity;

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
import com.lanletor.merged.bean.CarAppInfoBean;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.CarEvaluateContact;
import com.lanletor.merged.ui.model.CarEvaluateModel;
import com.lanletor.merged.ui.presenter.CarEvaluatePresenter;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarEvaluateActivity extends BaseActivity<CarEvaluatePresenter, CarEvaluateModel> implements CarEvaluateContact.View {

    /**
     * Must match the check in onActivityResult, or the chosen model is ignored.
     */
    private static final int REQUEST_CODE = 18;
    private static final String TAG = "CarEvaluateActivity";
    ImageView iv_back;
    TextView tv_title;
    TextView tv_city;
    TextView tv_date;
    TextView tv_carInfo;
    TextView et_mileage;
    EditText et_brand_num;
    private ProvinceBean provinceBean;
    private OptionsPickerView pvOptions;
    private List<String> list;
    //获取选择日期
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerView pvTime;

    private CarAppInfoBean appInfoBean;
    /**
     * Entry i holds the city names of province i; filled only by getCityList.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    //车型id
    private String modelId;
    //车的上牌时间
    private String carDate;
    //所在城市id
    private String cityId;
    //行驶里程
    private String mileage;
    //行驶里程

    private String[] mileages;
    /**
     * Rebuilt from resources each time the mileage picker opens; read by index in its selection
     * callback.
     */
    private List<String> mileageList;

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter; it must run before any mPresenter
        // call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_evaluate;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_car_assess));
        // Read once here; the area case in onClick reads its token.
        appInfoBean = SharedPreferencesUtil.getCarAppInfo(mContext);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area://市区选择
                // The first tap fetches only when a token exists, and the picker then opens from
                // returnProvinceInfoResult. Later taps reuse the cached data.
                if (provinceBean == null) {
                    if (!TextUtils.isEmpty(appInfoBean.getAppToken()))
                        mPresenter.getProvinceInfo();
                } else {
                    showProvince(provinceBean);
                }
                break;
            case R.id.tv_carInfo://车辆信息
                Intent _Intent = new Intent(mContext, CarBrandActivity.class);
                // Passed as the string "0"; the chosen model comes back as the modelName and
                // modelId extras.
                _Intent.putExtra("type", "0");
                startActivityForResult(_Intent, REQUEST_CODE);
                break;
            case R.id.tv_date:
                showTimePicker();
                break;
            case R.id.but_confirm:
                // Checks model, date, city and mileage in that order; only the first missing one
                // is toasted.
                if (TextUtils.isEmpty(modelId)) {
                    ToastUitl.showShort(mContext, "请选择车辆信息");
                } else if (TextUtils.isEmpty(carDate)) {
                    ToastUitl.showShort(mContext, "请选择上牌时间");
                } else if (TextUtils.isEmpty(cityId)) {
                    ToastUitl.showShort(mContext, "请选择所在区域");
                } else if (TextUtils.isEmpty(mileage)) {
                    ToastUitl.showShort(mContext, "请选择行驶里程");
                } else {
                    TLog.i("LOG_TAG", "========0000000========"+modelId+"--"+cityId+"--"+carDate+"--"+mileage);
                    carEvaluate();

                }
                break;
            case R.id.et_mileage:
                showMileagePicker();
                break;
        }
    }

    private void carEvaluate() {
        TLog.i("LOG_TAG", "================"+modelId+"--"+cityId+"--"+carDate+"--"+mileage);
        Map<String, String> map = new HashMap<>();
        map.put("styleId", modelId);
        map.put("cityId", cityId);
        map.put("carDate", carDate);
        map.put("mileage", mileage);
        mPresenter.getEvaluateResult(map);
        TLog.i("LOG_TAG", "modelId："+modelId +",cityId："+ cityId);
        TLog.i("LOG_TAG", "carDate："+carDate +",mileage："+ mileage);
    }


    /**
     * Each tap builds a fresh picker.
     */
    private void showTimePicker() {
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Wrapping the time in a new Date keeps the same instant; it is formatted with the
                // pattern above into carDate.
                carDate = dateFormat.format(new Date(new Long(date.getTime())));
                tv_date.setText(carDate);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or foreign result leaves the previous modelId and label unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String modelName = data.getStringExtra("modelName");
            modelId = data.getStringExtra("modelId");
            tv_carInfo.setText(modelName);
        }
    }

    @Override
    public void returnProvinceInfoResult(CarBaseBean<ProvinceBean> bean) {
        // Failed or empty responses are dropped without feedback, since showErrorTip does nothing.
        if (bean.success()) {
            if (bean.getData() != null) {
                provinceBean = bean.getData();
                getCityList(provinceBean);
                showProvince(provinceBean);
            }
        }
    }

    @Override
    public void returnEvaluateResult(CarBaseBean<CarAssessResultBean> bean) {
        if (bean.success()) {
            // Passes getB before getA to the dialog helper.
            DialogUtils.carAssessResult(mContext, bean.getData().getB(), bean.getData().getA());
        }
    }

    /**
     * getList returns null when no province data exists, which leads to the toast instead of the
     * picker.
     */
    private void showProvince(final ProvinceBean provinceBean) {
        if (getList() != null) {
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String address = provinceBean.getCityData().get(options1).getText()
                            + provinceBean.getCityData().get(options1).getChildren().get(option2).getText();
                    // The city's value, not its display text, becomes the id sent to the
                    // presenter.
                    cityId = provinceBean.getCityData().get(options1).getChildren().get(option2).getValue();
                    tv_city.setText(address);
                }
            }).setTextColorCenter(getResources().getColor(R.color.text_default_color)).build();//设置选中项的颜色

            // Both levels must stay index-aligned: getList and cityList are built from getCityData
            // in the same order.
            pvOptions.setPicker(getList(), cityList);
            pvOptions.show();
        } else {
            ToastUtils.show(mContext, "城市获取失败");
        }
    }

    private void showMileagePicker() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mileageList, the same list that was passed to setPicker; the
                // label itself is sent as the mileage.
                mileage = mileageList.get(options1);
                et_mileage.setText(mileage);
            }
        }).setTextColorCenter(getResources().getColor(R.color.text_default_color)).build();//设置选中项的颜色

        pvOptions.setPicker(getMileagesList());
        pvOptions.show();
    }

    private List<String> getMileagesList() {
        // If the array is empty, mileageList keeps its previous contents, which are null on first
        // use.
        mileages = getResources().getStringArray(R.array.loan_demend_list);
        if(mileages.length != 0){
            mileageList = new ArrayList<>();
            for (int i = 0; i < mileages.length; i++) {
                mileageList.add(mileages[i]);
            }
        }
        return mileageList;
    }

    private List<String> getList() {
        list = new ArrayList<>();
        // Returns null rather than an empty list so that callers can detect missing data.
        if (provinceBean != null && provinceBean.getCityData().size() != 0) {

            for (int i = 0; i < provinceBean.getCityData().size(); i++) {
                list.add(provinceBean.getCityData().get(i).getText());
            }
            return list;
        }
        return null;
    }

    private void getCityList(ProvinceBean provinceBean) {
        // One inner list per province, holding its children's display texts in order.
        for (int i = 0; i < provinceBean.getCityData().size(); i++) {
            ArrayList<String> cityStrings = new ArrayList<>();
            for (int j = 0; j < provinceBean.getCityData().get(i).getChildren().size(); j++)
                cityStrings.add(provinceBean.getCityData().get(i).getChildren().get(j).getText());
            cityList.add(cityStrings);
        }
    }

    /**
     * Errors and loading states produce no UI on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}
