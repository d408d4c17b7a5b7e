/*
 * Groups server calls for BH bank status, BH bank card info by bank id, face image upload, face
 * detection and contract signing by contract id. Every method uses the same pipeline: the API
 * Observable, an identity map, then RxSchedulers.io_main(). The model keeps no state and imposes
 * no order between these calls; any sequencing is up to the caller.
 */
package com.lanletor.merged.ui.model;

import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BHBankCardInfoBean;
import com.lanletor.merged.bean.BHBankStatusBean;
import com.lanletor.merged.bean.ContractSignBean;
import com.lanletor.merged.bean.FaceDetectBean;
import com.lanletor.merged.ui.contact.FaceDetectResultContact;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class FaceDetectResultModel implements FaceDetectResultContact.Model {


    @Override
    public Observable<CarBaseBean<BHBankStatusBean>> getBHBankStatus() {
        return Api.getApiService().queryBHBankStatus()
                .map(new Func1<CarBaseBean<BHBankStatusBean>, CarBaseBean<BHBankStatusBean>>() {
                    @Override
                    public CarBaseBean<BHBankStatusBean> call(CarBaseBean<BHBankStatusBean> bhBankStatusBeanCarBaseBean) {
                        return bhBankStatusBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<BHBankStatusBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<BHBankCardInfoBean>> getBHBankInfo(String bankId) {
        // bankId goes straight into the request; an empty or null id is not checked here.
        return Api.getApiService().getBHBankInfo(bankId)
                .map(new Func1<CarBaseBean<BHBankCardInfoBean>, CarBaseBean<BHBankCardInfoBean>>() {
                    @Override
                    public CarBaseBean<BHBankCardInfoBean> call(CarBaseBean<BHBankCardInfoBean> bhBankCardInfoBeanCarBaseBean) {
                        return bhBankCardInfoBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<BHBankCardInfoBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean> uploadFace(MultipartBody.Part  image, RequestBody  data) {
        // image is sent as the multipart part and data as the accompanying body, in that argument
        // order.
        return Api.getApiService().uploadFace(image,data)
                .map(new Func1<CarBaseBean, CarBaseBean>() {
                    @Override
                    public CarBaseBean call(CarBaseBean carBaseBean) {
                        return carBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean>io_main());
    }

    @Override
    public Observable<CarBaseBean<FaceDetectBean>> faceDetect(RequestBody data) {
        return Api.getApiService().faceDetect(data)
                .map(new Func1<CarBaseBean<FaceDetectBean>, CarBaseBean<FaceDetectBean>>() {
                    @Override
                    public CarBaseBean call(CarBaseBean<FaceDetectBean> faceDetectBeanCarBaseBean) {
                        return faceDetectBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<FaceDetectBean>>io_main());
    }

    @Override
    public Observable<CarBaseBean<ContractSignBean>> goSign(String contractId) {
        // contractId is forwarded unchanged, and the signing response keeps its ContractSignBean
        // payload.
        return Api.getApiService().goSign(contractId)
                .map(new Func1<CarBaseBean<ContractSignBean>, CarBaseBean<ContractSignBean>>() {
                    @Override
                    public CarBaseBean<ContractSignBean> call(CarBaseBean<ContractSignBean> applyBeanCarBaseBean) {
                        return applyBeanCarBaseBean;
                    }
                }).compose(RxSchedulers.<CarBaseBean<ContractSignBean>>io_main());
    }

}
