/*
 * Fetches loan details and bank card details through the inherited model and hands each response
 * to the inherited view. Each method subscribes to a model observable with an RxSubscriber built
 * from mContext, the tips_loading text and a true flag, then registers that subscription with
 * mRxManage next to this presenter's other requests.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.bean.LoanInfoBean;
import com.lanletor.merged.ui.contact.LoanInfoContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class LoanInfoPresenter extends LoanInfoContact.Presenter {

    @Override
    public void getLoanInfo() {
        // The loading text is resolved from the string resource before subscribing, so mContext
        // must already be set when this runs or getString fails.
        mRxManage.add(mModel.getLoanInfo().subscribe(new RxSubscriber<CarBaseBean<LoanInfoBean>>(mContext, mContext.getString(R.string.tips_loading),
                true) {
            @Override
            protected void _onNext(CarBaseBean<LoanInfoBean> loanInfoBeanCarBaseBean) {
                mView.returnLoanInfoResult(loanInfoBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {
                // The failure is forwarded as the message text that RxSubscriber supplies, so the
                // view can tell a failed load apart from a result.
                mView.returnLoanErrorResult(message);
            }
        }));
    }

    @Override
    public void getBankInfo() {
        mRxManage.add(mModel.getBankInfo().subscribe(new RxSubscriber<CarBaseBean<BankCardInfoBean>>(mContext, mContext.getString(R.string.tips_loading),
                true) {
            @Override
            protected void _onNext(CarBaseBean<BankCardInfoBean> carBaseBean) {
                mView.returnBankInfoResult(carBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
