/*
 * MVP contract for a used-car detail screen with three calls: detail by id, consult and follow.
 * The Model returns Observables, the Presenter has matching methods, and the View receives each
 * response in its return callback. Consult and follow send a prepared RequestBody and get back an
 * untyped CarBaseBean.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodUsedCarInfoBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface GoodCarUsedCarContact {
    interface Model extends BaseModel {
        Observable<CarBaseBean<GoodUsedCarInfoBean>> getCarDetailInfo(String id);

        Observable<CarBaseBean> getCarConsult(RequestBody requestBody);

        Observable<CarBaseBean> addFollow(RequestBody requestBody);
    }

    interface View extends BaseView {
        void returnCarDetailInfoResult( CarBaseBean<GoodUsedCarInfoBean> bean);

        void returnAddFollowResult( CarBaseBean bean);

        void returnCarConsultResult( CarBaseBean bean);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getCarDetailInfo(String id);

        public abstract void addFollow(RequestBody requestBody);

        public abstract void getCarConsult(RequestBody requestBody);
    }

}
