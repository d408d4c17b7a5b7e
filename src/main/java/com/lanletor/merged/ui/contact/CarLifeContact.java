/*
 * MVP contract for the car-life screen. It has three Model calls, each returning an Observable of
 * CarBaseBean. Each call is paired with a Presenter method of the same name and a View callback
 * prefixed with "return" that gets the wrapped result. Presenter implementations run the Model
 * calls and push results into the View held by BasePresenter.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarDriveInfoBean;
import com.lanletor.merged.bean.CarLifeDefultCarBean;
import com.lanletor.merged.bean.GoodMasterNewListBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface CarLifeContact {
    interface Model extends BaseModel {
        Observable<CarBaseBean<CarLifeDefultCarBean>> getDefultCarInfo();

        /**
         * Request values go in a Map<String,Object>, so non-string values can be passed through.
         */
        Observable<CarBaseBean<CarDriveInfoBean>> getCarDriveInfo(Map<String,Object> map);

        /**
         * The city code is the only input for the news list.
         */
        Observable<CarBaseBean<GoodMasterNewListBean>> getGoodMasterNews(String cityCode);
    }

    interface View extends BaseView {
        void returnDefultCarInfoResult( CarBaseBean<CarLifeDefultCarBean> lifeDefultCarBean);

        void returnCarDriveInfoResult( CarBaseBean<CarDriveInfoBean> defultCarInfo);

        void returnGoodMasterNewsResult(CarBaseBean<GoodMasterNewListBean> bean);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getDefultCarInfo();

        public abstract void getCarDriveInfo(Map<String,Object> map);

        public abstract void getGoodMasterNews(String cityCode);
    }

}
