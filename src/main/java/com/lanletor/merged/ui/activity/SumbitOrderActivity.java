/*
 * Shows one service item passed in through intent extras, lets the user choose a quantity from 1
 * to 5 and, when asked to, attach a delivery address, then submits the order and runs the payment
 * through two dialogs. Presenter requests go out from this activity, and their results come back
 * in the return* callbacks. Those callbacks move the flow forward: submit order, then the confirm
 * dialog (which yields agreeId), then an SMS-code request (which yields tlBean), then the payment
 * confirm. The fields agreeId, orderBean, tlBean, isFirstGetMessage and
 * isUserHandlePayDialogDismiss carry state between these steps. Each later request returns early
 * when the state it needs from an earlier step is missing.
 */
package com.lanletor.merged.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineAddressBean;
import com.lanletor.merged.bean.OrderStringBean;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.ui.contact.SubmitOrderContact;
import com.lanletor.merged.ui.model.SubmitOrderModel;
import com.lanletor.merged.ui.presenter.SubmitOrderPresenter;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.view.AddressDialog;
import com.lanletor.merged.view.ConfirmPayDialog;
import com.lanletor.merged.view.ConfirmPayPasswordDialog;
import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交订单页面
 */
public class SumbitOrderActivity extends BaseActivity<SubmitOrderPresenter, SubmitOrderModel> implements SubmitOrderContact.View {

    ImageView ivBack;
    TextView tvTitle;
    //填写送车地址
    LinearLayout llAddress;
    //无默认地址
    RelativeLayout rlNullAddress;
    //有默认地址
    RelativeLayout rlHasAddress;
    //用户姓名
    TextView tvUserName;
    //用户电话
    TextView tvUserPhone;
    //默认地址标识
    TextView tvDefaultAddress;
    //用户地址
    TextView tvAddressDetails;
    //数量
    TextView tvNumber;
    //服务名称
    TextView tvServiceName;
    //服务金额
    TextView tvMoney;
    //合计件数
    TextView tvCount;
    //合计金额
    TextView tvTotalPrice;
    //提交订单
    TextView tvSubmit;

    //修改银行卡的返回结果
    public static final int CHANGE_BANK_CARD_REQUEST_CODE = 19;
    //选择地址的返回结果
    public static final int CHANGE_ADDRESS_REQUEST_CODE = 20;
    //默认的数量
    private int number = 1;
    //合计的金额
    private BigDecimal totalPrice;
    //价格
    private BigDecimal price;
    //合计的件数
    private BigDecimal count;
    //数量
    private String orderCount;
    //上下文
    private Context mContext;
    //服务商品的ID
    private String serviceID;
    //服务的名称
    private String serviceName;
    //服务的价格
    private double servicePrice;
    //保存地址的弹窗
    private AddressDialog addressDialog;
    //显示地址
    private MineAddressBean addressBean;
    private String type = "05";
    //协议号
    private String agreeId;
    //通联确认支付需要的数据
    private SubmitPayOrderTLBean tlBean;
    //支付的手机号
    private String phoneNumber;
    //支付的手机验证码
    private String phoneCode;
    //支付对话框
    private ConfirmPayDialog confirmPayDialog;
    //确认输入密码的对话框
    private ConfirmPayPasswordDialog payPasswordDialog;
    //订单信息
    private OrderStringBean.OrderBean orderBean;
    //是否显示地址
    private boolean isShowAddress;
    //用户的手机号码
    private String userPhone = "";
    //获取验证码标识
    private boolean isFirstGetMessage = true;
    //用户从支付对话框点击是跳转到订单详情页面还是其他页面
    private boolean isUserHandlePayDialogDismiss = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sumbit_order;
    }

    /**
     * Binds this activity as the view and mModel as the model into the presenter, whose replies
     * arrive in the return* methods below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //设置状态栏文字为深色
        if (Build.VERSION.SDK_INT >= 23) {
            //23及23以上用的是这段
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mContext = this;
        tvTitle.setText("提交订单");
        // serviceID and serviceName are null when the launching intent omits them; servicePrice
        // then defaults to 0.
        serviceID = getIntent().getStringExtra("serviceID");
        serviceName = getIntent().getStringExtra("serviceName");
        servicePrice = getIntent().getDoubleExtra("servicePrice", 0);
        //是否显示地址信息
        isShowAddress = getIntent().getBooleanExtra("showAddress", false);
        // In the address case, the default-address request is sent before the placeholder layout
        // is shown; returnDefaultAddress later swaps to the filled layout or opens the entry
        // dialog.
        if (isShowAddress) {
            //获取默认地址的信息
            mPresenter.getDefaultAddress();
            //显示地址
            llAddress.setVisibility(View.VISIBLE);
            //显示空地址（默认第一次显示空地址）
            rlNullAddress.setVisibility(View.VISIBLE);
            //隐藏地址
            rlHasAddress.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.GONE);
        }
        //显示商品价格
        if (servicePrice != 0) {
            // With a price of 0 both price labels keep their layout text, because nothing is
            // written to them.
            String number = NumberFormat.formatNumLastTowPointSample(servicePrice, true);
            tvMoney.setText(getString(R.string.simple_price, number));
            tvTotalPrice.setText(getString(R.string.simple_price, number));
        }
        // The unit price below is built from String.valueOf rather than the double itself, so 19.9
        // becomes the decimal 19.9 and not its binary expansion. totalPrice starts equal to it
        // because the quantity starts at 1.
        tvServiceName.setText(serviceName);
        //服务商品的价格
        price = new BigDecimal(String.valueOf(this.servicePrice));
        //默认是合计的总金额
        totalPrice = price;
        //友盟统计展示服务商品提交订单
        MobclickAgent.onEvent(this,"show-car-service-submit-order");
    }

    /**
     * Dispatches taps by view id for back, the address row, the quantity minus and plus buttons,
     * and submit.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The chosen address comes back through onActivityResult under
            // CHANGE_ADDRESS_REQUEST_CODE.
            case R.id.ll_address:
                //获取默认地址成功之后跳转到地址列表页面，人为操作选择地址（从默认地址中选取，还是换地址）
                Intent intent = new Intent(this, AddressManagerActivity.class);
                //将地址信息返回
                intent.putExtra("isShouldReturnData", true);
                intent.putExtra("sourceString", "提交订单页面进入");
                startActivityForResult(intent, CHANGE_ADDRESS_REQUEST_CODE);
                break;
            // The quantity floor is 1. For example, with price 19.9 and number going from 3 to 2,
            // count is 2 and totalPrice is 39.8, shown through the two-decimal formatter.
            case R.id.tv_subtract: {
                //减少商品的数量
                if (number > 1) {
                    number--;
                    //默认每次减少数量仅仅做减一的操作
                    tvNumber.setText(String.valueOf(number));
                    //等于一个就传一个（数量）
                    count = new BigDecimal(number);
                    //合计总金额=商品单价*数量
                    totalPrice = price.multiply(count);
                    //合计总件数
                    tvCount.setText(getString(R.string.total_count_number, String.valueOf(count)));
                    //合计总金额,价格处理
                    String totalPriceString = com.lanletor.merged.utils.NumberFormat.formatNumLastTowPointSample(totalPrice.doubleValue(), true);
                    tvTotalPrice.setText(getString(R.string.simple_price, totalPriceString));
                } else {
                    showShortToast("不能更少了！");
                }
                break;
            }
            // The ceiling is 5. A tap at 5 is ignored silently, unlike the minimum, which shows a
            // toast.
            case R.id.tv_add: {
                //增加商品的数量（最多五件）
                if (number < 5) {
                    number++;
                    //默认每次增加数量仅仅做加一的操作
                    tvNumber.setText(String.valueOf(number));
                    //等于一个就传一个（数量）
                    count = new BigDecimal(number);
                    //合计总金额=商品单价*数量
                    totalPrice = price.multiply(count);
                    //合计总件数
                    tvCount.setText(getString(R.string.total_count_number, String.valueOf(count)));
                    //合计总金额,价格处理
                    String totalPriceString = com.lanletor.merged.utils.NumberFormat.formatNumLastTowPointSample(totalPrice.doubleValue(), true);
                    tvTotalPrice.setText(getString(R.string.simple_price, totalPriceString));
                }
                break;
            }
            // The quantity is read back from the tvNumber text rather than from number. The two
            // match because every change to number also rewrites tvNumber.
            case R.id.tv_submit:
                //提交订单
                String serverId = serviceID;
                //获取订单页面展示的数量
                orderCount = tvNumber.getText().toString();
                // Analytics payload for the submit tap; it is sent even when the address check
                // below stops the submission.
                Map<String, Object> map = new HashMap<>();
                map.put("user-id", UserUtils.getUMPointUserId(this));
                map.put("goods-id", serverId);
                //友盟统计用户点击服务商品提交订单
                MobclickAgent.onEventObject(this,"click-car-service-submit-order",map);
                //需要地址时，提交之前要保证有地址信息
                if (isShowAddress && addressBean == null) {
                    showShortToast("请选择收货地址");
                    return;
                }
                // orderCount is stored in the field first, because returnSubmitOrder later parses
                // it to compute the amount to pay.
                commentContent(serverId, orderCount);
                break;
            default:
                break;
        }
    }

    //提交订单
    private void commentContent(String serviceID, String orderCount) {
        //如果用户没有登录进入登录页面
        if (SharedPreferencesUtil.getLoginInfo(mContext) == null) {
            // A logged-out user is sent to login and nothing is submitted; after returning they
            // must tap submit again.
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // When isShowAddress is true, addressBean is non-null here because onClick checks it
        // before calling this method. Every receive* key is sent in both branches, with empty
        // strings for missing values.
        Map<String, String> map = new HashMap<>();
        //等于一个就传一个（数量）
        map.put("count", orderCount);
        map.put("serverId", serviceID);
        //如果可选地址
        if (isShowAddress) {
            //如果收货人姓名不为空就传姓名,否则传空
            map.put("receiveName", !TextUtils.isEmpty(addressBean.getReceiveName()) ? addressBean.getReceiveName() : "");
            //如果收货电话不为空就传电话,否则传空
            map.put("receivePhone", !TextUtils.isEmpty(addressBean.getReceivePhone()) ? addressBean.getReceivePhone() : "");
            //省份
            map.put("receiveProvince", !TextUtils.isEmpty(addressBean.getReceiveProvince()) ? addressBean.getReceiveProvince() : "");
            //市
            map.put("receiveCity", !TextUtils.isEmpty(addressBean.getReceiveCity()) ? addressBean.getReceiveCity() : "");
            //县/区
            map.put("receiveZone", !TextUtils.isEmpty(addressBean.getReceiveZone()) ? addressBean.getReceiveZone() : "");
            //详细地址
            map.put("receiveAddressDetail", !TextUtils.isEmpty(addressBean.getReceiveAddressDetail()) ? addressBean.getReceiveAddressDetail() : "");
        } else {
            //不显示地址时全部传空
            map.put("receiveName", "");
            map.put("receivePhone", "");
            //省份
            map.put("receiveProvince", "");
            //市
            map.put("receiveCity", "");
            //县/区
            map.put("receiveZone", "");
            //详细地址
            map.put("receiveAddressDetail", "");
        }

        // The reply arrives in returnSubmitOrder.
        mPresenter.submitOrder(map);
    }


    //显示确认支付第一步的对话框
    private void showConfirmDialog(double price) {
        // An earlier dialog is closed with the flag set to false, so that its dismiss listener
        // does not jump to order details.
        if (confirmPayDialog != null) {
            isUserHandlePayDialogDismiss = false;
            confirmPayDialog.dismiss();
        }
        confirmPayDialog = ConfirmPayDialog.newInstance("提交订单页面进入", serviceID, price, new ConfirmPayDialog.OnClickListener() {
            //下一步开通通联
            @Override
            public void onConfirmPay(String agreeCode, String userPhone) {
                // The agreement id is stored for every later SMS and confirm request; without it
                // those requests return early.
                agreeId = agreeCode;
                SumbitOrderActivity.this.userPhone = userPhone;
                //显示输入验证码的对话框
                showConfirmPsdDialog();
            }

            //更换银行卡
            @Override
            public void onChangeBankCard() {
                changeBankCode();
            }

            //绑定银行卡
            @Override
            public void onBindCard() {
                // The add-card screen is started without a result. The dialog is then closed with
                // the flag false, so the user is not sent to order details.
                bindBankCode();
                isUserHandlePayDialogDismiss = false;
                confirmPayDialog.dismiss();
            }
        });

        /**
         * 用户关闭支付对话框时跳转订单详情页面
         * 如果是选择了绑定银行卡或支付完成后关闭,则不跳转订单详情页面
         */
        isUserHandlePayDialogDismiss = true;
        // The flag was set back to true just above. Only dismissals not preceded by an explicit
        // false, which means the user closing the dialog, lead to order details.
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

    //跳转到订单详情页面
    private void intentToOrderDetails() {
        // Without an order id the dismissal does nothing and the user stays on this screen.
        if (orderBean != null && !TextUtils.isEmpty(orderBean.getId())) {
            Intent intent = new Intent(this, ServiceOrderDetailsActivity.class);
            intent.putExtra("orderId", orderBean.getId());
            startActivity(intent);
            // This activity is finished so that back from the details page does not return to a
            // submitted order.
            finish();
        }
    }

    //展示输入验证码确认支付的对话框
    private void showConfirmPsdDialog() {
        // The previous code dialog is closed first, so two are never stacked.
        if (payPasswordDialog != null) {
            payPasswordDialog.dismiss();
        }
        payPasswordDialog = ConfirmPayPasswordDialog.newInstance(serviceID, new ConfirmPayPasswordDialog.OnClickListener() {
            //下一步确认支付
            @Override
            public void onConfirmPay(String smsCode) {
                getTLConfirmPayOrder(smsCode);
            }

            //获取验证码
            @Override
            public void onGetMessageCode() {
                // The first request for an order, or any request while tlBean is still null, goes
                // through checkCarPayOrder, which produces tlBean. Later taps resend using
                // tlBean's orderid and thpinfo. The flag turns false even if that first request
                // fails, but a null tlBean still routes back here.
                if (isFirstGetMessage || tlBean == null) {
                    getTLCheckCarPayOrder();
                    isFirstGetMessage = false;
                } else {
                    getTLRePayOrder();
                }
            }
        });
        payPasswordDialog.show(getSupportFragmentManager(), "payPasswordDialog");
    }

    //获取确认支付的网络请求（获取验证码）
    private void getTLCheckCarPayOrder() {

        // Returns silently if no agreement has been chosen or no order has been created.
        if (TextUtils.isEmpty(agreeId) || orderBean == null || TextUtils.isEmpty(orderBean.getId())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("agreeid", agreeId);
        map.put("orderId", orderBean.getId());
        // A fixed label is used as the subject when the order carries no service name.
        if (!TextUtils.isEmpty(orderBean.getServerName())) {
            map.put("subject", orderBean.getServerName());
        } else {
            map.put("subject", "示例平台");
        }
        // The reply arrives in returnCheckCarPayOrder, which stores tlBean.
        mPresenter.checkCarPayOrder(map);

    }

    //获取确认支付的网络请求（提交验证码）
    private void getTLConfirmPayOrder(String smsCode) {

        // Requires tlBean from an earlier code request, so confirming before any code was fetched
        // sends nothing.
        if (TextUtils.isEmpty(agreeId) || tlBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();

        map.put("agreeid", agreeId);
        map.put("smscode", smsCode);
        // Missing orderid or thpinfo values are sent as empty strings rather than left out.
        if (!TextUtils.isEmpty(tlBean.getOrderid())) {
            map.put("orderid", tlBean.getOrderid());
        } else {
            map.put("orderid", "");
        }
        if (!TextUtils.isEmpty(tlBean.getThpinfo())) {
            map.put("thpinfo", tlBean.getThpinfo());
        } else {
            map.put("thpinfo", "");
        }

        // The reply arrives in returnSubmitPayTLConfirm.
        mPresenter.submitPayTLConfirm(map);

    }

    //跳转到结果页面
    private void intentToResult(boolean paySuccess, String orderId, String failMessage) {
        // This screen is not finished here; the caller closes the dialogs afterwards.
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("paySuccess", paySuccess);
        intent.putExtra("orderId", orderId);
        intent.putExtra("failMessage", failMessage);
        startActivity(intent);
    }

    //获取重新发送验证码的网络请求
    private void getTLRePayOrder() {

        // Resending needs the orderid and thpinfo from the first code reply.
        if (tlBean == null || TextUtils.isEmpty(agreeId)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();

        map.put("agreeid", agreeId);
        if (!TextUtils.isEmpty(tlBean.getOrderid())) {
            map.put("orderid", tlBean.getOrderid());
        } else {
            map.put("orderid", "");
        }
        if (!TextUtils.isEmpty(tlBean.getThpinfo())) {
            map.put("thpinfo", tlBean.getThpinfo());
        } else {
            map.put("thpinfo", "");
        }

        // The reply arrives in returnSubmitRePayTLOrder.
        mPresenter.submitRePayTLOrder(map);

    }

    //跳转到修改银行卡的页面
    private void changeBankCode() {
        Intent intent = new Intent(this, LoanMyBankCardActivity.class);
        //选择银行卡的时候要取银行卡的信息
        intent.putExtra("shouldFinish", true);
        // The chosen card comes back under CHANGE_BANK_CARD_REQUEST_CODE and is pushed into the
        // open confirm dialog.
        startActivityForResult(intent, CHANGE_BANK_CARD_REQUEST_CODE);
    }

    //跳转到绑定银行卡的页面
    private void bindBankCode() {
        // Started without a result, so a newly bound card only reaches payment when the confirm
        // dialog is opened again.
        Intent intent = new Intent(this, AddBankCardLKLActivity.class);
        intent.putExtra("shouldFinish", true);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned data Intent is treated as a selection.
        switch (requestCode) {
            //修改银行卡
            case CHANGE_BANK_CARD_REQUEST_CODE:
                //接收更换银行卡的信息之后更新银行卡的列表
                if (data != null) {
                    // The selected card replaces the one shown in the current confirm dialog.
                    TLBankCarInfoBean.BankInfoBean infoBean = data.getExtras().getParcelable("bankInfoBean");
                    //设置选择的银行卡对象,刷新对话框的页面
                    confirmPayDialog.setBankCardInfoBean(infoBean);
                }
                break;
            //选择默认地址
            case CHANGE_ADDRESS_REQUEST_CODE:
                //地址详情填写返回
                if (data != null) {
                    // The picked address replaces any default or newly saved one and is used by
                    // the next submit.
                    addressBean = data.getExtras().getParcelable("addressBean");
                    showAddress();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loading and error callbacks from the contract do nothing here; failures surface as toasts in
     * the return* methods.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    //显示地址填写的对话框
    private void showAddressDialog() {
        // Opened only when no default address exists; saving runs saveAddress.
        addressDialog = AddressDialog.newInstance(new AddressDialog.OnClickListener() {
            @Override
            public void onSaveAddress(String userName, String userPhone, String province, String city, String region, String details) {
                saveAddress(userName, userPhone, province, city, region, details);
            }
        });
        addressDialog.show(getSupportFragmentManager(), "addressDialog");
    }


    //保存地址
    private void saveAddress(String userName, String userPhone, String province, String city, String region, String details) {
        // The request map and the local addressBean are both filled. The bean is shown only once
        // returnAddAddress reports success.
        Map<String, String> map = new HashMap<>();
        //选择的地址存在用户的名称
        map.put("receiveName", userName);
        //选择的地址存在电话
        map.put("receivePhone", userPhone);
        //地址的省份
        map.put("receiveProvince", province);
        //地址的市
        map.put("receiveCity", city);
        //地址的县或区
        map.put("receiveZone", region);
        //地址保存没有街道
        map.put("receiveStreet", "");
        //地址保存的详细地址
        map.put("receiveAddressDetail", details);
        //保存为默认地址
        map.put("flat", "1");
        //如果地址数据对象为空就初始化
        if (addressBean == null) {
            // A new bean is created when none exists, so an earlier picked address is overwritten
            // field by field rather than replaced.
            addressBean = new MineAddressBean();
        }
        //更新本地的地址数据，保存成功之后展示
        addressBean.setReceiveName(userName);
        addressBean.setReceivePhone(userPhone);
        addressBean.setReceiveProvince(province);
        addressBean.setReceiveCity(city);
        addressBean.setReceiveZone(region);
        addressBean.setReceiveAddressDetail(details);
        // Set to "1" so that showAddress makes the default tag visible.
        addressBean.setDefaultAddress("1");
        mPresenter.addAddress(map);
    }

    //返回提交订单是否成功的结果
    @Override
    public void returnSubmitOrder(CarBaseBean<OrderStringBean> baseBean) {
        // When success() is false, nothing is shown and no dialog opens.
        if (baseBean.success()) {
            // A successful reply without an order shows the server message and stops, so no
            // payment dialog appears.
            if (baseBean.getData() == null || baseBean.getData().getOrder() == null) {
                showShortToast(baseBean.getRepMsg());
                return;
            }
            orderBean = baseBean.getData().getOrder();
            //新订单重新获取验证码
            tlBean = null;
            // Clearing tlBean and resetting the flag makes the next get-code tap start a fresh
            // check request for this order.
            isFirstGetMessage = true;
            // The amount is recomputed as a double from the unit price and the parsed quantity;
            // for example, 19.9 and "2" give 39.8.
            double totalPrice = servicePrice * Integer.parseInt(orderCount);
            //显示支付弹窗
            showConfirmDialog(totalPrice);
        }
    }

    //返回获取通联支付验证码的结果
    @Override
    public void returnCheckCarPayOrder(CarBaseBean<SubmitPayOrderTLBean> baseBean) {
        // tlBean is stored even when the status is not "1999", so later code taps take the resend
        // path.
        if (baseBean.success() && baseBean.getData() != null) {
            tlBean = baseBean.getData();
            // Only status "1999" gets the success toast, while any other status shows errmsg. The
            // countdown starts in both cases.
            if (baseBean.getData().getTrxstatus().equals("1999")) {//获取验证码成功
                showShortToast("获取成功！");
            } else {
                showShortToast(baseBean.getData().getErrmsg());
            }
            //展示倒计时
            payPasswordDialog.setTimer(userPhone);
            return;
        }
        // A failed or empty reply shows the server message and starts no countdown.
        showShortToast(baseBean.getRepMsg());
    }

    //返回提交通联支付的结果
    @Override
    public void returnSubmitPayTLConfirm(CarBaseBean<SubmitPayOrderTLBean> baseBean) {
        //是否支付成功
        boolean paySuccess;
        //是否跳转结果页面并关闭支付对话框
        boolean dismissDialog = true;
        // When success() is false, the server message is shown and both dialogs stay open.
        if (baseBean.success()) {
            // A successful reply without data is ignored, and the dialogs stay open.
            if (baseBean.getData() == null) {
                return;
            }
            // Status "0000" counts as paid. "3057", "3058" and "3059" show errmsg and keep the
            // dialogs open so the user can retry. Any other status counts as failed and goes to
            // the result page.
            switch (baseBean.getData().getTrxstatus()) {
                case "0000":
                    paySuccess = true;
                    break;
                case "3057":
                    paySuccess = false;
                    dismissDialog = false;
                    showLongToast(baseBean.getData().getErrmsg());
                    break;
                case "3058":
                    paySuccess = false;
                    dismissDialog = false;
                    showLongToast(baseBean.getData().getErrmsg());
                    break;
                case "3059":
                    paySuccess = false;
                    dismissDialog = false;
                    showLongToast(baseBean.getData().getErrmsg());
                    break;
                default:
                    paySuccess = false;
                    break;
            }
            // The result page is started, then both dialogs close. The confirm dialog closes with
            // the flag false, so its listener does not also open order details.
            if (dismissDialog) {
                intentToResult(paySuccess, orderBean.getId(), baseBean.getData().getErrmsg());
                if (payPasswordDialog != null) {
                    payPasswordDialog.dismiss();
                }
                if (confirmPayDialog != null) {
                    isUserHandlePayDialogDismiss = false;
                    confirmPayDialog.dismiss();
                }
            }
        } else {
            showShortToast(baseBean.getRepMsg());
        }
    }

    //返回重新获取验证码的结果
    @Override
    public void returnSubmitRePayTLOrder(CarBaseBean<SubmitPayOrderTLBean> baseBean) {
        // A successful resend restarts the countdown for the stored phone number.
        if (baseBean.success() && baseBean.getData() != null) {
            showShortToast("获取成功！");
            payPasswordDialog.setTimer(userPhone);
            return;
        }
        // The code pairs repCode 60028 with a too-frequent toast and still starts the countdown.
        if (baseBean.getRepCode() == 60028) {
            showShortToast("请勿频繁获取验证码");
            payPasswordDialog.setTimer(userPhone);
            return;
        }
        showShortToast(baseBean.getRepMsg());
    }

    //返回获取默认地址的信息
    @Override
    public void returnDefaultAddress(CarBaseBean<MineAddressBean> baseBean) {
        // A failed request shows the server message and leaves the empty-address layout visible.
        if (baseBean.success()) {
            //接口返回的数据不为空（默认数据返回是一个对象，只有一个）
            if (baseBean.getData() != null) {
                // The returned single default address is kept and rendered.
                addressBean = baseBean.getData();
                showAddress();
            } else {
                //没有默认地址，显示保存地址的弹窗，保存收货地址
                rlNullAddress.setVisibility(View.VISIBLE);
                // With no default address, the entry dialog opens straight away.
                rlHasAddress.setVisibility(View.GONE);
                showAddressDialog();
            }
        } else {
            showShortToast(baseBean.getRepMsg());
        }
    }

    //添加地址之后的时候返回信息
    @Override
    public void returnAddAddress(CarBaseBean baseBean) {
        // showAddress renders the bean already filled in saveAddress. The entry dialog closes only
        // on success, so a failed save keeps its input.
        if (baseBean.success()) {
            showAddress();
            showShortToast(baseBean.getRepMsg());
            if (addressDialog != null) {
                addressDialog.dismiss();
            }
        } else {
            showShortToast(baseBean.getRepMsg());
        }
    }

    //展示地址的内容
    private void showAddress() {
        // Does nothing until an address exists, leaving the empty layout visible.
        if (addressBean == null) {
            return;
        }

        //显示地址
        rlHasAddress.setVisibility(View.VISIBLE);
        //强制不显示空地址
        rlNullAddress.setVisibility(View.GONE);
        //展示地址用户名
        if (!TextUtils.isEmpty(addressBean.getReceiveName())) {
            // Each field is written only when non-empty, so an empty value leaves whatever text
            // was shown before.
            tvUserName.setText(addressBean.getReceiveName());
        }
        //展示地址用户的电话
        if (!TextUtils.isEmpty(addressBean.getReceivePhone())) {
            tvUserPhone.setText(addressBean.getReceivePhone());
        }
        //拼接地址
        if (!TextUtils.isEmpty(addressBean.getReceiveProvince()) && !TextUtils.isEmpty(addressBean.getReceiveCity())
                && !TextUtils.isEmpty(addressBean.getReceiveZone()) && !TextUtils.isEmpty(addressBean.getReceiveAddressDetail())) {
            // Joined without separators, and only when all four parts are non-empty. Otherwise the
            // previous detail text stays.
            String allAddress = addressBean.getReceiveProvince() + addressBean.getReceiveCity()
                    + addressBean.getReceiveZone() + addressBean.getReceiveAddressDetail();
            tvAddressDetails.setText(allAddress);
        }
        if (!TextUtils.isEmpty(addressBean.getDefaultAddress())) {
            // The default tag shows only for "1". With an empty value its visibility is left
            // unchanged.
            tvDefaultAddress.setVisibility(addressBean.getDefaultAddress().equals("1") ? View.VISIBLE : View.GONE);
        }
    }

    //计时结束之后友盟统计
    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        // startTime and endTime are inherited timing fields.
        long time = endTime - startTime;
        String timeString;
        // A zero or negative duration is reported as "0" instead of being formatted.
        if (endTime <= startTime) {
            timeString = "0";
        } else {
            // Elapsed milliseconds are turned into an hours-minutes-seconds string for the
            // analytics event.
            timeString = StringUtils.handleHMSTime(time);
        }
        map.put("time", timeString);
        //友盟统计提交订单页面的展示时间
        MobclickAgent.onEventObject(this, "show-time-car-service-submit-order", map);
    }
}
