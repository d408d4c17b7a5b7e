/*
 * Runs the order checkout screen's requests: creating an order, checking, confirming and
 * re-submitting a TL pay order, and reading or adding an address. Every method passes its map, or
 * nothing, to the matching model call, subscribes with an RxSubscriber built from mContext and a
 * true flag, registers it in mRxManage and hands the successful wrapper to a view callback. The
 * presenter keeps no fields of its own, so nothing carries over between calls.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineAddressBean;
import com.lanletor.merged.bean.OrderStringBean;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.ui.contact.SubmitOrderContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

public class SubmitOrderPresenter extends SubmitOrderContact.Presenter {

    @Override
    public void submitOrder(Map<String, String> map) {
        // The order fields arrive as a String-to-String map and are passed through unchanged, with
        // no key checks here.
        mRxManage.add(mModel.submitOrder(map).subscribe(new RxSubscriber<CarBaseBean<OrderStringBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<OrderStringBean> orderStringBeanCarBaseBean) {
                mView.returnSubmitOrder(orderStringBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void checkCarPayOrder(Map<String, String> map) {
        // checkCarPayOrder, submitPayTLConfirm and submitRePayTLOrder all deliver a
        // SubmitPayOrderTLBean wrapper, but each to its own view callback, so the view can tell
        // which step answered.
        mRxManage.add(mModel.checkCarPayOrder(map).subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> submitPayOrderTLBeanCarBaseBean) {
                mView.returnCheckCarPayOrder(submitPayOrderTLBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void submitPayTLConfirm(Map<String, Object> map) {
        // Takes a Map of String to Object instead of String to String, so non-string values can be
        // handed to the model.
        mRxManage.add(mModel.submitPayTLConfirm(map).subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> submitPayOrderTLBeanCarBaseBean) {
                mView.returnSubmitPayTLConfirm(submitPayOrderTLBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void submitRePayTLOrder(Map<String, Object> map) {
        // Because the presenter keeps no order state, any identifier of an earlier order must
        // already be in the map the caller builds.
        mRxManage.add(mModel.submitRePayTLOrder(map).subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> submitPayOrderTLBeanCarBaseBean) {
                mView.returnSubmitRePayTLOrder(submitPayOrderTLBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getDefaultAddress() {
        mRxManage.add(mModel.getDefaultAddress().subscribe(new RxSubscriber<CarBaseBean<MineAddressBean>>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean<MineAddressBean> mineAddressBeanCarBaseBean) {
                mView.returnDefaultAddress(mineAddressBeanCarBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void addAddress(Map<String, String> map) {
        // Adding an address answers with an untyped CarBaseBean, and this presenter does not
        // reload the default address afterwards, so the view must call getDefaultAddress again if
        // it needs the new one.
        mRxManage.add(mModel.addAddress(map).subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
            @Override
            protected void _onNext(CarBaseBean carBaseBean) {
                mView.returnAddAddress(carBaseBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
