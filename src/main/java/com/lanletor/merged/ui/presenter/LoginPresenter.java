/*
 * Drives the login screen's requests: logging in with phone, password and code, sending a
 * verification code, and fetching user info. Each call passes its arguments straight to the model,
 * subscribes with an RxSubscriber tied to mContext, adds the subscription to mRxManage, and sends
 * successful wrappers to matching view callbacks; the error callbacks here do nothing.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.ui.contact.LoginContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class LoginPresenter extends LoginContact.Presenter {

    @Override
    public void verifyLogin(String phone, String psw, String verify_code) {
        // Phone, password and code go to the model unchanged, with no empty or null checks here,
        // and the dialog text comes from the login_loading resource rather than tips_loading.
        mRxManage.add(mModel.verifyLogin(phone, psw, verify_code).subscribe(new RxSubscriber<CarBaseBean<LoginBean>>(mContext, mContext.getString(R.string.login_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<LoginBean> loginBeanCarBaseBean) {
                mView.returnVerifyloginResult(loginBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getCodeVerify(String phone, String message) {
        // Inside _onError its own message parameter shadows this method's message argument, and
        // the raw CarBaseBean type means the view gets only the wrapper with no typed payload.
        mRxManage.add(mModel.getCodeVerify(phone, message).subscribe(new RxSubscriber<CarBaseBean>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean carBaseBean) {
                mView.returngetCodeResult(carBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getUserInfo(String version) {
        // Unlike the two calls above, this subscriber gets no loading text, only the context and
        // the true flag.
        mRxManage.add(mModel.getUserInfo(version).subscribe(new RxSubscriber<CarBaseBean<UserInfoBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<UserInfoBean> userInfoBeanCarBaseBean) {
                mView.returnUserInfo(userInfoBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

}
