/*
 * MVP contract for the face-detection result flow. It covers face detection, face upload, contract
 * signing for a loan id, and a status lookup and a card-info lookup. Each Model call returns an
 * Observable of CarBaseBean. The Presenter offers a method of the same name and parameters for
 * each call, and the View has one return callback per call. Upload yields an untyped CarBaseBean,
 * so only wrapper fields reach the View.
 */
package com.lanletor.merged.ui.contact;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BHBankCardInfoBean;
import com.lanletor.merged.bean.BHBankStatusBean;
import com.lanletor.merged.bean.ContractSignBean;
import com.lanletor.merged.bean.FaceDetectBean;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface FaceDetectResultContact {
    interface Model extends BaseModel {
        Observable<CarBaseBean<FaceDetectBean>> faceDetect(RequestBody requestBody);
        /**
         * Sends a multipart file part and a separate request body together in one call.
         */
        Observable<CarBaseBean> uploadFace(MultipartBody.Part part,RequestBody requestBody);
        Observable<CarBaseBean<ContractSignBean>> goSign(String loanId);
        Observable<CarBaseBean<BHBankStatusBean>> getBHBankStatus();
        Observable<CarBaseBean<BHBankCardInfoBean>> getBHBankInfo(String cardNo);
    }

    interface View extends BaseView {
        void returnFaceDetectResult( CarBaseBean<FaceDetectBean> bean);
        void returnUploadFaceResult( CarBaseBean bean);
        void returnSignContractResult( CarBaseBean<ContractSignBean> bean);
        void returnBHBankStatusResult(CarBaseBean<BHBankStatusBean> bean);
        void returnBHBankInfoResult(CarBaseBean<BHBankCardInfoBean> bean);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void faceDetect(RequestBody requestBody);

        public abstract void uploadFace(MultipartBody.Part part,RequestBody requestBody);

        public abstract void goSign(String loanId);

        public abstract void getBHBankStatus();

        public abstract void getBHBankInfo(String cardNo);

    }

}
