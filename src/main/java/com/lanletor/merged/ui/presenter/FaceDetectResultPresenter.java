/*
 * Connects the face-detection result screen to its model for bank status, bank card info, face
 * upload, face detection and contract signing. Each method subscribes to a model Observable, keeps
 * the subscription in mRxManage, and forwards the CarBaseBean to one view callback without
 * inspecting it. The calls differ only in how their RxSubscriber is built. The bank and upload
 * calls pass only the context and false, faceDetect passes a literal progress text with true, and
 * goSign passes the tips_loading resource with true.
 */
package com.lanletor.merged.ui.presenter;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BHBankCardInfoBean;
import com.lanletor.merged.bean.BHBankStatusBean;
import com.lanletor.merged.bean.ContractSignBean;
import com.lanletor.merged.bean.FaceDetectBean;
import com.lanletor.merged.ui.contact.FaceDetectResultContact;
import com.jaydenxiao.common.baserx.RxSubscriber;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceDetectResultPresenter extends FaceDetectResultContact.Presenter {
    @Override
    public void getBHBankStatus() {
        mRxManage.add(mModel.getBHBankStatus().subscribe(new RxSubscriber<CarBaseBean<BHBankStatusBean>>(mContext, false) {
            @Override
            protected void _onNext(CarBaseBean<BHBankStatusBean> bean) {
                mView.returnBHBankStatusResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getBHBankInfo(String bankCardNumber) {
        // The card number is handed to the model unchanged, and no format or length check happens
        // in this presenter.
        mRxManage.add(mModel.getBHBankInfo(bankCardNumber).subscribe(new RxSubscriber<CarBaseBean<BHBankCardInfoBean>>(mContext, false) {
            @Override
            protected void _onNext(CarBaseBean<BHBankCardInfoBean> bean) {
                mView.returnBHBankInfoResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void uploadFace(MultipartBody.Part file, RequestBody body) {
        // The file part and the extra RequestBody go to the model together, so the caller must
        // build both before this call.
        mRxManage.add(mModel.uploadFace(file, body).subscribe(new RxSubscriber<CarBaseBean>(mContext, false) {
            @Override
            protected void _onNext(CarBaseBean bean) {
                mView.returnUploadFaceResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void faceDetect(RequestBody body) {
        // The progress text here is a literal string, not a string resource, so it does not follow
        // resource translations the way tips_loading does.
        mRxManage.add(mModel.faceDetect(body).subscribe(new RxSubscriber<CarBaseBean<FaceDetectBean>>(mContext, "正在识别人脸信息...", true) {
            @Override
            protected void _onNext(CarBaseBean<FaceDetectBean> bean) {
                mView.returnFaceDetectResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void goSign(String loanNo) {
        mRxManage.add(mModel.goSign(loanNo).subscribe(new RxSubscriber<CarBaseBean<ContractSignBean>>(mContext, mContext.getString(R.string.tips_loading), true) {
            @Override
            protected void _onNext(CarBaseBean<ContractSignBean> bean) {
                mView.returnSignContractResult(bean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
