/*
 * Declares the view, model and presenter contracts for the merchant list screen. A Presenter
 * subclass calls the Model's observables for the merchant list and for the province data, then
 * hands each reply to the matching View callback.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantListBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

/**
 * Describe: 商家列表
 */
public interface MerchantListContact {
    //V:显示器-显示信息的
    interface View extends BaseView {
        void returnMerchantListResult(CarBaseBean<MerchantListBean> listBean);

        /**获取省市区*/
        void returnProvinceInfoResult(CarBaseBean<ProvinceBean> listBean);
    }

    //M:模型管家-获取数据的
    interface Model extends BaseModel {
        /**
         * Request parameters travel as a plain string map, so the key names the caller puts in are
         * the only contract between caller and Model.
         */
        Observable<CarBaseBean<MerchantListBean>> getMerchantList(Map<String, String> maps);

        /**获取省市区*/
        Observable<CarBaseBean<ProvinceBean>> getProvinceInfo();

    }

    //P：中控管家-控制信息交互
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMerchantList(Map<String, String> maps);

        /**获取省市区*/
        public abstract void getProvinceInfo();
    }
}
