/*
 * Drives the car-life home tab: it shows the user's default car, today's drive figures and a list
 * of news articles, and it turns taps into analytics events and screen launches. Data is requested
 * through the presenter from initView, onHiddenChanged, onRefresh and a broadcast receiver. It
 * comes back through the returnXxx callbacks, which fill the views and the shared fields
 * carDefultData, vin, imei and mData. The default-car result chains into a drive-info request when
 * the car has GPS, and a Handler turns dialog messages into analytics events, including how long
 * the police-report and reminder dialogs stayed open.
 */
package com.lanletor.merged.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarDriveInfoBean;
import com.lanletor.merged.bean.CarLifeDefultCarBean;
import com.lanletor.merged.bean.CarLifeDefultCarInfoBean;
import com.lanletor.merged.bean.GoodMasterNewListBean;
import com.lanletor.merged.bean.GoodMasterNewsBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.ui.activity.AddCarActivity;
import com.lanletor.merged.ui.activity.CarTraceActivity;
import com.lanletor.merged.ui.activity.DriveReportActivity;
import com.lanletor.merged.ui.activity.GoodMasterActivity;
import com.lanletor.merged.ui.activity.GoodMasterNewListActivity;
import com.lanletor.merged.ui.activity.GoodMasterNewsDetailsActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MineCarManagerActivity;
import com.lanletor.merged.ui.activity.ViolationQueryActivity;
import com.lanletor.merged.ui.adapter.CarLifeMasterNewsAdapter;
import com.lanletor.merged.ui.contact.CarLifeContact;
import com.lanletor.merged.ui.model.CarLifeModel;
import com.lanletor.merged.ui.presenter.CarLifePresenter;
import com.lanletor.merged.utils.BaseUtils;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.FadingScrollView;
import com.lanletor.merged.view.MyListView;
import com.jaydenxiao.common.base.BaseHomeFragment;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view and as the listener for list taps, pull-to-refresh and scroll
 * position; initView registers all three listeners.
 */
public class CarLifeFragment extends BaseHomeFragment<CarLifePresenter, CarLifeModel> implements CarLifeContact.View,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, FadingScrollView.OnScrollListener {
    /**
     * initView dereferences these views directly, so they must be assigned before it runs.
     */
    TextView status_bar;
    LinearLayout header_layout;
    RelativeLayout nac_layout;
    ImageView iv_carImage;
    TextView tv_carName;
    TextView tv_carModel;
    TextView tv_carAuth;
    TextView tv_carGps;
    TextView tv_changeAlert;
    LinearLayout carInfo_Layout;
    LinearLayout addCar_Layout;
    TextView tv_mineCar;
    TextView tv_mileage;
    TextView tv_driveCount;
    TextView tv_carSpeed;
    TextView tv_date;
    MyListView listView;
    FadingScrollView scrollView;
    SwipeRefreshLayout mRefreshLayout;
    public final static int REQUEST_CODE = 0x10;
    /**
     * These are the msg.what codes that mHandler handles; DialogUtils is handed mHandler when the
     * police and reminder dialogs are shown, so the dialogs report back through these values.
     */
    public final static int DISMISS_DIALOG = 17;
    public final static int CLICK_THINK_DIALOG = 18;
    public final static int CLICK_CALL_DIALOG = 19;
    public final static int POLICE_REPORT_DISMISS_DIALOG = 20;
    /**
     * Default car from the last successful result; null means not yet loaded or no car. While
     * null, onHiddenChanged reloads it and the reminder tap opens the add-car screen.
     */
    private CarLifeDefultCarInfoBean carDefultData;
    /**
     * format2 with "EE" gives the short weekday name in the default locale; initView joins both
     * formats into the header date line.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    public SimpleDateFormat format2 = new SimpleDateFormat("EE");
    private CarLifeMasterNewsAdapter mAdapter;
    /**
     * Null until the first successful news result; onHiddenChanged refetches while it is null, and
     * onItemClick ignores taps while it is null.
     */
    private GoodMasterNewListBean mData;//好车帮车生活数据
    private LoginBean loginBean;
    /**
     * Set by setDefultCarInfo and read by startActivityParam; imei is reset to empty when the car
     * has no GPS, so screens opened afterwards receive an empty imei.
     */
    private String imei = "";
    private String vin = "";

    /**
     * Remembers the status bar style chosen in onScroll so onHiddenChanged can reapply it when the
     * tab is shown again.
     */
    private boolean statusBarColor = false;

    @Override
    public void initPresenter() {
        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        mPresenter.setVM(this, mModel);
        //广播更新车辆默认推送结果
        registerBoradcastReceiver();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_life;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //获取状态栏高度
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bar's height is set to the system status bar height; the same match-parent,
        // wrap-content params object is then shared by the bar and the header.
        status_bar.setHeight(BaseUtils.getStatusBarHeight(getActivity()));
        status_bar.setLayoutParams(linearParams);
        header_layout.setLayoutParams(linearParams);
        // The nav bar starts fully transparent, and the scroll view fades it in against the
        // header's height as the content scrolls.
        nac_layout.setAlpha(0);
        scrollView.setFadingView(nac_layout);
        scrollView.setFadingHeightView(header_layout);
        scrollView.setOnScrollChangeListener(this);
        listView.setOnItemClickListener(this);
        mAdapter = new CarLifeMasterNewsAdapter(getActivity(), true);
        listView.setAdapter(mAdapter);
        tv_date.setText(format.format(new Date()) + "  " + format2.format(new Date()));
        // News is requested on every view setup whatever the login state; the default car is
        // requested only from onHiddenChanged, onRefresh and the receiver.
        mPresenter.getGoodMasterNews("14008882608");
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
     * Dispatches the tab's clickable items by view id; each case logs an analytics event first,
     * then opens a screen or a dialog, and several cases check for a stored login before going on.
     */
    public void onReClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addCar:
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("user-id", UserUtils.getUMPointUserId(getContext()));
                MobclickAgent.onEventObject(getContext(), "click-car-life-add-car", map1);
                // The login is read fresh on each tap rather than from an earlier value, so a
                // logout elsewhere is seen here.
                loginBean = SharedPreferencesUtil.getLoginInfo(getActivity());
                if (loginBean == null) {
                    startActivity(LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), AddCarActivity.class);
                    intent.putExtra("sourceString", "车生活页面");
                    startActivity(intent);
                }
                break;
            //车辆追踪
            case R.id.tv_carTrace:
                MobclickAgent.onEvent(getContext(), "click-car-life-tracking-vehicles");
                // isLogin sends a signed-out user to login, and otherwise opens the screen with
                // the current imei and default car as extras.
                isLogin(CarTraceActivity.class);
                break;
            //好车帮
            case R.id.tv_goodMaster:
                MobclickAgent.onEvent(getContext(), "click-car-life-good-master");
                startActivity(GoodMasterActivity.class);
                break;
            //驾驶报告
            case R.id.tv_driveReport:
                MobclickAgent.onEvent(getContext(), "click-car-life-driving-report");
                isLogin(DriveReportActivity.class);
                break;
            //违章查询
            case R.id.tv_violation:
                MobclickAgent.onEvent(getContext(), "click-car-life-violation-inquiry");
                isLogin(ViolationQueryActivity.class);
                break;
            //我的车库
            case R.id.tv_mineCar:
                MobclickAgent.onEvent(getContext(), "click-car-life-my-garage");
                startActivity(MineCarManagerActivity.class);
                break;
            //警察报案
            case R.id.tv_callPlice:
                MobclickAgent.onEvent(getContext(), "click-car-life-traffic-police-report");
                DialogUtils.callPolice(getActivity(), mHandler);
                MobclickAgent.onEvent(getContext(), "show-car-life-traffic-police-report");
                // Start time for the duration event that mHandler logs when the dialog sends
                // POLICE_REPORT_DISMISS_DIALOG.
                policeAlterStartTime = System.currentTimeMillis();
                break;
            //挂证提醒
            case R.id.tv_changeAlert:
                MobclickAgent.onEvent(getContext(), "click-car-life-exchange-reminder");
                loginBean = SharedPreferencesUtil.getLoginInfo(getActivity());
                if (loginBean == null) {
                    startActivity(LoginActivity.class);
                } else {
                    // With no default car the tap opens the add-car screen. With one,
                    // authentication status "1" shows the reminder with VIN and card expiry, and
                    // any other status shows the no-data dialog.
                    if (carDefultData != null) {
                        if ("1".equals(carDefultData.getAuthenStatus())) {
                            DialogUtils.changeAlert(getActivity(), carDefultData.getVin(), carDefultData.getCardExpiryTime(), mHandler);
                        } else {
                            DialogUtils.changeAlertNoData(getActivity(), mHandler);
                        }
                        MobclickAgent.onEvent(getContext(), "show-car-life-exchange-reminder");
                        // Paired with the DISMISS_DIALOG case in mHandler to measure how long the
                        // reminder stayed open.
                        changeAlertStartTime = System.currentTimeMillis();
                    } else {
                        startActivity(AddCarActivity.class);
                    }
                }
                break;
            //车主资讯更多
            case R.id.tv_moreNew:
                MobclickAgent.onEvent(getContext(), "click-car-life-carowner-information-more");
                Intent intent = new Intent(getActivity(), GoodMasterNewListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * On show, it restores the status bar style and reloads only what is still missing, so
     * switching tabs does not refetch loaded data; when signed out, the car area resets to the
     * add-car prompt.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setAndroidNativeLightStatusBar(getActivity(), statusBarColor);
            loginBean = SharedPreferencesUtil.getLoginInfo(getActivity());
            if (loginBean != null) {
                if (carDefultData == null) {
                    mPresenter.getDefultCarInfo();
                }
                if (mData == null) {
                    mPresenter.getGoodMasterNews("14008882608");
                }
            } else {
                defultData();
            }

        }
    }

    /**
     * Resets to the signed-out look: the add-car prompt is visible and the three drive figures
     * read "--".
     */
    private void defultData() {
        carInfo_Layout.setVisibility(View.GONE);
        addCar_Layout.setVisibility(View.VISIBLE);
        tv_mileage.setText("--");
        tv_driveCount.setText("--");
        tv_carSpeed.setText("--");
    }

    /**
     * imei may be empty and carDefultData null when no car has loaded; the opened screen receives
     * them as they are.
     */
    public void startActivityParam(Class<?> clz) {
        Intent intent = new Intent(getActivity(), clz);
        intent.putExtra("imei", imei);
        intent.putExtra("data", carDefultData);
        startActivity(intent);
    }

    private void isLogin(Class clz) {
        loginBean = SharedPreferencesUtil.getLoginInfo(getActivity());
        if (loginBean == null) {
            startActivity(LoginActivity.class);
        } else {
            startActivityParam(clz);
        }
    }

    /**
     * Packs the three identifiers into the request map; the result arrives in
     * returnCarDriveInfoResult.
     */
    private void getCarDriveInfo(String vin, String imei, String licenseNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("vin", vin);
        map.put("imei", imei);
        map.put("licenseNumber", licenseNumber);
        mPresenter.getCarDriveInfo(map);
    }

    //设置车辆驾驶信息
    private void setDriveInfo(CarDriveInfoBean driveInfoBean) {
        if (driveInfoBean != null) {
            if (!TextUtils.isEmpty(driveInfoBean.getTodayMileage())) {
                // Mileage is parsed as a double and shown with two decimals, e.g. "8.5" shows as
                // 8.50; an empty mileage leaves the previous text in place.
                tv_mileage.setText(String.format("%.2f", Double.parseDouble(driveInfoBean.getTodayMileage())));
            }
            tv_driveCount.setText(driveInfoBean.getDriveCount() + "次");
            tv_carSpeed.setText(driveInfoBean.getCurrentSpeed() + "Km/h");
        }
    }

    /**
     * 设置页面默认车辆信息
     */
    private void setDefultCarInfo(CarLifeDefultCarInfoBean bean) {
        // Fills the car card and, when GPS is bound, starts the drive-info request; without GPS it
        // blanks the drive figures and clears imei.
        if (bean != null) {
            vin = bean.getVin();
            tv_carName.setText(bean.getLicenseNumber());
            tv_carModel.setText(bean.getCarModel() + "-" + bean.getCarStyle());
            ImageLoaderUtil.getInstance(getActivity()).displayCarLogoImage(carDefultData.getCarLogoPicture(), iv_carImage);

            if ("1".equals(bean.getAuthenStatus())) {
                tv_carAuth.setText("已认证");
                try {
                    // Fewer than 90, as computed by StringUtils.getTwoDateDay from the card expiry
                    // time, switches the reminder icon to its unread variant; e.g. 30 gives the
                    // unread icon and 120 the normal one. A parse failure leaves the icon
                    // unchanged.
                    if (StringUtils.getTwoDateDay(bean.getCardExpiryTime()) < 90) {
                        Drawable topDrawable = getResources().getDrawable(R.drawable.car_life_hztx_unread_icon);
                        tv_changeAlert.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
                    } else {
                        Drawable topDrawable = getResources().getDrawable(R.drawable.car_life_hztx_icon);
                        tv_changeAlert.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tv_carAuth.setText("未认证");
            }

            if ("1".equals(bean.getGpsStatus())) {//Gps绑定为1，未绑定为其它值
                tv_carGps.setText("GPS");
                tv_carGps.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getImeis())) {//imei为逗号分割集合，取第一个数据
                    // imei is replaced only when imeis is non-empty; otherwise the value from an
                    // earlier car stays.
                    imei = bean.getImeis().split(",")[0];
                    TLog.i("LOG_TAG", "imei=" + imei);
                }
                // Drive info needs both ids; if either is empty, no request is made and the drive
                // figures keep their previous text.
                if (!TextUtils.isEmpty(vin) && !TextUtils.isEmpty(imei)) {
                    getCarDriveInfo(vin, imei, bean.getLicenseNumber());
                }
            } else {
                tv_carGps.setVisibility(View.GONE);
                tv_mileage.setText("--");
                tv_driveCount.setText("--");
                tv_carSpeed.setText("--");
                imei = "";
            }
        }
    }

    //获取页面默认车辆信息
    @Override
    public void returnDefultCarInfoResult(CarBaseBean<CarLifeDefultCarBean> carBaseBean) {
        // On failure or null data the card keeps its current state; the refresh spinner is stopped
        // and the page-show event is logged in every case.
        if (carBaseBean.success()) {
            if (carBaseBean.getData() != null) {
                // Shared with the click handlers and startActivityParam; null here means the
                // account has no default car, which switches the page to the add-car prompt.
                carDefultData = carBaseBean.getData().getCarInfo();
                if (carDefultData != null) {
                    setDefultCarInfo(carDefultData);
                    carInfo_Layout.setVisibility(View.VISIBLE);
                    addCar_Layout.setVisibility(View.GONE);
                } else {
                    carInfo_Layout.setVisibility(View.GONE);
                    addCar_Layout.setVisibility(View.VISIBLE);
                }
            }

        }
        mRefreshLayout.setRefreshing(false);
        MobclickAgent.onEvent(getContext(), "show-car-life");
    }

    //获取车辆当前数据
    @Override
    public void returnCarDriveInfoResult(CarBaseBean<CarDriveInfoBean> carBaseBean) {
        // Stops the spinner whether or not the request succeeded.
        if (carBaseBean.success()) {
            if (carBaseBean.getData() != null) {
                setDriveInfo(carBaseBean.getData());
            }
        }
        mRefreshLayout.setRefreshing(false);
    }

    //获取好车帮新闻
    @Override
    public void returnGoodMasterNewsResult(CarBaseBean<GoodMasterNewListBean> carBaseBean) {
        // On success the whole article list replaces the adapter data; a failed result leaves the
        // previous list and mData unchanged.
        if (carBaseBean.success()) {
            mData = carBaseBean.getData();
            mAdapter.setData(mData.getArticleList());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refetches car and news only when a login with a non-empty access token is stored. The
     * spinner is stopped at once here, and the result callbacks stop it again when their responses
     * arrive.
     */
    @Override
    public void onRefresh() {
        loginBean = SharedPreferencesUtil.getLoginInfo(getActivity());
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getAccessToken())) {
            mPresenter.getDefultCarInfo();
            mPresenter.getGoodMasterNews("14008882608");
        }
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * position indexes mData's article list directly, so the adapter must show the articles in the
     * same order; the tap opens the article detail by its id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mData != null) {
            if (mData.getArticleList().size() != 0) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("user-id", UserUtils.getUMPointUserId(getContext()));
                map.put("Source", "车生活页面");
                MobclickAgent.onEventObject(getContext(), "click-car-life-carowner-information-title", map);
                Intent intent = new Intent(getActivity(), GoodMasterNewsDetailsActivity.class);
                intent.putExtra("id", ((GoodMasterNewsBean.ArticleBean) mData.getArticleList().get(position)).getId());
                intent.putExtra("sourceString", "车生活页面进入");
                startActivity(intent);
            }
        }

    }

    //广播更新车辆默认推送结果
    private void registerBoradcastReceiver() {
        // Listens for the default-car change action; onReceive clears carDefultData and refreshes.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.lanletor.merged.update_goodmaster_defult_car");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.lanletor.merged.update_goodmaster_defult_car"://主页刷新页面
                    // Clearing first lets onHiddenChanged fetch the car again later even when
                    // onRefresh skips the request because no access token is stored.
                    carDefultData = null;
                    onRefresh();
                    break;
            }
        }
    };

    /**
     * Set when the reminder and police dialogs are shown, and read by mHandler when those dialogs
     * report dismissal.
     */
    private long changeAlertStartTime;
    private long policeAlterStartTime;

    /**
     * Each msg.what value logs one analytics event tagged with the user id; the two dismiss cases
     * also attach the time the dialog stayed open.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, Object> map = new HashMap<String, Object>();
            switch (msg.what) {
                case POLICE_REPORT_DISMISS_DIALOG:

                    map.put("user-id", UserUtils.getUMPointUserId(getContext()));
                    long policeEndTime = System.currentTimeMillis();
                    // The elapsed time is formatted by StringUtils.handleHMSTime only when it is
                    // positive; an end time equal to or before the start reports "0".
                    String policeNum = policeEndTime > policeAlterStartTime
                            ? StringUtils.handleHMSTime(policeEndTime - policeAlterStartTime) : "0";
                    map.put("time", policeNum);
                    MobclickAgent.onEventObject(getContext(), "show-time-car-life-traffic-police-report", map);
                    break;
                case DISMISS_DIALOG:
                    map.put("user-id", UserUtils.getUMPointUserId(getContext()));
                    long changeAlertEndTime = System.currentTimeMillis();
                    String number = changeAlertEndTime > changeAlertStartTime
                            ? StringUtils.handleHMSTime(changeAlertEndTime - changeAlertStartTime) : "0";
                    map.put("time", number);
                    MobclickAgent.onEventObject(getContext(), "show-time-car-life-exchange-reminder", map);
                    break;
                case CLICK_THINK_DIALOG:
                    map.put("user-id", UserUtils.getUMPointUserId(getContext()));
                    MobclickAgent.onEventObject(getContext(), "click-car-life-traffic-police-report-think-again", map);
                    break;
                case CLICK_CALL_DIALOG:
                    map.put("user-id", UserUtils.getUMPointUserId(getContext()));
                    MobclickAgent.onEventObject(getContext(), "click-car-life-traffic-police-report-call", map);
                    break;
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initPresenter.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Reports a page-time event from timestamps supplied by the caller; e.g. start 1000 and end
     * 4000 send handleHMSTime(3000), while an end at or before the start sends "0".
     */
    public void uMPointTime(long startTime, long endTime) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        String number = endTime <= startTime ? "0" : StringUtils.handleHMSTime(endTime - startTime);
        map.put("time", number);
        MobclickAgent.onEventObject(getContext(), "show-time-car-life", map);
    }

    @Override
    public void onScroll(int scrollY) {
        // Once the content scrolls past the status bar's bottom, the status bar switches to light
        // mode; e.g. with the bar ending at 60 px, scrollY 61 turns it on and 60 turns it off. The
        // choice is stored for onHiddenChanged.
        if (scrollY > status_bar.getBottom()) {
            statusBarColor = true;
            setAndroidNativeLightStatusBar(getActivity(), true);
        } else {
            statusBarColor = false;
            setAndroidNativeLightStatusBar(getActivity(), false);
        }
    }
}
