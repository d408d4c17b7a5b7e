/*
 * Loads the car-life screen's data: the default car, driving info for a request map, and master
 * news for a loan number. Each call subscribes to the model Observable with an RxSubscriber given
 * the tips_loading text and true. It stores the subscription in mRxManage and passes the
 * CarBaseBean straight to the view method for the same topic.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarDriveInfoBean;
import com.lanletor.merged.bean.CarLifeDefultCarBean;
import com.lanletor.merged.bean.GoodMasterNewListBean;
import com.lanletor.merged.ui.contact.CarLifeContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class CarLifePresenter extends CarLifeContact.Presenter {
    @Override
    public void getDefultCarInfo() {
        mRxManage.add(mModel.getDefultCarInfo().subscribe(new RxSubscriber<CarBaseBean<CarLifeDefultCarBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<CarLifeDefultCarBean> bean) {
                mView.returnDefultCarInfoResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getCarDriveInfo(Map<String, Object> map) {
        // The map has Object values, so callers can pass non-string values. It reaches
        // mModel.getCarDriveInfo unchanged.
        mRxManage.add(mModel.getCarDriveInfo(map).subscribe(new RxSubscriber<CarBaseBean<CarDriveInfoBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<CarDriveInfoBean> bean) {
                mView.returnCarDriveInfoResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getGoodMasterNews(String loanNo) {
        // loanNo is forwarded as it is, and a null or empty value is not caught here.
        mRxManage.add(mModel.getGoodMasterNews(loanNo).subscribe(new RxSubscriber<CarBaseBean<GoodMasterNewListBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<GoodMasterNewListBean> bean) {
                mView.returnGoodMasterNewsResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
