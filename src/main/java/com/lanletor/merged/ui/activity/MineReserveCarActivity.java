/*
 * Shows the user's car reservations from a single request for page "1" with 20 rows; there is no
 * paging or refresh. initView sets up the list and calls getData, which stores the reply in mData
 * and passes its list to setData. A row tap reads the car id from mData at the tapped index, logs
 * a Umeng event with it and opens the car detail screen. uMPointTime reports the time spent on
 * this screen.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarBean;
import com.lanletor.merged.bean.ReserveCarBean;
import com.lanletor.merged.ui.adapter.GoodCarAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车辆预约页面
 */
public class MineReserveCarActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ImageView iv_back; //返回
    TextView tv_title; //title
    ListView listView; //订单列表
    RelativeLayout default_layout; //默认布局
    TextView tv_default; //默认文字显示
    private GoodCarAdapter mAdapter;
    private ReserveCarBean mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_car_reserve;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //状态栏沉浸
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_mine_car_reserve));

        mAdapter = new GoodCarAdapter(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        getData();
    }

    private void getData() {

        Api.getApiService().getGoodCarMarked("1", "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<ReserveCarBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<ReserveCarBean> reserveCarBeanCarBaseBean) {
                        // A failed reply or one without data leaves the list unchanged; the view
                        // event is logged either way.
                        if (reserveCarBeanCarBaseBean.success() && reserveCarBeanCarBaseBean.getData() != null) {
                            mData = reserveCarBeanCarBaseBean.getData();
                            setData(mData.getCarOrderQueryList());
                        }
                        MobclickAgent.onEvent(MineReserveCarActivity.this, "show-personal-center-car-reservation");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back: //返回
                finish();
                break;
        }
    }

    /**
     * 显示数据
     */
    private void setData(List<GoodCarBean> data) {
        // An empty list hides the ListView and shows the placeholder with its text.
        if (data.size() != 0) {
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            default_layout.setVisibility(View.VISIBLE);
            tv_default.setText("暂无预约车辆");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Guards against taps before data arrives; otherwise i indexes the same list that was
        // given to the adapter.
        if (mData == null || mData.getCarOrderQueryList().size() == 0) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("goods-id", mData.getCarOrderQueryList().get(i).getCarId());
        MobclickAgent.onEventObject(this, "click-personal-center-car-reservation-list", params);

        Intent intent = new Intent(mContext, GoodCarDetailsActivity.class);
        intent.putExtra("id", mData.getCarOrderQueryList().get(i).getCarId());
        // Label passed to the detail screen to tell it where it was opened from.
        intent.putExtra("sourceString", "个人中心-车辆预约进入");
        startActivity(intent);
    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        Map<String, Object> params = new HashMap<>();
        params.put("user-id", UserUtils.getUMPointUserId(this));
        // Sends "0" when endTime is not after startTime; otherwise the difference is formatted by
        // StringUtils.handleHMSTime, as on the feedback screen.
        long time = endTime - startTime;
        params.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(time));
        MobclickAgent.onEventObject(this, "show-time-personal-center-car-reservation", params);
    }
}
