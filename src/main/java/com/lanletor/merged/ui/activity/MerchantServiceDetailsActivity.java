/*
 * Shows the details of one merchant service. The service id from the launching intent is fetched
 * over the network, and each successful response replaces mData. That response is then written
 * into the text views, the header images and three list adapters. Tapping another service in the
 * shop's service list reloads this same screen for that service and scrolls back to the top. Apart
 * from the back button, the tap handlers read mData, and from it they open the comment list, a
 * comment's details, the phone dialer, the order screen or map directions. Directions go to the
 * map app when its data directory exists, and otherwise to a web map page.
 */
package com.lanletor.merged.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantServiceInfoBean;
import com.lanletor.merged.ui.adapter.MerchantDetalilCommentAdapter;
import com.lanletor.merged.ui.adapter.ServiceContentAdapter;
import com.lanletor.merged.ui.adapter.ServiceDetailContentAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.ToastUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.MyListView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity itself listens for clicks on comment rows, while service rows are handled by
 * ServiceListener.
 */
public class MerchantServiceDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final int RESULT_CODE = 114;
    private Context mContext;
    private static final String TAG = "MerchantServiceDetailsActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.imageView)
    ImageView merchant_bg_image;
    @BindView(R.id.iv_chain)
    ImageView iv_chain;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_serviceType)
    TextView tv_serviceType;
    @BindView(R.id.tv_serviceName)
    TextView tv_serviceName;
    @BindView(R.id.tv_serviceFeature)
    TextView tv_serviceFeature;
    @BindView(R.id.tv_sellNum)
    TextView tv_sellNum;
    @BindView(R.id.tv_commentNumber)
    TextView tv_commentNumber;
    @BindView(R.id.tv_noService)
    TextView tv_noService;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_origPrice)
    TextView tv_origPrice;
    @BindView(R.id.tv_servicePrice)
    TextView tv_servicePrice;
    @BindView(R.id.tv_validDate)
    TextView tv_validDate;
    @BindView(R.id.tv_removeDate)
    TextView tv_removeDate;
    @BindView(R.id.tv_hintDate)
    TextView tv_hintDate;
    @BindView(R.id.tv_amityHint)
    TextView tv_amityHint;
    @BindView(R.id.tv_serviceContent)
    TextView tv_serviceContent;

    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.lv_allComment)
    MyListView lv_allComment;
    @BindView(R.id.lv_serviceContent)
    MyListView lv_serviceContent;

    @BindView(R.id.more_layout)
    RelativeLayout more_layout;
    @BindView(R.id.removeDate_Layout)
    LinearLayout removeDate_Layout;

    /**
     * Id used when opening the comment list; it starts as the intent's "id" extra and is reset to
     * the shown service's id on each OnClick tap.
     */
    private String serviceId;
    private ServiceContentAdapter mAdapter;
    private MerchantDetalilCommentAdapter adapter;
    private ServiceDetailContentAdapter sAdapter;
    /**
     * Latest successful server response; it is null until the first load succeeds and stays
     * unchanged when a later request fails.
     */
    private MerchantServiceInfoBean mData;
    /**
     * Store coordinates come from the response, while device coordinates come from
     * SharedPreferences and are empty strings when nothing was saved.
     */
    private String storeLatitude, storeLongitude, latitude, longitude;
    private String typeName;
    /**
     * Read from the launching intent and only forwarded to the order screen.
     */
    private boolean isToSubmitShowAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_service_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mContext = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        serviceId = getIntent().getStringExtra("id");
        isToSubmitShowAddress = getIntent().getBooleanExtra("showAddress", false);
        latitude = (String) SharedPreferencesUtil.getData(mContext, "LATITUDE", "");
        longitude = (String) SharedPreferencesUtil.getData(mContext, "LONGITUDE", "");

        mAdapter = new ServiceContentAdapter(mContext);
        listView.setAdapter(mAdapter);
        // Service rows use ServiceListener, and comment rows use this activity's onItemClick.
        listView.setOnItemClickListener(new ServiceListener());

        adapter = new MerchantDetalilCommentAdapter(mContext);
        lv_allComment.setAdapter(adapter);
        lv_allComment.setOnItemClickListener(this);

        sAdapter = new ServiceDetailContentAdapter(mContext);
        lv_serviceContent.setAdapter(sAdapter);
        // Without a non-empty id no request is made, so the views keep their layout defaults and
        // mData stays null.
        if (!TextUtils.isEmpty(serviceId)) {
            getMerchantDetails(serviceId);
        }
    }

    /**
     * 服务列表点击事件
     */
    class ServiceListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //1、跳转到当前界面
            if (mData == null || mData.getInfo() == null || mData.getInfo().getServerList().size() == 0) {
                return;
            }
            // A service with empty tips is treated as not purchasable: a toast asks the user to
            // contact the merchant to book, and nothing is loaded.
            String tips = mData.getInfo().getServerList().get(position).getTips();
            if (TextUtils.isEmpty(tips)){
                ToastUtils.show(mContext,"服务暂不能购买，请联系商家预约");
                return;
            }
            String merchantId = mData.getInfo().getServerList().get(position).getId();
            // Reuses getMerchantDetails, so the whole page, including mData, is replaced when the
            // response for the tapped service arrives.
            getMerchantDetails(merchantId);
            //2、滚动条回到顶端
            scrollView.post(new Runnable() {//相当于handler.post(Runnable)
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_UP);//滚动到顶部
                }
            });
        }
    }

    @OnClick(value = {R.id.more_layout, R.id.servicePhone_layout, R.id.allComment_layout, R.id.address_layout})
    public void OnClick(View view) {
        // Requires a loaded service with an id; serviceId then follows the service currently
        // shown, which matters after ServiceListener has switched services.
        if (mData == null || mData.getServerInfo().getId() == null)
            return;
        serviceId = mData.getServerInfo().getId();
        switch (view.getId()) {
            case R.id.more_layout:
                // Passes false where setMerchantDetail passes true, then hides the row so it can't
                // be tapped again for this load.
                mAdapter.setData(mData.getInfo().getServerList(), false);
                mAdapter.notifyDataSetChanged();
                more_layout.setVisibility(View.GONE);
                break;
            case R.id.address_layout:
                // The store is the destination and the saved device position is the start;
                // goToBaiduMap takes longitude before latitude for both points.
                goToBaiduMap(mContext, String.valueOf(storeLongitude), String.valueOf(storeLatitude), String.valueOf(longitude), String.valueOf(latitude));
                break;
            case R.id.allComment_layout:
                Intent i = new Intent(mContext, AllCommentActivity.class);
                i.putExtra("serviceId", serviceId);
                // The comment list screen gets the service id together with comment type "02".
                i.putExtra("commentType", "02");
                startActivity(i);
                break;
            case R.id.servicePhone_layout:
                String phoneNumber = mData.getInfo().getShop_telephone();
                // Nothing happens when the shop has no phone number; ACTION_DIAL only opens the
                // dialer with the number filled in.
                if (!TextUtils.isEmpty(phoneNumber))
                    callPhone(phoneNumber);
                break;
            default:
                break;
        }
    }

    /**
     * 查看详情信息
     */
    private void getMerchantDetails(String ID) {
        // The request runs on the IO scheduler and results arrive on the main thread, because
        // _onNext updates views.
        Api.getApiService().getMerchantServiceDetails(ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MerchantServiceInfoBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<MerchantServiceInfoBean> bean) {
                        // Only a successful response replaces mData; otherwise the page keeps
                        // showing the previous service.
                        if (bean.success()) {
                            mData = bean.getData();
                            setMerchantDetail(mData);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * 设置商家详情信息
     */
    private void setMerchantDetail(MerchantServiceInfoBean bean) {
        // A server-supplied image takes priority; without one, a built-in drawable is chosen by
        // service-type name.
        String trackImg = bean.getServerInfo().getImg_server();
        if (!TextUtils.isEmpty(trackImg)) {
            ImageLoaderUtil.getInstance(mContext).displayCarImage(trackImg, merchant_bg_image);
        } else {
            // Eight known type names each map to their own drawable, and any other non-empty name
            // gets the fallback drawable; an empty name leaves the current image in place.
            if (!TextUtils.isEmpty(bean.getServerInfo().getShop_server_type_name())) {
                if ("钣金喷漆".equals(bean.getServerInfo().getShop_server_type_name())) {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_bjpq2));
                } else if ("抛光打蜡".equals(bean.getServerInfo().getShop_server_type_name())) {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_pgdl2));
                } else if ("车辆保养".equals(bean.getServerInfo().getShop_server_type_name())) {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_clby2));
                } else if ("汽车改装".equals(bean.getServerInfo().getShop_server_type_name())) {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcgz2));
                } else if ("汽车配件".equals(bean.getServerInfo().getShop_server_type_name())) {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcpj2));
                } else if ("汽车维修".equals(bean.getServerInfo().getShop_server_type_name())) {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcwx2));
                } else if ("汽车装饰".equals(bean.getServerInfo().getShop_server_type_name())) {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qczs2));
                } else if ("清洗养护".equals(bean.getServerInfo().getShop_server_type_name())) {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qxyh2));
                } else {
                    merchant_bg_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qt2));
                }
            }

        }
        tv_title.setText(bean.getServerInfo().getServer_name());
        tv_serviceType.setText(bean.getServerInfo().getShop_server_type_name());
        tv_serviceName.setText(bean.getServerInfo().getServer_name());
        tv_serviceFeature.setText(bean.getServerInfo().getServer_desc());
        tv_sellNum.setText("已售" + bean.getServerInfo().getSell_count());
        tv_serviceContent.setText(bean.getServerInfo().getServer_content_remark());
        tv_servicePrice.setText(bean.getServerInfo().getServer_price() + "");
        // getDiscount_price is the struck-through figure, shown beside getServer_price as the
        // current price.
        tv_origPrice.setText("￥ " + bean.getServerInfo().getDiscount_price());
        tv_origPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Validity is written only when both ends exist, as "start至end" with each timestamp
        // reformatted to yyyy-MM-dd.
        if (!TextUtils.isEmpty(bean.getServerInfo().getTerm_start()) && !TextUtils.isEmpty(bean.getServerInfo().getTerm_end()))
            tv_validDate.setText(StringUtils.handleTimeContainTZoneRetStr(bean.getServerInfo().getTerm_start(), "yyyy-MM-dd") + "至" + StringUtils.handleTimeContainTZoneRetStr(bean.getServerInfo().getTerm_end(), "yyyy-MM-dd"));
        // An empty exception text hides its whole row.
        if (TextUtils.isEmpty(bean.getServerInfo().getTerm_except()))
            removeDate_Layout.setVisibility(View.GONE);
        else
            tv_removeDate.setText(bean.getServerInfo().getTerm_except());
        tv_hintDate.setText(bean.getServerInfo().getRule());
        tv_amityHint.setText(bean.getServerInfo().getTips());

        // Reads mData rather than bean; they are the same object, because the only caller passes
        // mData.
        typeName = mData.getInfo().getShop_type();
        // Shop type "01" and "02" each select a dedicated icon; any other value, null included,
        // gets the third icon.
        if ("01".equals(typeName)) {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_chain_icon));
        } else if ("02".equals(typeName)) {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_4s_icon));
        } else {
            iv_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_person_icon));
        }
        tv_name.setText(bean.getInfo().getShop_name());
        tv_address.setText(bean.getInfo().getShop_address());
        // With more than two services the more row is shown, e.g. three services show it. Zero
        // services hides the list and the more row and shows the empty-service label instead.
        if (bean.getInfo().getServerList().size() != 0) {
            if (bean.getInfo().getServerList().size() > 2) {//大于2个现实显示所有服务按钮
                more_layout.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(bean.getInfo().getServerList(), true);
            mAdapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            more_layout.setVisibility(View.GONE);
            tv_noService.setVisibility(View.VISIBLE);
        }

        // Kept for the address tap, where they become the destination of the route.
        storeLatitude = bean.getInfo().getShop_position_lat();
        storeLongitude = bean.getInfo().getShop_position_lng();
        // The comment count is converted to text and inserted into a formatted string resource.
        tv_commentNumber.setText(mContext.getResources().getString(R.string.merchant_detail_comment_count, bean.getCount() + ""));
        adapter.setData(mData.getCommentList());
        adapter.notifyDataSetChanged();
        sAdapter.setData(bean.getServerContent());
        sAdapter.notifyDataSetChanged();
    }

    /**
     * The lower-case onClick handles back and buy; the upper-case OnClick handles the four layout
     * rows.
     */
    @OnClick(value = {R.id.iv_back, R.id.tv_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                this.finish();
                break;
            case R.id.tv_buy://购买
                // Buying needs a loaded service with a non-empty id. The order screen gets the id,
                // the name, the price as a double and the showAddress flag.
                if (mData != null && mData.getServerInfo() != null) {
                    if (TextUtils.isEmpty(mData.getServerInfo().getId()))
                        return;
                    Intent i = new Intent(mContext, SumbitOrderActivity.class);
                    i.putExtra("serviceID", mData.getServerInfo().getId());
                    i.putExtra("serviceName", mData.getServerInfo().getServer_name());
                    i.putExtra("servicePrice", mData.getServerInfo().getServer_price().doubleValue());
                    i.putExtra("showAddress", isToSubmitShowAddress);
                    startActivity(i);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mData's comment list directly, the same list given to the comment
        // adapter; comments without an id open nothing.
        String serviceid = mData.getCommentList().get(position).getId();
        if (!TextUtils.isEmpty(serviceid)) {
            Intent i = new Intent(mContext, MerchantCommentDetailActivity.class);
            i.putExtra("commentId", serviceid);
            // The comment detail screen gets the comment id with type "0".
            i.putExtra("type", "0");
            startActivity(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Counts an app as installed when a directory named after its package exists under /data/data.
     */
    public static boolean isInstallByRead(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 根据百度坐标体开百度地图获取导航路线
     *
     * @param desLng    终点经度
     * @param desLat    终点纬度
     * @param startLng  起点经度
     * @param startLat  起点纬度
     */
    public void goToBaiduMap(Context context, String desLng, String desLat, String startLng, String startLat) {

        // App route: the URI lists latitude before longitude for both ends, labels the start as
        // the user's position and asks for transit mode. The intent is limited to that app's
        // package.
        try {
            Intent intent = new Intent();
            if (isInstallByRead("com.baidu.BaiduMap")) {
                intent.setData(Uri.parse("baidumap://map/direction?origin=name:我的位置|latlng:" + startLat + "," + startLng + "&destination=" + desLat + "," + desLng + "&mode=transit&sy=0&index=0&target=1"));
                intent.setPackage("com.baidu.BaiduMap");
                context.startActivity(intent);
            } else {
                // Without the app, the web map opens in driving mode with the saved device
                // position as origin and the store as destination, in a fixed region; each
                // coordinate string is parsed with Double.valueOf.
                openWebMap(Double.valueOf(latitude), Double.valueOf(longitude), "我的位置", Double.valueOf(storeLatitude), Double.valueOf(storeLongitude), "终点", "上海");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开网页百度地图
     */
    private void openWebMap(double originLatitude, double originLongitude, String originName, double destinationLatitude, double destinationLongitude, String destinationName, String region)//region城市
    {
        // The doubles are turned back into strings for the URI, and "示例应用" is passed as the src
        // value.
        Uri uri = Uri.parse(getWebBaiduMapUri(String.valueOf(originLatitude), String.valueOf(originLongitude), originName, String.valueOf(destinationLatitude), String.valueOf(destinationLongitude), destinationName, region, "示例应用"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 获取打开网页百度地图链接
     */
    public String getWebBaiduMapUri(String originLatitude, String originLongitude, String originName, String destinationLatitude, String destinationLongitude, String destinationName, String region, String appName) {
        // Positional specifiers fill the template in argument order; e.g. origin ("31.2", "121.4",
        // "me") gives "origin=latlng:31.2,121.4|name:me".
        return String.format("http://api.map.baidu.com/direction?origin=latlng:%1$s,%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&output=html&src=%8$s", originLatitude, originLongitude, originName, destinationLatitude, destinationLongitude, destinationName, region, appName);
    }
}
