/*
 * Makes the server calls for an SMS login: request a verification code for a phone number, log in
 * with that phone and code, and fetch user info with a cookie. The code and login requests go to
 * HttpApi's service and the user info request to Api's service. All three use an identity map and
 * RxSchedulers.io_main(). No state links the calls; the cookie for getUserInfo comes from the
 * caller.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.api.http.HttpApi;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.ui.contact.LoginContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LoginModel implements LoginContact.Model {
    @Override
    public Observable<CarBaseBean<UserInfoBean>> getUserInfo(String cookie) {
        return Api.getApiService().getUserinfo(cookie).map(new Func1<CarBaseBean<UserInfoBean>, CarBaseBean<UserInfoBean>>() {
            @Override
            public CarBaseBean<UserInfoBean> call(CarBaseBean<UserInfoBean> userInfoBeanCarBaseBean) {
                return userInfoBeanCarBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<UserInfoBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean> getCodeVerify(String phone, String grant_type) {
        // A fixed client name is sent ahead of the phone number and grant type.
        return HttpApi.getApiService().getSmsCode("CarAllin_Android", phone, grant_type).map(new Func1<CarBaseBean, CarBaseBean>() {
            @Override
            public CarBaseBean call(CarBaseBean userInfoBeanCarBaseBean) {
                return userInfoBeanCarBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean>io_main());
    }

    @Override
    public Observable<CarBaseBean<LoginBean>> verifyLogin(String phone, String smsCode, String grant_type) {
        // The login carries a fixed Basic authorization header and the same fixed client name, and
        // sets the login kind to "sms"; only phone, smsCode and grant_type come from the caller.
        return HttpApi.getApiService().login("Basic Q1JFRElUQUxMOkNSRURJVEFMTA==", "CarAllin_Android", phone, "sms", smsCode, grant_type).map(new Func1<CarBaseBean<LoginBean>, CarBaseBean<LoginBean>>() {
            @Override
            public CarBaseBean<LoginBean> call(CarBaseBean<LoginBean> userInfoBeanCarBaseBean) {
                return userInfoBeanCarBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<LoginBean>>io_main());
    }
}
