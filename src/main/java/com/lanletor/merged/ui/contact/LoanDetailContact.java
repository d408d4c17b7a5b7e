/*
 * MVP contract for a loan detail screen. Both Model calls take a loan id: one returns the loan's
 * details and the other its contract list. The Presenter forwards the same id, and the View
 * receives each result through its own return callback.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LoanDetailBean;
import com.lanletor.merged.bean.SignContractualBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface LoanDetailContact {
    interface Model extends BaseModel {
        Observable<CarBaseBean<LoanDetailBean>> loanDetail(String loanId);
        Observable<CarBaseBean<SignContractualBean>> getContractualList(String loanId);
    }

    interface View extends BaseView {
        void returnloanDetailResult( CarBaseBean<LoanDetailBean> bean);
        void returnContractualListResult(CarBaseBean<SignContractualBean> bean);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loanDetail(String loanId);
        public abstract void getContractualList(String loanId);
    }

}
