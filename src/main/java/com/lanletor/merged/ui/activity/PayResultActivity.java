/*
 * Shows the outcome of a service order payment using the same steps as PayCarResultActivity but
 * its own layout, and sends the user to service-order screens. initView reads the "paySuccess",
 * "orderId", "isNormal" and "failMessage" extras, sets the success or failure visuals and logs a
 * "show-payment-results" MobclickAgent event. The order-details button opens
 * ServiceOrderDetailsActivity. Back either finishes or rebuilds the task at
 * ServiceOrderListActivity, depending on isNormal. uMPointTime reports the time spent on the page.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PayResultActivity extends BaseActivity {

    TextView tvTitle;
    ImageView ivPayResultIcon;
    TextView tvPayResult;
    TextView tvPayResultFailHint;
    TextView tvToOrderDetails;
    TextView tvToHome;
    /**
     * False when the extra is absent, so a launch without it shows the failure screen.
     */
    private boolean isPaySuccess;//是否支付成功，默认为否
    private String orderId;//订单ID
    private boolean isNormal;//是否正常返回，true正常返回，否则跳转至订单列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText("支付结果");
        isPaySuccess = getIntent().getBooleanExtra("paySuccess", false);
        orderId = getIntent().getStringExtra("orderId");
        isNormal = getIntent().getBooleanExtra("isNormal", false);
        if (isPaySuccess) {
            ivPayResultIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pay_success_icon));
            // On success the fail hint is hidden outright. On failure it is shown only if a
            // non-empty "failMessage" arrives.
            tvPayResultFailHint.setVisibility(View.GONE);
            tvPayResult.setText(R.string.pay_order_success);
        } else {
            ivPayResultIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pay_fail_icon));
            tvPayResult.setText(R.string.pay_order_fail);
            tvToOrderDetails.setText(R.string.pay_order_to_order_details2);
            // Failure swaps the label of the order-details button and the background of the home
            // button.
            tvToHome.setBackground(ContextCompat.getDrawable(this, R.drawable.pay_result_fail_to_home_icon));
            String failMsg = getIntent().getStringExtra("failMessage");
            if (!TextUtils.isEmpty(failMsg)) {
                tvPayResultFailHint.setText(failMsg);
                tvPayResultFailHint.setVisibility(View.VISIBLE);
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("payment-results", isPaySuccess ? "successful" : "failed");
        MobclickAgent.onEventObject(this, "show-payment-results", map);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.tv_to_home: {
                MobclickAgent.onEvent(this, "click-payment-results-back-to-home");
                Intent intent = new Intent(this, MainActivity.class);
                // The isFromPayResult extra goes to MainActivity. NEW_TASK with CLEAR_TASK leaves
                // MainActivity alone in the task.
                intent.putExtra("isFromPayResult", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            }
            case R.id.tv_to_order_details:
                // The event name depends on the outcome, but both outcomes open the service order
                // detail page with the same orderId.
                if (isPaySuccess) {
                    MobclickAgent.onEvent(this, "click-payment-results-view-orders");
                } else {
                    MobclickAgent.onEvent(this, "click-payment-results-continue-to-pay");
                }
                // 跳转至服务订单详情页
                if (!TextUtils.isEmpty(orderId)) {
                    Intent intent = new Intent(this, ServiceOrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void onBack() {
        if (isNormal) {
            finish();
        } else {
            // For an abnormal return, the task is cleared so ServiceOrderListActivity becomes its
            // root, and then this page finishes.
            Intent intent = new Intent(this, ServiceOrderListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key follows onBack and skips super.onBackPressed, so when isNormal is false it
        // never just pops this activity.
        onBack();
    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();

        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        String time;
        // Only a positive span of endTime minus startTime is formatted by handleHMSTime; anything
        // else is sent as "0". For example, start 2000 and end 1500 gives "0".
        long consumeTime = endTime - startTime;
        if (endTime <= startTime) {
            time = "0";
        } else {
            time = StringUtils.handleHMSTime(consumeTime);
        }
        map.put("time", time);
        MobclickAgent.onEventObject(this, "show-time-payment-results", map);
    }

}
