/*
 * Contract for the order submission screen, where the Presenter mirrors each Model call one to
 * one. Every Model observable has a returnX View callback that receives its CarBaseBean reply. The
 * calls cover order submission, payment confirmation, repayment, the payment check, the default
 * address and adding an address.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineAddressBean;
import com.lanletor.merged.bean.OrderStringBean;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface SubmitOrderContact {
	interface View extends BaseView {
	    void returnSubmitOrder(CarBaseBean<OrderStringBean> data);
        void returnSubmitPayTLConfirm(CarBaseBean<SubmitPayOrderTLBean> data);
        void returnSubmitRePayTLOrder(CarBaseBean<SubmitPayOrderTLBean> data);
        void returnCheckCarPayOrder(CarBaseBean<SubmitPayOrderTLBean> data);
        void returnDefaultAddress(CarBaseBean<MineAddressBean> data);
        void returnAddAddress(CarBaseBean data);

    }

	interface Model extends BaseModel {
        Observable<CarBaseBean<OrderStringBean>> submitOrder(Map<String, String> maps);
        /**
         * The two payment calls take Object-valued maps while the others take String maps. Callers
         * may therefore pass non-string values only to submitPayTLConfirm and submitRePayTLOrder.
         */
        Observable<CarBaseBean<SubmitPayOrderTLBean>> submitPayTLConfirm(Map<String, Object> maps);
        Observable<CarBaseBean<SubmitPayOrderTLBean>> submitRePayTLOrder(Map<String, Object> maps);
        Observable<CarBaseBean<SubmitPayOrderTLBean>> checkCarPayOrder(Map<String, String> maps);
        Observable<CarBaseBean<MineAddressBean>> getDefaultAddress();
        /**
         * Uses a raw CarBaseBean, so the reply's payload type is unchecked and returnAddAddress
         * receives it untyped.
         */
        Observable<CarBaseBean> addAddress(Map<String, String> maps);

    }

	abstract class Presenter extends BasePresenter<SubmitOrderContact.View, SubmitOrderContact.Model> {
        public abstract void submitOrder(Map<String, String> maps);
        public abstract void submitPayTLConfirm(Map<String, Object> maps);
        public abstract void submitRePayTLOrder(Map<String, Object> maps);
        public abstract void checkCarPayOrder(Map<String, String> maps);
        public abstract void getDefaultAddress();
        public abstract void addAddress(Map<String, String> maps);

    }
}
