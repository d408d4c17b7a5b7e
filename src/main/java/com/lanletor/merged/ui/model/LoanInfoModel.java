/*
 * Retrieves the current loan information and the bank card information, neither needing arguments.
 * Each method wraps an API call with an identity map and the io_main transformer. Once subscribed,
 * the returned Observables emit the server's CarBaseBean wrappers unchanged.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.bean.LoanInfoBean;
import com.lanletor.merged.ui.contact.LoanInfoContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LoanInfoModel implements LoanInfoContact.Model {
    @Override
    public Observable<CarBaseBean<LoanInfoBean>> getLoanInfo() {
        return Api.getApiService().getLoanInfo().map(new Func1<CarBaseBean<LoanInfoBean>, CarBaseBean<LoanInfoBean>>() {
            @Override
            public CarBaseBean<LoanInfoBean> call(CarBaseBean<LoanInfoBean> loanInfoBeanCarBaseBean) {
                return loanInfoBeanCarBaseBean;
            }
        }).compose(RxSchedulers.<CarBaseBean<LoanInfoBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<BankCardInfoBean>> getBankInfo() {
        // No card or user id is passed from here; the request carries no arguments.
        return Api.getApiService().getBankInfo()
                .map(new Func1<CarBaseBean<BankCardInfoBean>, CarBaseBean<BankCardInfoBean>>() {
                    @Override
                    public CarBaseBean<BankCardInfoBean> call(CarBaseBean<BankCardInfoBean> bankCardInfoBeanCarBaseBean) {
                        return bankCardInfoBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<BankCardInfoBean>>io_main());
    }
}
