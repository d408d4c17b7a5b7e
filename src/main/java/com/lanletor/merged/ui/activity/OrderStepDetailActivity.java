/*
 * Shows the progress of one market car order as a fixed list of eight steps with the current step
 * highlighted, plus the order number and its timestamps. initView reads the "orderNo" extra and
 * starts getData when that extra is non-empty, then builds the RecyclerView with
 * OrderStepDetailAdapter. getData fetches the order detail on an IO thread and passes the car
 * order and the car order detail to setData on the main thread. setData fills the adapter, maps
 * the order status to a step index and fills the text views. The subscription field links getData
 * to onDestroy, which cancels a pending request.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MarketCarOrderBean;
import com.lanletor.merged.bean.MarketCarOrderDetailBean;
import com.lanletor.merged.bean.MarketOrderDetailsBean;
import com.lanletor.merged.bean.OrderStepBean;
import com.lanletor.merged.ui.adapter.OrderStepDetailAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能说明：订单步骤详情页
 */
public class OrderStepDetailActivity extends BaseActivity {

    /**
     * These view fields are package-visible because OrderStepDetailActivity_ViewBinding assigns
     * and clears them from outside the class.
     */
    TextView tvTitle;
    TextView tvCurrentStep;
    RecyclerView recyclerView;
    TextView tvOrderNumber;
    TextView tvOrderCreateTime;
    TextView tvOrderFrontMoneyTime;
    TextView tvOrderAfterMoneyTime;
    TextView tvOrderCancelTime;
    private OrderStepDetailAdapter adapter;//订单步骤详情适配器
    private String orderId;//订单ID
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_step_detail;
    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default status bar icons.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText(R.string.title_order_detail);
        orderId = getIntent().getStringExtra("orderNo");
        if (!TextUtils.isEmpty(orderId)) {
            // The request starts before adapter is assigned below. This works because the response
            // is delivered on the main thread, which cannot run it until initView has returned.
            getData();
        }
        //初始化订单详情列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new OrderStepDetailAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late response from reaching setData and the
        // views of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The step list is filled first, so the eight steps show even when carOrder is null. Each text
     * view is set only when its value is present.
     */
    private void setData(MarketCarOrderBean carOrder, MarketCarOrderDetailBean carOrderDetail) {
        // regions and contents are paired by index, so both arrays must keep the same length and
        // order. The loop reads contents[i] for each index of regions.
        String[] regions = new String[]{"挑选车型", "拍下定金", "电子兑换券", "到店核销", "支付购车款",
                "财务开票", "其他包办服务", "到店提车"};
        String[] contents = new String[]{"前往众信好车挑选合适的车型", "已拍下宝贝，可以付定金啦!", "凭电子兑换券" +
                ",携带身份证前往门店就可以核销提车",
                "签署购车合同，核销电子兑换券", "POS支付车身款，购置税（若有）、交强险（若有）等费用",
                "财务加急开票中，请耐心等待", "其他相关服务办理中", "手续已办妥，随时可以提车啦！"};
        ArrayList<OrderStepBean> list = new ArrayList<>();
        for (int i = 0; i < regions.length; i++) {
            OrderStepBean regionBean = new OrderStepBean();
            regionBean.setContent(contents[i]);
            regionBean.setTitle(regions[i]);
            list.add(regionBean);
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        if (carOrder != null) {//1.设置订单号
            tvOrderNumber.setText(getString(R.string.order_number, carOrder.getOrderNo()));
            //2.订单创建时间
            if (!TextUtils.isEmpty(carOrder.getCreateTime())) {
                // The pattern joins date and time with a non-breaking space, so a line wrap cannot
                // split them.
                String str = StringUtils.handleTimeContainTZoneRetStr(carOrder.getCreateTime(), "yyyy-MM-dd\u00a0HH:mm:ss");
                tvOrderCreateTime.setText(getString(R.string.order_create_time, str));
            }
            //3.订单支付时间
            if (!TextUtils.isEmpty(carOrder.getPayTime())) {//支付时间
                String str = StringUtils.handleTimeContainTZoneRetStr(carOrder.getPayTime(), "yyyy-MM-dd\u00a0HH:mm:ss");
                tvOrderFrontMoneyTime.setText(getString(R.string.order_front_money_time, str));
                tvOrderFrontMoneyTime.setVisibility(View.VISIBLE);
            }
            //4.根据订单状态设置当前步骤
            String region;
            // Maps a two-character status code to a step index from 0 to 7, and the same index
            // drives both the adapter highlight and the tvCurrentStep text. For example, "21" and
            // "50" both give 5, "01" gives 0 while "00" gives 1, and any unlisted code falls to
            // step 7. A null status throws NullPointerException in a string switch.
            switch (carOrder.getStatus()) {
                case "00":
                    region = regions[1];
                    adapter.setCurrentPosition(1);
                    break;
                case "01":
                    region = regions[0];
                    adapter.setCurrentPosition(0);
                    break;
                case "10":
                case "11":
                case "20":
                    region = regions[3];
                    adapter.setCurrentPosition(3);
                    break;
                case "30":
                case "40":
                    region = regions[4];
                    adapter.setCurrentPosition(4);
                    break;
                case "21":
                case "50":
                    region = regions[5];
                    adapter.setCurrentPosition(5);
                    break;
                case "60":
                case "61":
                case "70":
                    region = regions[6];
                    adapter.setCurrentPosition(6);
                    break;
                default:
                    region = regions[7];
                    adapter.setCurrentPosition(7);
                    break;
            }
            tvCurrentStep.setText(region);
        }
        if (carOrderDetail != null) {//支付完成时间
            // The tail payment time comes from carOrderDetail, not carOrder, so it can appear even
            // when carOrder is null.
            if (!TextUtils.isEmpty(carOrderDetail.getTailMoneyPayTime())) {//设置尾款支付时间
                String str = com.lanletor.merged.utils.StringUtils.handleTimeContainTZoneRetStr(carOrderDetail.getTailMoneyPayTime(), "yyyy-MM-dd\u00a0HH:mm:ss");
                tvOrderAfterMoneyTime.setText(getString(R.string.order_after_money_time, str));
                tvOrderAfterMoneyTime.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getData() {
        // The request runs on Schedulers.io() and its result is delivered on the main thread, so
        // setData may touch views. The returned Subscription is kept for onDestroy.
        subscription = Api.getApiService().getMarketOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MarketOrderDetailsBean>>(this, true) {

                    @Override
                    protected void _onNext(CarBaseBean<MarketOrderDetailsBean> bean) {
                        // When success() is false, setData is never called, so neither the steps
                        // nor the order fields are filled.
                        if (bean.success()) {
                            setData(bean.getData().getCarOrder(), bean.getData().getCarOrderDetail());
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                    }

                });
    }
}
