/*
 * MVP contract for the main screen. It fetches an IM token for a user and yard code, and a public
 * key for a phone and yard code. Each Model call returns an Observable, the Presenter mirrors both
 * calls, and the View receives each result through its return callback.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.RongIMBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface MainContact {
    interface Model extends BaseModel {

        Observable<CarBaseBean<RongIMBean>> getIMAppToken(String userId, String regYardCode);

        /**
         * Returns an untyped CarBaseBean, so only wrapper fields reach returnPublicKeyResult.
         */
        Observable<CarBaseBean> getPublicKey(String phone, String regYardCode);
    }

    interface View extends BaseView {

        void returnIMTokenResult( CarBaseBean<RongIMBean> bean);

        void returnPublicKeyResult( CarBaseBean bean);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getIMAppToken(String userId, String regYardCode);

        public abstract void getPublicKey(String phone, String regYardCode);
    }

}
