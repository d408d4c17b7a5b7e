/*
 * Loads the province list and a filtered merchant list for the merchant screen and forwards each
 * successful response to its own view method. Both calls build an RxSubscriber from mContext, the
 * tips_loading string and a true flag, and register the subscription with mRxManage; neither call
 * depends on the other's result.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantListBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.contact.MerchantListContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class MerchantListPresenter extends MerchantListContact.Presenter {

    @Override
    public void getProvinceInfo() {
        mRxManage.add(mModel.getProvinceInfo().subscribe(new RxSubscriber<CarBaseBean<ProvinceBean>>(mContext, mContext.getString(R.string.tips_loading),
                true) {
            @Override
            protected void _onNext(CarBaseBean<ProvinceBean> provinceBeanCarBaseBean) {
                mView.returnProvinceInfoResult(provinceBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getMerchantList(Map<String, String> map) {
        // The filter map is passed to the model as is; which keys it needs is decided by the
        // model, not checked here.
        mRxManage.add(mModel.getMerchantList(map).subscribe(new RxSubscriber<CarBaseBean<MerchantListBean>>(mContext, mContext.getString(R.string.tips_loading),
                true) {
            @Override
            protected void _onNext(CarBaseBean<MerchantListBean> merchantListBeanCarBaseBean) {
                mView.returnMerchantListResult(merchantListBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
