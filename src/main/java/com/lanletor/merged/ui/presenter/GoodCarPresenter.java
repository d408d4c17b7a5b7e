/*
 * Serves the new-car detail screen. It fetches car details by loan number, lists store addresses
 * with search and location inputs, follows a car, and sends a consultation. Every method
 * subscribes to the model's Observable with an RxSubscriber given only the context and true, adds
 * the subscription to mRxManage, and relays the CarBaseBean to its view callback.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarStoreAddressListBean;
import com.lanletor.merged.bean.GoodCarNewCarInfoBean;
import com.lanletor.merged.ui.contact.GoodCarContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

import okhttp3.RequestBody;

public class GoodCarPresenter extends GoodCarContact.Presenter {
    @Override
    public void getCarDetailInfo(String loanNo) {
        mRxManage.add(mModel.getCarDetailInfo(loanNo).subscribe(new RxSubscriber<CarBaseBean<GoodCarNewCarInfoBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<GoodCarNewCarInfoBean> bean) {
                mView.returnCarDetailInfoResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getCarMoreAddress(String loanNo, String isSearch, String name, String longitude, String latitude) {
        // All five arguments, including longitude and latitude, are strings and are forwarded in
        // this order. Swapping any two would send a coordinate or the search flag in the wrong
        // parameter without any compile error.
        mRxManage.add(mModel.getCarMoreAddress(loanNo, isSearch, name, longitude, latitude).subscribe(new RxSubscriber<CarBaseBean<CarStoreAddressListBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<CarStoreAddressListBean> bean) {
                mView.returnCarMoreAddressResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void addFollow(RequestBody body) {
        // addFollow and getCarConsult take a prebuilt RequestBody, so the caller decides its
        // content and media type.
        mRxManage.add(mModel.addFollow(body).subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean bean) {
                mView.returnAddFollowResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getCarConsult(RequestBody body) {
        mRxManage.add(mModel.getCarConsult(body).subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean bean) {
                mView.returnCarConsultResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
