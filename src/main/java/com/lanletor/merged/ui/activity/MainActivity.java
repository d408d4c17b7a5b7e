/*
 * Hosts five bottom tabs as fragments in one container and shows one at a time; at start it also
 * sets up a single location request, permission checks, a cached service-type lookup and the
 * RongIM chat connection. The index in currentPage ties these together: initFragment, bottomClick
 * and setCurrentLayout use 0 to 4 for home, more work, good car, car life and mine, and
 * handleUMPointTime uses the same index to pick the fragment that receives a time span. Location
 * starts only once permissions pass, either in checkPermission or in onRequestPermissionsResult. A
 * successful location result is saved to SharedPreferences and broadcast.
 */
package com.lanletor.merged.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.RongIMBean;
import com.lanletor.merged.bean.ServiceTypeBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.ui.contact.MainContact;
import com.lanletor.merged.ui.fragment.CarLifeFragment;
import com.lanletor.merged.ui.fragment.GoodCarFragment;
import com.lanletor.merged.ui.fragment.HomeFragment2;
import com.lanletor.merged.ui.fragment.MineFragment;
import com.lanletor.merged.ui.fragment.MoreWorkFragment;
import com.lanletor.merged.ui.model.MainModel;
import com.lanletor.merged.ui.presenter.MainPresenter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the MainContact.View for MainPresenter; presenter replies arrive through
 * returnIMTokenResult and returnPublicKeyResult.
 */
public class MainActivity extends BaseActivity<MainPresenter,MainModel> implements MainContact.View{

    @BindView(R.id.home_Layout)LinearLayout home_Layout;
    @BindView(R.id.mine_Layout)LinearLayout mine_Layout;
    @BindView(R.id.more_Layout)LinearLayout more_Layout;
    @BindView(R.id.master_Layout)LinearLayout master_Layout;
    @BindView(R.id.car_Layout)LinearLayout car_Layout;
    @BindView(R.id.content_layout)FrameLayout content_layout;
    @BindView(R.id.iv_gif)ImageView iv_gif;

    /**
     * The five fragments are created once in initFragment; bottomClick, setClick and
     * handleUMPointTime reach them directly, so they must exist before any tab click or timing
     * call.
     */
    private HomeFragment2 homeFragment;//首页
    private MoreWorkFragment moreWorkFragment;//更多业务
    private GoodCarFragment goodCarFragment;//优车
    private CarLifeFragment carLifeFragment;//车生活
    private MineFragment mineFragment;//我的

    /**
     * Index of the shown tab, 0 to 4 in the order home, more work, good car, car life, mine; it
     * starts from the "currentPage" extra and picks the fragment that gets timing reports.
     */
    private int currentPage;
    /**
     * Index held just before the latest bottom click, so that click can close the time span of the
     * tab being left.
     */
    private int lastCurrentPage;

    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always count as more than 1000 ms old.
     */
    private long currentBackPressedTime = 0;

    /**
     * Most recent transaction; clickBottom replaces it with a new one on each switch, since a
     * committed transaction cannot be reused.
     */
    FragmentTransaction fragmentTransaction;
    //定位
    private static AMapLocationClient mLocationClient;
    /**
     * Static, so the client and its options are shared by every instance of this activity and
     * overwritten by each initLocation call.
     */
    private static AMapLocationClientOption mLocationOption;
    //申请定位多个权限
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Filled by checkPermission with only the permissions not yet granted; it decides whether a
     * request is made at all.
     */
    private List<String> mPermissionList = new ArrayList<>();
    //请求权限匹配码
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Stored login user read in RongIMConnect; when it is null no chat connection is attempted.
     */
    private UserInfoBean userInfo;
    /**
     * Loaded from SharedPreferences; getServiceType only writes the cache, so a value fetched over
     * the network reaches this field only on a later getServiceData call.
     */
    private ServiceTypeBean serviceTypeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // Fragments come first because clickBottom and setCurrentLayout use them; initLocation
        // must run before checkPermission, which may call startLocation on the client at once.
        initFragment();
        initLocation();
        checkPermission();
        getServiceData();
        //连接融云
        RongIMConnect();
    }

    private void getServiceData() {
        // Only a missing cached value triggers the network request, so once a request succeeds
        // later starts skip it.
        serviceTypeBean = SharedPreferencesUtil.getServiceType(mContext);
        if (serviceTypeBean == null) {
            getServiceType();
        }
    }

    private void initFragment() {

        // Defaults to false when the extra is absent; the flag is set on the home fragment before
        // it is added.
        boolean isFromPayResult = getIntent().getBooleanExtra("isFromPayResult",false);

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        homeFragment = new HomeFragment2();
        homeFragment.setFromPayResult(isFromPayResult);
        moreWorkFragment = new MoreWorkFragment();
        goodCarFragment = new GoodCarFragment();
        carLifeFragment = new CarLifeFragment();
        mineFragment = new MineFragment();

        // Each fragment was just constructed, so isAdded is false and all five are added to
        // content_layout and hidden in this one transaction.
        if (!homeFragment.isAdded()){
            fragmentTransaction.add(R.id.content_layout,homeFragment);
            fragmentTransaction.hide(homeFragment);
        }
        if (!moreWorkFragment.isAdded()){
            fragmentTransaction.add(R.id.content_layout,moreWorkFragment);
            fragmentTransaction.hide(moreWorkFragment);
        }
        if (!goodCarFragment.isAdded()){
            fragmentTransaction.add(R.id.content_layout,goodCarFragment);
            fragmentTransaction.hide(goodCarFragment);
        }
        if (!carLifeFragment.isAdded()){
            fragmentTransaction.add(R.id.content_layout,carLifeFragment);
            fragmentTransaction.hide(carLifeFragment);
        }
        if (!mineFragment.isAdded()){
            fragmentTransaction.add(R.id.content_layout,mineFragment);
            fragmentTransaction.hide(mineFragment);
        }
        // After everything is hidden only home is shown; this first commit decides the screen when
        // currentPage matches no case below.
        hideAllFragment(fragmentTransaction);
        fragmentTransaction.show(homeFragment);
        fragmentTransaction.commit();
        // A missing extra gives 0. Example: an extra of 4 selects mine_Layout, and clickBottom
        // then shows mineFragment in a second transaction; an extra of 7 selects no tab and leaves
        // home shown from the first commit.
        currentPage = getIntent().getIntExtra("currentPage",0);
        setCurrentLayout(currentPage);
        switch (currentPage) {
            case 0:
                clickBottom(homeFragment);
                break;
            case 1:
                clickBottom(moreWorkFragment);
                break;
            case 2:
                clickBottom(goodCarFragment);
                break;
            case 3:
                clickBottom(carLifeFragment);
                break;
            case 4:
                clickBottom(mineFragment);
                break;
        }
        Glide.with(mContext).load(R.drawable.home_buy_image).into(iv_gif);
    }

    /**
     * Hides all five whatever their state, so the caller can then show exactly one.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        fragmentTransaction.hide(homeFragment);
        fragmentTransaction.hide(goodCarFragment);
        fragmentTransaction.hide(moreWorkFragment);
        fragmentTransaction.hide(carLifeFragment);
        fragmentTransaction.hide(mineFragment);
    }

    /**
     * 选中底部按钮点击事件
     */
    private void clickBottom(Fragment fragment) {
        // Each switch uses a new transaction kept in the shared field, hiding all five before
        // showing the target so only one is visible after the commit.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }
    /**
     * All five tab layouts route here through the generated binding; the view id picks the page
     * index, the highlighted tab, the fragment shown and the event name sent through
     * MobclickAgent.
     */
    @OnClick({R.id.home_Layout, R.id.more_Layout, R.id.car_Layout, R.id.master_Layout, R.id.mine_Layout})
    public void bottomClick(View v) {
        // Saved before the switch changes currentPage, so the timing report below goes to the tab
        // being left.
        lastCurrentPage = currentPage;
        switch (v.getId()) {
            case R.id.home_Layout:
                currentPage = 0;
                setCurrentLayout(0);
                clickBottom(homeFragment);
                MobclickAgent.onEvent(this,"click-bottom-home");
                break;
            case R.id.more_Layout:
                currentPage = 1;
                setCurrentLayout(1);
                clickBottom(moreWorkFragment);
                MobclickAgent.onEvent(this,"click-bottom-car-finance");
                // Only the more-work tab also tells its fragment that it was shown.
                moreWorkFragment.uMPointShow();
                break;
            case R.id.car_Layout:
                currentPage = 2;
                setCurrentLayout(2);
                clickBottom(goodCarFragment);
                MobclickAgent.onEvent(this,"click-bottom-purchase");
                break;
            case R.id.master_Layout:
                currentPage = 3;
                setCurrentLayout(3);
                clickBottom(carLifeFragment);
                MobclickAgent.onEvent(this,"click-bottom-car-life");
                break;
            case R.id.mine_Layout:
                currentPage = 4;
                setCurrentLayout(4);
                clickBottom(mineFragment);
                MobclickAgent.onEvent(this,"click-bottom-personal-center");
                break;

        }

        // endTime closes the span of the previous tab, and handleUMPointTime restarts startTime.
        // Example: with startTime 1000 and endTime 6000, leaving home sends (1000, 6000) to
        // homeFragment and startTime becomes about 6000 for the tab just opened.
        endTime = System.currentTimeMillis();
        handleUMPointTime(lastCurrentPage);

    }

    /**
     * Shows the good car tab and selects the given inner tab in it; currentPage and
     * lastCurrentPage are not updated here, so timing reports still use the page stored there.
     */
    public void setClick(int index) {
        setCurrentLayout(2);
        clickBottom(goodCarFragment);
        goodCarFragment.setTabLayoutSelect(index);
    }

    /**
     * Highlights exactly one tab for values 0 to 4; any other value clears all five highlights.
     */
    public void setCurrentLayout(int currentPage) {
        home_Layout.setSelected(0 == currentPage);
        more_Layout.setSelected(1 == currentPage);
        car_Layout.setSelected(2 == currentPage);
        master_Layout.setSelected(3 == currentPage);
        mine_Layout.setSelected(4 == currentPage);
    }

    //监听键盘事件，可以实现双击退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back-key down events are handled here; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // Example: a press at 5000 ms shows the toast and stores 5000; a second press at 5600
            // is 600 ms later, so the activity finishes and the process exits; a press at 6200
            // would be 1200 ms later and would only show the toast again with a new stamp.
            if (System.currentTimeMillis() - currentBackPressedTime > 1000){
                ToastUtils.show(mContext,"再按一次退出程序");
                currentBackPressedTime = System.currentTimeMillis();
            }else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default handling does not also close
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //融云连接
    private void RongIMConnect() {
        // A connection needs a stored user. The token cached under GOOD_MASTER_RONGIM_TOKEN is
        // used directly, and only when it is empty is a new one requested through the presenter,
        // with a fixed default image address sent when the user has no head image.
        userInfo = SharedPreferencesUtil.getUserInfo(mContext);
        if (userInfo != null) {
            String rongIMToken = (String) SharedPreferencesUtil.getData(mContext, "GOOD_MASTER_RONGIM_TOKEN", "");
            if (!TextUtils.isEmpty(rongIMToken))
                connect(rongIMToken);
            else
                mPresenter.getIMAppToken(userInfo.getAccount(), TextUtils.isEmpty(userInfo.getHeadImg()) ? ServerUrl.of("http://203.0.113.10:26082/upload/mine_header.png") : userInfo.getHeadImg());
        }
    }

    /**
     * Receives the presenter's token reply; a usable token is cached before connecting, so the
     * next RongIMConnect skips the request.
     */
    @Override
    public void returnIMTokenResult(CarBaseBean<RongIMBean> rongIMBeanCarBaseBean) {
        // The response and its token are checked before the token is stored and used.
        if (rongIMBeanCarBaseBean != null && rongIMBeanCarBaseBean.success()) {
            if (rongIMBeanCarBaseBean.getData() != null && !TextUtils.isEmpty(rongIMBeanCarBaseBean.getData().getToken())) {
                SharedPreferencesUtil.putData(mContext, "GOOD_MASTER_RONGIM_TOKEN", rongIMBeanCarBaseBean.getData().getToken());
                TLog.i("LOG_TAG", "RongIMToken received");
                connect(rongIMBeanCarBaseBean.getData().getToken());
            }
        }
    }

    @Override
    public void returnPublicKeyResult(CarBaseBean carBaseBean) {

    }

    private void getServiceType() {
        // Runs on the IO scheduler and delivers on the main thread; on success the data is written
        // as JSON under SERVICE_TYPE for getServiceData to read. Errors are ignored, which leaves
        // the cache empty so the next start requests again.
        Api.getApiService().getMerchantServiceType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<ServiceTypeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(CarBaseBean<ServiceTypeBean> serviceTypeBeanCarBaseBean) {
                        if (serviceTypeBeanCarBaseBean.success()) {
                            SharedPreferencesUtil.putData(MainActivity.this.mContext, "SERVICE_TYPE", JsonUtils.toJson(serviceTypeBeanCarBaseBean.getData()));
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 连接融云服务器
     */
    private void connect(String token) {
        // The callbacks only log; a wrong token, a success or an error changes no state in this
        // activity.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                TLog.i("LOG_TAG", "--TokenError---");
            }

            //connect 成功
            @Override
            public void onSuccess(String userId) {
                TLog.i("LOG_TAG", "---融云 connect onSuccess---" + userId);

            }

            //connect 失败
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                TLog.i("LOG_TAG", "--error---" + errorCode);
            }
        });
    }

    /**
     * 发送广播更新当前城市信息
     */
    private void sendBroadCast(String city) {
        // Receivers of this action get the text under the "city" extra; the location listener
        // passes the province here.
        Intent intent = new Intent();
        intent.setAction("com.lanletor.merged.update_city");
        intent.putExtra("city", city);
        sendBroadcast(intent);

    }

    /**
     * 设置城市信息
     */
    private void setCityInfo(AMapLocation amapLocation) {
        // Called only for results with error code 0, so the stored city and coordinates come from
        // a successful location.
        SharedPreferencesUtil.putData(mContext, "CURRENT_CITY", amapLocation.getCity());
        SharedPreferencesUtil.putData(mContext, "LONGITUDE", amapLocation.getLongitude());
        SharedPreferencesUtil.putData(mContext, "LATITUDE", amapLocation.getLatitude());
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Location is only configured here; startLocation is called later from checkPermission or
        // onRequestPermissionsResult once permissions are granted.
        mLocationClient = new AMapLocationClient(this);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.setLocationListener(myLocationListener);

        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式Hight_Accuracy
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 marks success; any other code is only logged, and nothing is stored or
            // broadcast.
            if (amapLocation != null) {
                TLog.i("LOG_TAG", "错误码：" + amapLocation.getErrorCode());
                if (amapLocation.getErrorCode() == 0) {
                    setCityInfo(amapLocation);
                    TLog.i("LOG_TAG", "经度：" + amapLocation.getLongitude());
                    TLog.i("LOG_TAG", "纬度：" + amapLocation.getLatitude());
                    TLog.i("LOG_TAG", "城市：" + amapLocation.getCity());
                    TLog.i("LOG_TAG", "省信息：" + amapLocation.getProvince());
                    sendBroadCast(amapLocation.getProvince());
                }

            }
        }
    }

    /**
     * 检查是否有权限
     */
    private void checkPermission() {
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        if (Build.VERSION.SDK_INT >= 16) {
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);//添加还未授予的权限
                }
            }
            //申请权限
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // The whole permissions array is requested, not only the entries in
                // mPermissionList; the list only decides whether to ask.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                //权限都已经通过，开始定位
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * 设置权限
     */
    private void setPermissions() {
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick a
        // button; OK opens this app's system details page, and Cancel only closes the dialog with
        // location not started.
        new AlertDialog.Builder(this)
                .setTitle("权限设置")
                .setMessage("需要开启权限才能使用此功能")
                .setCancelable(false)
                .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //确保是我的请求
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            //有权限不通过时弹框引导用户到设置中去设置权限
            boolean showRequestPermission = false;
            // Any single denial sets the flag, so one denied permission out of three brings up the
            // settings dialog and location does not start; an empty result array leaves the flag
            // false and location starts.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showRequestPermission = true;
                }
            }
            if (showRequestPermission) {
                setPermissions();
            } else {
                mLocationClient.startLocation();
            }
        }
    }

    @Override
    protected void uMPointTime() {
        // Runs the base behaviour, logs the inherited start and end times, then reports the span
        // to the fragment of currentPage.
        super.uMPointTime();
        Log.e("startTime","startTime = "+startTime);
        Log.e("endTime","endTime = "+endTime);
        handleUMPointTime(currentPage);
    }

    /**
     * Sends the span to the fragment at the given index and then restarts startTime, also when the
     * index matches no case.
     */
    private void handleUMPointTime(int currentPage){
        switch (currentPage) {
            case 0:
                homeFragment.uMPointTime(startTime,endTime);
                break;
            case 1:
                moreWorkFragment.uMPointTime(startTime,endTime);
                break;
            case 2:
                goodCarFragment.uMPointTime(startTime,endTime);
                break;
            case 3:
                carLifeFragment.uMPointTime(startTime,endTime);
                break;
            case 4:
                mineFragment.uMPointTime(startTime,endTime);
                break;
        }

        startTime = System.currentTimeMillis();
    }

    /**
     * The loading and error callbacks of MainContact.View do nothing in this activity.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
