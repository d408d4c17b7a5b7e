/*
 * MVP contract for a car detail screen. The Model loads a car's details by id and posts consult
 * and follow requests as prepared request bodies. It also lists store addresses filtered by region
 * and sort rule. The Presenter mirrors these four calls, and the View gets a return callback for
 * each. Consult and follow results arrive as untyped CarBaseBean.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarStoreAddressListBean;
import com.lanletor.merged.bean.GoodCarNewCarInfoBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface GoodCarContact {
    interface Model extends BaseModel {
        Observable<CarBaseBean<GoodCarNewCarInfoBean>> getCarDetailInfo(String id);

        Observable<CarBaseBean> getCarConsult(RequestBody requestBody);

        /**
         * Province, city and county codes are separate arguments, alongside a free string and a
         * sort rule. All five are passed on as plain strings.
         */
        Observable<CarBaseBean<CarStoreAddressListBean>> getCarMoreAddress(String str, String provincecode,
                                                                           String cityCode,
                                                                           String countyCode, String sortRule);

        Observable<CarBaseBean> addFollow(RequestBody requestBody);
    }

    interface View extends BaseView {
        void returnCarDetailInfoResult( CarBaseBean<GoodCarNewCarInfoBean> bean);

        void returnAddFollowResult( CarBaseBean bean);

        void returnCarConsultResult( CarBaseBean bean);

        void returnCarMoreAddressResult( CarBaseBean<CarStoreAddressListBean> bean);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getCarDetailInfo(String id);

        public abstract void addFollow(RequestBody requestBody);

        public abstract void getCarConsult(RequestBody requestBody);

        public abstract void getCarMoreAddress(String str,String provincecode,
                                               String cityCode,
                                               String countyCode,String sortRule);

    }

}
