/*
 * Fetches province data and merchant lists from the shared API service for the merchant-list
 * screen, and returns each response as an Observable of CarBaseBean. Both methods follow the same
 * chain: call Api.getApiService(), pass the value through a map that returns its input unchanged,
 * then compose with RxSchedulers.io_main.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantListBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.MerchantListContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class MerchantListModel implements MerchantListContact.Model {
    @Override
    public Observable<CarBaseBean<ProvinceBean>> getProvinceInfo() {
        return Api.getApiService().getProvinceInfo().map(new Func1<CarBaseBean<ProvinceBean>, CarBaseBean<ProvinceBean>>() {
            @Override
            public CarBaseBean<ProvinceBean> call(CarBaseBean<ProvinceBean> carBean) {
                return carBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<ProvinceBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<MerchantListBean>> getMerchantList(Map<String, String> map) {
        // The caller's map goes to getMerchantList unchanged. Nothing here adds, checks or removes
        // entries, so an empty or partly filled map is sent as it is.
        return Api.getApiService().getMerchantList(map).map(new Func1<CarBaseBean<MerchantListBean>, CarBaseBean<MerchantListBean>>() {
            @Override
            public CarBaseBean<MerchantListBean> call(CarBaseBean<MerchantListBean> bean) {
                return bean;
            }
        }).compose(RxSchedulers.<CarBaseBean<MerchantListBean>>io_main());
    }
}
