/*
 * Shows one car purchase order, loaded by the id passed in the intent, and runs the actions on it:
 * cancel, delete, view progress, sign agreements, call, and pay by bank card with an SMS code.
 * getData fetches the order and hands it to setView, which hides every action button and then
 * shows some of them again based on the order's status string; cancelling and a confirmed payment
 * call getData again to repaint the screen. Payment is a chain of two dialogs: ConfirmPayDialog
 * collects agreeId and userPhone, then ConfirmPayPasswordDialog asks for an SMS code. Which
 * request sends that code depends on isBKToPay, isFirstGetMessage and tlBean, and the confirm step
 * sends the code back with tlBean's fields. Cancel and delete share one reminder dialog whose
 * answer comes back through mHandler, and dialogTag picks the action.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MarketCarOrderBean;
import com.lanletor.merged.bean.MarketCarOrderDetailBean;
import com.lanletor.merged.bean.MarketOrderDetailsBean;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.ui.adapter.OrderDetailAdapter;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.ConfirmPayDialog;
import com.lanletor.merged.view.ConfirmPayPasswordDialog;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Request code for the bank card chooser; onActivityResult passes the card it returns into the
     * open ConfirmPayDialog.
     */
    public static final int CHANGE_BANK_CARD_REQUEST_CODE = 18;
    /**
     * Request code for the pay result screen started by intentToResult; when that screen returns,
     * this activity finishes whatever the result code is.
     */
    private static final int ORDER_PAY_RESULT_CODE = 19;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_front_money_time)
    TextView tvOrderFrontMoneyTime;
    @BindView(R.id.tv_current_step)
    TextView tvCurrentStep;
    @BindView(R.id.tv_current_step_content)
    TextView tvCurrentStepContent;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.tv_order_after_money_time)
    TextView tvOrderAfterMoneyTime;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.llShouldPay)
    LinearLayout llShouldPay;
    @BindView(R.id.tv_transportation_cost_money)
    TextView tvTransportationCostMoney;
    @BindView(R.id.tv_order_total_money)
    TextView tvOrderTotalMoney;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_order_progress)
    TextView tvOrderProgress;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_confirm_supplement_money)
    TextView tvConfirmSupplementMoney;
    @BindView(R.id.tv_go_sign)
    TextView tvGoSign;
    @BindView(R.id.tv_cancel_order_right)
    TextView tvCancelOrderRight;
    @BindView(R.id.tvToPay)
    TextView tvShouldToPay;
    @BindView(R.id.tv_order_cancel_time)
    TextView tvOrderCancelTime;
    /**
     * Number opened in the dialer by the call row; it is set here and not reassigned anywhere in
     * this class.
     */
    private String saleFromPhone = "400-000-0000";
    private OrderDetailAdapter adapter;
    private String orderId;
    /**
     * Response of the first payment request (or of the BK submit), kept so the confirm and resend
     * calls can send back its orderid and thpinfo. It is set to null each time a payment is
     * started from a button.
     */
    private SubmitPayOrderTLBean tlBean;
    private ConfirmPayDialog confirmPayDialog;
    private ConfirmPayPasswordDialog payPasswordDialog;
    private MarketCarOrderBean carOrder;
    private MarketCarOrderDetailBean carOrderDetail;
    /**
     * Amount last passed to showConfirmDialog; onGetMessageCode reads it when it makes a first
     * payment request.
     */
    private double toPayPrice;
    /**
     * Which action the shared reminder dialog confirms: 1 cancels and 2 deletes. It must be set
     * before DialogUtils.simpleReminder is shown, because mHandler reads it only when the answer
     * arrives.
     */
    private int dialogTag = 1;
    /**
     * True until the first code request of a payment has been sent; onGetMessageCode uses it
     * together with tlBean to choose between a first request and a resend.
     */
    private boolean isFirstGetMessage = true;
    /**
     * Phone number from ConfirmPayDialog; the code dialog's countdown is started with it after
     * each successful code request.
     */
    private String userPhone = "";
    /**
     * Agreement id of the chosen bank card, from ConfirmPayDialog; every payment request needs it
     * non-empty or is skipped.
     */
    private String agreeId;
    /**
     * True while a supplement payment still has to go through submitOrderBK. It is set by the
     * supplement button and cleared once that call returns tlBean.
     */
    private boolean isBKToPay = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //设置标题栏
        tvTitle.setText(R.string.title_order_detail);
        // The order id comes only from the caller's intent; without it no request is made and the
        // layout keeps its default content.
        orderId = getIntent().getStringExtra("orderId");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The progress labels are laid out as one horizontal strip, with one item per step of the
        // order.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new OrderDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        if (!TextUtils.isEmpty(orderId)) getData();
    }

    private void getData() {

        // Loads the whole order and hands its image, order and detail parts to setView. A failed
        // response or null data changes nothing, and errors are ignored, so the screen keeps
        // whatever it last showed.
        Api.getApiService().getMarketOrderDetail(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MarketOrderDetailsBean>>(OrderDetailActivity.this, true) {
                    @Override
                    protected void _onNext(final CarBaseBean<MarketOrderDetailsBean> marketOrderBeanCarBaseBean) {
                        if (marketOrderBeanCarBaseBean.success()) {
                            if (marketOrderBeanCarBaseBean.getData() != null) {
                                String carImg = marketOrderBeanCarBaseBean.getData().getCarImg();
                                MarketCarOrderBean marketCarOrderBean = marketOrderBeanCarBaseBean.getData().getCarOrder();
                                MarketCarOrderDetailBean carOrderDetailBean = marketOrderBeanCarBaseBean.getData().getCarOrderDetail();
                                setView(carImg, marketCarOrderBean, carOrderDetailBean);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Fills the screen from one order response. It is called again after cancel and after a
     * confirmed payment, so it must fully reset the view state it controls. It also stores the
     * order and detail in fields that the click handlers and payment calls use later.
     */
    private void setView(final String carImg, final MarketCarOrderBean marketCarOrder, final MarketCarOrderDetailBean orderDetails) {

        this.carOrderDetail = orderDetails;
        this.carOrder = marketCarOrder;

        //设置订单进度数据
        final List<String> data = new ArrayList<>(Arrays.asList("挑选车型", "等待买家支付定金", "获取电子兑换券", "到店核销", "支付购车款", "财务开票", "其他包办服务", "可以到店提车啦！"));
        // Eight progress labels at indices 0 to 7; the status switch below chooses one index,
        // which the adapter highlights and which tvCurrentStep shows.
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // Every action button, the amount-due row and the step content start hidden. Without this,
        // a repaint after a status change would leave buttons from the earlier status visible.
        tvCancelOrder.setVisibility(View.GONE);
        tvOrderProgress.setVisibility(View.GONE);
        tvToPay.setVisibility(View.GONE);
        tvDeleteOrder.setVisibility(View.GONE);
        tvGoSign.setVisibility(View.GONE);
        tvConfirmSupplementMoney.setVisibility(View.GONE);
        tvCancelOrderRight.setVisibility(View.GONE);
        llShouldPay.setVisibility(View.GONE);
        tvCurrentStepContent.setVisibility(View.GONE);

        //设置图片
        if (!TextUtils.isEmpty(carImg)) {
            ImageLoaderUtil.getInstance(this).displayGoodCarImage(carImg, ivCarImage);
        }
        // With no order part only the image and the detail fields are filled, and all action
        // buttons stay hidden.
        if (marketCarOrder != null) {
            tvOrderNumber.setText(getString(R.string.order_number, marketCarOrder.getOrderNo()));
            //时间处理
            String orderTimeOriginal = marketCarOrder.getCreateTime();
            // Server times are reformatted with a non-breaking space between date and time, so the
            // date and time stay on one line.
            String orderTime = StringUtils.handleTimeContainTZoneRetStr(orderTimeOriginal, "yyyy-MM-dd" + '\u00a0' + "HH:mm:ss");
            tvOrderCreateTime.setText(getString(R.string.order_create_time, orderTime));
            if (!TextUtils.isEmpty(marketCarOrder.getPayTime())) {
                String payTimeOriginal = marketCarOrder.getPayTime();
                String payTime = StringUtils.handleTimeContainTZoneRetStr(payTimeOriginal, "yyyy-MM-dd" + '\u00a0' + "HH:mm:ss");
                tvOrderFrontMoneyTime.setText(getString(R.string.order_front_money_time, payTime));
                tvOrderFrontMoneyTime.setVisibility(View.VISIBLE);
            }
            tvCarCount.setText("x" + marketCarOrder.getCount());
            //金额处理
            String deposit = "¥" + NumberFormat.formatNumLastTowPointSample(marketCarOrder.getDeposit(), true);
            // The same deposit, formatted with the flag false, appears only in the amount-due row
            // for status 00. The line above uses flag true for the three amount labels.
            String toPayPrice = "¥" + NumberFormat.formatNumLastTowPointSample(marketCarOrder.getDeposit(), false);
            tvCarMoney.setText(deposit);
            tvGoodsMoney.setText(deposit);
            tvOrderTotalMoney.setText(deposit);
            //按状态获取数据
            int currentPosition = 0;
            // Index 0 is only a starting value; every case of the switch, including default,
            // assigns the position again.
            String currentStep = data.get(currentPosition);
            //各个按钮
            boolean showGoSignStep = false;
            boolean showSupplementMoneyStep = false;
            boolean showChangeCarStep = false;
            // Maps the status string to a progress index and to visible buttons, and sets flags
            // that the blocks after the switch use. For example, status "30" gives index 4 and
            // shows the progress button and the right-hand cancel button, and then
            // showChangeCarStep shows the sign button with the go_sign text. The status must not
            // be null, because a switch on a String calls hashCode on it.
            switch (marketCarOrder.getStatus()) {
                // Status 00 is the only case that shows the pay button and the amount due, and the
                // only one that shows the left-hand cancel button.
                case "00":
                    currentPosition = 1;
                    currentStep = data.get(currentPosition);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvOrderProgress.setVisibility(View.VISIBLE);
                    tvToPay.setVisibility(View.VISIBLE);
                    llShouldPay.setVisibility(View.VISIBLE);
                    tvShouldToPay.setText(toPayPrice);
                    break;
                // Status 01 is set to index 0 and offers only progress and delete.
                case "01":
                    currentPosition = 0;
                    currentStep = data.get(currentPosition);
                    tvOrderProgress.setVisibility(View.VISIBLE);
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    break;
                // These three statuses share index 3. showChangeCarStep is set, but its block
                // later only acts on 30 and 40, so no sign button appears here.
                case "10":
                case "11":
                case "20":
                    currentPosition = 3;
                    currentStep = data.get(currentPosition);
                    tvOrderProgress.setVisibility(View.VISIBLE);
                    tvCancelOrderRight.setVisibility(View.VISIBLE);
                    showGoSignStep = false;
                    showSupplementMoneyStep = false;
                    showChangeCarStep = true;
                    break;
                case "30":
                case "40":
                    currentPosition = 4;
                    currentStep = data.get(currentPosition);
                    tvOrderProgress.setVisibility(View.VISIBLE);
                    // The two statuses share index 4, but only 30 can still be cancelled.
                    if (marketCarOrder.getStatus().equals("30")) {
                        tvCancelOrderRight.setVisibility(View.VISIBLE);
                    }
                    showGoSignStep = false;
                    showSupplementMoneyStep = false;
                    showChangeCarStep = true;
                    break;
                // These statuses turn on the supplement flag; its block later only acts on status
                // 80, so here the flag only lets the sign button appear.
                case "21":
                case "50":
                    currentPosition = 5;
                    currentStep = data.get(currentPosition);
                    tvOrderProgress.setVisibility(View.VISIBLE);
                    showGoSignStep = false;
                    showSupplementMoneyStep = true;
                    showChangeCarStep = false;
                    break;
                case "60":
                case "61":
                case "70":
                    currentPosition = 6;
                    currentStep = data.get(currentPosition);
                    tvOrderProgress.setVisibility(View.VISIBLE);
                    showGoSignStep = false;
                    showSupplementMoneyStep = true;
                    showChangeCarStep = false;
                    break;
                // Index 7 is also used by the next group and by default; status 80 is the only one
                // whose flag field can show the supplement or refund amount.
                case "80":
                    currentPosition = 7;
                    currentStep = data.get(currentPosition);
                    tvOrderProgress.setVisibility(View.VISIBLE);
                    showGoSignStep = false;
                    showSupplementMoneyStep = true;
                    showChangeCarStep = false;
                    break;
                // Final statuses: delete is offered and showGoSignStep is set, so the sign button
                // and a refund note may appear, and either one hides delete again.
                case "90":
                case "91":
                case "100":
                case "200":
                    currentPosition = 7;
                    currentStep = data.get(currentPosition);
                    tvOrderProgress.setVisibility(View.VISIBLE);
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    showGoSignStep = true;
                    showSupplementMoneyStep = false;
                    showChangeCarStep = false;
                    break;
                // Unknown statuses show the last step with no buttons at all.
                default:
                    currentPosition = 7;
                    currentStep = data.get(currentPosition);
                    break;
            }
            // The adapter is given the same index as the label shown, so the strip and the text
            // always agree.
            adapter.setCurrentPosition(currentPosition);
            //根据状态处理展示
            tvCurrentStep.setText(currentStep);
            // Only status 80 acts in this block, and the order flag decides what happens. Flag 01
            // shows the supplement pay button and the amount owed. Flag 12 shows the refund amount
            // and offers delete. Any other flag leaves the view as the switch set it.
            if (showSupplementMoneyStep) {  //展示补缴款按钮
                //补缴款状态--填充补缴的钱
                if (marketCarOrder.getStatus().equals("80") && !TextUtils.isEmpty(marketCarOrder.getFlag()) && marketCarOrder.getFlag().equals("01")) {
                    tvConfirmSupplementMoney.setVisibility(View.VISIBLE);
                    tvDeleteOrder.setVisibility(View.GONE);
                    if (orderDetails != null) {
                        tvCurrentStepContent.setVisibility(View.VISIBLE);
                        // The balance is shown without its sign and formatted by string
                        // concatenation, so -300.0 is shown as "300.0" with no currency
                        // formatting. The supplement pay button uses the same absolute value as
                        // the amount to pay.
                        double ad = Math.abs(orderDetails.getRealBalanceSum());
                        String adMoney = "" + ad;
                        tvCurrentStepContent.setText(getString(R.string.should_add_to_pay, adMoney));
                    }
                }
                //退款状态--填充退的钱
                if (marketCarOrder.getStatus().equals("80") && !TextUtils.isEmpty(marketCarOrder.getFlag()) && marketCarOrder.getFlag().equals("12")) {
                    if (orderDetails != null) {
                        tvCurrentStepContent.setVisibility(View.VISIBLE);
                        double sub = Math.abs(orderDetails.getRealBalanceSum());
                        String subMoney = "" + sub;
                        tvCurrentStepContent.setText(getString(R.string.back_price_tu_user, subMoney));
                    }
                    // Delete is shown for a refund even when the order detail is missing; the sign
                    // block below can hide it again.
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                }
            }

            // The sign button appears when the contract status is present and is not 01; it
            // replaces delete, so both are never shown from this block. An empty contract status
            // leaves the button hidden.
            if (showGoSignStep || showSupplementMoneyStep) {//去签约按钮
                if (!TextUtils.isEmpty(marketCarOrder.getContractStatus()) && !marketCarOrder.getContractStatus().equals("01")) {
                    tvGoSign.setText(R.string.after_go_sign);
                    tvGoSign.setVisibility(View.VISIBLE);
                    tvDeleteOrder.setVisibility(View.GONE);
                }
            }
            // For final statuses with flag 12 the refund amount is shown, without the status 80
            // condition that the supplement block has.
            if (showGoSignStep) {
                //退款状态--填充退的钱
                if (!TextUtils.isEmpty(marketCarOrder.getFlag()) && marketCarOrder.getFlag().equals("12") && orderDetails != null) {
                    tvCurrentStepContent.setVisibility(View.VISIBLE);
                    double sub = Math.abs(orderDetails.getRealBalanceSum());
                    String subMoney = "" + sub;
                    tvCurrentStepContent.setText(getString(R.string.back_price_tu_user, subMoney));
                }
            }
            if (showChangeCarStep) {
                if (marketCarOrder.getStatus().equals("30") || marketCarOrder.getStatus().equals("40")) {
                    // Status 40 gets the after_go_sign text and status 30 gets go_sign; the click
                    // handler also tells the agreement list whether the order is 30.
                    tvGoSign.setText(marketCarOrder.getStatus().equals("40") ? R.string.after_go_sign : R.string.go_sign);
                    tvGoSign.setVisibility(View.VISIBLE);
                }
            }
        }

        // The detail part is filled separately from the order part, so a response that has only
        // one of them still fills what it can.
        if (orderDetails != null) {
            tvCarName.setText(orderDetails.getCarName());
            tvCarColor.setText(getString(R.string.car_color, orderDetails.getCarColor()));
            //尾款支付时间
            if (!TextUtils.isEmpty(orderDetails.getTailMoneyPayTime())) {
                String payTimeOriginal = orderDetails.getTailMoneyPayTime();
                String payTime = StringUtils.handleTimeContainTZoneRetStr(payTimeOriginal, "yyyy-MM-dd" + '\u00a0' + "HH:mm:ss");
                tvOrderAfterMoneyTime.setText(getString(R.string.order_after_money_time, payTime));
                tvOrderAfterMoneyTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_order_progress, R.id.recycler_view, R.id.tv_cancel_order, R.id.tv_to_pay, R.id.tv_confirm_supplement_money, R.id.tv_delete_order, R.id.tv_go_sign, R.id.tv_cancel_order_right,
            R.id.rl_call_up, R.id.rl_contact_seller})
    public void onClick(View view) {
        // Built for every click but used only by the call and contact rows; the other rows send
        // events through handleUMPointClick with a fixed source.
        Map<String, Object> mapPoint = new HashMap<>();
        mapPoint.put("user-id", UserUtils.getUMPointUserId(this));
        switch (view.getId()) {
            case R.id.iv_back: //返回键
                onBack();
                break;
            case R.id.tv_delete_order: //删除订单
                // Set before the dialog opens because the confirmation only comes back later
                // through mHandler, which reads this field to choose delete.
                dialogTag = 2;
                DialogUtils.simpleReminder(this, R.string.confirm_delete_content, R.string.i_think_again, R.string.confirm_delete, mHandler);
                break;
            case R.id.recycler_view://订单进度
            case R.id.tv_order_progress://底部点击查看进度
                handleUMPointClick("click-personal-center-car-orders-order-progress");
                // The progress screen receives this screen's order id under the key orderNo.
                Intent intent = new Intent(OrderDetailActivity.this, OrderStepDetailActivity.class);
                intent.putExtra("orderNo", orderId);
                startActivity(intent);
                break;
            case R.id.rl_call_up:
                MobclickAgent.onEventObject(this, "click-personal-center-car-orders-details-call", mapPoint);
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed,
                // so no call permission is needed.
                if (!TextUtils.isEmpty(saleFromPhone)) {
                    callPhone(saleFromPhone);
                } else {
                    //没有号码时打开空的拨号界面
                    callPhone("");
                }
                break;
            case R.id.rl_contact_seller:
                MobclickAgent.onEventObject(this, "click-personal-center-car-orders-details-contact-the-seller", mapPoint);
                this.showShortToast(R.string.function_not_implemented_yet);
                break;
            case R.id.tv_cancel_order: //我要取消/取消订单
            case R.id.tv_cancel_order_right: //我要取消/取消订单
                handleUMPointClick("click-personal-center-car-orders--cancel-the-order");
                dialogTag = 1;
                DialogUtils.simpleReminder(this, R.string.confirm_cancel_order_content, R.string.i_think_again, R.string.confirm_cancel, mHandler);


                break;
            case R.id.tv_to_pay: //去支付
                handleUMPointClick("click-personal-center-car-orders-pay");
                // Resetting these three fields makes the next code request in the password dialog
                // a new first payment request for the deposit, rather than a resend of an earlier
                // one.
                isBKToPay = false;
                isFirstGetMessage = true;
                tlBean = null;
                showConfirmDialog(carOrder.getDeposit());
                break;
            case R.id.tv_confirm_supplement_money: //去支付+调BK
                // Nothing happens without the detail, because the amount to pay comes from its
                // balance.
                if (carOrderDetail == null) break;
                // isBKToPay set to true sends the first code requests through submitOrderBK
                // instead of the first payment request; toPayPrice is still stored, but that path
                // does not read it.
                isBKToPay = true;
                isFirstGetMessage = true;
                tlBean = null;
                showConfirmDialog(Math.abs(carOrderDetail.getRealBalanceSum()));
                break;
            case R.id.tv_go_sign:
                Intent agreementListIntent = new Intent(OrderDetailActivity.this, AgreementListActivity.class);
                agreementListIntent.putExtra("orderNo", orderId);
                // isAgreeSign is false only for status 30. When the status is empty it is not
                // sent, and the agreement list uses its own default.
                if (carOrder != null && !TextUtils.isEmpty(carOrder.getStatus())) {
                    agreementListIntent.putExtra("isAgreeSign", !(carOrder.getStatus().equals("30")));
                }
                startActivity(agreementListIntent);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * 如果不是正常进入的则需要自动返回到父界面
     */
    private void onBack() {
        // isNormal comes from the starting intent; without it (default false) leaving this screen
        // opens the order list first, so the user does not return to an unrelated screen.
        boolean isNormal = getIntent().getBooleanExtra("isNormal", false);
        if (isNormal) {
            finish();
        } else {
            Intent intent = new Intent(OrderDetailActivity.this, MyOrderActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Requests a supplement payment for this order with the chosen agreement. The subject falls
     * back to a fixed name when the detail has no car name. A success stores tlBean and clears
     * isBKToPay, so the next code request in the open dialog takes the resend path.
     */
    private void submitOrderBK(String agreeid) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", carOrder.getOrderNo());
        if (carOrderDetail != null && !TextUtils.isEmpty(carOrderDetail.getCarName()))
            map.put("subject", carOrderDetail.getCarName());
        else map.put("subject", "示例商城");
        map.put("agreeid", agreeid);
        map.put("trxreserve", "示例商城");

        Api.getApiService().submitOrderBK(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(OrderDetailActivity.this, true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> orderTLBeanCarBaseBean) {
                        if (orderTLBeanCarBaseBean.success() && orderTLBeanCarBaseBean.getData() != null) {
                            tlBean = orderTLBeanCarBaseBean.getData();
                            isBKToPay = false;
                            showShortToast(orderTLBeanCarBaseBean.getRepMsg());
                            // The countdown in the code dialog starts only when a phone number
                            // came from the confirm dialog; payPasswordDialog is open at this
                            // point because only its code request calls this method.
                            if (!TextUtils.isEmpty(userPhone)) {
                                payPasswordDialog.setTimer(userPhone);
                            }
                        } else {
                            showShortToast(orderTLBeanCarBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Opens the pay confirmation for an amount and replaces any dialog already open, so only one
     * confirm dialog exists at a time. Choosing a card and confirming leads to the code dialog;
     * changing the card returns through onActivityResult.
     */
    private void showConfirmDialog(double toPayPrice) {
        if (confirmPayDialog != null) confirmPayDialog.dismiss();
        this.toPayPrice = toPayPrice;
        confirmPayDialog = ConfirmPayDialog.newInstance("订单详情页面进入", "", toPayPrice, new ConfirmPayDialog.OnClickListener() {

            @Override
            public void onConfirmPay(String agreeId, String userPhone) {
                // Stored in fields because the code and confirm requests run later from the second
                // dialog's callbacks.
                OrderDetailActivity.this.agreeId = agreeId;
                OrderDetailActivity.this.userPhone = userPhone;
                showConfirmPsdDialog();
            }

            @Override
            public void onChangeBankCard() {
                changeBankCode();
            }

            @Override
            public void onBindCard() {
                bindBankCode();
                // Binding a new card leaves this flow and is not started for a result, so the user
                // has to start paying again afterwards.
                confirmPayDialog.dismiss();
            }
        });
        confirmPayDialog.show(getSupportFragmentManager(), "confirmPayDialog");
    }

    private void changeBankCode() {
        Intent intent = new Intent(OrderDetailActivity.this, LoanMyBankCardActivity.class);
        intent.putExtra("shouldFinish", true);
        startActivityForResult(intent, CHANGE_BANK_CARD_REQUEST_CODE);
    }

    private void bindBankCode() {
        Intent intent = new Intent(OrderDetailActivity.this, AddBankCardLKLActivity.class);
        intent.putExtra("shouldFinish", true);
        startActivity(intent);
    }

    /**
     * Each call creates a new code dialog and replaces the field. Code requests and the final
     * confirm both run from its callbacks, and the request methods start its countdown on success.
     */
    private void showConfirmPsdDialog() {
        payPasswordDialog = ConfirmPayPasswordDialog.newInstance("", new ConfirmPayPasswordDialog.OnClickListener() {

            @Override
            public void onConfirmPay(String smsCode) {
                getTLConfirmPayOrder(smsCode);
            }

            @Override
            public void onGetMessageCode() {
                // The password dialog's code request takes one of three paths. A supplement
                // payment sends its requests through the BK submit until one returns tlBean,
                // which clears isBKToPay. Once a first request has produced tlBean, later
                // requests ask only to resend the code. Otherwise a new first payment request is
                // made for toPayPrice.
                if (OrderDetailActivity.this.isBKToPay && (isFirstGetMessage || tlBean == null)) {
                    submitOrderBK(agreeId);
                    isFirstGetMessage = false;
                } else if (!isFirstGetMessage && tlBean != null) {  //isFirstGetMessage == false && tlBean != null
                    getTLRePayOrder();
                } else {
                    getTLPayOrder(toPayPrice);   //isFirstGetMessage || tlBean == null
                    isFirstGetMessage = false;
                }
            }
        });
        payPasswordDialog.show(getSupportFragmentManager(), "payPasswordDialog");
    }

    /**
     * On success the order is loaded again, so setView can show the buttons for the new status; a
     * failed response only shows the server message.
     */
    private void cancelOrder() {
        if (!TextUtils.isEmpty(carOrder.getOrderNo())) {
            Api.getApiService().submitOrderCancel(carOrder.getOrderNo()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean>(OrderDetailActivity.this, true) {
                        @Override
                        protected void _onNext(CarBaseBean orderTLConfirmBeanCarBaseBean) {
                            if (orderTLConfirmBeanCarBaseBean.success()) {
                                OrderDetailActivity.this.showLongToast("订单取消成功！定金会以原支付路径返回，请注意查看银行卡金额变动情况！");
                                getData();
                            } else {
                                showShortToast(orderTLConfirmBeanCarBaseBean.getRepMsg());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * After a successful delete the screen closes through onBack, so the list is opened when this
     * screen was not entered normally.
     */
    private void deleteOrder() {
        if (!TextUtils.isEmpty(carOrder.getOrderNo())) {
            Api.getApiService().submitOrderDelete(carOrder.getOrderNo()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean>(OrderDetailActivity.this, false) {
                        @Override
                        protected void _onNext(CarBaseBean orderTLConfirmBeanCarBaseBean) {
                            if (orderTLConfirmBeanCarBaseBean.success()) {
                                showShortToast("删除订单成功");
                                onBack();
                            } else {
                                showShortToast(orderTLConfirmBeanCarBaseBean.getRepMsg());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * Receives the answer of the shared reminder dialog. Messages other than what 1000 are
     * ignored, and dialogTag, set by the button that opened the dialog, decides between cancel and
     * delete.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                switch (dialogTag) {
                    case 1://取消订单
                        cancelOrder();
                        break;
                    case 2://删除订单
                        deleteOrder();
                        break;
                }
            }
        }
    };

    /**
     * 拨打电话
     *
     * @param phone 号码
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The card returned by the chooser is put into the confirm dialog that is still open,
            // so the payment continues with the new card's agreement.
            case CHANGE_BANK_CARD_REQUEST_CODE:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    TLBankCarInfoBean.BankInfoBean bankInfoBean = bundle.getParcelable("bankInfoBean");
                    confirmPayDialog.setBankCardInfoBean(bankInfoBean);
                }
                break;
            // Whatever the result screen returns, this screen closes after it.
            case ORDER_PAY_RESULT_CODE:
                finish();
                break;
        }
    }

    /**
     * TL第一次支付请求
     */
    private void getTLPayOrder(double value) {
        // Skipped without an agreement id or an order number; in that case no request is sent and
        // the dialog shows nothing.
        if (!TextUtils.isEmpty(agreeId) && carOrder != null && !TextUtils.isEmpty(carOrder.getOrderNo())) {
            Map<String, Object> map = new HashMap<>();
            map.put("agreeid", agreeId);
            DecimalFormat df = new DecimalFormat("0");//取整
            // The yuan amount is converted to whole fen using DecimalFormat's default half-even
            // rounding. For example, 1234.56 becomes "123456", and 0.125 gives 12.5, which rounds
            // to "12".
            String amount = df.format(value * 100);//分
            map.put("amount", amount);
            map.put("orderno", carOrder.getOrderNo());
            if (carOrderDetail != null && !TextUtils.isEmpty(carOrderDetail.getCarName()))
                map.put("subject", carOrder.getCarNamet());
            else map.put("subject", "示例商城");
            Api.getApiService().submitPayTLOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(OrderDetailActivity.this, true) {
                        @Override
                        protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> orderDetailBeanCarBaseBean) {
                            // tlBean is stored even when the status is not 1999, so a later code
                            // request resends instead of creating a new payment. Only 1999 shows
                            // the fixed success toast; any other status shows its error message.
                            if (orderDetailBeanCarBaseBean.success() && orderDetailBeanCarBaseBean.getData() != null) {
                                tlBean = orderDetailBeanCarBaseBean.getData();
                                if (orderDetailBeanCarBaseBean.getData().getTrxstatus().equals("1999")) {
                                    showShortToast("获取成功！");
                                } else {
                                    showShortToast(orderDetailBeanCarBaseBean.getData().getErrmsg());
                                }
                                payPasswordDialog.setTimer(userPhone);
                            } else {
                                showShortToast(orderDetailBeanCarBaseBean.getRepMsg());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * TL第二次确认支付请求
     */
    private void getTLConfirmPayOrder(String smsCode) {
        // Sends the SMS code with the ids from the first payment response. Without an agreement or
        // a tlBean nothing is sent, so a code typed before any code request does nothing.
        if (!TextUtils.isEmpty(agreeId) && tlBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("agreeid", agreeId);
            map.put("smscode", smsCode);  //短信验证码
            // Missing ids are sent as empty strings, so the server always gets both keys.
            if (!TextUtils.isEmpty(tlBean.getOrderid()))
                map.put("orderid", tlBean.getOrderid());
            else map.put("orderid", "");
            if (!TextUtils.isEmpty(tlBean.getThpinfo()))
                map.put("thpinfo", tlBean.getThpinfo());
            else map.put("thpinfo", "");
            Api.getApiService().submitPayTLConfirm(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(OrderDetailActivity.this, true) {
                        @Override
                        protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> orderTLConfirmBeanCarBaseBean) {
                            if (orderTLConfirmBeanCarBaseBean.success()) {
                                if (orderTLConfirmBeanCarBaseBean.getData() != null) {
                                    boolean showDialog = true;
                                    boolean paySuccess = false;
                                    String trxstatus = orderTLConfirmBeanCarBaseBean.getData().getTrxstatus();
                                    // Status 0000 counts as success. Statuses 3057 to 3059 only
                                    // show the message and keep both dialogs open so the code can
                                    // be entered again. Any other status goes to the result screen
                                    // as a failure with the server's message.
                                    switch (trxstatus) {
                                        case "0000":
                                            paySuccess = true;
                                            break;
                                        case "3057":
                                        case "3058":
                                        case "3059":
                                            // 只提示错误信息，不跳转结果页
                                            showDialog = false;
                                            OrderDetailActivity.this.showLongToast(orderTLConfirmBeanCarBaseBean.getData().getErrmsg());
                                            break;
                                    }
                                    // The result screen opens first, then both dialogs close, and
                                    // the order is loaded again so that this screen shows the new
                                    // status when the user comes back.
                                    if (showDialog) {
                                        intentToResult(paySuccess, orderId, orderTLConfirmBeanCarBaseBean.getData().getErrmsg());
                                        if (payPasswordDialog != null) payPasswordDialog.dismiss();
                                        if (confirmPayDialog != null) confirmPayDialog.dismiss();
                                        getData();
                                    }
                                }
                            } else {
                                showShortToast(orderTLConfirmBeanCarBaseBean.getRepMsg());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }
    }

    /**
     * The result screen gets the outcome, the order id and the message, and isNormal is passed on
     * so that it can choose the same way back as onBack.
     */
    private void intentToResult(boolean paySuccess, String orderId, String errMsg) {
        Intent intent = new Intent(OrderDetailActivity.this, PayCarResultActivity.class);
        intent.putExtra("paySuccess", paySuccess);
        intent.putExtra("orderId", orderId);
        intent.putExtra("failMessage", errMsg);
        intent.putExtra("isNormal", getIntent().getBooleanExtra("isNormal", false));
        startActivityForResult(intent, ORDER_PAY_RESULT_CODE);

    }

    /**
     * TL支付请求重获验证码
     */
    private void getTLRePayOrder() {
        // Asks again for the SMS code of a payment already created, using tlBean's ids. It is
        // reached only after a first request has produced tlBean.
        if (!TextUtils.isEmpty(agreeId) && tlBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("agreeid", agreeId);
            if (!TextUtils.isEmpty(tlBean.getOrderid()))
                map.put("orderid", tlBean.getOrderid());
            else map.put("orderid", "");
            if (!TextUtils.isEmpty(tlBean.getThpinfo()))
                map.put("thpinfo", tlBean.getThpinfo());
            else map.put("thpinfo", "");
            Api.getApiService().submitRePayTLOrder(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(OrderDetailActivity.this, true) {

                @Override
                protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> orderTLRePayBeanCarBaseBean) {
                    if (orderTLRePayBeanCarBaseBean.success() && orderTLRePayBeanCarBaseBean.getData() != null) {
                        showShortToast("获取成功！");
                        payPasswordDialog.setTimer(userPhone);
                    } else {
                        // Server code 60028 still starts the countdown, so the user waits before
                        // asking again instead of asking repeatedly.
                        if (orderTLRePayBeanCarBaseBean.getRepCode() == 60028) {
                            showShortToast("请勿频繁获取验证码");
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                            showShortToast(orderTLRePayBeanCarBaseBean.getRepMsg());
                        }
                    }
                }

                @Override
                protected void _onError(String message) {

                }
            });
        }
    }
    /////////////////////////////////////////// 友盟统计 ///////////////////////////////////////////////////////////

    /**
     * 处理友盟点击
     */
    private void handleUMPointClick(String id) {
        // Every event sent here has the same fixed source value; only the event id changes.
        Map<String, Object> map = new HashMap<>();
        map.put("Source", "个人中心-购车订单详情");
        MobclickAgent.onEventObject(OrderDetailActivity.this, id, map);
    }

}
