/*
 * Loads one service order by the id passed in the intent, then lays out the page according to the
 * order's status code. After that it handles calls, map navigation, refunds, address edits,
 * comments and payment. getData fills mData and orderStatus, and setMerchantDetail renders them;
 * the click handlers, coupon clicks and payment methods all read those two fields afterwards.
 * Payment runs in steps: the confirm dialog supplies agreeId and userPhone, the code dialog asks
 * for an SMS code (which fills tlBean), and getTLConfirmPayOrder submits with agreeId, the SMS
 * code and the orderid and thpinfo from tlBean. Four request codes route results from child
 * screens back through onActivityResult.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineAddressBean;
import com.lanletor.merged.bean.MyOrderDetailBean;
import com.lanletor.merged.bean.OrderDetailBean;
import com.lanletor.merged.bean.ServiceContentBean;
import com.lanletor.merged.bean.SubmitPayOrderTLBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.ui.adapter.ServiceDetailContentAdapter;
import com.lanletor.merged.ui.adapter.ServiceDetailCouponAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.ConfirmPayDialog;
import com.lanletor.merged.view.ConfirmPayPasswordDialog;
import com.lanletor.merged.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 服务订单详情
 */
public class ServiceOrderDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = ServiceOrderDetailsActivity.class.getSimpleName();
    ImageView iv_back;
    TextView tv_title;
    ImageView merchant_image; //商家图片
    ImageView iv_chain; //商家图标
    TextView tv_name; //商家名称
    TextView tv_address; //商家地址
    RatingBar rb_star; //评分
    TextView tv_serviceType; //服务项目
    TextView tv_serviceName; //服务项目名称
    TextView tv_describe; //服务描述
    TextView tv_servicePrice; //服务价格
    TextView tv_origPrice; //原价
    TextView tv_payOrComment; // 付款/评价
    TextView tv_refund; //申请退款
    TextView tv_orderNumber; //订单号
    TextView tv_orderDate; //下单时间
    TextView tv_validDate; //有效期
    TextView tv_orderPhone; //下单人手机号
    TextView tv_orderCount; //购买数量
    MyListView listView;
    TextView tv_serviceContent;
    private ServiceDetailContentAdapter mAdapter;
    RelativeLayout score_Layout;
    LinearLayout llAddress;//地址布局
    TextView tvUserName, tvUserPhone, ivEditAddress; //用户名称，用户电话，修改地址
    TextView tvOrderAddress;  //收货地址
    ImageView iv_right;
    LinearLayout coupon_layout;
    /**
     * Holds the last order-detail response. It stays null until the first response arrives, which
     * is why most handlers null-check it before reading nested beans.
     */
    private MyOrderDetailBean mData;
    MyListView lv_coupon;
    private ServiceDetailCouponAdapter sAdapter;
    /**
     * Compared against fixed codes both in setMerchantDetail and in the pay/comment button
     * handler, so both places must use the same code strings.
     */
    private String orderStatus = ""; // 01 待付款 02 待使用 03，退款完成 04 已完成 07 待使用 09 已评论

    /**
     * The four request codes (38, 114, 37, 116) must stay distinct, because onActivityResult
     * chooses its branch by requestCode alone.
     */
    public static final int CHANGE_ADDRESS_REQUEST_CODE = 38; //跳转到地址管理页面的code

    public static final int RESULT_CODE = 114; //退款返回code
    private static final int ORDER_PAY_RESULT_CODE = 37; //支付结果页面的code

    public static final int CHANGE_BANK_CARD_REQUEST_CODE = 116; //选择银行卡的code
    private ConfirmPayDialog confirmPayDialog; //付款弹窗
    private ConfirmPayPasswordDialog payPasswordDialog; //验证码弹窗
    /**
     * Filled by the confirm dialog's onConfirmPay callback. getTLPayOrder, getTLRePayOrder and
     * getTLConfirmPayOrder all return early while it is empty.
     */
    private String agreeId; //卡bin
    private String orderId; //订单id
    private String userPhone = ""; //用户手机号
    private MineAddressBean addressBean;
    private String account;
    /**
     * Chooses between the first-request and resend endpoints when the user asks for an SMS code.
     * It is never reset to true, so it lasts for the life of the activity.
     */
    private boolean isFirstGetMessage = true; //是否第一次获取验证码
    /**
     * Both coordinates are read from preferences as strings with an empty default, and they are
     * only used when building the navigation request.
     */
    private String latitude; //我的纬度（用户当前位置）
    private String longitude; //我的经度（用户当前位置）
    private String storeLatitude; //商家纬度
    private String storeLongitude; //商家经度
    /**
     * Read from the intent extra with a default of -1. A caller that passes no flag therefore gets
     * the order-list screen on back, while any value of 0 or more just finishes.
     */
    private int flag = 0; // 小于0时返回进入订单列表
    /**
     * Response from the first SMS-code request. Its orderid and thpinfo are echoed back by the
     * resend and confirm calls, so both of those bail out while it is null.
     */
    private SubmitPayOrderTLBean tlBean; //拉卡拉data


    @Override
    public int getLayoutId() {
        return R.layout.activity_service_order_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version guard; it
        // switches status-bar icons to dark.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText("订单详情");
        mAdapter = new ServiceDetailContentAdapter(mContext);
        listView.setAdapter(mAdapter);
        sAdapter = new ServiceDetailCouponAdapter(mContext);
        lv_coupon.setAdapter(sAdapter);
        lv_coupon.setOnItemClickListener(this);
        // Stored as strings by whatever code saves the location; the casts assume String values
        // under these keys.
        latitude = (String) SharedPreferencesUtil.getData(mContext, "LATITUDE", "");
        longitude = (String) SharedPreferencesUtil.getData(mContext, "LONGITUDE", "");
        // Both adapters are attached before the fetch, so setMerchantDetail can feed them data as
        // soon as the response arrives.
        flag = getIntent().getIntExtra("flag", -1);
        orderId = getIntent().getStringExtra("orderId");
        account = SharedPreferencesUtil.getUserInfo(mContext).getAccount();
        // Without an orderId no request is made and the page keeps its layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            getData(orderId);
        }
    }

    /**
     * Requests the order detail on the io scheduler and handles the result on the main thread, so
     * setMerchantDetail can touch views directly. It is also called again after a refund returns
     * RESULT_OK and after a confirmed payment, to refresh the page.
     */
    private void getData(String orderId) {
        /**订单详情*/
        Api.getApiService().getUserOrderDetail(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MyOrderDetailBean>>(this, true) {
                    @Override
                    protected void _onNext(CarBaseBean<MyOrderDetailBean> myOrderDetailBeanCarBaseBean) {
                        // mData is replaced before the success check. A failed response can
                        // therefore leave mData holding data that was never rendered.
                        mData = myOrderDetailBeanCarBaseBean.getData();
                        if (myOrderDetailBeanCarBaseBean.success()
                                && mData != null) {
                            setMerchantDetail(mData);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void setMerchantDetail(MyOrderDetailBean bean) {
        // orderStatus is saved here because the click handlers branch on it later. Only 01 (pay),
        // 02 (refund), 04 (comment), 07 and 09 get their own layout. Every other code hides pay,
        // coupons and the score.
        orderStatus = mData.getOrderDetail().getOrderStatus();
        // orderStatus comes from mData, the same object passed in as bean, so both names refer to
        // one response.
        if ("01".equals(orderStatus)) {
            // 待付款
            tv_payOrComment.setText("付  款");
            coupon_layout.setVisibility(View.GONE);
            tv_payOrComment.setVisibility(View.VISIBLE);
        } else if ("02".equals(orderStatus)) {
            // 待使用
            tv_payOrComment.setVisibility(View.GONE);
            tv_refund.setVisibility(View.VISIBLE);
        } else if ("04".equals(orderStatus)) {
            // 已完成
            tv_payOrComment.setText("评  价");
            coupon_layout.setVisibility(View.VISIBLE);
            tv_payOrComment.setVisibility(View.VISIBLE);
        } else if ("07".equals(orderStatus)) {
            // 待使用
            score_Layout.setVisibility(View.GONE);
            coupon_layout.setVisibility(View.VISIBLE);
            tv_payOrComment.setVisibility(View.GONE);
            tv_refund.setVisibility(View.GONE);
        } else if ("09".equals(orderStatus)) {
            // 已评论
            tv_payOrComment.setVisibility(View.GONE);
            // The score row appears only when a comment exists with a non-empty compositeScore.
            if (bean.getComment() != null && !TextUtils.isEmpty(bean.getComment().getCompositeScore())) {
                score_Layout.setVisibility(View.VISIBLE);
                // The score string is parsed and rounded to a whole star. For example, "4.5" gives
                // 4.5f, which Math.round turns into 5, and "3.4" gives 3.
                rb_star.setRating(Math.round(Float.parseFloat(bean.getComment().getCompositeScore())));
            } else {
                score_Layout.setVisibility(View.GONE);
            }
        } else {
            // 其它状态
            score_Layout.setVisibility(View.GONE);
            tv_payOrComment.setVisibility(View.GONE);
            coupon_layout.setVisibility(View.GONE);
        }
        // These setters assume shopServerInfo, orderDetail and shopInfo are all present once
        // success() is true.
        tv_serviceType.setText(bean.getShopServerInfo().getShop_server_type_name());
        tv_serviceName.setText(bean.getShopServerInfo().getServer_name());
        tv_describe.setText(bean.getShopServerInfo().getServer_desc());
        // server_price is shown as the paid price and discount_price as the struck-through
        // original. The payment dialog is charged the order's totalAmount.
        tv_servicePrice.setText("￥ " + bean.getShopServerInfo().getServer_price());
        tv_origPrice.setText("￥ " + bean.getShopServerInfo().getDiscount_price());
        // getPaint().setFlags replaces the paint's flag set with only the strike-through flag
        // rather than adding to it.
        tv_origPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_orderNumber.setText(bean.getOrderDetail().getOutTradeNo());
        // The order's create time is reformatted to minute precision through StringUtils with the
        // given pattern.
        String createTime = StringUtils.handleTimeContainTZoneRetStr(bean.getOrderDetail().getCreateTime(), "yyyy-MM-dd HH:mm");
        tv_orderDate.setText(createTime);
        // When there is no term_end the valid-date view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(bean.getShopServerInfo().getTerm_end())) {
            String validDate = "有效期至：" + StringUtils.handleTimeContainTZoneRetStr(bean.getShopServerInfo().getTerm_end(), "yyyy-MM-dd HH:mm");
            tv_validDate.setText(validDate);
        }
        tv_orderPhone.setText(account);
        tv_orderCount.setText(bean.getOrderDetail().getCount() + "");
        tv_serviceContent.setText(bean.getShopServerInfo().getServer_content_remark());
        tv_name.setText(bean.getShopInfo().getShop_name());
        tv_address.setText(bean.getShopInfo().getShop_address());
        // No image is loaded for an empty URL, so merchant_image keeps its layout default.
        if (!TextUtils.isEmpty(bean.getShopServerInfo().getImg_server()))
            ImageLoaderUtil.getInstance(mContext).displaySquareImage(bean.getShopServerInfo().getImg_server(), merchant_image);
        // Shop type "01" maps to the chain icon and "02" to the 4S icon. Any other value,
        // including null, falls through to the personal icon.
        String shop_type = mData.getShopInfo().getShop_type();
        if ("01".equals(shop_type)) {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_chain_icon));
        } else if ("02".equals(shop_type)) {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_4s_icon));
        } else {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_person_icon));
        }
        if (!TextUtils.isEmpty(bean.getShopServerInfo().getServer_content())) {
            // A TypeToken is used because a plain List.class would lose the element type to
            // erasure, and Gson would then build maps instead of ServiceContentBean objects.
            List<ServiceContentBean> list = new Gson().fromJson(bean.getShopServerInfo().getServer_content(),
                    new TypeToken<List<ServiceContentBean>>() {}.getType());
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        }
        // This depends on the status block above, which hides coupon_layout (shown in the layout)
        // for every status but 02, 04, 07 and 09; coupons load only for those.
        if (coupon_layout.getVisibility() == View.VISIBLE) {
            sAdapter.setData(bean.getOrderCouponList());
            sAdapter.notifyDataSetChanged();
        }
        //地址
        OrderDetailBean detailbean = mData.getOrderDetail();
        // The address card is hidden only when detail, name and phone are all empty. If any one is
        // present the card shows, filling only the non-empty parts.
        if (TextUtils.isEmpty(detailbean.getReceiveAddressDetail()) &&
                TextUtils.isEmpty(detailbean.getReceiveName()) &&
                TextUtils.isEmpty(detailbean.getReceivePhone())) {
            llAddress.setVisibility(View.GONE);
        } else {
            // The edit-address action is offered only while the order is awaiting payment ("01").
            if ("01".equals(orderStatus)) {
                ivEditAddress.setVisibility(View.VISIBLE);
            } else {
                ivEditAddress.setVisibility(View.GONE);
            }
            llAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detailbean.getReceiveName())) {
                tvUserName.setText(detailbean.getReceiveName());
            }
            if (!TextUtils.isEmpty(detailbean.getReceivePhone())) {
                tvUserPhone.setText(detailbean.getReceivePhone());
            }
            if (!TextUtils.isEmpty(detailbean.getReceiveProvince()) && !TextUtils.isEmpty(detailbean.getReceiveCity())
                    && !TextUtils.isEmpty(detailbean.getReceiveZone()) && !TextUtils.isEmpty(detailbean.getReceiveAddressDetail())) {
                // The four parts are joined with no separator. For example, "广东省" + "深圳市" + "南山区"
                // + "科技路1号" becomes "广东省深圳市南山区科技路1号". If any part is empty the address text is not
                // set at all.
                String address = detailbean.getReceiveProvince() + detailbean.getReceiveCity() + detailbean.getReceiveZone() + detailbean.getReceiveAddressDetail();
                tvOrderAddress.setText(address);
            }
        }
        // The shop coordinates are kept for the map button. Until a response arrives they are
        // null, and String.valueOf then passes "null" on to goToBaiduMap.
        storeLatitude = bean.getShopInfo().getShop_position_lat();
        storeLongitude = bean.getShopInfo().getShop_position_lng();
    }

    public void onClick(View view) {
        // The analytics map is built on every click, even for back. goods-id falls back to an
        // empty string until the order has loaded.
        Map<String, Object> umPointMap = new HashMap<>();
        umPointMap.put("user-id", UserUtils.getUMPointUserId(ServiceOrderDetailsActivity.this));
        umPointMap.put("goods-id", mData != null && mData.getShopServerInfo() != null && !TextUtils.isEmpty(mData.getShopServerInfo().getId())
                ? mData.getShopServerInfo().getId() : "");
        umPointMap.put("Source", "汽车服务订单详情");
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.servicePhone_layout:
                // 联系商家
                MobclickAgent.onEventObject(ServiceOrderDetailsActivity.this, "click-car-service-call", umPointMap);
                String telephone = "";
                if (mData != null && mData.getShopInfo() != null) {
                    telephone = mData.getShopInfo().getShop_telephone();
                }
                if (!TextUtils.isEmpty(telephone)) {
                    callPhone(telephone);
                }
                break;
            case R.id.ll_to_map:
                // 地图导航到商家
                MobclickAgent.onEventObject(ServiceOrderDetailsActivity.this, "click-car-service-shop-positioning", umPointMap);
                Map<String, Object> umPointMap1 = new HashMap<>();
                umPointMap1.put("user-id", UserUtils.getUMPointUserId(ServiceOrderDetailsActivity.this));
                MobclickAgent.onEventObject(ServiceOrderDetailsActivity.this, "click-personal-center-service-orders-details-shop-positioning", umPointMap1);
                // The store coordinates go first and the user's second, matching the parameter
                // order of goToBaiduMap.
                goToBaiduMap(String.valueOf(storeLongitude), String.valueOf(storeLatitude), String.valueOf(longitude), String.valueOf(latitude));
                break;
            case R.id.tv_payOrComment:
                //付款
                if (mData != null && mData.getShopServerInfo() != null) {
                    // The same button does two things depending on orderStatus: it pays at "01"
                    // and opens the comment editor at "04". In any other status it does nothing.
                    if ("01".equals(orderStatus)) {
                        Map<String, Object> umPointMap2 = new HashMap<>();
                        umPointMap2.put("goods-id", mData.getShopServerInfo().getId());
                        umPointMap2.put("Source", "个人中心-服务订单详情");
                        MobclickAgent.onEventObject(ServiceOrderDetailsActivity.this, "click-personal-center-service-orders-pay", umPointMap2);
                        // The dialog is charged the order's totalAmount, converted to double; it
                        // also assumes getOrderDetail() is non-null.
                        showConfirmDialog(mData.getOrderDetail().getTotalAmount().doubleValue()); //显示绑卡信息
                    } else if ("04".equals(orderStatus)) {
                        Intent toPublishComment = new Intent(ServiceOrderDetailsActivity.this, PublishCommentActivity.class);
                        toPublishComment.putExtra("id", mData.getShopInfo().getId());
                        toPublishComment.putExtra("serviceId", mData.getShopServerInfo().getId());
                        toPublishComment.putExtra("orderId", orderId);
                        toPublishComment.putExtra("commentType", "02");
                        startActivity(toPublishComment);
                    }
                }
                break;
            case R.id.score_Layout:
                // This reads mData's comment directly. It continues only when that comment carries
                // a non-empty id.
                String id = mData.getComment().getId();
                if (!TextUtils.isEmpty(id)) {
                    Intent intent1 = new Intent(mContext, MerchantCommentDetailActivity.class);
                    intent1.putExtra("commentId", id);
                    intent1.putExtra("type", "0");
                    startActivity(intent1);
                }
                break;
            case R.id.tv_refund:
                //申请退款
                if (mData != null && mData.getOrderDetail() != null) {
                    Intent toApplyRefund = new Intent(mContext, ApplyRefundActivity.class);
                    // The refund screen receives the server order id (not the orderId extra), the
                    // trade number, the total amount and the count. Its display name is the shop
                    // and service names joined with " - ".
                    toApplyRefund.putExtra("orderId", mData.getOrderDetail().getId());
                    toApplyRefund.putExtra("orderNo", mData.getOrderDetail().getOutTradeNo());
                    toApplyRefund.putExtra("price", mData.getOrderDetail().getTotalAmount().doubleValue());
                    toApplyRefund.putExtra("count", mData.getOrderDetail().getCount());
                    toApplyRefund.putExtra("name", mData.getShopInfo().getShop_name() + " - " + mData.getShopServerInfo().getServer_name());
                    // When it returns RESULT_OK, onActivityResult reloads the order so the new
                    // status shows.
                    startActivityForResult(toApplyRefund, RESULT_CODE);
                }
                break;
            case R.id.iv_edit_address:
                // 跳转到地址管理页面 进行地址修改
                MobclickAgent.onEventObject(ServiceOrderDetailsActivity.this, "click-personal-center-service-orders-details-receiving-address",
                        new HashMap<String, Object>() {{ //友盟统计
                            put("user-id", UserUtils.getUMPointUserId(ServiceOrderDetailsActivity.this));
                        }});
                Intent toChangeAddress = new Intent(ServiceOrderDetailsActivity.this, AddressManagerActivity.class);
                // This asks the address screen to return the chosen address, which comes back
                // under the "addressBean" extra.
                toChangeAddress.putExtra("isShouldReturnData", true); //需要返回地址相关信息
                toChangeAddress.putExtra("sourceString", "订单详情页面进入");
                startActivityForResult(toChangeAddress, CHANGE_ADDRESS_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        // A flag of -1 (the default) means the page was opened without the list behind it, so the
        // list is started before finishing.
        if (flag > -1) {
            finish();
        } else {
            Intent intent = new Intent(ServiceOrderDetailsActivity.this, ServiceOrderListActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void callPhone(String phone) {
        // 直接跳转到拨号界面
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mData's coupon list, which is the same list handed to sAdapter, so row
        // and data stay aligned. Only coupons with status "07" open the refund detail.
        if (mData != null && mData.getOrderCouponList().size() != 0) {
            String couponStatus = mData.getOrderCouponList().get(position).getCouponStatus();
            if ("07".equals(couponStatus)) {
                Intent intent3 = new Intent(mContext, RefundDetailActivity.class);
                intent3.putExtra("couponId", mData.getOrderCouponList().get(position).getId());
                intent3.putExtra("merchantName", mData.getShopInfo().getShop_name());
                startActivity(intent3);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // This finishes whatever resultCode the payment result screen returns.
            case ORDER_PAY_RESULT_CODE:
                // 付款结果返回 关闭本页面
                finish();
                break;
            case CHANGE_ADDRESS_REQUEST_CODE:
                // 选择地址后的处理
                if (data != null) {
                    // The new address is shown locally first and then sent to the server. Both
                    // steps return early if the extra is missing.
                    addressBean = data.getExtras().getParcelable("addressBean");
                    showAddress();
                    changeAddress();
                }
                break;
            case RESULT_CODE:
                // Only RESULT_OK reloads, so a cancelled refund leaves the page untouched.
                if (resultCode == RESULT_OK) {
                    // 申请退款返回的信息 刷新界面
                    getData(orderId);
                }
                break;
            case CHANGE_BANK_CARD_REQUEST_CODE:
                if (data != null) {
                    //选择银行卡信息后重新赋值给卡弹窗bankInfoBean
                    TLBankCarInfoBean.BankInfoBean bankInfoBean = data.getExtras().getParcelable("bankInfoBean");
                    // confirmPayDialog is non-null here, because the card picker is only launched
                    // from that dialog's onChangeBankCard callback.
                    confirmPayDialog.setBankCardInfoBean(bankInfoBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only non-empty fields overwrite the views, so a blank name in the chosen address leaves the
     * previous name on screen. The full address line needs all four parts.
     */
    private void showAddress() {
        if (addressBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(addressBean.getReceiveName())) {
            tvUserName.setText(addressBean.getReceiveName());
        }
        if (!TextUtils.isEmpty(addressBean.getReceivePhone())) {
            tvUserPhone.setText(addressBean.getReceivePhone());
        }
        if (!TextUtils.isEmpty(addressBean.getReceiveProvince()) && !TextUtils.isEmpty(addressBean.getReceiveCity())
                && !TextUtils.isEmpty(addressBean.getReceiveZone()) && !TextUtils.isEmpty(addressBean.getReceiveAddressDetail())) {
            String address = addressBean.getReceiveProvince() + addressBean.getReceiveCity() + addressBean.getReceiveZone() + addressBean.getReceiveAddressDetail();
            tvOrderAddress.setText(address);
        }
    }

    /**
     * 修改地址
     */
    private void changeAddress() {
        // Posts the chosen address for this order. Blank fields are sent as empty strings, so the
        // server always receives all six receive* keys along with orderId.
        if (TextUtils.isEmpty(orderId) || addressBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("receiveName", !TextUtils.isEmpty(addressBean.getReceiveName()) ? addressBean.getReceiveName() : "");
        params.put("receivePhone", !TextUtils.isEmpty(addressBean.getReceivePhone()) ? addressBean.getReceivePhone() : "");
        params.put("receiveProvince", !TextUtils.isEmpty(addressBean.getReceiveProvince()) ? addressBean.getReceiveProvince() : "");
        params.put("receiveCity", !TextUtils.isEmpty(addressBean.getReceiveCity()) ? addressBean.getReceiveCity() : "");
        params.put("receiveZone", !TextUtils.isEmpty(addressBean.getReceiveZone()) ? addressBean.getReceiveZone() : "");
        params.put("receiveAddressDetail", !TextUtils.isEmpty(addressBean.getReceiveAddressDetail()) ? addressBean.getReceiveAddressDetail() : "");
        Api.getApiService().updateUserOrderAddress(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        // The server's repMsg is toasted whether or not the update succeeded, and
                        // nothing is re-fetched afterwards.
                        showShortToast(carBaseBean.getRepMsg());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 显示付款弹窗
     */
    private void showConfirmDialog(double amount) {
        // Any earlier dialog is dismissed first, so repeated pay taps never stack two payment
        // dialogs.
        if (confirmPayDialog != null) {
            confirmPayDialog.dismiss();
        }
        confirmPayDialog = ConfirmPayDialog.newInstance("订单详情页面进入",
                mData != null && mData.getShopServerInfo() != null && !TextUtils.isEmpty(mData.getShopServerInfo().getId())
                        ? mData.getShopServerInfo().getId() : "", amount, new ConfirmPayDialog.OnClickListener() {
                    @Override
                    public void onConfirmPay(String aId, String userPhone) {
                        // agreeId and userPhone are saved for the SMS and confirm calls that
                        // follow. userPhone is also what the code dialog's timer displays.
                        agreeId = aId;
                        ServiceOrderDetailsActivity.this.userPhone = userPhone;
                        showConfirmPsdDialog();
                    }

                    @Override
                    public void onChangeBankCard() {
                        changeBankCode(); //跳转到选择银行卡页面
                    }

                    @Override
                    public void onBindCard() {
                        bindBankCode(); //跳转到添加银行卡页面
                        // Binding a card closes the payment dialog; the user has to tap pay again
                        // to reopen it.
                        confirmPayDialog.dismiss();
                    }
                });
        confirmPayDialog.show(getSupportFragmentManager(), "confirmPayDialog");
    }

    /**
     * 选择银行卡
     */
    private void changeBankCode() {
        Intent addBankcardIntent = new Intent(ServiceOrderDetailsActivity.this, LoanMyBankCardActivity.class);
        addBankcardIntent.putExtra("shouldFinish", true);
        startActivityForResult(addBankcardIntent, CHANGE_BANK_CARD_REQUEST_CODE);
    }

    /**
     * 绑定银行卡
     */
    private void bindBankCode() {
        Intent addBankcardIntent = new Intent(ServiceOrderDetailsActivity.this, AddBankCardLKLActivity.class);
        addBankcardIntent.putExtra("shouldFinish", true);
        startActivity(addBankcardIntent);
    }

    /**
     * 显示验证弹窗
     */
    private void showConfirmPsdDialog() {
        // A new code dialog is created each time the card is confirmed, and the field always
        // points to the latest one for the timer and later dismissal.
        payPasswordDialog = ConfirmPayPasswordDialog.newInstance(mData != null && mData.getShopServerInfo() != null
                && !TextUtils.isEmpty(mData.getShopServerInfo().getId()) ? mData.getShopServerInfo().getId() : "",
                new ConfirmPayPasswordDialog.OnClickListener() {
                    @Override
                    public void onConfirmPay(String smsCode) {
                        getTLConfirmPayOrder(smsCode);
                    }

                    @Override
                    public void onGetMessageCode() {
                        //获取验证码（如果不是第一次就调重新获取验证码接口，否则就调获取验证码接口）
                        if (!isFirstGetMessage && tlBean != null) {
                            getTLRePayOrder();
                        } else {
                            getTLPayOrder();
                            isFirstGetMessage = false;
                        }
                    }
                });
        payPasswordDialog.show(getSupportFragmentManager(), "payPasswordDialog");
    }

    /**
     * 汽车版获取验证码--拉卡拉
     */
    private void getTLPayOrder() {
        // Unlike the resend and confirm calls, this one sends its parameters as a JSON body.
        if (TextUtils.isEmpty(agreeId) || mData == null || TextUtils.isEmpty(orderId))
            return;
        Map map = new HashMap<String, String>();
        map.put("agreeid", agreeId);
        map.put("orderId", orderId);
        // When the service name is empty, a fixed default subject string is sent instead.
        if (!TextUtils.isEmpty(mData.getShopServerInfo().getServer_name())) {
            map.put("subject", mData.getShopServerInfo().getServer_name());
        } else {
            map.put("subject", "众信易购");
        }
        //json串
        String paramsJson = new Gson().toJson(map);
        // Gson serializes the raw map as a flat JSON object of agreeid, orderId and subject, sent
        // with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson);
        Api.getApiService().checkCarPayOrder(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(ServiceOrderDetailsActivity.this, true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> bean) {
                        if (bean.success() && bean.getData() != null) {
                            tlBean = bean.getData();
                            // tlBean is stored before the status check, so resend and confirm can
                            // go ahead even when trxstatus is not "1999". The timer starts in both
                            // cases.
                            if (bean.getData().getTrxstatus().equals("1999")) {
                                showShortToast("获取成功！");
                            } else {
                                showShortToast(bean.getData().getErrmsg());
                            }
                            //开始计时
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 汽车版付款成功（拉卡拉）
     */
    private void getTLConfirmPayOrder(String smsCode) {
        // Needs tlBean from a successful getTLPayOrder. Without it the confirm tap does nothing.
        if (TextUtils.isEmpty(agreeId) || tlBean == null) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("agreeid", agreeId);
        map.put("smscode", smsCode);
        // Missing orderid or thpinfo values are sent as empty strings rather than being left out.
        if (!TextUtils.isEmpty(tlBean.getOrderid())) {
            map.put("orderid", tlBean.getOrderid());
        } else {
            map.put("orderid", "");
        }
        if (!TextUtils.isEmpty(tlBean.getThpinfo())) {
            map.put("thpinfo", tlBean.getThpinfo());
        } else {
            map.put("thpinfo", "");
        }

        Api.getApiService().submitPayTLConfirm(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(ServiceOrderDetailsActivity.this, true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> bean) {
                        if (bean.success()) {
                            if (bean.getData() != null) {
                                boolean shouldShowResult = true; // result页面标识
                                boolean paySuccess = false;//订单标识
                                // Only "0000" marks the payment as successful. "3057" to "3059"
                                // keep the dialogs open with a long toast so the user can retry;
                                // every other status goes to the result screen as a failure.
                                switch (bean.getData().getTrxstatus()) {
                                    case "0000":
                                        //拉卡拉订单标识支付成功
                                        paySuccess = true;
                                        break;
                                    case "3057":
                                    case "3058":
                                    case "3059":
                                        shouldShowResult = false;
                                        showLongToast(bean.getData().getErrmsg());
                                        break;
                                    default:
                                        break;
                                }
                                // The result screen is started before the dialogs are dismissed
                                // and the order re-fetched. When it returns, onActivityResult
                                // finishes this page.
                                if (shouldShowResult) {
                                    intentToResult(paySuccess, orderId, bean.getData().getErrmsg());
                                    if (payPasswordDialog != null) {
                                        payPasswordDialog.dismiss();
                                    }
                                    if (confirmPayDialog != null) {
                                        confirmPayDialog.dismiss();
                                    }
                                    getData(orderId); //重新获取订单详情
                                }
                            }
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * The isNormal flag this activity received is passed through unchanged, with false if it was
     * absent.
     */
    private void intentToResult(boolean paySuccess, String orderId, String failMessage) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("paySuccess", paySuccess);
        intent.putExtra("orderId", orderId);
        intent.putExtra("failMessage", failMessage);
        intent.putExtra("isNormal", getIntent().getBooleanExtra("isNormal", false));
        startActivityForResult(intent, ORDER_PAY_RESULT_CODE);
    }

    /**
     * 汽车版重新获取验证码--拉卡拉
     */
    private void getTLRePayOrder() {
        // Resends the SMS code for the pending order using the orderid and thpinfo from tlBean.
        if (tlBean == null || TextUtils.isEmpty(agreeId)) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("agreeid", agreeId);
        if (!TextUtils.isEmpty(tlBean.getOrderid())) {
            map.put("orderid", tlBean.getOrderid());
        } else {
            map.put("orderid", "");
        }
        if (!TextUtils.isEmpty(tlBean.getThpinfo())) {
            map.put("thpinfo", tlBean.getThpinfo());
        } else {
            map.put("thpinfo", "");
        }
        Api.getApiService().submitRePayTLOrder(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SubmitPayOrderTLBean>>(ServiceOrderDetailsActivity.this, true) {
                    @Override
                    protected void _onNext(CarBaseBean<SubmitPayOrderTLBean> bean) {
                       if (bean.success() && bean.getData() != null) {
                            showShortToast("获取成功！");
                            //开始计时
                            payPasswordDialog.setTimer(userPhone);
                        } else if (bean.getRepCode() == 60028) {
                            // For repCode 60028 a fixed toast shows and the timer still starts,
                            // just as on success.
                            showShortToast("请勿频繁获取验证码");
                            //开始计时
                            payPasswordDialog.setTimer(userPhone);
                        } else {
                           showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /*
    * 跳转百度地图
    * */
    public void goToBaiduMap(String storeLongitude, String storeLatitude, String longitude, String latitude) {
        // Any exception is caught and only printed. For example, Double.valueOf throws on an empty
        // or "null" coordinate string, and in that case no map opens.
        try {
            Intent intent = new Intent();
            // When the app is detected, a deep link is built from the user's longitude,latitude as
            // the origin and the store's latitude,longitude as the destination, and the intent is
            // restricted to that package.
            if (isInstallByRead("com.baidu.BaiduMap")) {
                intent.setData(Uri.parse("baidumap://map/direction?origin=" + "name:我的位置|latlng:" + longitude + "," + latitude + "&destination=" + storeLatitude + "," + storeLongitude + "&mode=transit&sy=0&index=0&target=1"));
                intent.setPackage("com.baidu.BaiduMap");
                startActivity(intent); //启动调用
            } else {//未安装
                //打开网页版百度地图
                openWebMap(Double.valueOf(latitude), Double.valueOf(longitude), "我的位置", Double.valueOf(storeLatitude), Double.valueOf(storeLongitude), "终点", "上海");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测百度地图是否安装
     */
    public static boolean isInstallByRead(String packageName) {
        // Detection only checks whether a directory exists under /data/data for the package name.
        // It returns false whenever that path is not visible to this app.
        return new File("/data/data/" + packageName).exists();
    }

    private void openWebMap(double orginLat, double orginLon, String orginName,
                            double destLat, double destLon, String destName, String cityName) {
        // The doubles are turned back into strings for the URI template, with the origin latitude
        // first.
        Uri uri = Uri.parse(getWebBaiduMapUri(String.valueOf(orginLat), String.valueOf(orginLon), orginName,
                String.valueOf(destLat), String.valueOf(destLon), destName, cityName, "众车网"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public String getWebBaiduMapUri(String orginLat, String orginLon, String orginName,
                                    String destLat, String destLon, String destName, String cityName, String srcName) {
        // Positional specifiers fill the template in argument order. For example, an origin of
        // 31.2, 121.4 named 我的位置 becomes "origin=latlng:31.2,121.4|name:我的位置". Names are inserted
        // without URL encoding.
        String uri = String.format("http://api.map.baidu.com/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&output=html&src=%8$s",
                orginLat, orginLon, orginName, destLat, destLon, destName, cityName, srcName);
        return uri;
    }
}
