/*
 * Serves the used-car detail screen with three calls: car details by loan number, following a car,
 * and a consultation request. Each call subscribes to the model Observable with an RxSubscriber
 * built from the context and true, registers it in mRxManage, and passes the CarBaseBean to the
 * view unchanged. It mirrors GoodCarPresenter, except that details arrive as GoodUsedCarInfoBean
 * and there is no address lookup.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodUsedCarInfoBean;
import com.lanletor.merged.ui.contact.GoodCarUsedCarContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

import okhttp3.RequestBody;

public class GoodCarUsedCarPresenter extends GoodCarUsedCarContact.Presenter {
    @Override
    public void getCarDetailInfo(String loanNo) {
        mRxManage.add(mModel.getCarDetailInfo(loanNo).subscribe(new RxSubscriber<CarBaseBean<GoodUsedCarInfoBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<GoodUsedCarInfoBean> bean) {
                mView.returnCarDetailInfoResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void addFollow(RequestBody body) {
        // The RequestBody is passed to the model untouched, and its fields are built by the
        // caller.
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
