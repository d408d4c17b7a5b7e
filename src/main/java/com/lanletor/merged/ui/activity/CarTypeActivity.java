/*
 * Lets the user pick a car model, starting from the "id" intent extra. getCarType fills the first
 * list (mDatas). Tapping an entry opens the end drawer and loads that entry's models into
 * modelBean through getCarModel and setDatas. If the "type" extra is "0", tapping a model returns
 * the result at once. Otherwise the drawer swaps to a second panel where a registration date and a
 * mileage must be chosen before backData returns the result. The click handlers write typeName,
 * carInfo, modelId, carDate and mileage, and both result paths read them later.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarModelBean;
import com.lanletor.merged.bean.CarTypeBean;
import com.lanletor.merged.ui.adapter.CarModelAdapter;
import com.lanletor.merged.ui.adapter.CarTypeAdapter;
import com.lanletor.merged.utils.TLog;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择车型页面
 */
public class CarTypeActivity extends BaseActivity {
    private static final String TAG = "CarTypeActivity";
    TextView tv_title;
    TextView tv_choose_date;
    TextView tv_choose_mile;
    TextView tv_car_info;
    TextView but_confirm;
    RecyclerView mRecyclerView;
    RecyclerView rv_menu;
    DrawerLayout dlMainDrawer;
    LinearLayout ll_menu1;
    LinearLayout ll_menu2;

    private CarTypeAdapter mAdapter;
    private CarModelAdapter modelAdapter;
    /**
     * Formats the picked date as four-digit year, two-digit month and two-digit day joined by
     * hyphens; this string is both shown and returned as "date".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * mileages and mileageList are rebuilt from the string array resource each time the mileage
     * picker opens.
     */
    private String[] mileages;
    private List<String> mileageList;
    /**
     * Passed to getCarType as the request argument for the first list.
     */
    private String id;
    /**
     * Only the value "0" makes a model tap return immediately; null or any other value goes
     * through the date and mileage panel.
     */
    private String type;
    private String carName;
    private String typeName;
    private String carInfo;
    private String modelName;
    private String modelId;
    private String carDate;
    private String mileage;

    /**
     * Stays null until getCarType succeeds; positions match the rows of mAdapter.
     */
    private List<CarTypeBean.ModelListBean> mDatas;
    /**
     * Flattened model rows; positions match modelAdapter, so click positions index this list
     * directly.
     */
    private List<CarModelBean.StyleTreeBean.TypeListBean> modelBean;

    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_type;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_car_type));
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        carName = getIntent().getStringExtra("carName");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_menu.setLayoutManager(manager1);
        mAdapter = new CarTypeAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener());
        modelAdapter = new CarModelAdapter(mContext);
        rv_menu.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener(new OnModelItemClickListener());
        // Starts the first load; the list stays empty until the response arrives on the main
        // thread.
        getCarType(id);

    }

    /**
     * Reached through the view binding for the back button, the date field, the mileage field and
     * the confirm button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_date:
                showTimePicker();
                break;
            case R.id.tv_choose_mile:
                showMileagePicker();
                break;
            case R.id.but_confirm:
                backData();
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker() {
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date goes to milliseconds and back, which gives the same instant for
                // formatting.
                Long times = new Long(date.getTime());
                carDate = dateFormat.format(new Date(times));
                tv_choose_date.setText(carDate);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime = builder.build();
        pvTime.show();
    }

    /**
     * 显示行驶里程选择器
     */
    private void showMileagePicker() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mileageList, which getList filled just before setPicker, so the
                // picker rows and list entries line up.
                mileage = mileageList.get(options1);
                tv_choose_mile.setText(mileage);
            }
        }).setTextColorCenter(getResources().getColor(R.color.text_default_color));
        pvOptions = builder.build();
        pvOptions.setPicker(getList());
        pvOptions.show();
    }

    /**
     * 行驶里程数据源
     */
    private List<String> getList() {
        // mileageList is replaced only when the array has entries; an empty array leaves the
        // previous list in place.
        mileages = getResources().getStringArray(R.array.loan_demend_list);
        if (mileages.length != 0) {
            mileageList = new ArrayList<String>();
            for (int i = 0; i < mileages.length; i++) {
                mileageList.add(mileages[i]);
            }
        }
        return mileageList;
    }

    /**
     * 品牌适配器的点击事件
     */
    class OnItemClickListener implements CarTypeAdapter.OnItemClickListener {

        @Override
        public void onClick(int position) {
            // The drawer opens before the request returns, so it shows the previous model list
            // until setDatas or _onError replaces it.
            dlMainDrawer.openDrawer(GravityCompat.END);
            // Kept for later use in the composed modelName.
            typeName = mDatas.get(position).getTypeName();
            // An entry without an id sends no request, and the drawer keeps whatever model list it
            // had.
            if (!TextUtils.isEmpty(mDatas.get(position).getId())) {
                getCarModel(mDatas.get(position).getId());
            }
        }
    }

    /**
     * 车型适配器的点击事件
     */
    class OnModelItemClickListener implements CarModelAdapter.OnItemClickListener {

        @Override
        public void onClick(int position) {
            carInfo = modelBean.get(position).getTypeName();
            // Comparing with "0" on the left makes a null type take the else branch instead of
            // throwing.
            if ("0".equals(type)) {
                modelId = modelBean.get(position).getId();
                // For example, carName "A", typeName "B" and carInfo "C" give "A-B-C".
                modelName = carName + "-" + typeName + "-" + carInfo;
                Intent intent = new Intent();
                intent.putExtra("modelName", modelName);
                intent.putExtra("modelId", modelId);
                intent.putExtra("typeName", typeName);
                intent.putExtra("carInfo", carInfo);
                // The result is set before finish so the caller receives RESULT_OK with these
                // extras.
                setResult(RESULT_OK, intent);
                dlMainDrawer.closeDrawers();
                TLog.i("LOG_TAG", "-carInfo-" + carInfo);
                TLog.i("LOG_TAG", "-typeName-" + typeName);
                TLog.i("LOG_TAG", "-modelName-" + modelName);
                TLog.i("LOG_TAG", "-modelId-" + modelId);
                finish();
            } else {
                // Only stores the choice and shows the second panel; nothing is returned until
                // backData passes its checks.
                modelId = modelBean.get(position).getId();
                ll_menu1.setVisibility(View.GONE);
                ll_menu2.setVisibility(View.VISIBLE);
                tv_car_info.setText(carInfo);
            }
        }
    }

    /**
     * 获取品牌数据
     */
    private void getCarType(String userId) {
        // The request runs on the io scheduler and is observed on the main thread, so the adapter
        // updates in _onNext run on the UI thread.
        Api.getApiService().getCarType(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<CarTypeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<CarTypeBean> car) {
                        // An unsuccessful response leaves mDatas and the list unchanged; errors
                        // are ignored too.
                        if (car.success()) {
                            mDatas = car.getData().getModelList();
                            mAdapter.setData(mDatas);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 获取车型数据
     */
    private void getCarModel(String userId) {
        Api.getApiService().getCarModel(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<CarModelBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<CarModelBean> carModel) {
                        // An unsuccessful response or null data keeps the previous model list,
                        // which may belong to an earlier entry.
                        if (carModel.success() && null != carModel.getData()) {
                            setDatas(carModel.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the model list is emptied, so stale rows from an earlier entry
                        // can't be tapped.
                        modelBean = new ArrayList<>();
                        modelAdapter.setData(modelBean);
                        modelAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 设置车型数据
     */
    private void setDatas(CarModelBean carModleBean) {
        // Flattens every group of the style tree into one list in order; groups of 3 and 2 entries
        // give 5 rows. Each copy takes its id from getJzgId, not from getId.
        modelBean = new ArrayList<>();
        for (int i = 0; i < carModleBean.getStyleTree().size(); i++) {
            for (int j = 0; j < carModleBean.getStyleTree().get(i).getTypeList().size(); j++) {
                CarModelBean.StyleTreeBean.TypeListBean getStyleTreeBean = new CarModelBean.StyleTreeBean.TypeListBean();
                getStyleTreeBean.setId(carModleBean.getStyleTree().get(i).getTypeList().get(j).getJzgId());
                getStyleTreeBean.setTypeName(carModleBean.getStyleTree().get(i).getTypeList().get(j).getTypeName());
                modelBean.add(getStyleTreeBean);
            }
        }

        modelAdapter.setData(modelBean);
        modelAdapter.notifyDataSetChanged();
    }

    /**
     * Used only in the non-"0" path; modelId and carInfo come from the earlier model tap, and the
     * date and mileage are checked first.
     */
    private void backData() {
        if (TextUtils.isEmpty(carDate)) {
            showShortToast("请选择上牌时间");
            return;
        }
        if (TextUtils.isEmpty(mileage)) {
            showShortToast("请选择行驶里程");
            return;
        }
        // The drawer is closed only after both checks pass, so a failed check leaves the panel
        // open for correction.
        dlMainDrawer.closeDrawers();
        modelName = carName + "-" + typeName + "-" + carInfo;
        Intent intent = new Intent();
        intent.putExtra("modelName", modelName);
        intent.putExtra("modelId", modelId);
        intent.putExtra("date", carDate);
        intent.putExtra("mileage", mileage);
        setResult(RESULT_OK, intent);
        TLog.i("LOG_TAG", "-typeName-" + typeName);
        TLog.i("LOG_TAG", "-modelName-" + modelName);
        TLog.i("LOG_TAG", "-modelId-" + modelId);
        finish();
    }

}
