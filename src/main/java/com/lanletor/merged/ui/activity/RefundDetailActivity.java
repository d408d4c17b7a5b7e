/*
 * Shows one coupon's refund. The merchant name comes straight from the launching intent.
 * Everything else arrives from a single request built in initView with the stored user token and
 * the coupon id. The request runs on the io scheduler and is delivered on the main thread, where
 * _onNext writes the fields through the local setText helper. A failed reply, or one without data,
 * leaves those fields as the layout has them and only shows the reply's message.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.carapi.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.RefundDetailBean;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 退款详情 of the coupon of the "couponId" extra, under the "merchantName" extra: the amount, the
 * reason, when it was asked for, and whether the money is back yet.
 */
public class RefundDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The light status bar flag exists only from API 23 (M), so older versions keep the
        // default status bar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setText(R.id.tv_merchantName, getIntent().getStringExtra("merchantName"));
        Map<String, String> params = new HashMap<>();
        // The stored token falls back to an empty string when none is saved, so the map never
        // holds null for it.
        params.put("userToken", (String) SharedPreferencesUtil.getData(mContext, SharedPreferencesUtil.USER_TOKEN, ""));
        params.put("couponId", getIntent().getStringExtra("couponId"));
        Api.getApiService().getRefundDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<RefundDetailBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<RefundDetailBean> bean) {
                        if (bean.success() && bean.getData() != null) {
                            RefundDetailBean refund = bean.getData();
                            setText(R.id.tv_couponCode, refund.getCouponCode());
                            setText(R.id.tv_refundAmount, getString(R.string.simple_price, refund.getRefundAmount()));
                            setText(R.id.tv_refundCause, refund.getRefundCause());
                            // Apply time and refund time go through the same converter and
                            // pattern, so both are shown to the minute as yyyy-MM-dd HH:mm.
                            setText(R.id.tv_applyTime, StringUtils.handleTimeContainTZoneRetStr(refund.getApplyTime(), "yyyy-MM-dd HH:mm"));
                            // An empty or missing refundTime is read as not yet refunded and shows
                            // 退款处理中; any other value shows 已退款 followed by that time in the same
                            // format.
                            setText(R.id.tv_refundState, TextUtils.isEmpty(refund.getRefundTime()) ? "退款处理中"
                                    : "已退款 " + StringUtils.handleTimeContainTZoneRetStr(refund.getRefundTime(), "yyyy-MM-dd HH:mm"));
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Casts without checking, so each id passed here must belong to a TextView in
     * activity_refund_detail.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
