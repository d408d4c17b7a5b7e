/*
 * Fetches a loan's details and its list of contracts for the loan-detail screen, with both
 * requests keyed by the same loan number. Each call subscribes through an RxSubscriber built with
 * the tips_loading text and true, adds the subscription to mRxManage, and passes the CarBaseBean
 * to the view.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LoanDetailBean;
import com.lanletor.merged.bean.SignContractualBean;
import com.lanletor.merged.ui.contact.LoanDetailContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class LoanDetailPresenter extends LoanDetailContact.Presenter {
    @Override
    public void loanDetail(String loanNo) {
        mRxManage.add(mModel.loanDetail(loanNo).subscribe(new RxSubscriber<CarBaseBean<LoanDetailBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<LoanDetailBean> bean) {
                mView.returnloanDetailResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getContractualList(String loanNo) {
        // The two requests share no state, so the view may call them in either order or together.
        // Each one delivers to its own callback.
        mRxManage.add(mModel.getContractualList(loanNo).subscribe(new RxSubscriber<CarBaseBean<SignContractualBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<SignContractualBean> bean) {
                mView.returnContractualListResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
