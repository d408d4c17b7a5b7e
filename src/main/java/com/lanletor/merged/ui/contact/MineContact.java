package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarUserCenterBean;
import com.lanletor.merged.bean.PersonCollentRecordCountBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.bean.UserIsMasterBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * Defines the contract for the personal center screen. The presenter calls four Model queries, two
 * keyed by a user id and two without arguments, and passes each reply to its own View callback.
 * The View also offers a separate callback that takes no arguments.
 */
public interface MineContact {
	interface View extends BaseView {
        /**
         * Takes no arguments, so it carries no detail about which query it answers or why.
         */
        void returnMinePersonError();

        void returnUserInfo(CarBaseBean<UserInfoBean>data);

        void returnGoodMasterManager(CarBaseBean<UserIsMasterBean> data);

        void returnCollectRecordNum(CarBaseBean<PersonCollentRecordCountBean> data);

        void returnCarOrderNum(CarBaseBean<GoodCarUserCenterBean> data);


    }

	interface Model extends BaseModel {
        /**
         * Unlike the two count queries below, the user info and master-manager queries need the
         * user id passed in explicitly.
         */
        Observable<CarBaseBean<UserInfoBean>> getUserInfo(String userId);

        Observable<CarBaseBean<UserIsMasterBean>> getGoodMasterManager(String userId);

        Observable<CarBaseBean<PersonCollentRecordCountBean>> getCollectRecordNum();

        Observable<CarBaseBean<GoodCarUserCenterBean>> getCarOrderNum();

    }

	abstract class Presenter extends BasePresenter<MineContact.View, MineContact.Model> {

        public abstract void getUserInfo(String userId);

        public abstract void getGoodMasterManager(String userId);

        public abstract void getCollectRecordNum();

        public abstract void getCarOrderNum();
    }
}
