/*
 * Supplies two server requests: the province list, and a car evaluation result built from a
 * parameter map. Each method takes the API service's Observable, sends every response through an
 * identity map and applies RxSchedulers.io_main(). Nothing here subscribes, so each request is
 * driven by whoever subscribes to the returned Observable.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.CarEvaluateContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class CarEvaluateModel implements CarEvaluateContact.Model {

    @Override
    public Observable<CarBaseBean<ProvinceBean>> getProvinceInfo() {
        return Api.getApiService().getProvinceInfo()
                .map(new Func1<CarBaseBean<ProvinceBean>, CarBaseBean<ProvinceBean>>() {
                    @Override
                    public CarBaseBean<ProvinceBean> call(CarBaseBean<ProvinceBean> provinceInfoBeanCarBaseBean) {
                        return provinceInfoBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CarBaseBean<CarAssessResultBean>> getEvaluateResult(Map<String, String> map) {
        // The request parameter map is passed to the API as given, with no checks or added keys.
        return Api.getApiService().getEvaluateResult(map)
                .map(new Func1<CarBaseBean<CarAssessResultBean>, CarBaseBean<CarAssessResultBean>>() {
                    @Override
                    public CarBaseBean<CarAssessResultBean> call(CarBaseBean<CarAssessResultBean> carAssessResultBeanCarBaseBean) {
                        return carAssessResultBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<CarAssessResultBean>>io_main());
    }
}
