/*
 * Runs the home screen. The presenter's home data request is sent from initView and from
 * pull-to-refresh, and its result fills the top and centre banners and, only once, builds the tab
 * pager of HomeHotSaleFragment pages from the classification list. Collapsing the app bar fades in
 * the navigation bar, turns the refresh gesture on or off, and switches the status-bar icon mode;
 * statusBarColor remembers that mode so onHiddenChanged can restore it. The city label is set from
 * a broadcast, from an activity result, or from a two-level province/city picker whose data is
 * fetched on the first tap. Header and banner clicks open activities, switch MainActivity's tab or
 * launch a mini program, and most of them log analytics events.
 */
package com.lanletor.merged.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BannerBean;
import com.lanletor.merged.bean.HomeDataBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.bean.ServiceTypeBean;
import com.lanletor.merged.bean.TabProductClassifyBean;
import com.lanletor.merged.ui.activity.AboutCarActivity;
import com.lanletor.merged.ui.activity.BMPropagateActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineLanletorNewListActivity;
import com.lanletor.merged.ui.activity.NewCarPropagateActivity;
import com.lanletor.merged.ui.adapter.TabPagerChangeViewAdapter;
import com.lanletor.merged.ui.contact.HomeFragmentContact;
import com.lanletor.merged.ui.model.HomeFragmentModel;
import com.lanletor.merged.ui.presenter.HomeFragmentPresenter;
import com.lanletor.merged.utils.BaseUtils;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.ToastUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.download.DownloadApkUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseHomeFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the HomeFragmentContact view: the presenter answers through returnHomeDataResult and
 * returnProvinceInfoResult. The fragment is also the refresh listener and the click listener for
 * the top banner.
 */
public class HomeFragment2 extends BaseHomeFragment<HomeFragmentPresenter, HomeFragmentModel> implements HomeFragmentContact.View, SwipeRefreshLayout.OnRefreshListener, OnBannerListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.centre_banner)
    Banner centre_banner;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.status_bar)
    TextView status_bar;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nvl)
    RelativeLayout nacLayout;
    @BindView(R.id.tv_address)
    TextView tv_address;

    private String currentCity;//当前选择的城市
    /**
     * Holds the last picker choice, which is the second-level city text with "市" appended.
     */
    private String city;
    /**
     * Stays null until returnProvinceInfoResult succeeds; a tap on tv_address checks it to choose
     * between fetching and reusing the cached data.
     */
    private ProvinceBean provinceBean;
    /**
     * Holds the full banner list from the last non-empty result; OnBannerClick indexes it by the
     * top banner's click position.
     */
    private List<BannerBean> bannerBeans;
    private OptionsPickerView pvOptions;
    /**
     * Holds the second-level picker options, one inner list per province, in the same order as
     * getList() so the picker indices line up.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();

    /**
     * Stays null until the first result that carries a classification list; once it is non-null it
     * keeps the pager from being built again.
     */
    private ArrayList<BaseFragment> fragmentList;
    private HomeHotSaleFragment hotSaleFragment;//TAB页的CellFragment(共用)

    /**
     * Request code that onActivityResult matches before it reads the "currentCity" extra.
     */
    private static final int REQUEST_CODE = 16;
    /**
     * Message code that the update dialog is expected to send through mHandler; 0x0011 is 17.
     */
    public static final int REQUEST_UPDATE_CODE = 0x0011;

    /**
     * Set in setStatusBar, before the offset listener is added, and used both in the fade distance
     * and as the threshold for the status-bar icon mode.
     */
    private int statusBarHeight;
    /**
     * True while the app bar has scrolled past the status bar height, meaning light status-bar
     * mode is on.
     */
    private boolean statusBarColor = false;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * downloadApk runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REQUEST_UPDATE_CODE) {
                DownloadApkUtils.downloadApk(getActivity());
            }
        }
    };

    /**
     * Only changes the "Source" value of the show-home analytics event.
     */
    private boolean isFromPayResult = false;

    public void setFromPayResult(boolean isFromPayResult) {
        this.isFromPayResult = isFromPayResult;
    }

    private String locationCity;//定位到的城市
    /**
     * Registered in initPresenter and unregistered in onDestroy; it handles just the update_city
     * action, writing the located city to locationCity and to the label.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.lanletor.merged.update_city":
                    locationCity = intent.getStringExtra("city");
                    tv_address.setText(locationCity);
                    TLog.i("LOG_TAG", "locationCity：" + locationCity);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home2;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model before any request is sent, then
        // starts listening for city updates.
        mPresenter.setVM(this, mModel);
        registerBoradcastReceiver();
    }

    @Override
    protected void initView() {
        banner.setOnBannerListener(this);
        centre_banner.setOnBannerListener(new setCentreBannerListener());
        setStatusBar();
        // The reply comes back asynchronously through returnHomeDataResult.
        mPresenter.getHomeData();

        // Sets the scroll distance in pixels over which the nav bar fades in: 138dp minus the
        // status bar. For example, at 3x density with a 72px status bar, f = 414 - 72 = 342.
        final float f = (BaseUtils.dp2Px(60 * 2 + 18) - statusBarHeight);
        // 滚动时改变透明度
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                //offset为负数
                float alpha = (((offset * 100) / -(f * 100)));
                nacLayout.setAlpha(alpha);
                // Pull-to-refresh works only while the app bar is fully expanded (offset 0), so
                // the refresh swipe does not compete with collapsing it.
                if (offset >= 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
                //状态栏背景色
                if (Math.abs(offset) <= statusBarHeight) {
                    statusBarColor = false;
                    setAndroidNativeLightStatusBar(getActivity(), false);
                } else {
                    statusBarColor = true;
                    setAndroidNativeLightStatusBar(getActivity(), true);
                }
            }
        });
        //给现有的Behavior设置拖拽回调
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                // canDrag returning true lets touches on the app bar itself drag it up and down.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        //允许拖拽
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Besides sizing the status-bar spacer, this sets up the refresh listener and spinner colours.
     * It also hides the nav layout (alpha 0) until scrolling fades it in.
     */
    private void setStatusBar() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        //设置status_bar高度
        statusBarHeight = BaseUtils.getStatusBarHeight(getActivity());
        // The spacer view takes the real system status bar height, so the content below it starts
        // under the status bar.
        status_bar.setHeight(statusBarHeight);
        status_bar.setLayoutParams(params);
        nacLayout.setLayoutParams(params);
        nacLayout.setAlpha(0);
        //设置TabBarLayout最小高度
        linearLayout.setMinimumHeight(statusBarHeight + BaseUtils.dp2Px(40));
    }

    /**
     * Used for both banners: it sets autoplay every 3000 ms, gives each entry to Glide as its
     * image path, and starts playing.
     */
    private void setBanner(List<String> list, Banner banner) {
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);

        banner.setIndicatorGravity(1);

        //设置图片集合
        banner.setImages(list).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(getActivity()).load(path).into(imageView);
            }
        }).start();
    }

    /**
     * Dispatches on the clicked view's id; the tab indexes 0, 1 and 3 are passed to
     * MainActivity.setClick.
     */
    public void headerOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The first tap fetches province data and the picker opens from
                // returnProvinceInfoResult; later taps reuse the cached provinceBean.
                if (provinceBean == null) {
                    mPresenter.getProvinceInfo();
                } else {
                    showProvince(provinceBean);
                }
                break;
            case R.id.tv_creNews:
                Intent intent = new Intent(getActivity(), MineLanletorNewListActivity.class);
                intent.putExtra("sourceString", "首页-众信头条按钮进入");
                startActivity(intent);
                MobclickAgent.onEvent(getContext(), "click-home-headlines");
                break;
            case R.id.tv_notification:
                Intent introductionIntent = new Intent(getActivity(), AboutCarActivity.class);
                introductionIntent.putExtra("sourceString", "首页-声明轮播进入");
                startActivity(introductionIntent);
                MobclickAgent.onEvent(getContext(), "click-home-statement");
                break;
            case R.id.tv_newCar://点击跳转新车界面
                selectFragment(0);
                MobclickAgent.onEvent(getContext(), "click-home-new-car");
                break;
            case R.id.tv_oldCar://点击跳转二手车界面
                selectFragment(1);
                MobclickAgent.onEvent(getContext(), "click-home-used-car");
                break;
            case R.id.tv_carServer:
                selectFragment(3);
                MobclickAgent.onEvent(getContext(), "click-home-car-service");
                break;
        }
    }

    /**
     * Casts the host activity, so this works only when the fragment lives inside MainActivity.
     */
    public void selectFragment(int index) {
        ((MainActivity) getActivity()).setClick(index);
    }

    @Override
    public void onRefresh() {
        mPresenter.getHomeData();
        // Hides the spinner straight away rather than waiting for the reply.
        mRefreshLayout.setRefreshing(false);
        if (viewPage != null && fragmentList != null) {
            int item = viewPage.getCurrentItem();
            // Every entry in fragmentList was created as a HomeHotSaleFragment, so the pager's
            // current index can be used as a list index and the entry can be cast.
            if (fragmentList.size() > item) {
                ((HomeHotSaleFragment) fragmentList.get(item)).refreshData();
            }
        }
    }

    /**
     * Maps positions 0 to 2 of the centre banner to fixed destinations whatever images it holds;
     * other positions do nothing.
     */
    class setCentreBannerListener implements OnBannerListener {
        @Override
        public void OnBannerClick(int position) {
            if (position == 0) {
                Intent intent1 = new Intent(getContext(), BMPropagateActivity.class);
                startActivity(intent1);
                MobclickAgent.onEvent(getContext(), "click-home-midlle-slide1");
            } else if (position == 1) {
                Intent intent1 = new Intent(getContext(), NewCarPropagateActivity.class);
                startActivity(intent1);
                MobclickAgent.onEvent(getContext(), "click-home-midlle-slide2");
            } else if (position == 2) {
                selectFragment(1);
                MobclickAgent.onEvent(getContext(), "click-home-midlle-slide3");
            }
        }
    }

    /**
     * Sends the first entry's image to the top banner and the rest to the centre banner. For
     * example, a list of 4 gives the top banner 1 image and the centre banner 3.
     */
    private void setBannerList(List<BannerBean> list) {
        List<String> dataList = new ArrayList<>();
        List<String> dataList1 = new ArrayList<>();
        if (list.size() != 0) {
            for (int i = 0; i <list.size();i++) {
                if (i == 0){
                    dataList.add(list.get(i).getImgUrl());
                }else {
                    dataList1.add(list.get(i).getImgUrl());
                }
            }
        }
        // Both banners are set up again and restarted on every call, including refreshes.
        setBanner(dataList, banner);
        setBanner(dataList1, centre_banner);
    }

    @Override
    public void returnPublicKeyResult(CarBaseBean bean) {

    }

    /**
     * Runs on each home data reply, from the first load and from every refresh.
     */
    @Override
    public void returnHomeDataResult(CarBaseBean<HomeDataBean> bean) {
        try {
            if (bean.success()) {
                // A success with null data returns before the show-home event is logged.
                if (bean.getData() == null) {
                    return;
                }
                if (bean.getData().getBannerVOList() != null) {
                    bannerBeans = bean.getData().getBannerVOList();
                    // An empty banner list leaves the images already shown in place.
                    if (bannerBeans.size() != 0) {
                        setBannerList(bannerBeans);
                    }
                }

                // Built once: on a refresh the pager keeps its attached pages, so new ones would never show.
                if (bean.getData().getTabProductClassifyList() != null && fragmentList == null) {
                    // Titles and subtitles use the same indexes as fragmentList, which the adapter
                    // relies on to label each page.
                    fragmentList = new ArrayList<>();
                    List<TabProductClassifyBean> list = bean.getData().getTabProductClassifyList();
                    String[] titles = new String[500];
                    String[] subTitles = new String[500];
                    // Runs size + 2 times: index 0 is the "all" page with an empty id, indexes 1
                    // to size use list[i-1]'s id, name and comment, and the last index is the
                    // new-car page with the flag set to true. Three classifications give 5 tabs.
                    for (int i = 0; i < list.size() + 2; i++) {
                        if (i == 0) {//全部(添加在第一位)
                            titles[i] = "全部";
                            subTitles[i] = "优选好物";
                            hotSaleFragment = HomeHotSaleFragment.newInstance("", false);
                        } else if (i == list.size() + 1) {//新车(添加在最后一位)
                            titles[i] = "新车";
                            subTitles[i] = "超值好车";
                            hotSaleFragment = HomeHotSaleFragment.newInstance("", true);
                        } else {
                            titles[i] = list.get(i - 1).getClassifyName();
                            subTitles[i] = list.get(i - 1).getClassifyComment();
                            hotSaleFragment = HomeHotSaleFragment.newInstance(String.valueOf(list.get(i - 1).getId()), false);
                        }
                        //fragment列表
                        fragmentList.add(hotSaleFragment);
                    }
                    TabPagerChangeViewAdapter tabPagerChangeViewAdapter = new TabPagerChangeViewAdapter(getContext(),getChildFragmentManager(),fragmentList,titles,subTitles);
                    viewPage.setAdapter(tabPagerChangeViewAdapter);
                    //关联TabLayout与ViewPage
                    tabLayout.setupWithViewPager(viewPage);
                    for (int index = 0; index < tabLayout.getTabCount(); index++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(index);
                        if (tab != null) {
                            tab.setCustomView(tabPagerChangeViewAdapter.getTabView(index));
                        }
                    }
                    // The first tab is styled as selected by hand because setListener attaches the
                    // selection listener only after this. Since this block runs once, the listener
                    // is added once.
                    setTabChange(true,tabLayout.getTabAt(0).getCustomView());
                    setListener();
                }

            } else {//请求未成功
                // Code 10003 opens the update dialog with mHandler, which downloads the APK when
                // it receives REQUEST_UPDATE_CODE. Code 10006 wipes all stored preferences.
                if (bean.getRepCode() == 10003) {
                    //更新
                    TLog.i("LOG_TAG", bean.getRepMsg());
                    DialogUtils.appUpdateDialog(getActivity(), mHandler, true);//检查更新
                } else if (bean.getRepCode() == 10006) {//Token失效
                    TLog.i("LOG_TAG", "TOKEN失效，重新登录。");
                    SharedPreferencesUtil.clear(getActivity());
                }
            }
            // Logged after both successful and failed replies.
            Map<String, Object> map = new HashMap<>();
            String tag = isFromPayResult ? "支付结果页进入" : "点击底栏-首页按钮进入";
            map.put("Source", tag);
            MobclickAgent.onEventObject(getContext(), "show-home", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new picker on each call, with province names from getList() as the first level and
     * cityList as the second. The listener captures the parameter, so the selection is resolved
     * against that provinceBean.
     */
    private void showProvince(ProvinceBean provinceBean) {
        if (getList() == null) {
            return;
        }
        if (getList().size() != 0) {
            pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    city = provinceBean.getCityData().get(options1).getChildren().get(option2).getText() + "市";
                    tv_address.setText(city);
                    currentCity = city;
                    pvOptions.dismiss();
                }
            }).setTextColorCenter(getResources().getColor(R.color.text_default_color)).build();
            pvOptions.setPicker(getList(), cityList);
            pvOptions.show();
        } else {
            ToastUtils.show(getActivity(), "城市获取失败");
        }
    }

    /**
     * Returns a new list of province names, or null when there is no data or no provinces; it
     * never returns an empty list.
     */
    private List<String> getList() {
        List<String> list = new ArrayList<>();
        if (provinceBean != null && provinceBean.getCityData().size() != 0) {
            for (int i = 0; i < provinceBean.getCityData().size(); i++) {
                list.add(provinceBean.getCityData().get(i).getText());
            }
            return list;
        }
        return null;
    }

    /**
     * Appends one list of city names per province, in province order, so options1 and option2 from
     * the picker point to the same entries in provinceBean.
     */
    private void getCityList(ProvinceBean data) {
        //获取城市列表
        for (int i = 0; i < data.getCityData().size(); i++) {
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < data.getCityData().get(i).getChildren().size(); j++) {
                list.add(data.getCityData().get(i).getChildren().get(j).getText());
            }
            cityList.add(list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    setAddress(data.getStringExtra("currentCity"));
                }
            }
        }
    }

    /**
     * Compares the incoming city with the stored CURRENT_CITY (default "上海市"). If stored "上海市"
     * meets "北京市", the label changes; if the same value arrives, currentCity keeps the stored
     * value and the label stays as it is.
     */
    private void setAddress(String city) {
        currentCity = (String) SharedPreferencesUtil.getData(getActivity(), "CURRENT_CITY", "上海市");
        if (!currentCity.equals(city)) {
            currentCity = city;
            tv_address.setText(currentCity);
        }
    }

    /**
     * Registers on the host activity, so it has to be matched by the unregister call in onDestroy.
     */
    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lanletor.merged.update_city");
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    //---------------------------------------生命周期----------------------------------------//
    @Override
    public void onStop() {
        super.onStop();
        // Only the top banner's autoplay is paused while the fragment is stopped, and onStart
        // resumes it.
        banner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initPresenter; without it the activity would keep the
        // receiver after the fragment is gone.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setAndroidNativeLightStatusBar(getActivity(), statusBarColor);
            if (SharedPreferencesUtil.getServiceType(getActivity()) == null) {
                getServiceType();
            }
        }
    }

    private void getServiceType() {
        // The request runs on the IO scheduler and the result is delivered on the main thread.
        Api.getApiService().getMerchantServiceType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<ServiceTypeBean>>(getActivity(), false) {
                    @Override
                    protected void _onNext(CarBaseBean<ServiceTypeBean> bean) {
                        if (bean.success()) {
                            // Once the data is stored as JSON under SERVICE_TYPE, later
                            // onHiddenChanged calls skip the request. Errors store nothing, so the
                            // next show tries again.
                            SharedPreferencesUtil.putData(getActivity(), "SERVICE_TYPE", JsonUtils.toJson(bean.getData()));
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /*********************************
     * 友盟计算页面时间
     ***********************************/
    public void uMPointTime(long startTime, long endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        // A duration of zero or less is logged as "0"; otherwise the difference in ms is formatted
        // by StringUtils.handleHMSTime.
        map.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(endTime - startTime));
        MobclickAgent.onEventObject(getContext(), "show-time-home", map);
    }

    @Override
    public void returnProvinceInfoResult(CarBaseBean<ProvinceBean> bean) {
        if (bean.success()) {
            if (bean.getData() != null) {
                provinceBean = bean.getData();
                getCityList(provinceBean);
                showProvince(provinceBean);
            }
        } else {
            showShortToast(bean.getRepMsg());
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void OnBannerClick(int ofPosition) {
        if (bannerBeans != null) {
            if (bannerBeans.get(ofPosition) != null) {
                if (!TextUtils.isEmpty(bannerBeans.get(ofPosition).getDataId()) &&
                        !TextUtils.isEmpty(bannerBeans.get(ofPosition).getProgramDetail())) {
                    openWXProgram(bannerBeans.get(ofPosition).getProgramDetail(), bannerBeans.get(ofPosition).getDataId());
                }
            }
        }
        MobclickAgent.onEvent(getContext(), "click-home-top-slide");
    }

    /**
     * Called once, after the tabs get their custom views. Selecting or reselecting a tab shows its
     * selected style, and unselecting it restores the normal style.
     */
    public void setListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View filterView = tab.getCustomView();
                setTabChange(true, filterView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View filterView = tab.getCustomView();
                setTabChange(false, filterView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View filterView = tab.getCustomView();
                setTabChange(true, filterView);
            }
        });
    }

    /**
     * Expects the custom view to contain item_type_name and item_content. Any failure, such as a
     * null view, is caught and printed, so the tab keeps its old style.
     */
    private void setTabChange(boolean isSelect, View filterView) {
        try {
            if (isSelect) {
                TextView item_type_name = (TextView) filterView.findViewById(R.id.item_type_name);
                TextView item_content = (TextView) filterView.findViewById(R.id.item_content);
                item_type_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_tab_text_choose_color));
                item_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                item_content.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_tab_item_bg));
            } else {
                TextView item_type_name = (TextView) filterView.findViewById(R.id.item_type_name);
                TextView item_content = (TextView) filterView.findViewById(R.id.item_content);
                item_type_name.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_tab_text_color));
                item_content.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_tab_text_bottom_color));
                item_content.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转小程序
    private void openWXProgram(String programDetail, String dataId) {
        String wx_appId = "YOUR_WX_APP_ID";
        String mWxOpenDetailProgramToGet = "YOUR_MINI_PROGRAM_ID";
        // The app id is used to create the API instance that sends the launch request.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), wx_appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName names the mini program to open.
        req.userName = mWxOpenDetailProgramToGet;
        // Builds a path with an id query. For example, "pages/detail" and "42" give
        // "pages/detail?id=42".
        req.path = programDetail+"?"+"id="+dataId;
        req.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }
}
