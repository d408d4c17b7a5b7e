/*
 * Serves a car detail screen with four calls: details by car index id, store addresses for a type,
 * city and location, and follow and consult requests. Each method returns the API Observable after
 * an identity map and the io_main transformer. Follow and consult return the untyped CarBaseBean,
 * so callers get no typed payload from them. Nothing is cached and no call depends on another.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarStoreAddressListBean;
import com.lanletor.merged.bean.GoodCarNewCarInfoBean;
import com.lanletor.merged.ui.contact.GoodCarContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class GoodCarModel implements GoodCarContact.Model {
    @Override
    public Observable<CarBaseBean<GoodCarNewCarInfoBean>> getCarDetailInfo(String carIndexId) {
        return Api.getApiService().getCarDetailInfo(carIndexId)
                .map(new Func1<CarBaseBean<GoodCarNewCarInfoBean>, CarBaseBean<GoodCarNewCarInfoBean>>() {
                    @Override
                    public CarBaseBean<GoodCarNewCarInfoBean> call(CarBaseBean<GoodCarNewCarInfoBean> carDetailInfoCarBaseBean) {
                        return carDetailInfoCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<GoodCarNewCarInfoBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<CarStoreAddressListBean>> getCarMoreAddress(String type, String cityCode, String cityName, String locationLatitude, String locationLongitude) {
        // All five arguments are passed through as strings in the same order, so latitude and
        // longitude arrive as text already formatted by the caller.
        return Api.getApiService().getCarMoreAddress(type,cityCode,cityName,locationLatitude,locationLongitude)
                .map(new Func1<CarBaseBean<CarStoreAddressListBean>, CarBaseBean<CarStoreAddressListBean>>() {
                    @Override
                    public CarBaseBean<CarStoreAddressListBean> call(CarBaseBean<CarStoreAddressListBean> carStoreAddressListBeanCarBaseBean) {
                        return carStoreAddressListBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<CarStoreAddressListBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean> addFollow(RequestBody Map) {
        return Api.getApiService().addFollow(Map).map(new Func1<CarBaseBean, CarBaseBean>() {


            @Override
            public CarBaseBean call(CarBaseBean carBaseBean) {

                return carBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean>io_main());
    }

    @Override
    public Observable<CarBaseBean> getCarConsult(RequestBody Map) {
        // Same body-in, wrapper-out shape as addFollow; only the endpoint differs.
        return Api.getApiService().getCarConsult(Map)
                .map(new Func1<CarBaseBean, CarBaseBean>() {
                    @Override
                    public CarBaseBean call(CarBaseBean carBaseBean) {
                        return carBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean>io_main());
    }
}
