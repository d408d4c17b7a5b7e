/*
 * Gives the personal-center screen four server lookups: user info for a user id, collection and
 * record counts, car order counts, and the UserIsMaster result for an order type. Each method
 * builds an Observable from the shared API service, passes the CarBaseBean through an identity
 * map, and composes it with RxSchedulers.io_main. The class keeps no state between calls, so the
 * calls can be subscribed in any order and any number of times.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarUserCenterBean;
import com.lanletor.merged.bean.PersonCollentRecordCountBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.bean.UserIsMasterBean;
import com.lanletor.merged.ui.contact.MineContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class MineModel implements MineContact.Model {
    @Override
    public Observable<CarBaseBean<UserInfoBean>> getUserInfo(String userId) {
        // userId is passed to getUserinfo as it is, with no check for null or empty.
        return Api.getApiService().getUserinfo(userId).map(new Func1<CarBaseBean<UserInfoBean>, CarBaseBean<UserInfoBean>>() {
            @Override
            public CarBaseBean<UserInfoBean> call(CarBaseBean<UserInfoBean> userInfoBeanCarBaseBean) {
                return userInfoBeanCarBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<UserInfoBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<PersonCollentRecordCountBean>> getCollectRecordNum() {
        // getCollectRecordNum is served by the service's getUserCenterInfo call, not by a method
        // with a matching name. Look at that call when the count response changes.
        return Api.getApiService().getUserCenterInfo().map(new Func1<CarBaseBean<PersonCollentRecordCountBean>, CarBaseBean<PersonCollentRecordCountBean>>() {
            @Override
            public CarBaseBean<PersonCollentRecordCountBean> call(CarBaseBean<PersonCollentRecordCountBean> personCollentRecordCountBean) {
                return personCollentRecordCountBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<PersonCollentRecordCountBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<GoodCarUserCenterBean>> getCarOrderNum() {
        return Api.getApiService().getCarOrderNum().map(new Func1<CarBaseBean<GoodCarUserCenterBean>, CarBaseBean<GoodCarUserCenterBean>>() {
            @Override
            public CarBaseBean<GoodCarUserCenterBean> call(CarBaseBean<GoodCarUserCenterBean> goodCarUserCenterBean) {
                return goodCarUserCenterBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<GoodCarUserCenterBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<UserIsMasterBean>> getGoodMasterManager(String orderType) {
        // orderType is forwarded unchanged to getUserIsMaster, and the typed result is
        // UserIsMasterBean.
        return Api.getApiService().getUserIsMaster(orderType).map(new Func1<CarBaseBean<UserIsMasterBean>, CarBaseBean<UserIsMasterBean>>() {
            @Override
            public CarBaseBean<UserIsMasterBean> call(CarBaseBean<UserIsMasterBean> userIsMasterBeanCarBaseBean) {
                return userIsMasterBeanCarBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<UserIsMasterBean>>io_main());
    }
}
