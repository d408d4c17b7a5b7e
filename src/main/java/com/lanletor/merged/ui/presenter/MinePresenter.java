/*
 * Gathers user-center data: user info, car order counts, collect and record counts, and
 * master-manager status. Each method takes its observable from mModel, subscribes with an
 * RxSubscriber, adds the subscription to mRxManage and forwards a successful wrapper to its own
 * view callback. None of them reads another's result, so the view may call them in any order.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarUserCenterBean;
import com.lanletor.merged.bean.PersonCollentRecordCountBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.bean.UserIsMasterBean;
import com.lanletor.merged.ui.contact.MineContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class MinePresenter extends MineContact.Presenter {

    @Override
    public void getUserInfo(String version) {
        // Built with the false flag, but unlike the other calls here, a failure still reaches the
        // view through returnMinePersonError.
        mRxManage.add(mModel.getUserInfo(version).subscribe(new RxSubscriber<CarBaseBean<UserInfoBean>>(mContext,false) {
            @Override
            protected void _onNext(CarBaseBean<UserInfoBean> userInfoBeanCarBaseBean) {
                mView.returnUserInfo(userInfoBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {
                // The message is dropped, so the view learns only that the user-info request
                // failed, not why.
                mView.returnMinePersonError();
            }
        }));
    }

    @Override
    public void getCarOrderNum() {
        mRxManage.add(mModel.getCarOrderNum().subscribe(new RxSubscriber<CarBaseBean<GoodCarUserCenterBean>>(mContext,false) {
            @Override
            protected void _onNext(CarBaseBean<GoodCarUserCenterBean> goodCarUserCenterBeanCarBaseBean) {
                mView.returnCarOrderNum(goodCarUserCenterBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getCollectRecordNum() {
        mRxManage.add(mModel.getCollectRecordNum().subscribe(new RxSubscriber<CarBaseBean<PersonCollentRecordCountBean>>(mContext,false) {
            @Override
            protected void _onNext(CarBaseBean<PersonCollentRecordCountBean> personCollentRecordCountBeanCarBaseBean) {
                mView.returnCollectRecordNum(personCollentRecordCountBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getGoodMasterManager(String version) {
        // This is the only request in this presenter built with a true flag, while the other three
        // pass false; like getUserInfo it forwards a version string to the model.
        mRxManage.add(mModel.getGoodMasterManager(version).subscribe(new RxSubscriber<CarBaseBean<UserIsMasterBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<UserIsMasterBean> userIsMasterBeanCarBaseBean) {
                mView.returnGoodMasterManager(userIsMasterBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
