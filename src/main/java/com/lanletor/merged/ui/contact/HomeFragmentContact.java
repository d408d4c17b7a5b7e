/*
 * MVP contract for the home fragment. It loads home data, province info, and a public key for a
 * phone and yard code. The Presenter methods take the same arguments as the Model calls, and the
 * View gets one return callback per call.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.HomeDataBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface HomeFragmentContact {
    interface Model extends BaseModel {
        Observable<CarBaseBean<HomeDataBean>> getHomeData();

        Observable<CarBaseBean<ProvinceBean>> getProvinceInfo();

        /**
         * Returns an untyped CarBaseBean, so the View handles this response without a typed
         * payload.
         */
        Observable<CarBaseBean> getPublicKey(String phone, String regYardCode) ;
    }

    interface View extends BaseView {
        void returnHomeDataResult( CarBaseBean<HomeDataBean> bean);

        void returnProvinceInfoResult(CarBaseBean<ProvinceBean> bean);

        void returnPublicKeyResult( CarBaseBean bean);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getHomeData();

        public abstract void getProvinceInfo();

        public abstract void getPublicKey(String phone, String regYardCode);
    }

}
