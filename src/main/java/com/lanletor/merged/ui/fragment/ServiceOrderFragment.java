/*
 * Lists service orders for one order-status code in a paged, pull-to-refresh list, and runs
 * payment for an unpaid order through card selection, an SMS code and a password. getData fetches
 * a page on the IO scheduler, merges it into orderList on the main thread and posts a message to
 * mHandler, which picks between the list and the empty layout and hands the rows to the adapter.
 * The adapter is built with mHandler, whose pay branch reads a row index from arg1 into
 * currentPosition, and every later payment step reads that row. A payment needs this order of
 * calls: getTLPayOrder must succeed and store tlBean before getTLRePayOrder or
 * getTLConfirmPayOrder sends anything. A confirmed payment opens the result screen and reloads the
 * list from page 1.
 */
package com.lanletor.merged.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.OrderListBean;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.ui.activity.AddBankCardLKLActivity;
import com.lanletor.merged.ui.activity.ContractDetailsActivity;
import com.lanletor.merged.ui.activity.LoanMyBankCardActivity;
import com.lanletor.merged.ui.activity.PayResultActivity;
import com.lanletor.merged.ui.activity.PublishCommentActivity;
import com.lanletor.merged.ui.activity.ServiceOrderDetailsActivity;
import com.lanletor.merged.ui.adapter.ServiceOrderAdapter;
import com.lanletor.merged.view.ConfirmPayDialog;
import com.lanletor.merged.view.ConfirmPayPasswordDialog;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 服务订单列表
 */

public class ServiceOrderFragment extends BaseFragment implements ServiceOrderAdapter.OnItemClickListener {

    public static final int BACK_RESULT_CODE = 21;
    //前往支付
    public static final int ORDER_GO_PAY_RESULT_CODE = 22;

    //更换银行卡
    public static final int CHANGE_BANK_CARD_REQUEST_CODE = 23;
    /**
     * Message posted after each merged page so the view update runs in handleMessage.
     */
    private static final int ORDER_RESULT_CODE = 24;
    /**
     * Request code for the details screen; returning from it reloads the list from page 1 in
     * onActivityResult.
     */
    private static final int ORDER_DETAILS_RESULT_CODE = 25;
    /**
     * Request code for the pay result screen; returning from it also reloads page 1.
     */
    private static final int ORDER_PAY_RESULT_CODE = 32;
    RelativeLayout default_layout;
    XRecyclerView mRecyclerView;
    /**
     * Sent as orderStatus on every page request; when empty, initView and onActivityResult make no
     * request and the list stays empty.
     */
    private String orderState;
    /**
     * One-based page index, reset to 1 by initView, refresh and onActivityResult, and raised only
     * by onLoadMore.
     */
    private int pageNum = 1;
    private String pageSize = "15";
    /**
     * When true, the next successful response clears orderList before appending, so a refresh
     * replaces rows instead of adding to them; onRefresh and onActivityResult set it and
     * onLoadMore clears it.
     */
    private boolean footer = false;
    /**
     * True only after a load-more, so an empty page gives the no-more toast only then.
     */
    private boolean footerType = false;
    private ServiceOrderAdapter mAdapter;
    /**
     * Rows of the last successful page, read by onLoadMore to decide whether to move to the next
     * page.
     */
    private List<OrderListBean.OrderDetailBean> mData;
    /**
     * All rows loaded so far; adapter positions and currentPosition index into it.
     */
    private List<OrderListBean.OrderDetailBean> orderList = new ArrayList<>();
    /**
     * Passed unchanged to the details screen.
     */
    private int flag = 0;

    public ServiceOrderFragment() {
    }

    /**
     * Stores the status filter and the flag that initView and onClick read.
     */
    public ServiceOrderFragment(String orderState, int flag) {
        this.orderState = orderState;
        this.flag = flag;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());

        mAdapter = new ServiceOrderAdapter(getActivity(), mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Resetting the page and rows means a second run of initView starts from page 1 rather
        // than appending to old rows.
        pageNum = 1;
        if (orderList.size() != 0) {
            orderList.clear();
        }
        if (!TextUtils.isEmpty(orderState)) {
            getData(orderState);
        }
    }

    /**
     * Requests one page and merges it on the main thread; the screen is updated only through the
     * ORDER_RESULT_CODE message.
     */
    private void getData(String orderState) {
        // 订单状态 01 待支付 04待评价
        Map<String, String> map = new HashMap<>();
        map.put("orderStatus", orderState);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", pageSize);
        Api.getApiService()
                .getMyOrdersInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<OrderListBean>>(getContext(), false) {
                    @Override
                    protected void _onNext(CarBaseBean<OrderListBean> carBaseBean) {
                        // Any response stops the refresh and load-more spinners.
                        loadingComplete();
                        if (carBaseBean.success()) {
                            if (carBaseBean.getData() != null) {
                                mData = carBaseBean.getData().getOrderList();
                                // Example with 15 rows shown: a refresh sets footer, so page 1's
                                // 15 rows replace them and 15 remain; a load-more leaves footer
                                // false, so page 2's rows are appended and 30 remain.
                                if (orderList.size() != 0 && footer) {
                                    orderList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                // A refresh that returns no rows shows no toast; the handler shows
                                // the default layout instead.
                                if (mData != null && mData.size() == 0) {
                                    if (footerType) {
                                        ToastUitl.showShort(getActivity(), "没有更多了");
                                    }
                                }
                                // The page is appended before the message is sent, so
                                // handleMessage always sees the merged list.
                                orderList.addAll(carBaseBean.getData().getOrderList());
                                mHandler.sendEmptyMessage(ORDER_RESULT_CODE);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the spinners stop on failure; rows and paging state stay as they
                        // were.
                        loadingComplete();
                    }
                });


    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ORDER_RESULT_CODE:
                    // When the merged list is empty, the default layout replaces the recycler
                    // view. A later non-empty list switches them back.
                    if (orderList.size() != 0) {
                        default_layout.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mAdapter.setData(orderList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        //显示默认页面
                        default_layout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }

                    break;
                case ORDER_GO_PAY_RESULT_CODE:
                    // Remembered so the dialog callbacks and the pay requests, which run later,
                    // act on this same row.
                    currentPosition = msg.arg1;
                    // Status 01 starts payment, status 04 opens the comment screen, and any other
                    // status does nothing.
                    if ("01".equals(orderList.get(currentPosition).getOrderStatus())) {
                        Map<String, Object> map = new HashMap<>();
                        // Sends an analytics event with the service id and a source label before
                        // the dialog opens.
                        map.put("goods-id", orderList.get(currentPosition).getShopServerId());
                        map.put("Source", "个人中心-服务订单列表");
                        //立即支付
                        MobclickAgent.onEventObject(getContext(), "click-personal-center-service-orders-pay", map);
                        // Resetting isFirstGetMessage and tlBean makes the first SMS request for
                        // this order create a new pay order instead of resending for an earlier
                        // one.
                        confirmPrice = orderList.get(currentPosition).getTotalAmount();
                        isFirstGetMessage = true;
                        tlBean = null;
                        showConfirmDialog(confirmPrice);

                    } else if ("04".equals(orderList.get(currentPosition).getOrderStatus())) {
                        String shopId = orderList.get(currentPosition).getShopId();
                        String shopServerId = orderList.get(currentPosition).getShopServerId();
                        String orderId = orderList.get(currentPosition).getId();
                        // The comment screen opens only when all three ids are present; otherwise
                        // the tap does nothing.
                        if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(shopServerId)
                                && !TextUtils.isEmpty(orderId)) {
                            goCommentActivity(shopId, shopServerId, orderId);
                        }

                    }

                    break;
            }
        }
    };
    private ConfirmPayDialog confirmPayDialog;
    /**
     * Total amount of the row being paid, shown in the confirm dialog as a double.
     */
    private BigDecimal confirmPrice;
    private ConfirmPayPasswordDialog payPasswordDialog;
    /**
     * 是否是第一次获取验证码  是的话需要先获取订单号和预留信息
     */
    private boolean isFirstGetMessage = true;
    /**
     * 用户选中的银行卡协议号
     */
    private String agreeId;
    /**
     * Result of getTLPayOrder; its orderid and thpinfo are sent by the resend and confirm
     * requests, and it stays null until that call succeeds with data.
     */
    private SubmitPayOrderTLBean tlBean;
    /**
     * Index of the row being paid, set from the handler message; it is -1 until the first pay tap.
     */
    private int currentPosition = -1;
    /**
     * Phone chosen in the confirm dialog, handed to the SMS countdown timer.
     */
    private String userPhone = "";
    private double price;

    /**
     * Dismisses any earlier confirm dialog so only one is shown, then opens a new one for the
     * current row with its service id, or an empty id, and the amount.
     */
    private void showConfirmDialog(BigDecimal price) {
        if (confirmPayDialog != null) {
            confirmPayDialog.dismiss();
        }
        confirmPayDialog = ConfirmPayDialog.newInstance("我的订单列表页面进入",
                orderList != null && orderList.get(currentPosition) != null && !TextUtils.isEmpty(orderList.get(currentPosition).getShopServerId()) ? orderList.get(currentPosition).getShopServerId() : "", price.doubleValue(), new ConfirmPayDialog.OnClickListener() {
                    @Override
                    public void onConfirmPay(String agreeid, String phone) {
                        userPhone = phone;
                        agreeId = agreeid;
                        showConfirmPsdDialog();

                    }

                    @Override
                    public void onChangeBankCard() {
                        changeBankCode();
                    }

                    @Override
                    public void onBindCard() {
                        bindBankCode();
                        confirmPayDialog.dismiss();
                    }

                });
        confirmPayDialog.show(getFragmentManager(), "confirmPayDialog");
    }

    /**
     * Opens the card picker for a result; onActivityResult passes the chosen card to
     * confirmPayDialog.
     */
    private void changeBankCode() {
        Intent intent = new Intent(getActivity(), LoanMyBankCardActivity.class);
        intent.putExtra("shouldFinish", true);
        startActivityForResult(intent, CHANGE_BANK_CARD_REQUEST_CODE);

    }

    /**
     * Started without a request code, so no card data comes back to this fragment.
     */
    private void bindBankCode() {
        Intent intent = new Intent(getActivity(), AddBankCardLKLActivity.class);
        intent.putExtra("shouldFinish", true);
        startActivity(intent);
    }

    private void goPay(String token, String shopServerId, String orderId) {
        String url = "  http://loanapp.example:9080/app/order/toPayIndexOther?userToken=" + token + "&shopServerId=" + shopServerId + "&orderId=" + orderId;
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), ContractDetailsActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "支付订单");
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Opens the comment screen for one order; it is not started for a result, so the list is not
     * reloaded on return.
     */
    private void goCommentActivity(String shopId, String shopServliceId, String orderId) {
        Intent intent = new Intent(getActivity(), PublishCommentActivity.class);
        intent.putExtra("id", shopId);
        intent.putExtra("serviceId", shopServliceId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("commentType", "02");   //订单界面中跳转到评论
        startActivity(intent);

    }

    @Override
    public void onClick(int pos) {
        if (orderList.size() != 0) {
            //点击某个订单查看详情
            Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
            intent.putExtra("orderId", orderList.get(pos).getId());
            intent.putExtra("flag", flag);
            intent.putExtra("isNormal", true);
            startActivityForResult(intent, ORDER_DETAILS_RESULT_CODE);
        }
    }

    /**
     * Each callback sets footer and footerType before calling getData, so the response knows
     * whether to replace or append.
     */
    class xRecyclerViewListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            // Refresh: the next response replaces all rows and shows no toast for an empty page.
            footer = true;
            footerType = false;
            pageNum = 1;
            getData(orderState);
        }

        @Override
        public void onLoadMore() {
            footer = false;
            footerType = true;
            // pageNum advances only if the last response had rows, so an empty page is requested
            // again instead of skipping past it. mData is set only by a successful response with
            // data, so before that the current page is requested again.
            if (mData != null && mData.size() != 0) {
                pageNum++;
            }
            getData(orderState);
        }
    }

    /**
     * Stops both spinners, since getData does not track which gesture started the request.
     */
    public void loadingComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    /**
     * Opens the password dialog for the current row; its SMS button creates or resends the pay
     * order and its confirm button submits the code.
     */
    private void showConfirmPsdDialog() {
        payPasswordDialog = ConfirmPayPasswordDialog.newInstance(orderList != null && orderList.get(currentPosition) != null && !TextUtils.isEmpty(orderList.get(currentPosition).getShopServerId()) ? orderList.get(currentPosition).getShopServerId() : "", new ConfirmPayPasswordDialog.OnClickListener() {
            @Override
            public void onConfirmPay(String psd) {
                // Does nothing unless an earlier SMS request stored tlBean and a card was chosen.
                getTLConfirmPayOrder(psd);
            }

            @Override
            public void onGetMessageCode() {
                // First press, or any press while tlBean is null, creates the pay order; later
                // presses resend. Example: first press calls getTLPayOrder and clears the flag; if
                // that fails tlBean stays null, so the second press calls getTLPayOrder again;
                // once tlBean is set, presses call getTLRePayOrder.
                if (isFirstGetMessage || tlBean == null) {
                    getTLPayOrder(agreeId);
                    isFirstGetMessage = false;
                } else {
                    getTLRePayOrder();
                }
            }
        });
        payPasswordDialog.show(getFragmentManager(), "payPasswordDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CHANGE_BANK_CARD_REQUEST_CODE == requestCode && data != null) {
            Bundle extras = data.getExtras();
            TLBankCarInfoBean.BankInfoBean bankInfoBean = extras.getParcelable("bankInfoBean");
            confirmPayDialog.setBankCardInfoBean(bankInfoBean);
        }

        if (ORDER_DETAILS_RESULT_CODE == requestCode || ORDER_PAY_RESULT_CODE == requestCode) {
            //从订单详情或支付结果返回后刷新数据
            if (!TextUtils.isEmpty(orderState)) {
                pageNum = 1;
                footer = true;
                getData(orderState);
            }
        }
    }

    /**
     * Creates the pay order for the chosen card and current row and starts the SMS countdown; it
     * returns without a request when there is no card or order id.
     */
    private void getTLPayOrder(String agreeID) {
        if (TextUtils.isEmpty(agreeID) || orderList.get(currentPosition) == null || TextUtils.isEmpty(orderList.get(currentPosition).getId())) {
            return;
        }
        Map map = new HashMap();
        map.put("agreeid", agreeID);
        map.put("orderId", orderList.get(currentPosition).getId());
        if (!TextUtils.isEmpty(orderList.get(currentPosition).getServerName())) {
            map.put("subject", orderList.get(currentPosition).getServerName());
        } else {
            // A fixed subject is sent when the row has no service name.
            map.put("subject", "示例商城");
        }

        // This request sends a JSON body, while the resend and confirm requests pass the map
        // itself.
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        Api.getApiService()
                .checkCarPayOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> carBaseBean) {
                        if (carBaseBean.success() && carBaseBean.getData() != null) {
                            // tlBean is stored and the timer started for any successful response
                            // with data; only trxstatus 1999 gets the fixed toast, other values
                            // show the returned errmsg.
                            tlBean = carBaseBean.getData();
                            if (carBaseBean.getData().getTrxstatus().equals("1999")) {
                                showShortToast("获取成功！");
                            } else {
                                showShortToast(carBaseBean.getData().getErrmsg());
                            }
                            //成功后开始获取验证码
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });

    }

    /**
     * Submits the SMS code for the order stored in tlBean; a missing orderid or thpinfo is sent as
     * an empty string.
     */
    private void getTLConfirmPayOrder(String smsCode) {
        if (TextUtils.isEmpty(agreeId) || tlBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("agreeid", agreeId);
        map.put("smscode", smsCode);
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
        Api.getApiService()
                .submitPayTLConfirm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> carBaseBean) {
                        if (carBaseBean.success()) {
                            if (carBaseBean.getData() != null) {
                                boolean success = false;
                                boolean pass = true;
                                // Status 0000 marks success; 3057, 3058 and 3059 show the message
                                // and stop, leaving both dialogs open so the user can try again;
                                // any other status still goes on, with success false.
                                switch (carBaseBean.getData().getTrxstatus()) {
                                    case "0000":
                                        success = true;
                                        break;
                                    case "3057":
                                        showLongToast(carBaseBean.getData().getErrmsg());
                                        pass = false;
                                        break;
                                    case "3058":
                                        showLongToast(carBaseBean.getData().getErrmsg());
                                        pass = false;
                                        break;
                                    case "3059":
                                        showLongToast(carBaseBean.getData().getErrmsg());
                                        pass = false;
                                        break;
                                    default:
                                        break;
                                }
                                if (!pass) {
                                    return;
                                }
                                // The result screen gets the row's own order id, not the orderid
                                // from tlBean, and is skipped when that id is empty.
                                String orderId = orderList.get(currentPosition).getId();
                                if (!TextUtils.isEmpty(orderId)) {
                                    intentToResult(success, orderId, carBaseBean.getData().getErrmsg());
                                }
                                // Dialogs close only after the result screen is started and only
                                // for statuses that pass the switch.
                                if (payPasswordDialog != null) {
                                    payPasswordDialog.dismiss();
                                }
                                if (confirmPayDialog != null) {
                                    confirmPayDialog.dismiss();
                                }
                                // Reloads from page 1 in place of the rows, as a refresh does.
                                new xRecyclerViewListener().onRefresh();
                            }

                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });
    }

    /**
     * Opens the pay result screen for a result, so returning from it reloads the list once more
     * through onActivityResult.
     */
    private void intentToResult(boolean success, String orderId, String errmsg) {
        Intent intent = new Intent(getActivity(), PayResultActivity.class);
        intent.putExtra("paySuccess", success);
        intent.putExtra("orderId", orderId);
        intent.putExtra("failMessage", errmsg);
        intent.putExtra("isNormal", true);
        startActivityForResult(intent, ORDER_PAY_RESULT_CODE);
    }

    /**
     * Asks for a new SMS code for the order in tlBean; it returns without a request until
     * getTLPayOrder has stored one.
     */
    private void getTLRePayOrder() {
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
        Api.getApiService()
                .submitRePayTLOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> carBaseBean) {
                        // Success and the too-frequent code both restart the countdown; any other
                        // reply shows its message and leaves the timer alone.
                        if (carBaseBean.success() && carBaseBean.getData() != null) {
                            //成功后开始获取验证码
                            showShortToast("获取成功！");
                            payPasswordDialog.setTimer(userPhone);
                        } else if (carBaseBean.getRepCode() == 60028) {//验证码发送过于频繁
                            showShortToast("请勿频繁获取验证码");
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });
    }

    private void getPayOrderString(String orderInfo) {
    }


}
