/*
 * Drives the car-evaluation screen. Each method asks the model for data, subscribes with an
 * RxSubscriber built from the tips_loading string and true, and hands the response to the matching
 * view callback. Subscriptions are added to mRxManage, and mModel, mView and mContext are
 * dereferenced directly, so they must be set before any method runs.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.CarEvaluateContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class CarEvaluatePresenter extends CarEvaluateContact.Presenter {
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
    public void getEvaluateResult(Map<String, String> map) {
        // The evaluation map goes to the model unchanged. The view receives the whole CarBaseBean,
        // and this presenter checks nothing in it.
        mRxManage.add(mModel.getEvaluateResult(map).subscribe(new RxSubscriber<CarBaseBean<CarAssessResultBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<CarAssessResultBean> bean) {
                mView.returnEvaluateResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
