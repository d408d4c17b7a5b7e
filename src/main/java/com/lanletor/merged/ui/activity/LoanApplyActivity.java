/*
 * Collects a car-backed loan application. The user picks a car model (returned by
 * CarBrandActivity), a province and city, and optionally a loan amount, then types a plate number
 * and submits. Clicks arrive in onClick. On first use it fetches region data through the
 * presenter, caches it in provinceBean and feeds a two-level picker whose choice sets cityId. On
 * confirm the required fields are checked in turn, the plate is validated and submitApply posts
 * the form. A successful reply shows a price-range dialog, and a handler message from it closes
 * this screen and opens ExclusiveCounselorActivity.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.lanletor.merged.bean.LoanApplyResultBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.CarEvaluateContact;
import com.lanletor.merged.ui.model.CarEvaluateModel;
import com.lanletor.merged.ui.presenter.CarEvaluatePresenter;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车抵贷报名
 * <p>
 */

public class LoanApplyActivity extends BaseActivity<CarEvaluatePresenter, CarEvaluateModel> implements CarEvaluateContact.View {
    private static final String TAG = "LoanApplyActivity";
    ImageView iv_back;
    TextView tv_title;
    TextView tv_city;
    TextView tv_date;
    TextView tv_carInfo;
    EditText et_brand_num;

    /**
     * Cached region data from the presenter. It is null until the first successful fetch, and that
     * decides whether a tap on the area field fetches the data or reuses it.
     */
    private ProvinceBean provinceBean;
    /**
     * Province names for the picker's first level, rebuilt by getList on every call.
     */
    private List<String> list;
    /**
     * Second picker level: entry i holds the city names of province i, so it must stay
     * index-aligned with list. It is filled in returnProvinceInfoResult.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Request code for CarBrandActivity; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_CODE = 18;

    //车品牌id
    private String modelId;
    //城市id
    private String cityId;
    //购车时间
    private String carDate;
    //车公里数
    private String mileage;
    //车辆牌照
    private String carNumber;
    //借款金额
    private String money = "";
    /**
     * Raw amounts from R.array.loan_money_list. moneyList copies them so the picker callback can
     * map the chosen index back to a value, which becomes money and is sent as loanAmount.
     */
    private String[] moneys;
    private List<String> moneyList;
    /**
     * The what value that mHandler treats as the signal to leave for ExclusiveCounselorActivity.
     */
    public static final int RESULT_CODE = 17;

    /**
     * 链接Presenter层和View层
     */
    @Override
    public void initPresenter() {
        // Must run before any click or result callback, since onClick and the return methods rely
        // on mPresenter being wired to this view and model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_apply;
    }

    @Override
    public void initView() {
        // The light status bar flag exists only from API 23, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_loan_apply));
        MobclickAgent.onEvent(this, "show-car-finance-loan-application");
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            //选择所在地区
            case R.id.tv_area:
                // Region data is fetched once, and returnProvinceInfoResult opens the picker when
                // it arrives. Later taps reopen the picker from the cache.
                if (provinceBean == null) {
                    mPresenter.getProvinceInfo();//获取省市区信息
                } else {
                    showProvince(provinceBean);
                }
                break;
            //借款金额
            case R.id.tv_date:
                // Opens the loan amount picker, which fills money and this field's text.
                showTimePicker();
                break;
            //选择车品牌信息
            case R.id.tv_carInfo:
                Intent intent = new Intent(mContext, CarBrandActivity.class);
                //车抵贷的车品牌列表
                intent.putExtra("type", "1");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.but_confirm:
                Map<String, Object> map = new HashMap<>();
                map.put("user-id", UserUtils.getUMPointUserId(this));
                MobclickAgent.onEventObject(this, "click-car-finance-loan-application-confirm", map);

                // Checks run in the order car, area, plate and stop at the first failure with a
                // toast. The loan amount is optional, and carDate and mileage are not checked
                // here.
                if (TextUtils.isEmpty(modelId)) {
                    ToastUitl.showShort(mContext, "请选择车辆信息");
                    return;
                }
                if (TextUtils.isEmpty(cityId)) {
                    ToastUitl.showShort(mContext, "请选择所在区域");
                    return;
                }

                carNumber = et_brand_num.getText().toString();
                // matches() needs the whole text to fit, seven characters in all: one character
                // from U+4E00–U+9FA5, one uppercase letter, then exactly five of A–Z, 0–9 or
                // underscore. Lowercase letters or extra spaces fail.
                Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]{1}[A-Z]{1}[A-Z_0-9]{5}");
                Matcher matcher = pattern.matcher(carNumber);
                if (!matcher.matches()) {
                    ToastUitl.showShort(mContext, "请输入正确车牌");
                    return;
                }
                //提交信息
                submitApply(modelId, cityId, carDate, mileage, carNumber);
                TLog.i("LOG_TAG", "modelId：" + modelId);
                TLog.i("LOG_TAG", "cityId：" + cityId);
                TLog.i("LOG_TAG", "carDate：" + carDate);
                TLog.i("LOG_TAG", "mileage：" + mileage);
                break;
        }
    }

    /**
     * 提交借款申请
     */
    private void submitApply(String modelId, String cityId, String carDate, String mileage, String carNumber) {
        //封装上传的数据信息
        Map<String, String> map = new HashMap<>();
        // The chosen model id is sent under the key styleId; carDate and mileage come from the
        // same car selection result.
        map.put("styleId", modelId);
        map.put("cityId", cityId);
        map.put("carDate", carDate);
        map.put("mileage", mileage);
        // money starts as "", so loanAmount is left out unless an amount was picked.
        if (!TextUtils.isEmpty(money)) {
            map.put("loanAmount", money);
        }
        map.put("licenseNum", carNumber);
        // The request runs on the IO scheduler and its callbacks on the main thread, so the toasts
        // and dialog below run on the UI thread.
        Api.getApiService().sumbitLoanApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<LoanApplyResultBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<LoanApplyResultBean> bean) {
                        // Only a successful response leads to the result dialog; failures and
                        // _onError show a short message instead.
                        if (bean.success()) {
                            loanResult(bean.getData());
                        } else {
                            ToastUitl.showShort(mContext, "提交失败，请稍后重试");
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUitl.showShort(mContext, TextUtils.isEmpty(msg) ? "提交失败，请稍后重试" : msg);
                    }
                });
    }

    //借款结果
    private void loanResult(LoanApplyResultBean bean) {
        String text;
        // A missing body or an empty high price shows a no-valuation text. Otherwise the range is
        // built from both prices; for example, low "3" and high "5" give "3万~5万".
        if (bean == null || TextUtils.isEmpty(bean.getHighPrice())) {
            text = "暂无估值";
        } else {
            text = bean.getLowPrice() + "万~" + bean.getHighPrice() + "万";
        }
        // mHandler is passed to the dialog so that a RESULT_CODE message sent through it can close
        // this screen.
        DialogUtils.loanApplyResult(mContext, text, mHandler);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Finishes first and then starts ExclusiveCounselorActivity, so going back from there
            // does not return to this form.
            if (msg.what == RESULT_CODE) {
                //跳转之专属顾问页面
                LoanApplyActivity.this.finish();
                startActivity(ExclusiveCounselorActivity.class);

            }
        }
    };


    private List<String> getMoneyList() {
        // Rereads the array on each call. An empty array leaves moneyList as it was, which is null
        // before the first non-empty read.
        moneys = getResources().getStringArray(R.array.loan_money_list);
        if (moneys.length != 0) {
            moneyList = new ArrayList<>();
            for (int i = 0; i < moneys.length; i++) {
                moneyList.add(moneys[i]);
            }
        }
        return moneyList;
    }

    private void showTimePicker() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes moneyList as passed to setPicker below, so the chosen text
                // becomes money directly.
                money = moneyList.get(options1);
                tv_date.setText(money);
                tv_date.setTextColor(mContext.getResources().getColor(R.color.text_default_color));
            }
        })
                .setTextColorCenter(getResources().getColor(R.color.text_default_color))
                .build();
        // A new picker is built on each tap, and its data is set after build.
        pvOptions.setPicker(getMoneyList());
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_CODE is read, so a cancelled pick leaves the earlier
        // selection in place.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // These extras fill modelId, carDate and mileage together, so a new pick replaces all
            // three.
            String modelName = data.getStringExtra("modelName");
            modelId = data.getStringExtra("modelId");
            carDate = data.getStringExtra("date");
            mileage = data.getStringExtra("mileage");
            tv_carInfo.setText(modelName);
            TLog.i("LOG_TAG", "-modelName-" + modelName);
            TLog.i("LOG_TAG", "-modelId-" + modelId);
            TLog.i("LOG_TAG", "-carDate-" + carDate);
            TLog.i("LOG_TAG", "-mileage-" + mileage);
        }
    }

    /**
     * 获取省市区信息
     */
    @Override
    public void returnProvinceInfoResult(CarBaseBean<ProvinceBean> bean) {
        // A failed or empty reply leaves provinceBean null, so the next tap on the area field
        // fetches again. Because of that, cityList is filled only once.
        if (bean.success() && bean.getData() != null) {
            provinceBean = bean.getData();
            getCityList(provinceBean);
            showProvince(provinceBean);
        }
    }

    @Override
    public void returnEvaluateResult(CarBaseBean<CarAssessResultBean> bean) {
        // The dialog shows only on success and receives both values of the result data.
        if (bean.success()) {
            //估值结果
            DialogUtils.carAssessResult(mContext, bean.getData().getA(), bean.getData().getB());
        }
    }

    private void showProvince(final ProvinceBean provinceBean) {
        // With no data there is no picker; the call also refreshes list.
        if (getList() == null) {
            return;
        }
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceBean.getCityData().get(options1).getText()
                        + provinceBean.getCityData().get(options1).getChildren().get(options2).getText();
                // cityId is the value of the chosen city within the chosen province, and the shown
                // text joins the province and city names. For example, options1 2 and options2 0
                // pick the first city of the third province.
                cityId = provinceBean.getCityData().get(options1).getChildren().get(options2).getValue();
                tv_city.setText(tx);
            }
        })
                .setTextColorCenter(getResources().getColor(R.color.text_default_color))
                .build();
        // Two-level picker: the second level shown is cityList.get(options1), which is why both
        // lists share the same province order.
        pvOptions.setPicker(getList(), cityList);//二级选择器
        pvOptions.show();
    }

    /**
     * 获取显示数据
     */
    private List<String> getList() {
        list = new ArrayList<>();
        //如果省市区数据为空，则不显示省市区
        if (provinceBean == null || provinceBean.getCityData().size() == 0) {
            // Returns null rather than an empty list, so showProvince skips showing the picker.
            return null;
        }

        for (int i = 0; i < provinceBean.getCityData().size(); i++) {//遍历省份
            list.add(provinceBean.getCityData().get(i).getText());//添加省份
        }
        return list;
    }

    /**
     * 获取所有的城市数据
     */
    private void getCityList(ProvinceBean provinceBean) {
        // Appends one city-name list per province, in the same order getList uses. It adds to
        // cityList without clearing it first.
        for (int i = 0; i < provinceBean.getCityData().size(); i++) {//遍历所有地点
            ArrayList<String> cityList_ = new ArrayList<>();//该省的城市列表（第二级）
            for (int j = 0; j < provinceBean.getCityData().get(i).getChildren().size(); j++) {//遍历该省份的所有城市
                cityList_.add(provinceBean.getCityData().get(i).getChildren().get(j).getText());
            }
            cityList.add(cityList_);//添加城市列表数据
        }
    }

    @Override
    protected void uMPointTime() {
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        // startTime and endTime come from BaseActivity. An end at or before the start is reported
        // as "0"; otherwise StringUtils.handleHMSTime formats the span.
        long handleTime = endTime - startTime;
        String time;
        if (endTime <= startTime) {
            time = "0";
        } else {
            time = StringUtils.handleHMSTime(handleTime);
        }
        map.put("time", time);
        MobclickAgent.onEventObject(this, "show-time-car-finance-loan-application", map);
    }
}
