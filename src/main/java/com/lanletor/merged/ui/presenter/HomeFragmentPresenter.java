/*
 * Loads the home fragment's province list and home data, and fetches a public key for a channel
 * and client id. Each method subscribes to the model's Observable, keeps the subscription in
 * mRxManage, and forwards the CarBaseBean to its view callback. No state is shared between the
 * three calls, so the view can trigger them in any order.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.HomeDataBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.HomeFragmentContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class HomeFragmentPresenter extends HomeFragmentContact.Presenter {
    @Override
    public void getProvinceInfo() {
        mRxManage.add(mModel.getProvinceInfo().subscribe(new RxSubscriber<CarBaseBean<ProvinceBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<ProvinceBean> carBean) {
                mView.returnProvinceInfoResult(carBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getHomeData() {
        mRxManage.add(mModel.getHomeData().subscribe(new RxSubscriber<CarBaseBean<HomeDataBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<HomeDataBean> bean) {
                mView.returnHomeDataResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getPublicKey(String channel, String clientId) {
        // The public-key request builds its RxSubscriber with only the context and false, not with
        // the tips_loading text and true like the two loads above. channel and clientId are
        // forwarded to the model in that order, and swapping them would go unnoticed at compile
        // time.
        mRxManage.add(mModel.getPublicKey(channel, clientId).subscribe(new RxSubscriber<CarBaseBean>(mContext, false) {
            @Override
            protected void _onNext(CarBaseBean bean) {
                mView.returnPublicKeyResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
