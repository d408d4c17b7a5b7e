/*
 * MVP contract for car evaluation. The Model returns RxJava Observables for an evaluation result,
 * built from a string map, and for province info. The Presenter exposes methods of the same names.
 * The View receives each result through its return callback. The Presenter is typed to this View
 * and Model through BasePresenter.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface CarEvaluateContact {
    interface Model extends BaseModel {

        Observable<CarBaseBean<CarAssessResultBean>> getEvaluateResult( Map<String, String> map);

        Observable<CarBaseBean<ProvinceBean>> getProvinceInfo();
    }

    interface View extends BaseView {

        void returnEvaluateResult(CarBaseBean<CarAssessResultBean> bean);

        void returnProvinceInfoResult(CarBaseBean<ProvinceBean> bean);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getEvaluateResult( Map<String, String> map);

        public abstract void getProvinceInfo();
    }

}
