/*
 * Gives a used-car detail screen its detail lookup plus the same follow and consult requests as
 * GoodCarModel. Each method forwards its argument to the API service, sends the response through
 * an identity map and applies RxSchedulers.io_main(). The Observable it returns only runs when the
 * presenter subscribes.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodUsedCarInfoBean;
import com.lanletor.merged.ui.contact.GoodCarUsedCarContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class GoodCarUsedCarModel implements GoodCarUsedCarContact.Model {
    @Override
    public Observable<CarBaseBean<GoodUsedCarInfoBean>> getCarDetailInfo(String carIndexId) {
        // Despite sharing the name getCarDetailInfo with GoodCarModel, this calls
        // getSecondCarDetailQuery and yields a GoodUsedCarInfoBean.
        return Api.getApiService().getSecondCarDetailQuery(carIndexId)
                .map(new Func1<CarBaseBean<GoodUsedCarInfoBean>, CarBaseBean<GoodUsedCarInfoBean>>() {
                    @Override
                    public CarBaseBean<GoodUsedCarInfoBean> call(CarBaseBean<GoodUsedCarInfoBean> usedCarNewBeanCarBaseBean) {
                        return usedCarNewBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<GoodUsedCarInfoBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean> addFollow(RequestBody Map) {
        // Uses the same addFollow endpoint as GoodCarModel, with the request body untouched.
        return Api.getApiService().addFollow(Map).map(new Func1<CarBaseBean, CarBaseBean>() {

            @Override
            public CarBaseBean call(CarBaseBean carBaseBean) {

                return carBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean>io_main());
    }

    @Override
    public Observable<CarBaseBean> getCarConsult(RequestBody Map) {
        return Api.getApiService().getCarConsult(Map)
                .map(new Func1<CarBaseBean, CarBaseBean>() {
                    @Override
                    public CarBaseBean call(CarBaseBean carBaseBean) {
                        return carBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean>io_main());
    }
}
