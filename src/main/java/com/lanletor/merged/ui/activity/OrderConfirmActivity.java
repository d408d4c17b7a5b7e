/*
 * Runs the confirm-order step of a new-car purchase and the card payment that follows it. initView
 * fills the summary from the intent's parcelable bean, and the submit button checks the phone and
 * calls submitOrder. When the server returns an order number, submitOrder opens the pay dialog,
 * whose confirm callback stores agreeId and userPhone and opens the code dialog. Asking for a code
 * calls getTLPayOrder the first time, which stores tlBean, and getTLRePayOrder after that.
 * Entering the code calls getTLConfirmPayOrder, which goes to the result screen according to
 * trxstatus. The shared flag isUserHandlePayDialogDismiss tells a user's dismissal, which opens
 * order details, from one made by the code.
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

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BuyCarSaveValueBean;
import com.lanletor.merged.bean.SubmitOrderBaen;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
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
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 确认订单页面
 */
public class OrderConfirmActivity extends BaseActivity {

    /**
     * REQUEST_CODE comes back from the store list and CHANGE_BANK_CARD_REQUEST_CODE from the bank
     * card list, both in onActivityResult. CONFIRM_ORDER_REQUEST_CODE is read only as a
     * Message.what value by the handler below.
     */
    public static final int REQUEST_CODE = 17;
    public static final int CHANGE_BANK_CARD_REQUEST_CODE = 18;
    public static final int CONFIRM_ORDER_REQUEST_CODE = 19;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.iv_car_image)
    ImageView carImage;
    @BindView(R.id.tv_count_num)
    TextView tvCountNum;
    @BindView(R.id.tv_car_store_name)
    TextView tvCarStoreName;
    @BindView(R.id.tv_car_store_address)
    TextView tvCarStoreAddress;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_bottom_count)
    TextView tvBottomCount;
    @BindView(R.id.tv_bottom_money)
    TextView tvBottomMoney;
    @BindView(R.id.tv_pickup_address)
    TextView tvPickUpAddress;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;

    private String carId;
    private BuyCarSaveValueBean saveValueBean;
    /**
     * Starts at 1 and is replaced by the bean's buy count in initView; it is sent as "count" when
     * the order is submitted.
     */
    private int carCountNum = 1;

    //user phone
    private String userPhone = "";
    /**
     * While true, a code request goes to getTLPayOrder and clears this flag; after that, requests
     * go to getTLRePayOrder once tlBean is set.
     */
    private boolean isFirstGetMessage = true;
    /**
     * True means the pay dialog was closed by the user, so its dismiss listener opens order
     * details. Each place that dismisses the dialog from code sets it to false first.
     */
    private boolean isUserHandlePayDialogDismiss = true;

    private ConfirmPayPasswordDialog payPasswordDialog;
    private ConfirmPayDialog confirmPayDialog;

    private String orderNo;//订单号
    private String agreeId;//协议号

    /**
     * Set by getTLPayOrder; its orderid and thpinfo are sent again by the resend and confirm
     * requests.
     */
    private SubmitPayOrderTLBean tlBean;//通联信息

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * activity, here the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CONFIRM_ORDER_REQUEST_CODE) {
                // Reopens the pay dialog for the car price, which replaces any pay dialog already
                // shown.
                showConfirmDialog(Double.parseDouble(saveValueBean.getPrice()));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //状态栏使用浅色模式（深色图标）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        carId = getIntent().getStringExtra("carId");
        // The bean carries car name, count, store, price, colour and image; when it is null, every
        // label below keeps its layout value.
        saveValueBean = getIntent().getExtras().getParcelable("saveValueBean");
        tvTitle.setText("确认订单");
        MobclickAgent.onEvent(this, "show-new-car-submit-order");
        if (saveValueBean != null) {
            carName.setText(saveValueBean.getCarName());
            carCountNum = saveValueBean.getBuyCount();
            tvBottomCount.setText(String.format(getString(R.string.order_total_bottom), carCountNum));

            if (!TextUtils.isEmpty(saveValueBean.getStoreName())) {
                tvCarStoreName.setText(saveValueBean.getStoreName());
            }
            if (!TextUtils.isEmpty(saveValueBean.getStoreAddress())) {
                try {
                    // The store address field holds a distance in metres; for example, "2500"
                    // shows as "距您2.5km". Text that does not parse is caught and leaves the label
                    // unchanged.
                    double v = Double.parseDouble(saveValueBean.getStoreAddress());
                    tvCarStoreAddress.setText("距您" + (v / 1000) + "km");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Stays empty when the price is empty, so the total line below then shows the count
            // with no money.
            String price = "";
            if (!TextUtils.isEmpty(saveValueBean.getPrice())) {
                price = "¥" + NumberFormat.formatNumLastTowPointSample(Double.parseDouble(saveValueBean.getPrice()), false);
                tvCarMoney.setText(price);
                String bottomPrice = "¥" + NumberFormat.formatNumLastTowPointSample(Double.parseDouble(saveValueBean.getPrice()), true);
                tvBottomMoney.setText(bottomPrice);
            }
            if (!TextUtils.isEmpty(saveValueBean.getChooseCarColor())) {
                tvCarColor.setText(getString(R.string.car_color, saveValueBean.getChooseCarColor()));
            }

            // Uses the count and the formatted price built above; it is not recomputed when the
            // count buttons change carCountNum.
            tvTotal.setText(getString(R.string.order_confirm_total_num_and_money, String.valueOf(carCountNum), price));
            if (!TextUtils.isEmpty(saveValueBean.getImageUrl())) {
                ImageLoaderUtil.getInstance(this)
                        .displayGoodCarImage(saveValueBean.getImageUrl(), carImage);
            }
        }
    }

    @Override
    protected void uMPointTime() {
        // Reports how long the page was shown, from the inherited startTime and endTime.
        super.uMPointTime();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("user-id", UserUtils.getUMPointUserId(this));
        long time = endTime - startTime;
        // A zero or negative span is reported as "0" rather than being passed to the time
        // formatter.
        stringObjectMap.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(time));
        MobclickAgent.onEventObject(this, "show-time-new-car-submit-order", stringObjectMap);
    }

    /**
     * The buttons that ButterKnife binds to this single handler are listed here; each case below
     * handles one of them.
     */
    @OnClick({R.id.iv_back, R.id.tv_car_store_more, R.id.tv_count_add, R.id.tv_count_cut, R.id.order_confirm_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_car_store_more:
                //车辆门店
                Intent intent = new Intent(mContext, CarAddressListActivity.class);
                intent.putExtra("carID", carId);
                // The chosen store comes back under REQUEST_CODE in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_count_cut:
                // The count never goes below 1.
                if (carCountNum > 1) {
                    carCountNum--;
                    tvCountNum.setText(String.valueOf(carCountNum));
                } else {
                    showShortToast("数量不能再少了！");
                }
                break;
            case R.id.tv_count_add:
                // A count of exactly 1 cannot be raised; only a count already above 1 from the
                // bean can grow.
                if (carCountNum == 1) {
                    showShortToast("暂不支持多件购买");
                } else {
                    carCountNum++;
                    tvCountNum.setText(String.valueOf(carCountNum));
                }
                break;
            case R.id.order_confirm_bottom:
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("user-id", UserUtils.getUMPointUserId(this));
                stringObjectMap.put("goods-id", carId);
                MobclickAgent.onEventObject(this, "click-new-car-submit-order", stringObjectMap);
                // Checks the phone as trimmed text for emptiness, then checks that the untrimmed
                // text is exactly 11 characters long.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showShortToast("请输入手机号码");
                    return;
                }
                if (etPhone.getText().length() != 11) {
                    showShortToast("请输入正确手机号码");
                    return;
                }
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // The store id comes from the bean or from a store chosen in the store list; without it no
        // order is sent.
        if (TextUtils.isEmpty(saveValueBean.getSteId())) {
            showShortToast("附近没有提车门店！");
            return;
        }
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("carColour", saveValueBean.getChooseCarColor());
        stringObjectMap.put("carId", carId);
        stringObjectMap.put("count", carCountNum);
        stringObjectMap.put("steId", saveValueBean.getSteId());
        // After the checks in onClick the phone is never empty here, but an empty string is still
        // sent as the fallback.
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            stringObjectMap.put("mobile", etPhone.getText().toString().trim());
        } else {
            stringObjectMap.put("mobile", "");
        }
        stringObjectMap.put("remark", "");

        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // may touch views and dialogs.
        Api.getApiService().marketSubmitOrder(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitOrderBaen>>(this,
                        true) {

                    @Override
                    protected void _onNext(CarBaseBean<SubmitOrderBaen> carBaseBean) {
                        // The order counts as created only with a non-empty order number. It is
                        // kept for the payment request and for the order details screen.
                        if (carBaseBean.success() && carBaseBean.getData() != null
                                && !TextUtils.isEmpty(carBaseBean.getData().getOrderNo())) {
                            orderNo = carBaseBean.getData().getOrderNo();
                            showConfirmDialog(Double.parseDouble(saveValueBean.getPrice()));
                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    // Errors are not handled here, so a failed request leaves the page as it was.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void showConfirmDialog(double money) {
        // The old dialog is closed with the flag cleared, so its listener does not jump to order
        // details while it is being replaced.
        if (confirmPayDialog != null) {
            isUserHandlePayDialogDismiss = false;
            confirmPayDialog.dismiss();
        }
        confirmPayDialog = ConfirmPayDialog.newInstance("提交订单页面进入", carId, money, new ConfirmPayDialog.OnClickListener() {
            @Override
            public void onConfirmPay(String s, String phone) {
                // Stores the agreement id and phone returned by the dialog; getTLPayOrder, the
                // resend request and the code timer all read them.
                agreeId = s;
                userPhone = phone;
                showConfirmPsdDialog();
            }

            @Override
            public void onChangeBankCard() {
                changeBankCode();
            }

            @Override
            public void onBindCard() {
                // Opens card binding and closes the pay dialog from code, so no order-details
                // navigation happens.
                bindBankCode();
                isUserHandlePayDialogDismiss = false;
                confirmPayDialog.dismiss();
            }
        });
        // Set to true after the replaced dialog is gone, so that a later dismissal by the user
        // opens order details.
        isUserHandlePayDialogDismiss = true;
        confirmPayDialog.setDismissListener(new ConfirmPayDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isUserHandlePayDialogDismiss) {
                    intentToOrderDetails();
                }
            }
        });
        confirmPayDialog.show(getSupportFragmentManager(), "confirmPayDialog");
    }

    private void intentToOrderDetails() {
        // Without an order number nothing happens and the page stays open; otherwise the details
        // page opens and this one closes.
        if (!TextUtils.isEmpty(orderNo)) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderId", orderNo);
            startActivity(intent);
            finish();
        }
    }

    private void changeBankCode() {
        Intent intent = new Intent(this, LoanMyBankCardActivity.class);
        intent.putExtra("shouldFinish", true);
        // The card list's reply is handled under CHANGE_BANK_CARD_REQUEST_CODE, which passes the
        // chosen card to the open pay dialog.
        startActivityForResult(intent, CHANGE_BANK_CARD_REQUEST_CODE);
    }

    private void bindBankCode() {
        Intent intent = new Intent(this, AddBankCardLKLActivity.class);
        intent.putExtra("shouldFinish", true);
        startActivity(intent);
    }

    private void getTLPayOrder() {
        // Needs both the agreement id from the pay dialog and the order number from submitOrder;
        // if either is missing it returns without a request.
        if (TextUtils.isEmpty(agreeId)) {
            return;
        }

        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("agreeid", agreeId);
        DecimalFormat df = new DecimalFormat("0");
        // Converts the price to whole cents with no decimals; for example, "199.5" gives 19950.0
        // and is sent as "19950".
        stringObjectMap.put("amount", df.format(Double.parseDouble(saveValueBean.getPrice()) * 100));
        stringObjectMap.put("orderno", orderNo);
        stringObjectMap.put("subject", saveValueBean.getCarName());

        Api.getApiService().submitPayTLOrder(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(this,
                        true) {

                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> carBaseBean) {
                        if (carBaseBean.success() && carBaseBean.getData() != null) {
                            tlBean = carBaseBean.getData();
                            // tlBean is stored in both cases. Status "1999" shows a success toast,
                            // while any other status shows the server's errmsg.
                            if (carBaseBean.getData().getTrxstatus().equals("1999")) {
                                showShortToast("获取成功！");
                            } else {
                                showShortToast(carBaseBean.getData().getErrmsg());
                            }
                            // Starts the code countdown in the code dialog, with the phone taken
                            // from the pay dialog.
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Writes the chosen store into the bean, so the next submitOrder sends the
                        // new store id. A missing distance defaults to 0 and shows as "距您0.0km".
                        saveValueBean.setStoreName(data.getStringExtra("storeName"));
                        saveValueBean.setSteId(data.getStringExtra("storeID"));
                        double dis = data.getDoubleExtra("distance", 0);
                        saveValueBean.setStoreAddress(String.valueOf(dis));
                        tvCarStoreName.setText(saveValueBean.getStoreName());
                        try {
                            double v = Double.parseDouble(saveValueBean.getStoreAddress());
                            tvCarStoreAddress.setText("距您" + (v / 1000) + "km");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case CHANGE_BANK_CARD_REQUEST_CODE:
                // Unlike the store result, this one does not check resultCode; any returned data
                // with bankInfoBean updates the current pay dialog.
                if (data != null) {
                    TLBankCarInfoBean.BankInfoBean parcelable = data.getExtras().getParcelable("bankInfoBean");
                    confirmPayDialog.setBankCardInfoBean(parcelable);
                }
                break;
        }
    }

    private void showConfirmPsdDialog() {
        // Only one code dialog is kept; an earlier one is dismissed before the reference is
        // replaced.
        if (payPasswordDialog != null) {
            payPasswordDialog.dismiss();
        }
        payPasswordDialog = ConfirmPayPasswordDialog.newInstance(carId, new ConfirmPayPasswordDialog.OnClickListener() {
            @Override
            public void onConfirmPay(String password) {
                // The value from the code dialog is sent as "smscode" in the confirm request.
                getTLConfirmPayOrder(password);
            }

            @Override
            public void onGetMessageCode() {
                // Resending needs tlBean; if the first request left it unset, the first-time
                // request is made again.
                if (!isFirstGetMessage && tlBean != null) {
                    getTLRePayOrder();
                } else {
                    getTLPayOrder();
                    isFirstGetMessage = false;
                }
            }
        });
        payPasswordDialog.show(getSupportFragmentManager(), "payPasswordDialog");
    }

    private void getTLConfirmPayOrder(String s) {
        // Confirming needs the agreement id and the tlBean from an earlier code request; without
        // them no request is made.
        if (TextUtils.isEmpty(agreeId)) {
            return;
        }

        if (tlBean == null) {
            return;
        }

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("agreeid", agreeId);
        stringObjectMap.put("smscode", s);
        // The orderid and thpinfo keys are added only when non-empty, so the server may receive
        // neither of them.
        if (!TextUtils.isEmpty(tlBean.getOrderid())) {
            stringObjectMap.put("orderid", tlBean.getOrderid());
        }
        if (!TextUtils.isEmpty(tlBean.getThpinfo())) {
            stringObjectMap.put("thpinfo", tlBean.getThpinfo());
        }

        Api.getApiService().submitPayTLConfirm(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(this,
                        true) {

                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> carBaseBean) {
                        try {
                            if (carBaseBean.success()) {
                                if (carBaseBean.getData() != null) {
                                    boolean paySuccess = false;
                                    boolean shouldNavigation = true;
                                    // Status "0000" is a success that moves on to the result page.
                                    // Statuses "3057" to "3059" show the message and keep both
                                    // dialogs open for another try. Any other status goes to the
                                    // result page as a failure.
                                    switch (carBaseBean.getData().getTrxstatus()) {
                                        case "0000":
                                            paySuccess = true;
                                            shouldNavigation = true;
                                            break;
                                        case "3057":
                                        case "3058":
                                        case "3059":
                                            //只提示错误信息，停留在当前页面
                                            showLongToast(carBaseBean.getData().getErrmsg());
                                            paySuccess = false;
                                            shouldNavigation = false;
                                            break;
                                        default:
                                            paySuccess = false;
                                            break;
                                    }
                                    // Opens the result page first, then closes both dialogs with
                                    // the flag cleared so order details is not opened too, then
                                    // finishes this page.
                                    if (shouldNavigation) {
                                        intentToResult(paySuccess, orderNo, carBaseBean.getData().getErrmsg());
                                        if (payPasswordDialog != null) {
                                            payPasswordDialog.dismiss();
                                        }
                                        if (confirmPayDialog != null) {
                                            isUserHandlePayDialogDismiss = false;
                                            confirmPayDialog.dismiss();
                                        }
                                        finish();
                                    }
                                }
                            } else {
                                showShortToast(carBaseBean.getRepMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void intentToResult(boolean paySuccess, String orderNo, String errMsg) {
        // The result page gets the outcome, the order number and the server's message for a
        // failure.
        Intent intent = new Intent(this, PayCarResultActivity.class);
        intent.putExtra("paySuccess", paySuccess);
        intent.putExtra("orderId", orderNo);
        intent.putExtra("failMessage", errMsg);
        startActivity(intent);
    }

    /**
     * 通联重发验证码
     */
    private void getTLRePayOrder() {
        // Both checks match the confirm step, since the resend reuses tlBean's orderid and
        // thpinfo.
        if (TextUtils.isEmpty(agreeId)) {
            return;
        }

        if (tlBean == null) {
            return;
        }

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("agreeid", agreeId);
        if (!TextUtils.isEmpty(tlBean.getOrderid())) {
            stringObjectMap.put("orderid", tlBean.getOrderid());
        }
        if (!TextUtils.isEmpty(tlBean.getThpinfo())) {
            stringObjectMap.put("thpinfo", tlBean.getThpinfo());
        }

        Api.getApiService().submitRePayTLOrder(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(this,
                        true) {

                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> carBaseBean) {
                        if (carBaseBean.success() && carBaseBean.getData() != null) {
                            showShortToast("获取成功！");
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                            // Code 60028 is shown as a request made too often, and the countdown
                            // still restarts.
                            if (carBaseBean.getRepCode() == 60028) {
                                showShortToast("请勿频繁获取验证码");
                                payPasswordDialog.setTimer(userPhone);
                            } else {
                                showShortToast(carBaseBean.getRepMsg());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
