/*
 * Lists orders whose status is in the codes passed in, and handles cancel, delete, progress,
 * agreement, detail and payment actions for them. The list comes from getMarketOrderList and is
 * held in mData. The row adapter reports button taps by sending messages to mHandler, and each
 * message's arg1 indexes mData. Payment runs in three steps: a confirm dialog picks the card
 * (agreeId, userPhone); a second dialog requests an SMS code through one of three endpoints and
 * keeps the returned tlBean; entering the code calls submitPayTLConfirm with that tlBean. Returns
 * from detail and payment-result screens, and each successful cancel, delete or payment, reload
 * the list through getData.
 */
package com.lanletor.merged.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MarketOrderListBean;
import com.lanletor.merged.bean.OrderPayBean;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.ui.activity.AddBankCardLKLActivity;
import com.lanletor.merged.ui.activity.AgreementListActivity;
import com.lanletor.merged.ui.activity.ContractDetailsActivity;
import com.lanletor.merged.ui.activity.LoanMyBankCardActivity;
import com.lanletor.merged.ui.activity.OrderDetailActivity;
import com.lanletor.merged.ui.activity.OrderStepDetailActivity;
import com.lanletor.merged.ui.activity.PayCarResultActivity;
import com.lanletor.merged.ui.activity.PublishCommentActivity;
import com.lanletor.merged.ui.activity.QRActivity;
import com.lanletor.merged.ui.adapter.MyOrderAdapter;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.view.ConfirmPayDialog;
import com.lanletor.merged.view.ConfirmPayPasswordDialog;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("ALL")
public class MineOrderFragment extends BaseFragment implements MyOrderAdapter.OnItemClickListener {
    /**
     * Values 18, 22 to 25, 32 and 34 are the message codes mHandler switches on. 33, 35 and 36 are
     * request codes for startActivityForResult, which onActivityResult checks.
     */
    private static final int ORDER_RESULT_CODE = 18;
    public static final int ORDER_PAY_CODE = 19;
    public static final int ORDER_RESULTPAY_CODE = 20;
    public static final int BACK_RESULT_CODE = 21;
    public static final int ORDER_CANCEL_RESULT_CODE = 22;      // 订单取消点击
    public static final int ORDER_PROGRESS_RESULT_CODE = 23;    // 订单进度点击
    public static final int ORDER_GO_PAY_RESULT_CODE = 24;      // 订单去支付点击
    public static final int ORDER_GO_SIGN_RESULT_CODE = 25;     // 合约查看点击

    public static final int ORDER_ADDITIONAL_COST_RESULT_CODE = 32;         // 追加定金
    public static final int CHANGE_BANK_CARD_REQUEST_CODE = 33;             // 更换银行卡
    public static final int ORDER_DELETE_RESULT_CODE = 34;                  // 删除订单
    private static final int ORDER_DETAILS_RESULT_CODE = 35;                // 订单详情
    private static final int ORDER_PAY_RESULT_CODE = 36;                    // 订单支付结果

    // RecyclerView加载
    private int pageNum = 1;
    private String pageSize = "15";
    private boolean footer = false;
    private boolean footerType = false;
    private List<MarketOrderListBean.OrderList> orderList = new ArrayList<>();
    /**
     * Row in mData that the current payment belongs to. It is -1 until a pay or add-on tap sets
     * it, and submitOrderBK and getTLPayOrder return early while it is -1.
     */
    private int currentPosition = -1;

    RelativeLayout default_layout;
    XRecyclerView mRecyclerView;

    private OrderPayBean orderPayData;
    private MyOrderAdapter mAdapter;
    private double price;

    /**
     * Rows from the last successful getData. Every handler case and every payment request indexes
     * this list by position, so a reload replaces the rows those positions point to.
     */
    private List<MarketOrderListBean.OrderList> mData;

    /**
     * Order numbers captured when the cancel or delete prompt opens. The prompt's confirm message
     * then acts on them.
     */
    private String orderCancelNo;
    private String orderDeleteNo;
    private String orderId;
    /**
     * Amount shown in the confirm dialog and, multiplied by 100, sent as the amount in
     * getTLPayOrder. It is the deposit for a normal payment and getRealBalanceSum for an add-on
     * payment.
     */
    private double confirmPrice;
    /**
     * Status codes sent to getMarketOrderList. It stays null when the no-arg constructor is used,
     * and getData then shows only the empty layout.
     */
    private String[] orderState;
    private ConfirmPayPasswordDialog payPasswordDialog;
    private ConfirmPayDialog confirmPayDialog;

    /**
     * Card agreement id and phone that ConfirmPayDialog returns. userPhone starts as "" so that
     * submitOrderBK can skip starting the SMS timer when no phone came back.
     */
    private String agreeId, userPhone = "";
    /**
     * Result of the last successful code request. Its orderid and thpinfo feed the resend and
     * confirm calls. It is reset to null whenever a new payment starts, so getTLConfirmPayOrder
     * does nothing until a code request has succeeded.
     */
    private SubmitPayOrderTLBean tlBean;
    /**
     * Set by whichever prompt opened last, so message 1000 runs deleteOrder when it is true and
     * cancelOrder when it is false.
     */
    private boolean isDeleteOrder = false;
    /**
     * True at the start of each payment. It turns false after the first code request, after which
     * a resend with a stored tlBean goes to getTLRePayOrder.
     */
    private boolean isFirstGetMessage = true;
    /**
     * True only for an add-on payment, until submitOrderBK returns a tlBean.
     */
    private boolean isBKToPay = false;

    /**
     * When the system re-creates this fragment, it uses this constructor, so orderState is null
     * and the list stays empty.
     */
    public MineOrderFragment() {

    }

    /**
     * Keeps the status filter in a field rather than in arguments, which is why the lint check is
     * suppressed here.
     */
    @SuppressLint("ValidFragment")
    public MineOrderFragment(String[] orderState) {
        this.orderState = orderState;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The handler is created with the default looper of the thread that builds the fragment. The
     * adapter and DialogUtils.simpleReminder both post to it, so their callbacks run in
     * handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stores the order number now and waits for the prompt's confirm message (1000)
                // before calling the server.
                case ORDER_CANCEL_RESULT_CODE:
                    handleUMPointClick("click-personal-center-car-orders--cancel-the-order");
                    isDeleteOrder = false;
                    orderCancelNo = mData.get(msg.arg1).getOrderNo();
                    DialogUtils.simpleReminder(getContext(), R.string.confirm_cancel_order_content, R.string.i_think_again,
                            R.string.confirm_cancel, mHandler);
                    break;
                // Both cancel and delete use the same prompt and confirm code, and isDeleteOrder
                // tells them apart.
                case 1000:
                    // 提示框确认
                    if (isDeleteOrder) {
                        deleteOrder();
                    } else {
                        cancelOrder();
                    }
                    break;
                case ORDER_PROGRESS_RESULT_CODE: {
                    handleUMPointClick("click-personal-center-car-orders-order-progress");
                    int arg = msg.arg1;
                    Intent intent = new Intent(getContext(), OrderStepDetailActivity.class);
                    intent.putExtra("orderNo", mData.get(arg).getOrderNo());
                    startActivity(intent);
                }
                break;
                case ORDER_GO_PAY_RESULT_CODE: {
                    handleUMPointClick("click-personal-center-car-orders-pay");
                    // A normal deposit payment. It clears the add-on flag and any previous tlBean,
                    // so the first code request goes to getTLPayOrder.
                    currentPosition = msg.arg1;
                    confirmPrice = mData.get(currentPosition).getDeposit();
                    isBKToPay = false;
                    isFirstGetMessage = true;
                    tlBean = null;
                    showConfirmDialog(confirmPrice);
                }
                break;
                case ORDER_GO_SIGN_RESULT_CODE: {
                    int arg = msg.arg1;
                    Intent intent = new Intent(getContext(), AgreementListActivity.class);
                    intent.putExtra("orderNo", mData.get(arg).getOrderNo());
                    // Status "30" opens the agreement list with isAgreeSign false; any other
                    // status passes true.
                    intent.putExtra("isAgreeSign", !mData.get(arg).getStatus().equals("30"));
                    startActivity(intent);
                }
                break;
                case ORDER_RESULT_CODE:
                    if (orderList.size() != 0) {
                        mAdapter.setData(orderList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        default_layout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    break;
                case ORDER_ADDITIONAL_COST_RESULT_CODE:
                    // An add-on payment charges getRealBalanceSum. It sets isBKToPay so the first
                    // code request goes to submitOrderBK instead of getTLPayOrder.
                    currentPosition = msg.arg1;
                    orderId = mData.get(currentPosition).getOrderNo();
                    confirmPrice = mData.get(currentPosition).getRealBalanceSum();
                    isFirstGetMessage = true;
                    tlBean = null;
                    isBKToPay = true;
                    showConfirmDialog(confirmPrice);
                    break;
                // Same prompt flow as cancel, but with isDeleteOrder true, so the confirm message
                // runs deleteOrder.
                case ORDER_DELETE_RESULT_CODE:
                    isDeleteOrder = true;
                    orderDeleteNo = mData.get(msg.arg1).getOrderNo();
                    DialogUtils.simpleReminder(getContext(), R.string.confirm_delete_content, R.string.i_think_again,
                            R.string.confirm_delete, mHandler);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Only pull-to-refresh is enabled, because getData fetches the whole list for orderState
        // in one call without a page number.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());

        // The adapter gets mHandler so that row buttons post their action codes with the row
        // position in arg1. It gets this fragment as listener for whole-row and QR taps.
        mAdapter = new MyOrderAdapter(getActivity(), mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        pageNum = 1;
        // The first load happens as soon as the view is set up. Later loads come from refresh,
        // activity results, and successful cancel, delete or payment.
        getData(orderState);
    }

    /**
     * Loads the orders for the given status codes on an io thread and handles the reply on the
     * main thread. A successful reply replaces mData. When the reply succeeds but carries no data,
     * neither mData nor the views change.
     */
    private void getData(String[] state) {
        // With no status filter no request is sent, and the empty layout is shown instead.
        if (null == state) {
            default_layout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        Api.getApiService().getMarketOrderList(state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MarketOrderListBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<MarketOrderListBean> carBaseBean) {
                        // loadingComplete runs on success and on error, so only a failed response
                        // leaves the pull-to-refresh indicator as it is.
                        if (carBaseBean.success()) {
                            loadingComplete();
                            if (null != carBaseBean.getData()) {
                                mData = carBaseBean.getData().getOrderList();
                                // A non-empty result refreshes the adapter and shows the list
                                // again. An empty result shows default_layout and hides the list.
                                if (mData.size() != 0) {
                                    mAdapter.setData(mData);
                                    mAdapter.notifyDataSetChanged();
                                    default_layout.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    default_layout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        loadingComplete();
                    }
                });
    }

    /**
     * Deletes orderDeleteNo on the server and reloads the list when that succeeds. A failed reply
     * shows its message, and an error leaves everything unchanged.
     */
    private void deleteOrder() {
        if (!TextUtils.isEmpty(orderDeleteNo)) {
            Api.getApiService().submitOrderDelete(orderDeleteNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean>(getActivity(), false) {
                        @Override
                        protected void _onNext(CarBaseBean carBaseBean) {
                            if (carBaseBean.success()) {
                                showShortToast("刪除订单成功");
                                getData(orderState);
                            } else {
                                showShortToast(carBaseBean.getRepMsg());
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
        }
    }

    /**
     * Cancels orderCancelNo and, on success, shows a long toast about the refund and then reloads
     * the list. An empty order number sends nothing.
     */
    private void cancelOrder() {
        if (!TextUtils.isEmpty(orderCancelNo)) {
            Api.getApiService().submitOrderCancel(orderCancelNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean>(getActivity(), true) {
                        @Override
                        protected void _onNext(CarBaseBean carBaseBean) {
                            if (carBaseBean.success()) {
                                showLongToast("订单取消成功！定金会以原支付路径返回，请注意查看银行卡金额变动情况！");
                                getData(orderState);
                            } else {
                                showShortToast(carBaseBean.getRepMsg());
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
        }
    }

    /*******************************直连通支付订单*******************************************/

    private void showConfirmDialog(double confirmPrice) {
        // Dismisses any earlier instance first, so that only one confirm dialog is open and
        // confirmPayDialog always refers to the visible one.
        if (null != confirmPayDialog) {
            confirmPayDialog.dismiss();
        }
        // The callbacks route the user's choice. Confirming keeps the chosen card and phone and
        // opens the SMS-code dialog. Changing card starts a card list for a result. Binding a new
        // card leaves this flow.
        confirmPayDialog = ConfirmPayDialog.newInstance("我的订单列表页面进入", "",
                confirmPrice, new ConfirmPayDialog.OnClickListener() {
                    @Override
                    public void onConfirmPay(String agreeId, String userPhone) {
                        MineOrderFragment.this.agreeId = agreeId;
                        MineOrderFragment.this.userPhone = userPhone;
                        showConfirmPsdDialog();
                    }

                    @Override
                    public void onChangeBankCard() {
                        changeBankCode();
                    }

                    @Override
                    public void onBindCard() {
                        // A new card is added in a separate screen that is not started for a
                        // result, so the dialog is closed. Change card keeps the dialog open so
                        // onActivityResult can pass it the chosen card.
                        bindBankCode();
                        confirmPayDialog.dismiss();
                    }
                });
        confirmPayDialog.show(getFragmentManager(), "confirmPayDialog");
    }

    /**
     * shouldFinish asks the card list to close after a choice. The chosen card comes back to
     * onActivityResult under CHANGE_BANK_CARD_REQUEST_CODE.
     */
    private void changeBankCode() {
        Intent intent = new Intent(getActivity(), LoanMyBankCardActivity.class);
        intent.putExtra("shouldFinish", true);
        startActivityForResult(intent, CHANGE_BANK_CARD_REQUEST_CODE);
    }

    private void bindBankCode() {
        Intent intent = new Intent(getActivity(), AddBankCardLKLActivity.class);
        intent.putExtra("shouldFinish", true);
        startActivity(intent);
    }

    /**
     * Requests the SMS code for an add-on payment, using the current row's order number and car
     * name. No amount is sent here, unlike getTLPayOrder.
     */
    private void submitOrderBK(final String agreeid) {
        if (null == mData || -1 == currentPosition) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", mData.get(currentPosition).getOrderNo());

        // An empty car name falls back to a fixed subject, so the request always carries a
        // subject.
        if (!TextUtils.isEmpty(mData.get(currentPosition).getCarNamet())) {
            params.put("subject", mData.get(currentPosition).getCarNamet());
        } else {
            params.put("subject", "示例车行");
        }
        params.put("agreeid", agreeid);
        params.put("trxreserve", "备注");
        Api.getApiService().submitOrderBK(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> carBaseBean) {
                        if (carBaseBean.success() && null != carBaseBean.getData()) {
                            tlBean = carBaseBean.getData();
                            // Clearing the flag here means that later resends in this payment go
                            // to getTLRePayOrder with the tlBean just stored.
                            isBKToPay = false;
                            showShortToast(carBaseBean.getRepMsg());
                            // The countdown starts only when a phone was returned with the card.
                            if (!TextUtils.isEmpty(userPhone)) {
                                payPasswordDialog.setTimer(userPhone);
                            }
                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


    /**
     * Opens a web payment page in ContractDetailsActivity, with the token, shop server id and
     * order number as query parameters. It then finishes the host activity, so going back does not
     * return to this list.
     */
    private void goPay(String userToken, String rnd, String orderNo) {
        String url = "  http://pay.example:9080/app/order/toPayIndexOther?userToken=" + userToken
                + "&shopServerId=" + rnd + "&orderId=" + orderNo;
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), ContractDetailsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "支付订单");
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Opens the comment screen for an order. The token goes under "id", rnd under "serviceId", and
     * the comment type is fixed to "02".
     */
    private void goCommentActivity(String userToken, String rnd, String orderNo) {
        Intent intent = new Intent(getActivity(), PublishCommentActivity.class);
        intent.putExtra("id", userToken);
        intent.putExtra("serviceId", rnd);
        intent.putExtra("orderId", orderNo);
        intent.putExtra("commentType", "02");
        startActivity(intent);
    }

    /**
     * A whole-row tap opens the order detail. It is started for a result so that the list reloads
     * when the user returns, whatever changed there.
     */
    @Override
    public void onClick(int position) {
        if (mData.size() != 0) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderId", mData.get(position).getOrderNo());
            intent.putExtra("isNormal", true);
            startActivityForResult(intent, ORDER_DETAILS_RESULT_CODE);
        }
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators.
     */
    public void loadingComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    /**
     * Pull-to-refresh reloads the whole list. Loading more is turned off in initView, so
     * onLoadMore has nothing to do.
     */
    class xRecyclerViewListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // 刷新
            footer = true;
            footerType = false;
            // Resets the paging fields, although getData sends only orderState.
            pageNum = 1;
            getData(orderState);
        }

        @Override
        public void onLoadMore() {
        }
    }

    /**
     * Builds a new code dialog each time it opens. The code requests and getTLConfirmPayOrder all
     * reach it through payPasswordDialog to start the resend timer or to close it.
     */
    private void showConfirmPsdDialog() {
        payPasswordDialog = ConfirmPayPasswordDialog.newInstance("",
                new ConfirmPayPasswordDialog.OnClickListener() {
                    @Override
                    public void onConfirmPay(String smsCode) {
                        // Confirming does nothing until agreeId and a tlBean from a successful
                        // code request exist.
                        getTLConfirmPayOrder(smsCode);
                    }

                    @Override
                    public void onGetMessageCode() {
                        // Choose which SMS-code request to send. An add-on payment (isBKToPay)
                        // goes through submitOrderBK on the first request, or whenever no tlBean
                        // has come back yet. isBKToPay is cleared once submitOrderBK returns its
                        // tlBean, so a failed first request is retried as an add-on request. Once
                        // isFirstGetMessage is false and a tlBean exists, a resend reuses its
                        // orderid and thpinfo through getTLRePayOrder instead of opening a new
                        // signing request.
                        if (isBKToPay && (isFirstGetMessage || null == tlBean)) {
                            submitOrderBK(agreeId);
                            isFirstGetMessage = false;
                        } else if (!isFirstGetMessage && null != tlBean) {
                            getTLRePayOrder();
                        } else {
                            getTLPayOrder(agreeId);
                            isFirstGetMessage = false;
                        }
                    }
                });
        payPasswordDialog.show(getFragmentManager(), "payPasswordDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a returned Intent is read. Its extras must hold "bankInfoBean", which replaces the
        // card shown in the still-open confirm dialog.
        if (CHANGE_BANK_CARD_REQUEST_CODE == requestCode && null != data) {
            Bundle bundle = data.getExtras();
            TLBankCarInfoBean.BankInfoBean bankCardInfoBean = bundle.getParcelable("bankInfoBean");
            confirmPayDialog.setBankCardInfoBean(bankCardInfoBean);
        }
        // The list reloads after any return from order detail or the payment result page, whatever
        // the result code.
        if (ORDER_DETAILS_RESULT_CODE == requestCode || ORDER_PAY_RESULT_CODE == requestCode) {
            getData(orderState);
        }
    }

    @Override
    public void onQRClick(String status, String No) {
        Intent intent = new Intent(getActivity(), QRActivity.class);
        intent.putExtra("orderNo", No);
        intent.putExtra("qrContent", status);
        startActivity(intent);
    }

    /**
     * 获取通联支付签约
     */
    private void getTLPayOrder(final String agreeid) {
        // Starts a normal payment and requests its SMS code. It needs a selected row, like
        // submitOrderBK.
        if (null == mData || -1 == currentPosition) {
            return;
        }
        // 表单数据
        Map<String, Object> params = new HashMap<>();
        params.put("agreeid", agreeid);
        // The amount is sent in hundredths, formatted with no decimals. For example, a deposit of
        // 88.88 becomes "8888".
        params.put("amount", new DecimalFormat("0").format(confirmPrice * 100));
        params.put("orderno", mData.get(currentPosition).getOrderNo());
        if (!TextUtils.isEmpty(mData.get(currentPosition).getCarNamet())) {
            params.put("subject", mData.get(currentPosition).getCarNamet());
        } else {
            params.put("subject", "");
        }
        Api.getApiService().submitPayTLOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> listCarBaseBean) {
                        if (listCarBaseBean.success() && null != listCarBaseBean.getData()) {
                            tlBean = listCarBaseBean.getData();
                            // Trxstatus "1999" shows a fixed toast, and any other status shows the
                            // reply's errmsg. In both cases the tlBean is kept and the resend
                            // timer starts.
                            if (listCarBaseBean.getData().getTrxstatus().equals("1999")) {
                                showShortToast("获取成功！");
                            } else {
                                showShortToast(listCarBaseBean.getData().getErrmsg());
                            }
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                            showShortToast(listCarBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 确认通联支付
     */
    private void getTLConfirmPayOrder(final String smsCode) {
        // Without a card agreement or a tlBean from a successful code request, there is no signing
        // to confirm, so nothing is sent.
        if (TextUtils.isEmpty(agreeId) || null == tlBean) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("agreeid", agreeId);
        params.put("smscode", smsCode);
        // A missing orderid or thpinfo is sent as an empty string, so the request always carries
        // both keys.
        if (!TextUtils.isEmpty(tlBean.getOrderid())) {
            params.put("orderid", tlBean.getOrderid());
        } else {
            params.put("orderid", "");
        }
        if (!TextUtils.isEmpty(tlBean.getThpinfo())) {
            params.put("thpinfo", tlBean.getThpinfo());
        } else {
            params.put("thpinfo", "");
        }
        Api.getApiService().submitPayTLConfirm(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> listCarBaseBean) {
                        if (listCarBaseBean.success()) {
                            if (null != listCarBaseBean.getData()) {
                                boolean paySuccess = false;
                                boolean shouldShowResult = true;
                                // "0000" counts as paid. "3057", "3058" and "3059" show errmsg and
                                // keep both dialogs open, so the user can enter the code again.
                                // Any other status goes to the result page as a failure with
                                // errmsg.
                                switch (listCarBaseBean.getData().getTrxstatus()) {
                                    case "0000":
                                        paySuccess = true;
                                        break;
                                    case "3057":
                                    case "3058":
                                    case "3059":
                                        shouldShowResult = false;
                                        showLongToast(listCarBaseBean.getData().getErrmsg());
                                        break;
                                }
                                // 跳转到支付结果页
                                if (shouldShowResult) {
                                    intentToResult(paySuccess, mData.get(currentPosition).getOrderNo(),
                                            listCarBaseBean.getData().getErrmsg());
                                    if (payPasswordDialog != null) {
                                        payPasswordDialog.dismiss();
                                    }
                                    if (confirmPayDialog != null) {
                                        confirmPayDialog.dismiss();
                                    }
                                    // The dialogs close and the list reloads as soon as the result
                                    // page opens. The result page's return reloads it once more
                                    // through onActivityResult.
                                    getData(orderState);
                                }
                            }
                        } else {
                            showShortToast(listCarBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }


    /**
     * Opens the payment result page, started with ORDER_PAY_RESULT_CODE so that the list reloads
     * when the user leaves it.
     */
    private void intentToResult(boolean paySuccess, String orderNo, String failReason) {
        Intent intent = new Intent(getContext(), PayCarResultActivity.class);
        intent.putExtra("paySuccess", paySuccess);
        intent.putExtra("orderId", orderNo);
        intent.putExtra("failMessage", failReason);
        intent.putExtra("isNormal", true);
        startActivityForResult(intent, ORDER_PAY_RESULT_CODE);
    }

    /**
     * 重新获取通联支付签约
     */
    private void getTLRePayOrder() {
        // Resends the code for the signing held in tlBean. It reuses that signing's orderid and
        // thpinfo instead of opening a new one.
        if (null == tlBean || TextUtils.isEmpty(agreeId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("agreeid", agreeId);
        if (!TextUtils.isEmpty(tlBean.getOrderid())) {
            params.put("orderid", tlBean.getOrderid());
        } else {
            params.put("orderid", "");
        }
        if (!TextUtils.isEmpty(tlBean.getThpinfo())) {
            params.put("thpinfo", tlBean.getThpinfo());
        } else {
            params.put("thpinfo", "");
        }
        Api.getApiService().submitRePayTLOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> listCarBaseBean) {
                        if (listCarBaseBean.success() && null != listCarBaseBean.getData()) {
                            showShortToast("获取成功！");
                            payPasswordDialog.setTimer(userPhone);
                        } else if (listCarBaseBean.getRepCode() == 60028) {
                            showShortToast("请勿频繁获取验证码");
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                            showShortToast(listCarBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Sends an analytics event through MobclickAgent with a fixed Source attribute that names this
     * list page.
     */
    private void handleUMPointClick(String eventId) {
        Map<String, Object> map = new HashMap<>();
        map.put("Source", "个人中心-购车订单列表");
        MobclickAgent.onEventObject(getContext(), eventId, map);
    }

    private void getPayOrderString(String orderNo) {

    }
}
