/*
 * Lists the user's cars, and lets a row set the default car or delete one. The adapter reports
 * these row actions through a Handler rather than a listener. Each message carries a row index in
 * arg1, which is looked up in mData, the list from the latest fetch. A deletion takes two
 * messages: 17 stores the row, then 19 deletes the stored row. Both actions go through change(),
 * which broadcasts an update and refetches on success. The list is also fetched on every onResume,
 * including the return from AddCarActivity.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarLifeDefultCarInfoBean;
import com.lanletor.merged.bean.MineCarManagerBean;
import com.lanletor.merged.ui.adapter.MineCarManagerAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的车库: the user's cars (MineCarManagerAdapter over MineCarManagerBean's carList), adding one
 * (AddCarActivity), choosing the default car and deleting one. The list reloads each time the
 * screen shows; a change is also told to CarLifeFragment.
 */
public class MineCarManagerActivity extends BaseActivity implements View.OnClickListener {
    private MineCarManagerAdapter mAdapter;
    private List<CarLifeDefultCarInfoBean> mData;
    /**
     * The row index saved by message 17 and read by message 19; it is an index into mData.
     */
    private int deletePosition;
    /** 17 marks the row to delete, 18 sets a row's car as the default, 19 confirms the deletion. */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 17) {
                deletePosition = msg.arg1;
            } else if (msg.what == 18) {
                // The server identifies cars by VIN, which is looked up from the row index.
                change(Api.getApiService().setDefaultCar(mData.get(msg.arg1).getVin()));
            } else if (msg.what == 19) {
                // Uses the stored row rather than this message's arg1, so message 17 must come
                // first.
                change(Api.getApiService().deleteCar(mData.get(deletePosition).getVin()));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_car_manager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("我的车库");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("添加");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        TextView tv_noData = (TextView) findViewById(R.id.tv_noData);
        tv_noData.setText("暂无车辆，点击右上角添加");
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setEmptyView(tv_noData);
        // The adapter gets the handler so it can post row actions back to this screen.
        mAdapter = new MineCarManagerAdapter(this, mHandler);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        // Fetching in onResume covers the first show and every return, e.g. after adding a car.
        super.onResume();
        getData();
    }

    private void getData() {
        Api.getApiService().getMineCarList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MineCarManagerBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<MineCarManagerBean> carBaseBean) {
                        if (carBaseBean.success() && carBaseBean.getData() != null) {
                            // The list is replaced whole; row indexes in later messages resolve
                            // against this new list.
                            mData = carBaseBean.getData().getCarList();
                            mAdapter.setData(mData);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    /** Sets the default car or deletes one; on success reloads the list and tells CarLifeFragment. */
    private void change(Observable<CarBaseBean> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        showShortToast(carBaseBean.getRepMsg());
                        if (carBaseBean.success()) {
                            // The broadcast is sent only on success, so screens that listen for
                            // this action can reload the default car.
                            sendBroadcast(new Intent("com.lanletor.merged.update_goodmaster_defult_car"));
                            getData();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only tv_right and iv_back are wired to this listener, so every other click is back.
        if (view.getId() == R.id.tv_right) {
            startActivity(AddCarActivity.class);
        } else {
            finish();
        }
    }
}
