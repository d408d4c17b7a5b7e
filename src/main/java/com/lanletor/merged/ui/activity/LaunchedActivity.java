/*
 * Acts as the MainContact view for MainPresenter. initView asks the presenter for the public key,
 * and the result comes back in returnPublicKeyResult, which saves it to preferences. The app-token
 * request is made directly and saves its data as JSON on success. Neither request holds up
 * navigation: the delayed hand-off to MainActivity runs whether or not they have finished. The
 * other MainContact callbacks are left empty.
 */
package com.lanletor.merged.ui.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.app.AppApplication;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarAppInfoBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.bean.RongIMBean;
import com.lanletor.merged.ui.contact.MainContact;
import com.lanletor.merged.ui.model.MainModel;
import com.lanletor.merged.ui.presenter.MainPresenter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.TLog;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * function: 启动页
 */

public class LaunchedActivity extends BaseActivity<MainPresenter, MainModel> implements MainContact.View {

    private LoginBean loginBean;
    private String publicKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launched;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Splash screen: restores saved login, clears storage on first start, fetches the public
        // key if missing and the loan server's app token, then opens the main screen after 2 seconds.
        setStatusBarTransparent();
        // The stored login is restored before isFirstClearData runs, so on a first launch it is
        // immediately set to null again.
        loginBean = SharedPreferencesUtil.getLoginInfo(mContext);
        if (loginBean != null) {
            AppApplication.getInstance().loginBean = loginBean;
        }
        // Must run before the key is read, so that a first launch sees the cleared storage and
        // requests a fresh key.
        isFirstClearData();
        publicKey = (String) SharedPreferencesUtil.getData(mContext, "AUTH_PUBLIC_KEY", "");
        if (TextUtils.isEmpty(publicKey)) {
            mPresenter.getPublicKey("YOUR_APP_ID", "YOUR_APP_SECRET");
        }
        // The loan server's app token and secret (MineFollowActivity encodes its fields with it).
        com.lanletor.merged.api.carapi.Api.getApiService().getCarAppToken("YOUR_APP_ID", "YOUR_APP_SECRET")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<CarAppInfoBean>>(mContext, false) {
                    @Override
                    protected void _onNext(CarBaseBean<CarAppInfoBean> data) {
                        if (data.success()) {
                            // Saved only on success. A failure is ignored and leaves any earlier
                            // stored value in place.
                            SharedPreferencesUtil.putData(mContext, SharedPreferencesUtil.CAR_APP_INFO, JsonUtils.toJson(data.getData()));
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
        TLog.i("LOG_TAG","piblicKey："+publicKey);
        // The Handler is created on the main thread, and the runnable runs there after 2000 ms.
        // finish() removes the splash screen so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(MainActivity.class);
                finish();
            }
        }, 2000);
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

    private void isFirstClearData(){//是否是第一次启动，若是则清除用户登录信息存储
        // The preference key is literally "true", with a default of true. A missing key counts as
        // a first launch.
        boolean is_Frist = (boolean) SharedPreferencesUtil.getData(mContext,"true",true);
        if (is_Frist){//是第一次，则清除存储信息
            // Storage is cleared before the flag is written, so the false flag survives and later
            // launches skip this branch.
            SharedPreferencesUtil.clear(mContext);
            AppApplication.getInstance().loginBean=null;
            SharedPreferencesUtil.putData(mContext,"true",false);
        }
        TLog.i("LOG_TAG",(is_Frist)?"--1--":"--2--");
    }

    @Override
    public void returnIMTokenResult(CarBaseBean<RongIMBean> rongIMBeanCarBaseBean) {

    }

    @Override
    public void returnPublicKeyResult(CarBaseBean t) {
        // The key is stored only on success. Otherwise it stays empty and the next launch requests
        // it again.
        if (t.success()){
            SharedPreferencesUtil.putData(mContext,"AUTH_PUBLIC_KEY",t.getData());
        }
    }

    /**
     * Sends the fixed app id and version together with the given forcedversion. Success is only
     * logged.
     */
    private void changeVersion(String forcedversion){
        Map<String,String> params =new HashMap<>();
        params.put("appid","YOUR_APP_ID");
        params.put("version","2.0.0");
        params.put("forcedversion",forcedversion);
        Api.getApiService().changeVersion(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext,true) {
                    @Override
                    protected void _onNext(CarBaseBean data) {
                        if (data.success()){
                            TLog.i("LOG_TAG","版本号修改成功");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
