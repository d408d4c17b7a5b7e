/*
 * Declares the market server's HTTP endpoints as Retrofit methods, each returning an RxJava 1
 * Observable of CarBaseBean, typed by the expected payload bean where the response carries data
 * and left raw where only the wrapper is read. The token endpoints exchange an appId and password,
 * or check an existing token, for a CarAppInfoBean; most catalogue and shop calls then send an
 * appToken field, while personal calls such as saveHeadImg, personalCenter, markShop, saveNickname
 * and myFeedbackDetail send a userToken. Vehicle data is fetched in steps: brands first, then
 * models by brandId, then styles by modelId, ahead of a car/carValue assessment.
 */
package com.lanletor.merged.api.carapi;

import com.lanletor.merged.bean.CarAppInfoBean;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.lanletor.merged.bean.CarBrandListBean;
import com.lanletor.merged.bean.CarModelBean;
import com.lanletor.merged.bean.CarTypeBean;
import com.lanletor.merged.bean.DealingRecordBean;
import com.lanletor.merged.bean.FeedBackDetailBean;
import com.lanletor.merged.bean.LoanApplyResultBean;
import com.lanletor.merged.bean.MerchantAllCommentBean;
import com.lanletor.merged.bean.MerchantCommentDetailsBean;
import com.lanletor.merged.bean.MerchantImageBean;
import com.lanletor.merged.bean.MerchantInfoBean;
import com.lanletor.merged.bean.MerchantListBean;
import com.lanletor.merged.bean.MerchantServiceInfoBean;
import com.lanletor.merged.bean.MineFeedBackBean;
import com.lanletor.merged.bean.MineFollowBean;
import com.lanletor.merged.bean.MinePersonBean;
import com.lanletor.merged.bean.MyOrderDetailBean;
import com.lanletor.merged.bean.OrderListBean;
import com.lanletor.merged.bean.OrderPayBean;
import com.lanletor.merged.bean.OrderStringBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.bean.RefundDetailBean;
import com.lanletor.merged.bean.SaveHeadImgBean;
import com.lanletor.merged.bean.ServiceTypeBean;
import com.lanletor.merged.bean.StoreBean;
import com.lanletor.merged.base.CarBaseBean;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {


    /**
     * 校验token
     */
    @FormUrlEncoded
    @POST("token/verifyToken")
    Observable<CarBaseBean<CarAppInfoBean>> verifyCarAppToken(
            @Field("token") String token);


    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("token/getToken")
    Observable<CarBaseBean<CarAppInfoBean>> getCarAppToken(
            @Field("appId") String appId,
            @Field("password") String password);


    /**
     * 获取车辆品牌
     */
    @FormUrlEncoded
    @POST("car/carBrand")
    Observable<CarBaseBean<CarBrandListBean>> getCarBrand(
            @Field("appToken") String appToken);


    /**
     * 获取品牌下的车型
     */
    @FormUrlEncoded
    @POST("car/carModel")
    Observable<CarBaseBean<CarTypeBean>> getCarType(
            @Field("appToken") String appToken,
            @Field("brandId") String brandId);


    /**
     * 获取车型下的车款
     */
    @FormUrlEncoded
    @POST("car/carStyle")
    Observable<CarBaseBean<CarModelBean>> getCarModel(
            @Field("appToken") String appToken,
            @Field("modelId") String modelId);


    /**
     * 获取评估结果
     */
    @FormUrlEncoded
    @POST("car/carValue")
    Observable<CarBaseBean<CarAssessResultBean>> sumbitCarAssess(@FieldMap Map<String, String> params);

    /**
     * 获取评估结果
     */
    @FormUrlEncoded
    @POST("car/carValue")
    Observable<CarBaseBean<CarAssessResultBean>> getEvaluateResult(@FieldMap Map<String, String> params);

    /**
     * 获取所有店铺
     */
    @FormUrlEncoded
    @POST("shop/index")
    Observable<CarBaseBean<MerchantListBean>> getMerchantList(@FieldMap Map<String, String> params);


    /**
     * 获取店铺所在城市
     */
    @GET("shop/shopCitys")
    Observable<CarBaseBean<ProvinceBean>> getProvinceInfo(@Query("appToken") String appToken);


    /**
     * 获取店铺服务类型
     */
    @GET("shop/shopServerTypes")
    Observable<CarBaseBean<ServiceTypeBean>> getMerchantServiceType(@Query("appToken") String appToken);


    /**
     * 获取店铺详情
     */
    @FormUrlEncoded
    @POST("shop/shopDetails")
    Observable<CarBaseBean<MerchantInfoBean>> getMerchantDetails(@FieldMap Map<String, String> params);

    /**
     * 获取店铺图片
     */
    @FormUrlEncoded
    @POST("shop/shopImgs")
    Observable<CarBaseBean<MerchantImageBean>> getMerchantImages(@Field("appToken") String appToken,
                                                                 @Field("id") String id);

    /**
     * 店铺服务详情
     */
    @FormUrlEncoded
    @POST("shop/shopServerDetail")
    Observable<CarBaseBean<MerchantServiceInfoBean>> getMerchantServiceDetails(@Field("appToken") String appToken,
                                                                               @Field("serverId") String serverId);


    /**
     * 店铺评价列表
     */
    @FormUrlEncoded
    @POST("commentList/commentList")
    Observable<CarBaseBean<MerchantAllCommentBean>> getMerchantAllComment(@FieldMap Map<String, String> params);

    /**
     * 评论详情
     */
    @FormUrlEncoded
    @POST("commentList/commentDtl")
    Observable<CarBaseBean<MerchantCommentDetailsBean>> getCommentDetails(@FieldMap Map<String, String> params);

    /**
     * 提交贷款申请
     */
    @FormUrlEncoded
    @POST("loanSubmit")
    Observable<CarBaseBean<LoanApplyResultBean>> sumbitLoanApply(@FieldMap Map<String, String> params);


    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("order/submitOrder")
    Observable<CarBaseBean<OrderStringBean>> sumbitOrder(@FieldMap Map<String, String> params);

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("order/toPay")
    Observable<CarBaseBean<OrderPayBean>> getPayOrderString(@FieldMap Map<String, String> params);


    /**
     * 设置头像
     */
    @FormUrlEncoded
    @POST("saveHeadImg")
    Observable<CarBaseBean<SaveHeadImgBean>> saveHeadImg(@Field("userToken") String userToken,
                                                         @Field("imgStr") String imgStr);


    /**
     * 个人中心
     */
    @FormUrlEncoded
    @POST("personalCenter")
    Observable<CarBaseBean<MinePersonBean>> getMinePerson(@Field("userToken") String userToken

    );


    /**
     * 关注店铺
     */
    @FormUrlEncoded
    @POST("mark/markShop")
    Observable<CarBaseBean> addCollect(@Field("userToken") String userToken,
                                       @Field("shopId") String shopId,
                                       @Field("markType") String markType

    );


    /**
     * 获取我的订单
     */
    @FormUrlEncoded
    @POST("order/getUserOrderList")
    Observable<CarBaseBean<OrderListBean>> getMyOrdersInfo(@FieldMap Map<String, String> params);

    /**
     * 获取我的订单详情
     */
    @FormUrlEncoded
    @POST("order/getUserOrderDetail")
    Observable<CarBaseBean<MyOrderDetailBean>> getMyOrderDetail(@FieldMap Map<String, String> params);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("order/refundOrder")
    Observable<CarBaseBean> applyRefund(@FieldMap Map<String, String> params);


    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("comment/submitComment")
    Observable<CarBaseBean> publishComment(@FieldMap Map<String, String> params);


    /**
     * 申请退款详情
     */
    @FormUrlEncoded
    @POST("order/refundOrderDetails")
    Observable<CarBaseBean<RefundDetailBean>> getRefundDetail(@FieldMap Map<String, String> params);

    /**
     * 我的关注
     */
    @FormUrlEncoded
    @POST("mark/myMarkList")
    Observable<CarBaseBean<MineFollowBean>> getMineFollew(@FieldMap Map<String, String> params);


    /**
     * 删除关注
     */
    @FormUrlEncoded
    @POST("mark/clearMark")
    Observable<CarBaseBean> deleteFollew(@FieldMap Map<String, String> params);

    /**
     * 删除所有关注
     */
    @FormUrlEncoded
    @POST("mark/clearMarkList")
    Observable<CarBaseBean> deleteAllFollew(@FieldMap Map<String, String> params);

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("feedBack/release")
    Observable<CarBaseBean> submitFeedback(@FieldMap Map<String, String> params);


    /**
     * 意见反馈列表
     */
    @FormUrlEncoded
    @POST("feedBack/myFeedback")
    Observable<CarBaseBean<MineFeedBackBean>> getMineFeedbackList(@FieldMap Map<String, String> params);

    /**
     * 意见反馈详情
     */
    @FormUrlEncoded
    @POST("feedBack/myFeedbackDetail")
    Observable<CarBaseBean<FeedBackDetailBean>> feedbackDetails(@Field("userToken") String userToken,
                                                                @Field("feedbackId") String feedbackId);


    /**
     * 我的评论
     */
    @FormUrlEncoded
    @POST("comment/myComment")
    Observable<CarBaseBean<StoreBean>> getMyComment(@FieldMap Map<String, String> params);

    /**
     * 设置昵称
     */
    @FormUrlEncoded
    @POST("saveNickname")
    Observable<CarBaseBean> saveNickName(@Field("userToken") String userToken,
                                         @Field("nickname") String nickname
    );


    /**
     * 交易记录
     */
    @FormUrlEncoded
    @POST("accountlog/getUserAccountDetails")
    Observable<CarBaseBean<DealingRecordBean>> getDealingRecord(@FieldMap Map<String, String> params);


}
