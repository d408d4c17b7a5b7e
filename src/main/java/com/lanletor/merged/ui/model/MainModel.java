/*
 * Supplies two requests: an IM token for a user id and portrait URI, and the same public key
 * request that HomeFragmentModel makes. The token call uses Api's service and the key call uses
 * HttpApi's. Both send responses through an identity map and RxSchedulers.io_main().
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.api.http.HttpApi;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.RongIMBean;
import com.lanletor.merged.ui.contact.MainContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class MainModel implements MainContact.Model {
    @Override
    public Observable<CarBaseBean<RongIMBean>> getIMAppToken(String userId, String portraitUri) {
        // userId and portraitUri go to getRongIMToken unchanged, and the result arrives as a
        // RongIMBean payload inside the wrapper.
        return Api.getApiService().getRongIMToken(userId,portraitUri)
                .map(new Func1<CarBaseBean<RongIMBean>, CarBaseBean<RongIMBean>>() {
                    @Override
                    public CarBaseBean<RongIMBean> call(CarBaseBean<RongIMBean> rongIMBeanCarBaseBean) {
                        return rongIMBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<RongIMBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean> getPublicKey(String time, String sign) {
        return HttpApi.getApiService().getPublicKey(time, sign).map(new Func1<CarBaseBean, CarBaseBean>() {
            @Override
            public CarBaseBean call(CarBaseBean carBaseBean) {
                return carBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean>io_main());
    }
}
