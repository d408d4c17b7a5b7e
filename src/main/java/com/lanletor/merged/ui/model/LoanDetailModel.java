/*
 * Fetches, for one loan id, the loan's details and its list of contracts to sign. Both methods
 * forward the id unchanged to the API service, send the response through an identity map and apply
 * RxSchedulers.io_main(). The two requests are independent of each other here.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LoanDetailBean;
import com.lanletor.merged.bean.SignContractualBean;
import com.lanletor.merged.ui.contact.LoanDetailContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LoanDetailModel implements LoanDetailContact.Model {
    @Override
    public Observable<CarBaseBean<LoanDetailBean>> loanDetail(String loanId) {
        return Api.getApiService().getLoanDetail(loanId)
                .map(new Func1<CarBaseBean<LoanDetailBean>, CarBaseBean<LoanDetailBean>>() {
                    @Override
                    public CarBaseBean<LoanDetailBean> call(CarBaseBean<LoanDetailBean> loanDetailBeanCarBaseBean) {
                        return loanDetailBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<LoanDetailBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<SignContractualBean>> getContractualList(String loanId) {
        // Uses the same loanId as loanDetail, so both requests about a loan are keyed by one id.
        return Api.getApiService().getSignContractual(loanId)
                .map(new Func1<CarBaseBean<SignContractualBean>, CarBaseBean<SignContractualBean>>() {
                    @Override
                    public CarBaseBean<SignContractualBean> call(CarBaseBean<SignContractualBean> signContractualBeanCarBaseBean) {
                        return signContractualBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<SignContractualBean>>io_main());
    }

}
