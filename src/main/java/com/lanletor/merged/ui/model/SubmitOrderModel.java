/*
 * Wraps the API service's order-submission, payment and address calls for the submit-order screen.
 * Every method returns an Observable of CarBaseBean that goes through an identity map and is
 * composed with RxSchedulers.io_main, and the methods share no state. Most methods forward their
 * map as given. checkCarPayOrder first turns its map into a JSON request body, and addAddress
 * returns an untyped CarBaseBean.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineAddressBean;
import com.lanletor.merged.bean.OrderStringBean;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.ui.contact.SubmitOrderContact;
import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class SubmitOrderModel implements SubmitOrderContact.Model {
    @Override
    public Observable<CarBaseBean<OrderStringBean>> submitOrder(Map<String, String> map) {
        // The order map reaches checkCarSubmitOrder as given, so the caller must fill in every
        // field the service needs.
        return Api.getApiService().checkCarSubmitOrder(map).map(new Func1<CarBaseBean<OrderStringBean>, CarBaseBean<OrderStringBean>>() {
            @Override
            public CarBaseBean<OrderStringBean> call(CarBaseBean<OrderStringBean> orderStringBeanCarBaseBean) {
                return orderStringBeanCarBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<OrderStringBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<SubmitPayOrderTLBean>> checkCarPayOrder(Map<String, String> map) {
        // Gson writes the string map as one JSON object. For example, a map holding k1=A1 and
        // k2=100 becomes {"k1":"A1","k2":"100"}, and an empty map gives {}. Values stay JSON
        // strings because the map is String to String.
        String dataJson = new Gson().toJson(map);
        // The body is sent with a JSON media type and a UTF-8 charset. The other calls in this
        // class hand their maps to the service directly instead.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataJson);
        return Api.getApiService().checkCarPayOrder(body).map(new Func1<CarBaseBean<SubmitPayOrderTLBean>, CarBaseBean<SubmitPayOrderTLBean>>() {
            @Override
            public CarBaseBean<SubmitPayOrderTLBean> call(CarBaseBean<SubmitPayOrderTLBean> bean) {
                return bean;
            }
        }).compose(RxSchedulers.<CarBaseBean<SubmitPayOrderTLBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<SubmitPayOrderTLBean>> submitPayTLConfirm(Map<String, Object> map) {
        // The two payment calls take Map<String, Object>, so values may be numbers or other
        // objects. They are forwarded without any JSON conversion in this class.
        return Api.getApiService().submitPayTLConfirm(map).map(new Func1<CarBaseBean<SubmitPayOrderTLBean>, CarBaseBean<SubmitPayOrderTLBean>>() {
            @Override
            public CarBaseBean<SubmitPayOrderTLBean> call(CarBaseBean<SubmitPayOrderTLBean> bean) {
                return bean;
            }
        }).compose(RxSchedulers.<CarBaseBean<SubmitPayOrderTLBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<SubmitPayOrderTLBean>> submitRePayTLOrder(Map<String, Object> map) {
        return Api.getApiService().submitRePayTLOrder(map).map(new Func1<CarBaseBean<SubmitPayOrderTLBean>, CarBaseBean<SubmitPayOrderTLBean>>() {
            @Override
            public CarBaseBean<SubmitPayOrderTLBean> call(CarBaseBean<SubmitPayOrderTLBean> bean) {
                return bean;
            }
        }).compose(RxSchedulers.<CarBaseBean<SubmitPayOrderTLBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<MineAddressBean>> getDefaultAddress() {
        return Api.getApiService().findDefaultAddress().map(new Func1<CarBaseBean<MineAddressBean>, CarBaseBean<MineAddressBean>>() {
            @Override
            public CarBaseBean<MineAddressBean> call(CarBaseBean<MineAddressBean> bean) {
                return bean;
            }
        }).compose(RxSchedulers.<CarBaseBean<MineAddressBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean> addAddress(Map<String, String> map) {
        // Because CarBaseBean is raw here, the caller gets the base bean with no typed payload.
        return Api.getApiService().addAddress(map).map(new Func1<CarBaseBean, CarBaseBean>() {
            @Override
            public CarBaseBean call(CarBaseBean carBaseBean) {
                return carBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean>io_main());
    }
}
