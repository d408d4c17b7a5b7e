/*
 * MVP contract for loan info and bank card info, both fetched without arguments. The View has a
 * return callback for each result. It also declares returnLoanErrorResult, which takes a plain
 * error string and has no matching Model or Presenter method.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.bean.LoanInfoBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface LoanInfoContact {
    interface Model extends BaseModel {
        Observable<CarBaseBean<LoanInfoBean>> getLoanInfo();
        Observable<CarBaseBean<BankCardInfoBean>> getBankInfo();
    }

    interface View extends BaseView {
        void returnLoanInfoResult( CarBaseBean<LoanInfoBean> bean);
        void returnBankInfoResult( CarBaseBean<BankCardInfoBean> bean);
        void returnLoanErrorResult( String error);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void getLoanInfo();
        public abstract void getBankInfo();

    }

}
