/*
 * Requests an IM app token and a public key from the model and passes each successful response to
 * the view. Both subscriptions are built with only the context and a false flag, with no loading
 * text, and are added to mRxManage.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.RongIMBean;
import com.lanletor.merged.ui.contact.MainContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class MainPresenter extends MainContact.Presenter {
    @Override
    public void getIMAppToken(String version, String phoneType) {
        mRxManage.add(mModel.getIMAppToken(version, phoneType).subscribe(new RxSubscriber<CarBaseBean<RongIMBean>>(mContext,false) {
            @Override
            protected void _onNext(CarBaseBean<RongIMBean> rongIMBeanCarBaseBean) {
                mView.returnIMTokenResult(rongIMBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getPublicKey(String version, String product) {
        // The public key arrives as an untyped CarBaseBean, so reading its payload is left to the
        // view's returnPublicKeyResult.
        mRxManage.add(mModel.getPublicKey(version, product).subscribe(new RxSubscriber<CarBaseBean>(mContext,false) {
            @Override
            protected void _onNext(CarBaseBean carBaseBean) {
                mView.returnPublicKeyResult(carBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
