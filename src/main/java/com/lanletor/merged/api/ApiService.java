package com.lanletor.merged.api;

import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.base.GoodCarBaseBean;
import com.lanletor.merged.bean.AliQueryBean;
import com.lanletor.merged.bean.BHBankCardInfoBean;
import com.lanletor.merged.bean.BHBankStatusBean;
import com.lanletor.merged.bean.BankCardBean;
import com.lanletor.merged.bean.BankCardCodeBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.bean.BindCardVerifyCodeBean;
import com.lanletor.merged.bean.CarAssessResultBean;
import com.lanletor.merged.bean.CarBrandListBean;
import com.lanletor.merged.bean.CarDriveInfoBean;
import com.lanletor.merged.bean.CarLifeDefultCarBean;
import com.lanletor.merged.bean.CarModelBean;
import com.lanletor.merged.bean.CarStoreAddressListBean;
import com.lanletor.merged.bean.CarTypeBean;
import com.lanletor.merged.bean.ContractSignBean;
import com.lanletor.merged.bean.DealingRecordBean;
import com.lanletor.merged.bean.DriveReportBean;
import com.lanletor.merged.bean.FaceDetectBean;
import com.lanletor.merged.bean.FeedBackDetailBean;
import com.lanletor.merged.bean.GoodCarListBean;
import com.lanletor.merged.bean.GoodCarNewCarInfoBean;
import com.lanletor.merged.bean.GoodCarUserCenterBean;
import com.lanletor.merged.bean.GoodMasterBean;
import com.lanletor.merged.bean.GoodMasterDetailsBean;
import com.lanletor.merged.bean.GoodMasterManagerBean;
import com.lanletor.merged.bean.GoodMasterNewListBean;
import com.lanletor.merged.bean.GoodMasterNewsBean;
import com.lanletor.merged.bean.GoodUsedCarInfoBean;
import com.lanletor.merged.bean.GoodUsedCarListBean;
import com.lanletor.merged.bean.HomeDataBean;
import com.lanletor.merged.bean.LanletorNewBean;
import com.lanletor.merged.bean.LoanApplyResultBean;
import com.lanletor.merged.bean.LoanDetailBean;
import com.lanletor.merged.bean.LoanInfoBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.bean.MarketOrderDetailsBean;
import com.lanletor.merged.bean.MarketOrderListBean;
import com.lanletor.merged.bean.MerchantCommentDetailsBean;
import com.lanletor.merged.bean.MerchantImageBean;
import com.lanletor.merged.bean.MerchantInfoBean;
import com.lanletor.merged.bean.MerchantListBean;
import com.lanletor.merged.bean.MerchantServiceInfoBean;
import com.lanletor.merged.bean.MineAddressBean;
import com.lanletor.merged.bean.MineCarManagerBean;
import com.lanletor.merged.bean.MineCollectCarBean;
import com.lanletor.merged.bean.MineFeedBackBean;
import com.lanletor.merged.bean.MineFollowBean;
import com.lanletor.merged.bean.MyOrderDetailBean;
import com.lanletor.merged.bean.OrderContractsBean;
import com.lanletor.merged.bean.OrderListBean;
import com.lanletor.merged.bean.OrderStringBean;
import com.lanletor.merged.bean.PersonCollentRecordCountBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.bean.PurchaseListBean;
import com.lanletor.merged.bean.ReserveCarBean;
import com.lanletor.merged.bean.RongIMBean;
import com.lanletor.merged.bean.ServiceTypeBean;
import com.lanletor.merged.bean.SignContractsBean;
import com.lanletor.merged.bean.SignAuthBean;
import com.lanletor.merged.bean.SignContractualBean;
import com.lanletor.merged.bean.StoreBean;
import com.lanletor.merged.bean.SubmitOrderBaen;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.bean.UserIsMasterBean;
import com.lanletor.merged.bean.ViolationRecordBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 主服务器(http.Api)、登录服务器(http.HttpApi)与商城服务器(GoodMasterApi)的接口
 */
public interface ApiService {

    /* ---------- 登录服务器 (HttpApi) ---------- */

    /** 获取公钥，data 为公钥字符串 */
    @GET("key/publicKey")
    Observable<CarBaseBean> getPublicKey(@Query("time") String time, @Query("sign") String sign);

    /** 获取短信验证码 */
    @FormUrlEncoded
    @POST("sms/code")
    Observable<CarBaseBean> getSmsCode(@Field("client") String client, @Field("mobile") String mobile,
                                       @Field("grant_type") String grantType);

    /** 短信验证码登录 */
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<CarBaseBean<LoginBean>> login(@Header("Authorization") String authorization,
                                             @Field("client") String client,
                                             @Field("mobile") String mobile,
                                             @Field("type") String type,
                                             @Field("code") String code,
                                             @Field("grant_type") String grantType);

    /* ---------- 商城服务器 (GoodMasterApi) ---------- */

    /** 好师傅列表 */
    @GET("goodMaster/list")
    Observable<GoodCarBaseBean<List<GoodMasterBean>>> getGoodMasterList();

    /* ---------- 主服务器 (Api)：用户 ---------- */

    /** 用户信息 */
    @GET("user/getUserInfo")
    Observable<CarBaseBean<UserInfoBean>> getUserinfo(@Query("version") String version);

    /** 个人中心收藏、记录数 */
    @GET("user/center")
    Observable<CarBaseBean<PersonCollentRecordCountBean>> getUserCenterInfo();

    /** 是否好师傅 */
    @GET("user/isMaster")
    Observable<CarBaseBean<UserIsMasterBean>> getUserIsMaster(@Query("orderType") String orderType);

    /** 融云 token */
    @FormUrlEncoded
    @POST("user/rongIMToken")
    Observable<CarBaseBean<RongIMBean>> getRongIMToken(@Field("userId") String userId,
                                                      @Field("portraitUri") String portraitUri);

    /** 修改版本号 */
    @FormUrlEncoded
    @POST("app/changeVersion")
    Observable<CarBaseBean> changeVersion(@FieldMap Map<String, String> params);

    /** 首页数据 */
    @GET("index/data")
    Observable<CarBaseBean<HomeDataBean>> getNewIndexData();

    /* ---------- 地址 ---------- */

    /** 收货地址列表 */
    @GET("address/list")
    Observable<CarBaseBean<List<MineAddressBean>>> showAddressList();

    /** 默认收货地址 */
    @GET("address/default")
    Observable<CarBaseBean<MineAddressBean>> findDefaultAddress();

    /** 新增收货地址 */
    @FormUrlEncoded
    @POST("address/add")
    Observable<CarBaseBean> addAddress(@FieldMap Map<String, String> params);

    /* ---------- 银行卡 ---------- */

    /** 银行卡列表 */
    @GET("bank/cardList")
    Observable<CarBaseBean<BankCardBean>> getBankCardList();

    /** 支付用的已绑定银行卡 */
    @GET("bank/tlCards")
    Observable<CarBaseBean<TLBankCarInfoBean>> getTLBankCardList();

    /** 银行卡信息 */
    @GET("bank/info")
    Observable<CarBaseBean<BankCardInfoBean>> getBankInfo();

    /** 拉卡拉绑卡验证码 */
    @FormUrlEncoded
    @POST("bank/lkl/verifyCode")
    Observable<CarBaseBean<BindCardVerifyCodeBean>> getBankVerifyCode(@FieldMap Map<String, String> params);

    /** 拉卡拉确认绑卡 */
    @FormUrlEncoded
    @POST("bank/lkl/confirmBind")
    Observable<CarBaseBean> getConfirmBindCard(@Field("cardNo") String cardNo, @Field("verifyCode") String verifyCode,
                                               @Field("thpInfo") String thpInfo);

    /** 宝付绑卡验证码 */
    @FormUrlEncoded
    @POST("bank/bf/verifyCode")
    Observable<CarBaseBean<BankCardCodeBean>> getBankVerifyCodeBF(@Field("cardNo") String cardNo,
                                                                  @Field("mobile") String mobile);

    /** 宝付绑卡 */
    @POST("bank/bf/bind")
    Observable<CarBaseBean<BankCardCodeBean>> bindBankCardBF(@Body RequestBody body);

    /** 富友绑卡验证码 */
    @FormUrlEncoded
    @POST("bank/fy/verifyCode")
    Observable<CarBaseBean<BankCardCodeBean>> getBankVerifyCodeFY(@Field("bankId") int bankId, @Field("cardNo") String cardNo,
                                                                  @Field("mobile") String mobile);

    /** 富友绑卡 */
    @POST("bank/fy/bind")
    Observable<CarBaseBean> bindBankCardFY(@Body RequestBody body);

    /** 京东绑卡验证码 */
    @FormUrlEncoded
    @POST("bank/jd/verifyCode")
    Observable<CarBaseBean<BankCardCodeBean>> getBankVerifyCodeJD(@Field("bankId") int bankId, @Field("cardNo") String cardNo,
                                                                  @Field("mobile") String mobile);

    /** 京东绑卡 */
    @POST("bank/jd/bind")
    Observable<CarBaseBean<BankCardCodeBean>> bindBankCardJD(@Body RequestBody body);

    /** 快捷通绑卡验证码 */
    @FormUrlEncoded
    @POST("bank/kjt/verifyCode")
    Observable<CarBaseBean<BankCardCodeBean>> getBankVerifyCodeKJT(@Field("cardNo") String cardNo,
                                                                   @Field("mobile") String mobile);

    /** 快捷通绑卡 */
    @POST("bank/kjt/bind")
    Observable<CarBaseBean<BankCardCodeBean>> bindBankCardKJT(@Body RequestBody body);

    /** 渤海银行二类户状态 */
    @GET("bhBank/status")
    Observable<CarBaseBean<BHBankStatusBean>> queryBHBankStatus();

    /** 渤海银行开户结果 */
    @GET("bhBank/result")
    Observable<CarBaseBean> queryBHResult();

    /** 渤海银行开户信息 */
    @GET("bhBank/info")
    Observable<CarBaseBean<BHBankCardInfoBean>> getBHBankInfo(@Query("applyNo") String applyNo);

    /** 交易记录 */
    @GET("account/dealingRecord")
    Observable<CarBaseBean<DealingRecordBean>> getDealingRecord(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize,
                                                                @Query("tag") String tag);

    /* ---------- 贷款、人脸、合同 ---------- */

    /** 贷款信息 */
    @GET("loan/info")
    Observable<CarBaseBean<LoanInfoBean>> getLoanInfo();

    /** 贷款详情 */
    @GET("loan/detail")
    Observable<CarBaseBean<LoanDetailBean>> getLoanDetail(@Query("loanId") String loanId);

    /** 贷款待签合同 */
    @GET("loan/contracts")
    Observable<CarBaseBean<SignContractualBean>> getSignContractual(@Query("loanId") String loanId);

    /** 提交贷款申请 */
    @FormUrlEncoded
    @POST("loan/apply")
    Observable<CarBaseBean<LoanApplyResultBean>> sumbitLoanApply(@FieldMap Map<String, String> params);

    /** 签署授权：申请及其授权书 */
    @GET("loan/signAuth")
    Observable<CarBaseBean<SignAuthBean>> getSignAuthList();

    /** 确认授权 */
    @FormUrlEncoded
    @POST("loan/signAuth/confirm")
    Observable<CarBaseBean> confirmSignAuth(@Field("applyNo") String applyNo);

    /** 上传人脸照片 */
    @Multipart
    @POST("face/upload")
    Observable<CarBaseBean> uploadFace(@Part MultipartBody.Part file, @Part("applyNo") RequestBody applyNo);

    /** 人脸识别比对 */
    @POST("face/detect")
    Observable<CarBaseBean<FaceDetectBean>> faceDetect(@Body RequestBody body);

    /** 签约 */
    @FormUrlEncoded
    @POST("face/sign")
    Observable<CarBaseBean<ContractSignBean>> goSign(@Field("applyNo") String applyNo);

    /** 订单合同列表 */
    @GET("contract/list")
    Observable<CarBaseBean<OrderContractsBean>> getOrderContracts(@Query("orderNo") String orderNo);

    /** 签署订单合同 */
    @FormUrlEncoded
    @POST("contract/sign")
    Observable<CarBaseBean<SignContractsBean>> signContracts(@Field("orderNo") String orderNo);

    /** 合同签署人脸核验 */
    @Multipart
    @POST("contract/faceVerify")
    Observable<CarBaseBean> uploadFaceVerify(@Part MultipartBody.Part file, @Part("orderNo") RequestBody orderNo,
                                             @Part("delta") RequestBody delta);

    /* ---------- 好车 ---------- */

    /** 城市列表 */
    @GET("car/cities")
    Observable<CarBaseBean<ProvinceBean>> getProvinceInfo();

    /** 新车列表 */
    @GET("car/newCarList")
    Observable<CarBaseBean<GoodCarListBean>> getGoodCarList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                            @Query("name") String name);

    /** 新车详情 */
    @GET("car/newCarDetail")
    Observable<CarBaseBean<GoodCarNewCarInfoBean>> getCarDetailInfo(@Query("carIndexId") String carIndexId);

    /** 二手车列表 */
    @GET("car/usedCarList")
    Observable<CarBaseBean<GoodUsedCarListBean>> getSecondCarInfoQuery(@Query("pageNum") String pageNum, @Query("pageSize") int pageSize,
                                                                       @Query("name") String name);

    /** 二手车详情 */
    @GET("car/usedCarDetail")
    Observable<CarBaseBean<GoodUsedCarInfoBean>> getSecondCarDetailQuery(@Query("carIndexId") String carIndexId);

    /** 车辆门店地址 */
    @GET("car/storeAddress")
    Observable<CarBaseBean<CarStoreAddressListBean>> getCarMoreAddress(@Query("carId") String carId, @Query("latitude") String latitude,
                                                                       @Query("longitude") String longitude,
                                                                       @Query("pageNum") String pageNum,
                                                                       @Query("pageSize") String pageSize);

    /** 关注车辆 */
    @POST("car/follow")
    Observable<CarBaseBean> addFollow(@Body RequestBody body);

    /** 车辆咨询 */
    @POST("car/consult")
    Observable<CarBaseBean> getCarConsult(@Body RequestBody body);

    /** 收藏的车辆 */
    @GET("car/collectList")
    Observable<CarBaseBean<MineCollectCarBean>> getCarCollectList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /** 预约的车辆 */
    @GET("car/reserveList")
    Observable<CarBaseBean<ReserveCarBean>> getGoodCarMarked(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /** 好车订单数 */
    @GET("car/userCenter")
    Observable<CarBaseBean<GoodCarUserCenterBean>> getCarOrderNum();

    /** 车辆品牌 */
    @GET("car/brand")
    Observable<CarBaseBean<CarBrandListBean>> getCarBrand();

    /** 品牌下的车型 */
    @GET("car/type")
    Observable<CarBaseBean<CarTypeBean>> getCarType(@Query("brandId") String brandId);

    /** 车型下的车款 */
    @GET("car/model")
    Observable<CarBaseBean<CarModelBean>> getCarModel(@Query("modelId") String modelId);

    /** 车辆估价 */
    @FormUrlEncoded
    @POST("car/evaluate")
    Observable<CarBaseBean<CarAssessResultBean>> getEvaluateResult(@FieldMap Map<String, String> params);

    /* ---------- 车生活 ---------- */

    /** 默认车辆 */
    @GET("carLife/defaultCar")
    Observable<CarBaseBean<CarLifeDefultCarBean>> getDefultCarInfo();

    /** 行车信息 */
    @POST("carLife/driveInfo")
    Observable<CarBaseBean<CarDriveInfoBean>> getDriveCarInfo(@Body Map<String, Object> body);

    /** 行车报告 */
    @POST("carLife/driveReport")
    Observable<CarBaseBean<DriveReportBean>> getDriveReport(@Body Map<String, Object> body);

    /** 违章查询(阿里) */
    @POST("carLife/violationALi")
    Observable<CarBaseBean<AliQueryBean>> getViolationALi(@Body Map<String, Object> body);

    /** 违章查询 */
    @POST("carLife/violationSX")
    Observable<CarBaseBean<ViolationRecordBean>> getViolationSX(@Body Map<String, Object> body);

    /** 我的车库 */
    @GET("carLife/carList")
    Observable<CarBaseBean<MineCarManagerBean>> getMineCarList();

    /** 添加车辆 */
    @FormUrlEncoded
    @POST("carLife/addCar")
    Observable<CarBaseBean> addCar(@FieldMap Map<String, String> params);

    /** 设置默认车辆 */
    @FormUrlEncoded
    @POST("carLife/setDefaultCar")
    Observable<CarBaseBean> setDefaultCar(@Field("vin") String vin);

    /** 删除车辆 */
    @FormUrlEncoded
    @POST("carLife/deleteCar")
    Observable<CarBaseBean> deleteCar(@Field("vin") String vin);

    /* ---------- 好师傅、资讯 ---------- */

    /** 好师傅详情 */
    @GET("goodMaster/detail")
    Observable<CarBaseBean<GoodMasterDetailsBean>> getGoodMasterDetails(@Query("masterId") String masterId);

    /** 评价好师傅 */
    @POST("goodMaster/comment")
    Observable<CarBaseBean> addGoodMasterComment(@Body Map<String, Object> body);

    /** 好师傅文章列表 */
    @GET("goodMaster/news")
    Observable<CarBaseBean<GoodMasterNewListBean>> getGoodMasterNewsByPhone(@Query("telephone") String telephone);

    /** 好师傅文章详情 */
    @GET("goodMaster/newsDetail")
    Observable<CarBaseBean<GoodMasterNewsBean>> getGoodMasterNewsDetails(@Query("id") String id);

    /** 文章评论 */
    @POST("goodMaster/newsComment")
    Observable<CarBaseBean> addGoodMasterNewsComment(@Body RequestBody body);

    /** 评论点赞 */
    @POST("goodMaster/commentLike")
    Observable<CarBaseBean> commentLike(@Body RequestBody body);

    /** 我的评论与好师傅信息 */
    @GET("goodMaster/mine")
    Observable<CarBaseBean<GoodMasterManagerBean>> getMineCommentAndGoodMaster();

    /** 好师傅收到的评价与留言 */
    @GET("goodMaster/commentAndMsg")
    Observable<CarBaseBean<GoodMasterManagerBean>> getGoodMasterCommentAndMsg(@Query("id") String id, @Query("type") String type);

    /** 资讯列表 */
    @GET("news/list")
    Observable<CarBaseBean<List<LanletorNewBean>>> getLanletorNewList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /** 资讯详情 */
    @GET("news/detail")
    Observable<CarBaseBean<LanletorNewBean.MaterialListBean>> getLanletorNewDetails(@Query("id") int id);

    /** 分享成功 */
    @FormUrlEncoded
    @POST("news/shareSuccess")
    Observable<CarBaseBean> getShareSuccess(@Field("id") int id);

    /* ---------- 店铺、评论、关注、反馈 ---------- */

    /** 店铺列表 */
    @FormUrlEncoded
    @POST("shop/list")
    Observable<CarBaseBean<MerchantListBean>> getMerchantList(@FieldMap Map<String, String> params);

    /** 店铺服务类型 */
    @GET("shop/serverTypes")
    Observable<CarBaseBean<ServiceTypeBean>> getMerchantServiceType();

    /** 店铺详情 */
    @GET("shop/detail")
    Observable<CarBaseBean<MerchantInfoBean>> getMerchantDetails(@Query("id") String id);

    /** 店铺图片 */
    @GET("shop/images")
    Observable<CarBaseBean<MerchantImageBean>> getMerchantImages(@Query("id") String id);

    /** 店铺服务详情 */
    @GET("shop/serverDetail")
    Observable<CarBaseBean<MerchantServiceInfoBean>> getMerchantServiceDetails(@Query("serverId") String serverId);

    /** 收藏店铺，markType 1 收藏 0 取消 */
    @FormUrlEncoded
    @POST("shop/mark")
    Observable<CarBaseBean> markShopAddCollect(@Field("markType") String markType, @Field("shopId") String shopId);

    /** 商品列表 */
    @GET("product/list")
    Observable<CarBaseBean<PurchaseListBean>> getProductList(@Query("name") String name, @Query("levelOneId") String levelOneId,
                                                             @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /** 评论详情 */
    @GET("comment/detail")
    Observable<CarBaseBean<MerchantCommentDetailsBean>> getCommentDetails(@Query("id") String id);

    /** 我的评论 */
    @GET("comment/mine")
    Observable<CarBaseBean<StoreBean>> getMyComment(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /** 提交评论 */
    @FormUrlEncoded
    @POST("comment/submit")
    Observable<CarBaseBean> publishComment(@FieldMap Map<String, String> params);

    /** 我的关注、浏览记录 */
    @FormUrlEncoded
    @POST("mark/list")
    Observable<CarBaseBean<MineFollowBean>> getMineFollew(@FieldMap Map<String, String> params);

    /** 删除关注 */
    @FormUrlEncoded
    @POST("mark/delete")
    Observable<CarBaseBean> deleteFollew(@Field("id") String id);

    /** 删除全部 */
    @FormUrlEncoded
    @POST("mark/deleteAll")
    Observable<CarBaseBean> deleteAll(@Field("type") String type);

    /** 意见反馈列表 */
    @GET("feedback/list")
    Observable<CarBaseBean<MineFeedBackBean>> getMineFeedbackList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /** 意见反馈详情 */
    @GET("feedback/detail")
    Observable<CarBaseBean<FeedBackDetailBean>> getMineFeedbackDetail(@Query("feedbackId") String feedbackId);

    /* ---------- 服务订单 ---------- */

    /** 服务订单列表 */
    @FormUrlEncoded
    @POST("order/list")
    Observable<CarBaseBean<OrderListBean>> getMyOrdersInfo(@FieldMap Map<String, String> params);

    /** 服务订单详情 */
    @GET("order/detail")
    Observable<CarBaseBean<MyOrderDetailBean>> getUserOrderDetail(@Query("orderId") String orderId);

    /** 提交服务订单 */
    @FormUrlEncoded
    @POST("order/submit")
    Observable<CarBaseBean<OrderStringBean>> checkCarSubmitOrder(@FieldMap Map<String, String> params);

    /** 服务订单支付 */
    @POST("order/pay")
    Observable<CarBaseBean<SubmitPayOrderTLBean>> checkCarPayOrder(@Body RequestBody body);

    /** 修改订单地址 */
    @FormUrlEncoded
    @POST("order/updateAddress")
    Observable<CarBaseBean> updateUserOrderAddress(@FieldMap Map<String, String> params);

    /* ---------- 商城订单、通联支付 ---------- */

    /** 商城订单列表 */
    @GET("market/orderList")
    Observable<CarBaseBean<MarketOrderListBean>> getMarketOrderList(@Query("state") String[] state);

    /** 商城订单详情 */
    @GET("market/orderDetail")
    Observable<CarBaseBean<MarketOrderDetailsBean>> getMarketOrderDetail(@Query("orderNo") String orderNo);

    /** 提交商城订单 */
    @POST("market/submitOrder")
    Observable<CarBaseBean<SubmitOrderBaen>> marketSubmitOrder(@Body Map<String, Object> body);

    /** 取消订单 */
    @FormUrlEncoded
    @POST("market/cancelOrder")
    Observable<CarBaseBean> submitOrderCancel(@Field("orderNo") String orderNo);

    /** 删除订单 */
    @FormUrlEncoded
    @POST("market/deleteOrder")
    Observable<CarBaseBean> submitOrderDelete(@Field("orderNo") String orderNo);

    /** 补款 */
    @FormUrlEncoded
    @POST("market/orderBK")
    Observable<CarBaseBean<SubmitPayOrderTLBean>> submitOrderBK(@FieldMap Map<String, String> params);

    /** 通联支付下单 */
    @POST("pay/tl/order")
    Observable<CarBaseBean<SubmitPayOrderTLBean>> submitPayTLOrder(@Body Map<String, Object> body);

    /** 通联支付重发验证码 */
    @POST("pay/tl/resend")
    Observable<CarBaseBean<SubmitPayOrderTLBean>> submitRePayTLOrder(@Body Map<String, Object> body);

    /** 通联支付确认 */
    @POST("pay/tl/confirm")
    Observable<CarBaseBean<SubmitPayOrderTLBean>> submitPayTLConfirm(@Body Map<String, Object> body);
}
