/*
 * Provides three server calls: the province list, the home page data, and a public key request
 * made with a time and a sign value. The first two go through Api.getApiService() and the key
 * request through the separate HttpApi.getApiService(). All three send responses through an
 * identity map and RxSchedulers.io_main(), leaving handling of the wrapper to the presenter.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.api.http.HttpApi;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.HomeDataBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.HomeFragmentContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class HomeFragmentModel implements HomeFragmentContact.Model {

    @Override
    public Observable<CarBaseBean<ProvinceBean>> getProvinceInfo() {
        return Api.getApiService().getProvinceInfo()
                .map(new Func1<CarBaseBean<ProvinceBean>, CarBaseBean<ProvinceBean>>() {
                    @Override
                    public CarBaseBean<ProvinceBean> call(CarBaseBean<ProvinceBean> carInfoBeanCarBaseBean) {
                        return carInfoBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<ProvinceBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<HomeDataBean>> getHomeData() {
        // Home data comes from the getNewIndexData endpoint and is typed as HomeDataBean.
        return Api.getApiService().getNewIndexData()
                .map(new Func1<CarBaseBean<HomeDataBean>, CarBaseBean<HomeDataBean>>() {
                    @Override
                    public CarBaseBean<HomeDataBean> call(CarBaseBean<HomeDataBean> homeDataBeanCarBaseBean) {
                        return homeDataBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<HomeDataBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean> getPublicKey(String time, String sign) {
        // time and sign are forwarded unchanged; this model does not compute either, so the caller
        // supplies both.
        return HttpApi.getApiService().getPublicKey(time, sign).map(new Func1<CarBaseBean, CarBaseBean>() {
            @Override
            public CarBaseBean call(CarBaseBean carBaseBean) {
                return carBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean>io_main());
    }


}
