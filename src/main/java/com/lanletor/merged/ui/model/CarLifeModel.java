/*
 * Wraps three server calls: the default car, drive info for a parameter map, and a news list
 * limited by a page size. Each returns the API Observable after an identity map and the io_main
 * transformer. The presenter therefore gets the raw CarBaseBean wrapper and decides what counts as
 * success. No request starts until the returned Observable is subscribed.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarDriveInfoBean;
import com.lanletor.merged.bean.CarLifeDefultCarBean;
import com.lanletor.merged.bean.GoodMasterNewListBean;
import com.lanletor.merged.ui.contact.CarLifeContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class CarLifeModel implements CarLifeContact.Model {
    @Override
    public Observable<CarBaseBean<CarLifeDefultCarBean>> getDefultCarInfo() {
        return Api.getApiService().getDefultCarInfo()
                .map(new Func1<CarBaseBean<CarLifeDefultCarBean>, CarBaseBean<CarLifeDefultCarBean>>() {

                    @Override
                    public CarBaseBean<CarLifeDefultCarBean> call(CarBaseBean<CarLifeDefultCarBean> carLifeDefultCarBeanCarBaseBean) {
                        return carLifeDefultCarBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<CarLifeDefultCarBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<CarDriveInfoBean>> getCarDriveInfo(Map<String, Object> map) {
        // The caller's parameter map is forwarded as is to getDriveCarInfo, and the response
        // passes through untouched.
        return Api.getApiService().getDriveCarInfo(map)
                .map(new Func1<CarBaseBean<CarDriveInfoBean>, CarBaseBean<CarDriveInfoBean>>() {

                    @Override
                    public CarBaseBean<CarDriveInfoBean> call(CarBaseBean<CarDriveInfoBean> carDriveInfoBeanCarBaseBean) {
                        return carDriveInfoBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<CarDriveInfoBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<GoodMasterNewListBean>> getGoodMasterNews(String pageSize) {
        // pageSize is the only argument sent to getGoodMasterNewsByPhone; the mapping step leaves
        // the response as received.
        return Api.getApiService().getGoodMasterNewsByPhone(pageSize).map(new Func1<CarBaseBean<GoodMasterNewListBean>, CarBaseBean<GoodMasterNewListBean>>() {
            @Override
            public CarBaseBean<GoodMasterNewListBean> call(CarBaseBean<GoodMasterNewListBean> goodMasterNewBeanCarBaseBean) {
                return goodMasterNewBeanCarBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<GoodMasterNewListBean>>io_main());
    }
}
