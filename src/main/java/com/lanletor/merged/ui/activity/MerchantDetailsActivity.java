/*
 * Shows one car-service merchant's detail page. initView reads the merchant id and the saved user
 * position and token, then requests the details; the response is kept in mData and drives the
 * header, opening hours, service types, service list, favourite icon and comment list. The public
 * View handlers (onClick, loginClick, OnClick) act on mData, so they do nothing until a load has
 * succeeded, and favouriting, commenting and feedback first check for a saved login. Details are
 * reloaded on restart when a token exists and after the comment screen returns RESULT_OK.
 * Navigation hands a route from the saved position to the store to the Baidu Map app or its web
 * page, and MobclickAgent events are sent throughout.
 */
package com.lanletor.merged.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantCommentBean;
import com.lanletor.merged.bean.MerchantInfoBean;
import com.lanletor.merged.bean.MerchantServerBean;
import com.lanletor.merged.bean.ServiceTypeBean;
import com.lanletor.merged.ui.adapter.MerchantDetalilCommentAdapter;
import com.lanletor.merged.ui.adapter.ServiceContentAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.ToastUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.view.MyListView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * These view fields are used from initView onward without being assigned here, so they must
     * already be bound when initView runs.
     */
    TextView tv_title;
    ImageView merchant_bg_image;
    ImageView iv_chain;
    TextView tv_date;
    TextView tv_merchantName;
    TextView tv_describe;
    TextView tv_address;
    TextView tv_showNum;
    TextView tv_service;
    TextView tv_noService;
    MyListView listView;
    TextView tv_more;
    ImageView iv_back;
    ImageView iv_right;
    ImageView iv_collect;
    TextView tv_commentNumber;
    MyListView listView2;
    RelativeLayout more_layout;
    LinearLayout date_layout;
    ImageView iv_album;
    /**
     * 收藏状态 1收藏 0取消收藏
     */
    private String type = "";
    private PopupWindow mPopWindow;
    private ServiceContentAdapter mAdapter;
    private Context mContext;
    private MerchantDetalilCommentAdapter adapter;
    /**
     * Null until the first successful detail response and replaced on every reload, which is why
     * the click handlers check it and getInfo() before use.
     */
    private MerchantInfoBean mData;
    /**
     * storeId is refreshed from the loaded shop id by both the load callback and OnClick;
     * longitude and latitude are the saved start position as strings, "" when none is stored.
     */
    private String id, path, storeId, longitude, latitude;
    private String storeLongitude, storeLatitude, sourceString;
    private String typeName, userToken;
    private boolean isToSubmitShowAddress;


    /**
     * Used as the request code, value 114, for the publish-comment screen, so onActivityResult can
     * tell that result apart.
     */
    public static final int RESULT_CODE = 114;
    private static final String TAG = "MerchantDetailsActivity";

    @Override
    public void initPresenter() {

    }

    /**
     * A package counts as installed when a directory named after it exists under the app-data
     * root; goToBaiduMap uses this to choose the app route or the web page.
     */
    public static boolean isInstallByRead(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    public void initView() {
        mContext = this;
        // The light status-bar flag exists only from API 23, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        iv_right.setImageDrawable(getResources().getDrawable(R.drawable.loan_header_right_icon));
        iv_right.setVisibility(View.VISIBLE);
        //车服务列表适配器
        mAdapter = new ServiceContentAdapter(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new ServiceListener());
        //是否显示地址
        isToSubmitShowAddress = getIntent().getBooleanExtra("showAddress", false);

        //评论适配器
        adapter = new MerchantDetalilCommentAdapter(mContext);
        listView2.setAdapter(adapter);
        listView2.setOnItemClickListener(this);

        //获取传递数据
        id = getIntent().getStringExtra("id");
        sourceString = getIntent().getStringExtra("sourceString");
        //获取起始经纬度
        longitude = (String) SharedPreferencesUtil.getData(mContext, "LONGITUDE", "");
        latitude = (String) SharedPreferencesUtil.getData(mContext, "LATITUDE", "");
        userToken = (String) SharedPreferencesUtil.getData(mContext, "USER_TOKEN", "");
        TLog.i("LOG_TAG", "userToken:" + userToken);
        //查询商家详情
        getMerchantDetails(id);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_details;
    }


    /**
     * Only the back arrow is handled; any other id falls through to default and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 是否登录
     *
     * @param v
     */
    public void loginClick(View v) {
        // Without saved login info, every view routed here opens the login screen instead of
        // commenting or favouriting.
        if (SharedPreferencesUtil.getLoginInfo(mContext) != null) {
            // Before the first successful load there is no shop id to act on, so the tap is
            // ignored.
            if (mData == null || mData.getInfo() == null) {
                return;
            }
            String shopId = mData.getInfo().getId();
            switch (v.getId()) {
                case R.id.comment_layout://评论
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("user-id", UserUtils.getUMPointUserId(this));
                    stringObjectMap.put("goods-id", storeId);
                    MobclickAgent.onEventObject(this, "click-car-service-shop-details-evaluation", stringObjectMap);
                    Intent commentIntent = new Intent(mContext, PublishCommentActivity.class);
                    commentIntent.putExtra("id", shopId);
                    commentIntent.putExtra("commentType", "01");
                    // Started for a result so that onActivityResult reloads the details, and with
                    // them the comment list and count, after a successful comment.
                    startActivityForResult(commentIntent, RESULT_CODE);
                    break;
                case R.id.follow_layout://收藏
                    // The request is the opposite of the current flag: "0" (not favourited) asks
                    // for "1", and any other value, null included, asks for "0".
                    if ("0".equals(mData.getSignFlag())) {
                        type = "1";
                    } else {
                        type = "0";
                    }
                    Map<String, Object> stringObjectMap1 = new HashMap<>();
                    stringObjectMap1.put("user-id", UserUtils.getUMPointUserId(this));
                    stringObjectMap1.put("goods-id", storeId);
                    stringObjectMap1.put("collection-state", type.equals("1") ? "收藏" : "取消收藏");
                    MobclickAgent.onEventObject(this,
                            "click-car-service-shop-details-collection",
                            stringObjectMap1);
                    // The icon and mData's flag are updated only in addCollect's success callback,
                    // so a failed request leaves the page unchanged.
                    addCollect(shopId, type);
                    TLog.i("LOG_TAG", "id：" + shopId);
                    TLog.i("LOG_TAG", "type：" + type);
                    break;

            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * storeId is refreshed from mData first so that every branch below, and the shared analytics
     * map, use the loaded shop id.
     */
    public void OnClick(View view) {
        if (null == mData || null == mData.getInfo()) {
            return;
        }
        storeId = mData.getInfo().getId();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("user-id", UserUtils.getUMPointUserId(this));
        stringObjectMap.put("goods-id", storeId);
        stringObjectMap.put("Source", "汽车服务店铺详情");
        switch (view.getId()) {
            case R.id.iv_right://右上角菜单
                showPopupWindow();
                break;
            case R.id.map_layout://地图定位
                MobclickAgent.onEventObject(this, "click-car-service-shop-positioning",
                        stringObjectMap);
                TLog.i(TAG, "起点：" + latitude + "--" + longitude);
                TLog.i(TAG, "门店：" + storeLatitude + "--" + storeLongitude);
                // The store coordinates go in as the route end and the saved position as the
                // start; String.valueOf turns a null coordinate into the text "null".
                goToBaiduMap(mContext, String.valueOf(storeLongitude), String.valueOf(storeLatitude), String.valueOf(longitude), String.valueOf(latitude));
                break;
            case R.id.tv_phone://电话
                MobclickAgent.onEventObject(this, "click-car-service-call",
                        stringObjectMap);
                String phone = "";
                if (mData != null && mData.getInfo() != null) {
                    phone = mData.getInfo().getShop_telephone();
                }
                if (!TextUtils.isEmpty(phone)) {
                    // A null or empty shop phone makes the tap do nothing.
                    callPhone(phone);
                }
                break;
            case R.id.more_layout://更多服务
                // Refills the adapter with the same list but passes false where setMerchantDetail
                // passes true, then hides the row so the expansion happens once.
                mAdapter.setData(mData.getInfo().getServerList(), false);
                mAdapter.notifyDataSetChanged();
                more_layout.setVisibility(View.GONE);
                break;
            case R.id.allComment_layout://全部评论
                Intent intent = new Intent(mContext, AllCommentActivity.class);
                intent.putExtra("id", storeId);
                intent.putExtra("commentType", "01");
                startActivity(intent);
                break;
            case R.id.iv_all_image://相册
                Intent intent_album = new Intent(mContext, MerchantAlbumActivity.class);
                intent_album.putExtra("id", storeId);
                startActivity(intent_album);
                break;


        }
    }

    /**
     * 查询商家详情
     *
     * @param id
     */
    private void getMerchantDetails(String id) {
        // The request runs on the IO scheduler and the callback on the main thread; errors are
        // ignored, so a failed reload keeps the previous mData and views.
        Api.getApiService().getMerchantDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MerchantInfoBean>>(mContext,true) {
                    @Override
                    protected void _onNext(CarBaseBean<MerchantInfoBean> bean) {
                        if (bean.success()) {
                            // mData is replaced only when the response reports success.
                            mData = bean.getData();
                            storeId = mData.getInfo().getId();
                            setMerchantDetail(mData);
                        }
                        // The show event is sent after every response, successful or not, so
                        // storeId may still be null in it.
                        uMPointShow();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    /**
     * 收藏
     *
     * @param id
     * @param type 1收藏 0取消收藏
     */
    private void addCollect(String id, String type) {
        // The API takes the state first and the shop id second, the reverse of this method's
        // parameter order.
        Api.getApiService().markShopAddCollect(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext,true) {
                    @Override
                    protected void _onNext(CarBaseBean bean) {
                        if (bean.success()) {

                            // Reads the field rather than the parameter; both hold the same value
                            // unless another toggle was started before this response arrived.
                            if ("0".equals(MerchantDetailsActivity.this.type)) {
                                mData.setSignFlag("0");//未收藏
                                iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.loan_merchant_collect_normal_icon));
                            } else {
                                mData.setSignFlag("1");//已收藏
                                iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.loan_merchant_collect_checked_icon));

                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 商家详情数据
     *
     * @param bean
     */
    private void setMerchantDetail(MerchantInfoBean bean) {
        // Assumes getInfo() is non-null; the load callback calls this only after a successful
        // response.
        tv_title.setText(bean.getInfo().getShop_name());
        path = bean.getInfo().getHeadfigure();
        //加载图片
        ImageLoaderUtils.display(mContext, merchant_bg_image, ServerUrl.of("http://img.shop.example/") + path);
        //商家类型
        typeName = bean.getInfo().getShop_type();
        // Shop type "01" and "02" each get their own badge; every other value, null included, gets
        // the third icon.
        if ("01".equals(typeName)) {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_chain_icon));
        } else if ("02".equals(typeName)) {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_4s_icon));
        } else {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_person_icon));
        }
        //营业日期及营业时间
        if (!TextUtils.isEmpty(bean.getInfo().getOpenTime())
                && !TextUtils.isEmpty(bean.getInfo().getCloseTime())) {
            tv_date.setText("营业时间："
                    + bean.getInfo().getOpenTime()
                    + "~"
                    + bean.getInfo().getCloseTime());
        } else {
            date_layout.setVisibility(View.GONE);
        }
        //车服务名称
        tv_merchantName.setText(bean.getInfo().getShop_name());
        //车服务描述
        tv_describe.setText(bean.getInfo().getShop_desc());
        //车服务地址
        tv_address.setText(bean.getInfo().getShop_address());
        //浏览数
        tv_showNum.setText("" + bean.getInfo().getShop_browse_count());
        //车服务所提供的服务
        if (!TextUtils.isEmpty(bean.getInfo().getShop_server_type())) {
            // With an empty type-code string tv_service keeps its layout text.
            setServiceType(bean);
        }
        //是否收藏
        if ("0".equals(bean.getSignFlag())) {
            iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.loan_merchant_collect_normal_icon));
        } else {
            iv_collect.setImageDrawable(getResources().getDrawable(R.drawable.loan_merchant_collect_checked_icon));
        }
        //商家服务
        if (bean.getInfo().getServerList().size() != 0) {
            if (bean.getInfo().getServerList().size() > 2) {
                //显示更多服务
                more_layout.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(bean.getInfo().getServerList(), true);
            mAdapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            more_layout.setVisibility(View.GONE);
            tv_noService.setVisibility(View.VISIBLE);
        }
        //门店经纬度
        storeLatitude = bean.getInfo().getShop_position_lat();
        storeLongitude = bean.getInfo().getShop_position_lng();
        //评论
        tv_commentNumber.setText(mContext.getResources().getString(R.string.merchant_detail_comment_count, "" + bean.getCount()));
        // mData is the same object passed in as bean, set in the load callback just before this
        // call.
        adapter.setData(mData.getCommentList());
        adapter.notifyDataSetChanged();

    }

    /**
     * 显示popupWindow
     */
    private void showPopupWindow() {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_save_feedback, null);
        // A new focusable popup is built on every tap and anchored below the right-hand icon.
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        //我要反馈
        ImageView iv_feedback = (ImageView) view.findViewById(R.id.iv_feedback);
        iv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Intent intent = new Intent();
                // Login is checked when the feedback icon is tapped, not when the popup opens, so
                // a logged-out user is sent to the login screen.
                if (SharedPreferencesUtil.getLoginInfo(mContext) == null) {
                    intent.setClass(mContext, LoginActivity.class);
                } else {
                    intent.setClass(mContext, SaveFeedbackActivity.class);
                    intent.putExtra("id", mData.getInfo().getId());
                    intent.putExtra("title", "我要反馈");
                    // The whole shop info object travels as an extra, so it must be Serializable
                    // or Parcelable for putExtra to accept it.
                    intent.putExtra("shopBean", mData.getInfo());

                }
                startActivity(intent);
            }
        });
        mPopWindow.showAsDropDown(iv_right);
    }

    /**
     * 拨打电话
     *
     * @param phone 号码
     */
    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; nothing is called until the
        // user confirms.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 设置商家所提供的服务
     *
     * @param bean
     */
    private void setServiceType(MerchantInfoBean bean) {
        // Turns the shop's comma-separated service codes into names using the service-type list
        // cached in preferences; with no cache or an empty list, tv_service is left as is.
        ServiceTypeBean serviceBean = SharedPreferencesUtil.getServiceType(mContext);
        if (serviceBean != null && serviceBean.getShopServerTypes().size() != 0) {
            // For example "2,5" becomes ["2","5"]; codes with no match in the cached list are
            // skipped.
            String[] ids = bean.getInfo().getShop_server_type().split(",");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < ids.length; i++) {
                for (int j = 0; j < serviceBean.getShopServerTypes().size(); j++) {
                    if (ids[i].equals(((ServiceTypeBean.ShopServiceType) serviceBean.getShopServerTypes().get(j)).getParam_code())) {
                        // Every match appends its name and a full-width comma, so "2,5" mapping to
                        // A and B shows "A，B，" with the separator after the last name too.
                        buffer.append(((ServiceTypeBean.ShopServiceType) serviceBean.getShopServerTypes().get(j)).getParam_value() + "，");
                    }
                }
            }
            tv_service.setText(buffer);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The token is read again because it may have been saved while this screen was stopped,
        // e.g. after logging in, so the favourite state is reloaded only when an id and a token
        // are both present.
        userToken = (String) SharedPreferencesUtil.getData(mContext, "USER_TOKEN", "");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(userToken)) {
            getMerchantDetails(id);
        }
    }

    /**
     * 评论条目跳转
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mData's comment list directly, the same list that setMerchantDetail
        // gave the adapter.
        String commentId = ((MerchantCommentBean) mData.getCommentList().get(position)).getId();
        if (!TextUtils.isEmpty(commentId)) {
            Intent intent = new Intent(mContext, MerchantCommentDetailActivity.class);
            intent.putExtra("commentId", commentId);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }


    /**
     * Handles taps on the service list: a service without tips only shows a toast saying it cannot
     * be bought, and one with tips and a non-empty id opens its detail screen.
     */
    class ServiceListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (mData != null && mData.getInfo() != null) {
                if (TextUtils.isEmpty(((MerchantServerBean) mData.getInfo().getServerList().get(position)).getTips())) {
                    ToastUtils.show(mContext, "服务暂不能购买，请联系商家预约");
                } else {
                    String serverId = ((MerchantServerBean) mData.getInfo().getServerList().get(position)).getId();
                    if (!TextUtils.isEmpty(serverId)) {
                        Intent intent = new Intent(mContext, MerchantServiceNewDetailActivity.class);
                        intent.putExtra("id", serverId);
                        // The address is shown when this screen was told to show it or when the
                        // shop name contains a fixed substring.
                        intent.putExtra("showAddress", isToSubmitShowAddress || mData.getInfo().getShop_name().contains("贝马"));
                        intent.putExtra("fromSource", "Acme汽车服务-店铺详情进入");
                        startActivity(intent);
                    }
                }

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the comment screen triggers a reload; other results and
        // request codes are ignored.
        if (requestCode == RESULT_CODE && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(id)) {
                getMerchantDetails(id);
            }

        }

    }

    /**
     * 导航到百度地图 ,
     * 如果没有安装百度地图，直接打开地图网页
     */
    public void goToBaiduMap(Context context, String endLongitude, String endLatitude, String startLongitude, String startLatitude) {
        try {
            Intent intent = new Intent();
            // The app route puts latitude before longitude for both ends and sets the package so
            // only that app receives the intent.
            if (isInstallByRead("com.baidu.BaiduMap")) {
                intent.setData(Uri.parse("baidumap://map/direction?origin=name:我的位置|latlng:"
                        + startLatitude + "," + startLongitude
                        + "&destination=" + endLatitude + "," + endLongitude + "&mode=transit&sy=0&index=0&target=1"));
                intent.setPackage("com.baidu.BaiduMap");
                context.startActivity(intent);// 启动调用
            } else {//如果没有安装，直接打开网页
                // The web fallback reads the coordinate fields, not this method's parameters, and
                // parses them with Double.valueOf.
                openWebMap(Double.valueOf(latitude), Double.valueOf(longitude),
                        "我的位置", Double.valueOf(storeLatitude),
                        Double.valueOf(storeLongitude), "终点", "上海");

            }
        } catch (Exception e) {
            // Any exception, such as a failed coordinate parse or no activity to handle the
            // intent, is only printed, so the tap then opens nothing.
            e.printStackTrace();
        }

    }

    /**
     * 使用百度网页api 来导航
     *
     * @param originLatitude   起点纬度
     * @param originLongitude  起点经度
     * @param originName       起点名
     * @param destLatitude     终点纬度
     * @param destLongitude    终点经度
     * @param destName         终点名
     * @param region           城市名
     */
    private void openWebMap(double originLatitude, double originLongitude, String originName,
                            double destLatitude, double destLongitude, String destName, String region) {
        //最后一个参数为调用方应用名称
        String targetUrl = getWebBaiduMapUri(String.valueOf(originLatitude),
                String.valueOf(originLongitude), originName, String.valueOf(destLatitude),
                String.valueOf(destLongitude), destName, region, "示例应用");
        Uri uri = Uri.parse(targetUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 拼装百度地图URI
     */
    public String getWebBaiduMapUri(String originLatitude, String originLongitude, String originName,
                                    String destLatitude, String destLongitude, String destName, String region, String src) {
        // Positional specifiers fill the eight slots in order, e.g. origin 31.2 and 121.4 give
        // "origin=latlng:31.2,121.4|name:" followed by the origin name.
        return String.format("http://api.map.baidu.com/direction?origin=latlng:%1$s,%2$s|name:%3$s"
                        + "&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&output=html&src=%8$s",
                originLatitude, originLongitude, originName, destLatitude,
                destLongitude, destName, region, src);
    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("user-id", UserUtils.getUMPointUserId(this));
        // The stay is measured as endTime minus startTime; when endTime is not after startTime the
        // time is sent as "0", otherwise it is formatted by StringUtils.handleHMSTime.
        long time = endTime - startTime;
        if (endTime <= startTime) {
            stringObjectMap.put("time", "0");
        } else {
            String t = StringUtils.handleHMSTime(time);
            stringObjectMap.put("time", t);
        }
        MobclickAgent.onEventObject(this, "show-time-car-service-shop-details",
                stringObjectMap);
    }

    private void uMPointShow() {
        // Sends the source passed in the intent and the loaded shop id; either can be null when
        // the extra was absent or the load failed.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Source", sourceString);
        stringObjectMap.put("goods-id",storeId);
        MobclickAgent.onEventObject(this, "show-car-service-shop-details",
                stringObjectMap);
    }

}
