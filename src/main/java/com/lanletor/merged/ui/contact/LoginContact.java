/*
 * MVP contract for login with three calls. The first takes an apply id and a phone. The second
 * takes a card number, a phone and a code, and returns typed login data. The third turns one
 * string into user info. The Presenter mirrors each call with the same parameters, and the View
 * receives each result through its return callback.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface LoginContact {
    interface Model extends BaseModel {
        /**
         * 获取验证码
         */
        Observable<CarBaseBean> getCodeVerify(String applyId, String phone);

        /***
         * 校验验证码
         */
        Observable<CarBaseBean<LoginBean>> verifyLogin(String cardNo, String phone, String autherCode);

        /**
         * Takes a single string and returns typed user info.
         */
        Observable<CarBaseBean<UserInfoBean>> getUserInfo(String info);
    }

    interface View extends BaseView {

        void returngetCodeResult( CarBaseBean bean);
        void returnVerifyloginResult( CarBaseBean<LoginBean> bean);
        void returnUserInfo( CarBaseBean<UserInfoBean> bean);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getCodeVerify( String applyId, String phone);

        public abstract void verifyLogin(String cardNo, String phone, String autherCode);

        public abstract void getUserInfo(String info);
    }

}
