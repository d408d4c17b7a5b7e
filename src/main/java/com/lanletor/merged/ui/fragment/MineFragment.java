/*
 * Drives the personal-centre tab, with refresh as its single loading path: onResume,
 * onHiddenChanged and a pull on the swipe layout all call it. refresh either resets the header to
 * signed-out defaults, or shows the stored user and sends four presenter requests. The presenter
 * answers through the return methods, each filling only its own views, and the user and master
 * replies also save their data to shared preferences. The carOrders flag, set only by showOrders,
 * ties the order switch to the 全部订单 entry in onClick.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarUserCenterBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.bean.PersonCollentRecordCountBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.bean.UserIsMasterBean;
import com.lanletor.merged.ui.activity.AboutCarActivity;
import com.lanletor.merged.ui.activity.ContactsWeActivity;
import com.lanletor.merged.ui.activity.DealingRecordActivity;
import com.lanletor.merged.ui.activity.GoodMasterManagerActivity;
import com.lanletor.merged.ui.activity.HistoryRecordActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MineBankCardActivity;
import com.lanletor.merged.ui.activity.MineCollectActivity;
import com.lanletor.merged.ui.activity.MineCommentActivity;
import com.lanletor.merged.ui.activity.MineFeedbackActivity;
import com.lanletor.merged.ui.activity.MineFollowActivity;
import com.lanletor.merged.ui.activity.MineLanletorNewListActivity;
import com.lanletor.merged.ui.activity.MineReserveCarActivity;
import com.lanletor.merged.ui.activity.MyOrderActivity;
import com.lanletor.merged.ui.activity.ServiceOrderListActivity;
import com.lanletor.merged.ui.contact.MineContact;
import com.lanletor.merged.ui.model.MineModel;
import com.lanletor.merged.ui.presenter.MinePresenter;
import com.lanletor.merged.utils.BaseUtils;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.CircleImageView;
import com.jaydenxiao.common.base.BaseHomeFragment;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The fifth tab, 我的: the signed-in user, the follow, history, coupon and saved-car counts, the
 * car or the service orders by state, and the entries of the user's screens. Each time the tab is
 * shown it asks the server again; an entry that needs a user opens LoginActivity while nobody is
 * signed in.
 */
public class MineFragment extends BaseHomeFragment<MinePresenter, MineModel> implements MineContact.View,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sent as the "sourceString" extra by startWithSource to the two screens it opens.
     */
    private static final String SOURCE = "个人中心页面进入";
    /**
     * These views are read from initView onward, so they must already be set when initView runs.
     * This class never assigns them itself.
     */
    TextView tv_name;
    CircleImageView iv_portrait;
    ImageView iv_setting;
    TextView tv_followNum;
    TextView tv_historyNum;
    TextView tv_couponNum;
    TextView tv_carNumber;
    TextView status_bar;
    RelativeLayout name_layout;
    RelativeLayout goodMaster_layout;
    RelativeLayout header_layout;
    SwipeRefreshLayout mRefreshLayout;
    LinearLayout llBuyCarOrder;
    LinearLayout llBuyServiceOrder;
    TextView tvBuyCarOrder;
    TextView tvBuyServiceOrder;
    /** Which orders the state entries and "全部订单" open: the car orders or the service orders. */
    private boolean carOrders = true;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model. The requests sent in refresh come back
        // through the return methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        // Gives the spacer view the device's status bar height, so the header starts below the
        // status bar.
        status_bar.setHeight(BaseUtils.getStatusBarHeight(getActivity()));
        // the entries that the binding does not name share its click handler
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineFragment.this.onClick(v);
            }
        };
        // Both ids must exist in fragment_mine, because the result of findViewById is used
        // straight away.
        for (int id : new int[]{R.id.reserve_layout, R.id.feedback_layout}) {
            rootView.findViewById(id).setOnClickListener(listener);
        }
        // Starts on the car orders, matching the initial value of carOrders.
        showOrders(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab still receives onResume, so it skips the fetch here. onHiddenChanged
        // fetches instead when the tab is shown.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setAndroidNativeLightStatusBar(getActivity(), false);
            refresh();
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /** Shows the stored user at once, then asks for the user, the master status and the counts. */
    private void refresh() {
        LoginBean loginBean = SharedPreferencesUtil.getLoginInfo(getActivity());
        // Signed out: every count goes back to 0, the master entry is hidden and the spinner is
        // stopped here. No request is sent, so no reply would stop the spinner.
        if (loginBean == null) {
            tv_name.setText("登录/注册");
            iv_portrait.setImageResource(R.drawable.person_iamge_default);
            tv_followNum.setText("0");
            tv_historyNum.setText("0");
            tv_couponNum.setText("0");
            tv_carNumber.setText("0");
            goodMaster_layout.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // The stored user fills the header before any network reply arrives. The four requests run
        // independently, and only the user-info reply or the error callback stops the spinner.
        showUserInfo(SharedPreferencesUtil.getUserInfo(getActivity()));
        mPresenter.getUserInfo(loginBean.getUserId());
        mPresenter.getGoodMasterManager(loginBean.getUserId());
        mPresenter.getCollectRecordNum();
        mPresenter.getCarOrderNum();
    }

    private void showUserInfo(UserInfoBean userInfo) {
        // Null leaves the header as it was.
        if (userInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            tv_name.setText(userInfo.getNickname());
        } else if (!TextUtils.isEmpty(userInfo.getAccount())) {
            // Without a nickname the account is shown with the middle four digits of each
            // eleven-digit run masked, e.g. 13800001111 becomes 138****1111. An account without
            // such a run shows unchanged, and with both fields empty the name keeps its previous
            // text.
            tv_name.setText(userInfo.getAccount().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        if (!TextUtils.isEmpty(userInfo.getHeadImg())) {
            // headImg is a whole URL: loaded as it is, with the portrait's placeholder
            ImageLoaderUtil.getInstance(getActivity()).displayCarLogoImage(userInfo.getHeadImg(), iv_portrait);
        }
    }

    private void showOrders(boolean car) {
        // Switches the order panel and gives the chosen label the first colour and the other label
        // the second. carOrders records the choice for 全部订单.
        carOrders = car;
        llBuyCarOrder.setVisibility(car ? View.VISIBLE : View.GONE);
        llBuyServiceOrder.setVisibility(car ? View.GONE : View.VISIBLE);
        tvBuyCarOrder.setTextColor(Color.parseColor(car ? "#2F80ED" : "#333333"));
        tvBuyServiceOrder.setTextColor(Color.parseColor(car ? "#333333" : "#2F80ED"));
    }

    /** Opens the car or the service orders at the tab of the given state. */
    private void openOrders(boolean car, int position) {
        // The state reaches the list screen as the "position" extra. As onClick passes them, 0 is
        // all orders, 1 wait-pay, 2 wait-use, 3 wait-comment and 4 refund.
        Intent intent = new Intent(getActivity(), car ? MyOrderActivity.class : ServiceOrderListActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void startWithSource(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("sourceString", SOURCE);
        startActivity(intent);
    }

    public void onClick(View v) {
        // The first switch handles the entries open to anyone and returns. Every other id, known
        // or not, then needs a stored login, or LoginActivity opens instead.
        switch (v.getId()) {
            case R.id.tv_buy_car_order:
                showOrders(true);
                return;
            case R.id.tv_buy_service_order:
                showOrders(false);
                return;
            case R.id.iv_setting:
                startWithSource(AboutCarActivity.class);
                return;
            case R.id.news_layout:
                startWithSource(MineLanletorNewListActivity.class);
                return;
            case R.id.contact_layout:
                startActivity(ContactsWeActivity.class);
                return;
        }
        if (SharedPreferencesUtil.getLoginInfo(getActivity()) == null) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.follow_layout:
                startActivity(MineFollowActivity.class);
                break;
            case R.id.history_layout:
                startActivity(HistoryRecordActivity.class);
                break;
            case R.id.coupon_layout:
                // The coupon entry only shows a toast.
                showShortToast(R.string.function_not_implemented_yet);
                break;
            case R.id.car_layout:
                startActivity(MineCollectActivity.class);
                break;
            case R.id.goodMaster_layout:
                startActivity(GoodMasterManagerActivity.class);
                break;
            case R.id.allOrder_layout:
                // Only 全部订单 follows the panel switch. The state entries below pick car or service
                // orders from their own id.
                openOrders(carOrders, 0);
                break;
            case R.id.waitPay_Layout:
            case R.id.service_wait_pay_layout:
                // Each state has a car id and a service id sharing one case, and comparing against
                // the car id chooses the list. For example, service_wait_pay_layout gives
                // openOrders(false, 1), which opens ServiceOrderListActivity at position 1.
                openOrders(v.getId() == R.id.waitPay_Layout, 1);
                break;
            case R.id.waitUse_Layout:
            case R.id.service_wait_use_layout:
                openOrders(v.getId() == R.id.waitUse_Layout, 2);
                break;
            case R.id.waitComment_Layout:
            case R.id.service_wait_comment_layout:
                openOrders(v.getId() == R.id.waitComment_Layout, 3);
                break;
            case R.id.refund_Layout:
            case R.id.service_refund_layout:
                openOrders(v.getId() == R.id.refund_Layout, 4);
                break;
            case R.id.wallet_layout:
                startActivity(DealingRecordActivity.class);
                break;
            case R.id.bankCard_layout:
                startActivity(MineBankCardActivity.class);
                break;
            case R.id.comment_layout:
                startActivity(MineCommentActivity.class);
                break;
            case R.id.reserve_layout:
                startActivity(MineReserveCarActivity.class);
                break;
            case R.id.feedback_layout:
                startActivity(MineFeedbackActivity.class);
                break;
        }
    }

    @Override
    public void returnMinePersonError() {
        // The error path only stops the spinner. The header keeps the stored or previous values.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void returnUserInfo(CarBaseBean<UserInfoBean> data) {
        // The spinner stops on any reply, whether it succeeded or not.
        mRefreshLayout.setRefreshing(false);
        if (data.success() && data.getData() != null) {
            // The user is saved under USER_INFO before being shown.
            SharedPreferencesUtil.putData(getActivity(), SharedPreferencesUtil.USER_INFO, JsonUtils.toJson(data.getData()));
            showUserInfo(data.getData());
        }
    }

    /** A user with a good-master record gets the entry to the master's page, which reads it. */
    @Override
    public void returnGoodMasterManager(CarBaseBean<UserIsMasterBean> data) {
        // A failed reply, no data or a missing good-master record hides the entry.
        boolean master = data.success() && data.getData() != null && data.getData().getGoodmaster() != null;
        if (master) {
            SharedPreferencesUtil.putData(getActivity(), SharedPreferencesUtil.MASTER_USER_INFO, JsonUtils.toJson(data.getData()));
        }
        goodMaster_layout.setVisibility(master ? View.VISIBLE : View.GONE);
    }

    @Override
    public void returnCollectRecordNum(CarBaseBean<PersonCollentRecordCountBean> data) {
        // signCount fills the follow count, viewCount the history count and prizeCount the coupon
        // count. A failed reply leaves the previous numbers in place.
        if (data.success() && data.getData() != null) {
            tv_followNum.setText(String.valueOf(data.getData().getSignCount()));
            tv_historyNum.setText(String.valueOf(data.getData().getViewCount()));
            tv_couponNum.setText(String.valueOf(data.getData().getPrizeCount()));
        }
    }

    @Override
    public void returnCarOrderNum(CarBaseBean<GoodCarUserCenterBean> data) {
        if (data.success() && data.getData() != null) {
            // An empty saved-car count shows 0. An empty order count leaves the label unchanged;
            // otherwise a count of "3" turns it into 购车订单(3).
            tv_carNumber.setText(TextUtils.isEmpty(data.getData().getCarCollCount()) ? "0" : data.getData().getCarCollCount());
            if (!TextUtils.isEmpty(data.getData().getCarOrderCount())) {
                tvBuyCarOrder.setText("购车订单(" + data.getData().getCarOrderCount() + ")");
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Reports the time between the two stamps, with the analytics user id, as the
     * show-time-personal-center event. An end no later than the start is sent as "0"; otherwise
     * the difference is formatted by StringUtils.handleHMSTime.
     */
    public void uMPointTime(long startTime, long endTime) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        map.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(endTime - startTime));
        MobclickAgent.onEventObject(getContext(), "show-time-personal-center", map);
    }
}
