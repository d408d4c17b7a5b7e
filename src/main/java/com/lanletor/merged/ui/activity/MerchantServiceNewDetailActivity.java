/*
 * Shows the detail page for one car-service product, loaded from the server by id. initView reads
 * the "id", "showAddress" and "fromSource" extras, attaches three list adapters and starts
 * getMerchantDetails. That call fetches the detail on an io thread and handles the result on the
 * main thread. On success it stores mData, fills every view through setMerchantDetail and logs a
 * show event. The click handlers all read the shared mData field and do nothing, or less, until a
 * load has succeeded. Tapping another service in the shop's list reloads this same screen with
 * that service's id.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantCommentBean;
import com.lanletor.merged.bean.MerchantServerBean;
import com.lanletor.merged.bean.MerchantServiceInfoBean;
import com.lanletor.merged.ui.adapter.MerchantServiceDetalilAdapter;
import com.lanletor.merged.ui.adapter.ServiceContentAdapter;
import com.lanletor.merged.ui.adapter.ServiceDetailContentAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.ToastUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.MyListView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Two click-handler methods split the clickable views. OnClick handles the views that need a
 * loaded service id, and onClick handles back, buy and go-to-shop. The activity itself listens for
 * clicks on the comment list.
 */
public class MerchantServiceNewDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "MerchantServiceDetailsActivity";

    private Context mContext;
    public final static int RESULT_CODE = 114;

    /**
     * Starts as the "id" extra and is overwritten in OnClick with the loaded service's id. It is
     * sent as "goods-id" in analytics maps and as the id for the all-comments screen.
     */
    private String serviceId;
    /**
     * Device coordinates read in initView from SharedPreferences, stored as strings with an
     * empty-string default.
     */
    private String longitude;
    private String latitude;
    /**
     * Backs listView, which lists the shop's other services; the boolean passed to setData
     * switches between the first view and the expanded one.
     */
    private ServiceContentAdapter mAdapter;
    /**
     * Backs lvAllComment, which receives only the first comment of the loaded detail.
     */
    private MerchantServiceDetalilAdapter adapter;
    /**
     * Most recent successful detail response; null until the first load succeeds and replaced on
     * every later successful load.
     */
    private MerchantServiceInfoBean mData;
    /**
     * Backs lvServiceContent with the service-content rows of the detail.
     */
    private ServiceDetailContentAdapter sAdapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.merchant_bg_image)
    ImageView merchantBgImage;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_feature)
    TextView tvServiceFeature;
    @BindView(R.id.tv_sell_num)
    TextView tvSellNum;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_orig_price)
    TextView tvOrigPrice;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.tv_remove_date)
    TextView tvRemoveDate;
    @BindView(R.id.remove_date_layout)
    LinearLayout removeDateLayout;
    @BindView(R.id.tv_hint_date)
    TextView tvHintDate;
    @BindView(R.id.tv_amity_hint)
    TextView tvAmityHint;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.more_layout)
    RelativeLayout moreLayout;
    @BindView(R.id.service_shop_image)
    ImageView serviceShopImage;
    @BindView(R.id.ratingBar)
    RatingBar rbStar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lv_servecrContent)
    MyListView lvServiceContent;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lv_all_comment)
    MyListView lvAllComment;
    @BindView(R.id.tv_no_service)
    TextView tvNoService;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Shop coordinates and type copied from the detail's shop info in setMerchantDetail; they keep
     * earlier values when a response has no shop info.
     */
    private String storeLatitude;
    private String storeLongitude;
    private String typeName;
    /**
     * Copied from the "showAddress" extra (default false) and passed unchanged to the
     * order-submission screen.
     */
    private boolean isToSubmitShowAddress;
    /**
     * The "fromSource" extra; sent as "Source" in the show event after each load.
     */
    private String fromSourceString;

    // Checks whether an app's data directory exists for the given package name
    public static boolean isInstallByRead(String packageName) {
        // Builds the path by appending the package name to the fixed data directory and reports
        // whether that path exists.
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_service_new_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mContext = this;

        // Light status-bar mode, which draws dark status icons, needs API 23; older devices keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // 6.0才用
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        serviceId = getIntent().getStringExtra("id");
        isToSubmitShowAddress = getIntent().getBooleanExtra("showAddress", false);
        fromSourceString = getIntent().getStringExtra("fromSource");
        // getData returns Object, so the stored value is cast to String; an empty string is
        // returned when nothing was saved.
        latitude = (String) SharedPreferencesUtil.getData(mContext, "LATITUDE", "");
        longitude = (String) SharedPreferencesUtil.getData(mContext, "LONGITUDE", "");

        mAdapter = new ServiceContentAdapter(mContext);
        listView.setAdapter(mAdapter);
        // The two lists use different listeners: service rows go to ServiceListener, comment rows
        // to this activity's onItemClick.
        listView.setOnItemClickListener(new ServiceListener());
        adapter = new MerchantServiceDetalilAdapter(mContext);
        lvAllComment.setAdapter(adapter);
        lvAllComment.setOnItemClickListener(this);
        sAdapter = new ServiceDetailContentAdapter(mContext);
        lvServiceContent.setAdapter(sAdapter);

        // With a missing or empty id no request is sent; mData stays null, so every handler that
        // needs the loaded detail returns early.
        if (!TextUtils.isEmpty(serviceId)) {
            getMerchantDetails(serviceId);
        }
    }

    @OnClick({R.id.more_layout, R.id.service_phone, R.id.allComment_layout})
    public void OnClick(View v) {
        // All three actions need a loaded detail with a service id; until then a tap is ignored.
        if (mData == null || mData.getServerInfo() == null || mData.getServerInfo().getId() == null) {
            return;
        }
        // Keeps serviceId equal to the service actually on screen, which can differ from the
        // launch extra after a reload from ServiceListener.
        serviceId = mData.getServerInfo().getId();
        switch (v.getId()) {
            case R.id.allComment_layout:
                // 全部评论
                Intent intent = new Intent(mContext, AllCommentActivity.class);
                intent.putExtra("serviceId", serviceId);
                intent.putExtra("commentType", "02"); // 服务
                startActivity(intent);

                break;
            case R.id.more_layout:
                // Passes false, where setMerchantDetail passes true, so the list shows all
                // services. The more row is then hidden until a later load again finds more than
                // two services.
                mAdapter.setData(mData.getInfo().getServerList(), false);
                mAdapter.notifyDataSetChanged();
                moreLayout.setVisibility(View.GONE);
                break;
            case R.id.service_phone:
                Map<String, Object> map = new HashMap<>();
                map.put("user-id", UserUtils.getUMPointUserId(this));
                map.put("goods-id", serviceId);
                map.put("Source", "汽车服务商品详情");
                // The call event is logged before the number is checked, so it is recorded even
                // when the shop has no telephone.
                MobclickAgent.onEventObject(this, "click-car-service-call", map);

                if (mData.getInfo() != null) {
                    String shopTelephone = mData.getInfo().getShop_telephone();
                    if (!TextUtils.isEmpty(shopTelephone)) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        callPhone(shopTelephone);
                    }
                }

                break;
        }
    }

    /**
     * 门店服务详情
     */

    private void getMerchantDetails(final String serviceId) {
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // _onNext update views directly.
        Api.getApiService()
                .getMerchantServiceDetails(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MerchantServiceInfoBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<MerchantServiceInfoBean> baseBean) {
                        // A response that is not successful changes nothing: mData and the views
                        // keep their previous state. Errors are also ignored.
                        if (baseBean.success()) {
                            mData = baseBean.getData();
                            setMerchantDetail(mData);

                            // Runs after every successful load, so a reload started from the
                            // service list logs another show event.
                            uMPointShow();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * The parameter shadows the field but is the same object. Without server info nothing is
     * updated, so a reload can leave the previous service on screen.
     */
    private void setMerchantDetail(MerchantServiceInfoBean mData) {
        if(mData.getServerInfo() == null)
            return;

        String systemServerUrl = mData.getServerInfo().getImg_server();
        // The server image URL takes priority. Otherwise the type name is matched exactly against
        // eight category names, and any other non-empty name gets the generic drawable. An empty
        // type name leaves the current image unchanged.
        if (!TextUtils.isEmpty(systemServerUrl)) {
            ImageLoaderUtil.getInstance(mContext).displayCarImage(systemServerUrl, merchantBgImage);
        } else {
            if (!TextUtils.isEmpty(mData.getServerInfo().getShop_server_type_name())) {
                if ("钣金喷漆".equals(mData.getServerInfo().getShop_server_type_name())) {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_bjpq2));
                } else if ("抛光打蜡".equals(mData.getServerInfo().getShop_server_type_name())) {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_pgdl2));
                } else if ("车辆保养".equals(mData.getServerInfo().getShop_server_type_name())) {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_clby2));
                } else if ("汽车改装".equals(mData.getServerInfo().getShop_server_type_name())) {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcgz2));
                } else if ("汽车配件".equals(mData.getServerInfo().getShop_server_type_name())) {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcpj2));
                } else if ("汽车维修".equals(mData.getServerInfo().getShop_server_type_name())) {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcwx2));
                } else if ("汽车装饰".equals(mData.getServerInfo().getShop_server_type_name())) {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qczs2));
                } else if ("清洗养护".equals(mData.getServerInfo().getShop_server_type_name())) {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qxyh2));
                } else {
                    merchantBgImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qt2));
                }
            }
        }

        tvTitle.setText(R.string.title_goodcar_text);
        tvServiceType.setText(mData.getServerInfo().getShop_server_type_name());
        tvServiceName.setText(mData.getServerInfo().getServer_name());
        tvServiceFeature.setText(getString(R.string.service_characteristics, mData.getServerInfo().getServer_desc()));

        // The highlighted range is the last N characters, where N is the length of the count. For
        // example, a formatted text of length 10 and a count of 25 colour characters 8 to 10,
        // which is correct only if the string resource puts the count last.
        String orderSellCount = getString(R.string.merchant_detail_sell_count, mData.getServerInfo().getSell_count());
        tvSellNum.setText(StringUtils.handleTextColorChange(mContext, orderSellCount, R.color.deep_orange,
                orderSellCount.length() - String.valueOf(mData.getServerInfo().getSell_count()).length(), orderSellCount.length()));
        tvServiceContent.setText(mData.getServerInfo().getServer_content_remark());
        tvServicePrice.setText(getString(R.string.simple_price, mData.getServerInfo().getServer_price() + ""));
        tvOrigPrice.setText(String.valueOf(mData.getServerInfo().getDiscount_price()));
        tvOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间显示一条横线
        // The validity period is shown only when both start and end are present, formatted as
        // minutes-precision timestamps joined by a separator; otherwise tvValidDate keeps its
        // earlier text.
        if (!TextUtils.isEmpty(mData.getServerInfo().getTerm_start()) && !TextUtils.isEmpty(mData.getServerInfo().getTerm_end())) {
            String startTime = StringUtils.handleTimeContainTZoneRetStr(mData.getServerInfo().getTerm_start(), "yyyy-MM-dd HH:mm");
            String endTime = StringUtils.handleTimeContainTZoneRetStr(mData.getServerInfo().getTerm_end(), "yyyy-MM-dd HH:mm");
            tvValidDate.setText(startTime + "至" + endTime);
        }
        // The exclusion row is hidden when there is no exception text; this method never sets it
        // visible.
        if (TextUtils.isEmpty(mData.getServerInfo().getTerm_except())) {
            removeDateLayout.setVisibility(View.GONE);
        } else {
            tvRemoveDate.setText(mData.getServerInfo().getTerm_except());
        }
        tvHintDate.setText(mData.getServerInfo().getRule());
        tvAmityHint.setText(getString(R.string.reminder_hint, mData.getServerInfo().getTips()));

        if (mData.getInfo() != null) {
            String shopImageUrl = mData.getInfo().getHeadfigure();
            if (!TextUtils.isEmpty(shopImageUrl)) {
                ImageLoaderUtil.getInstance(mContext).displayCarImage(shopImageUrl, serviceShopImage);
            }
            // The shop score arrives as a string and is parsed for the rating bar; an empty score
            // shows zero stars.
            if (!TextUtils.isEmpty(mData.getInfo().getShop_score())) {
                String score = mData.getInfo().getShop_score();
                rbStar.setRating(Float.parseFloat(score));
            } else {
                rbStar.setRating(Float.parseFloat("0"));
            }

            typeName = mData.getInfo().getShop_type();

            tvName.setText(mData.getInfo().getShop_name());
            // One or two services show without the more row; more than two also show the more row;
            // an empty list hides the list and shows the no-service text.
            if (mData.getInfo().getServerList().size() != 0) {
                if (mData.getInfo().getServerList().size() > 2) {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                mAdapter.setData(mData.getInfo().getServerList(), true);
                mAdapter.notifyDataSetChanged();
            } else {
                listView.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                tvNoService.setVisibility(View.VISIBLE);
            }

            storeLatitude = mData.getInfo().getShop_position_lat();
            storeLongitude = mData.getInfo().getShop_position_lng();
        }
        tvCommentNumber.setText(mContext.getResources().getString(R.string.merchant_detail_evaluation_count, mData.getCount() + ""));

        if (mData != null && mData.getCommentList().size() != 0) {
            // Only the first comment is previewed, as a subList view of the full list; the full
            // list is opened through the all-comments screen.
            List<MerchantCommentBean> commentList = mData.getCommentList().subList(0, 1);
            adapter.setData(commentList);
            adapter.notifyDataSetChanged();
        }
        sAdapter.setData(mData.getServerContent());
        sAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.service_to_shop, R.id.tv_buy})
    public void onClick(View v) {
        // The map is built before the switch, so it is built for the back button too, although
        // only the buy and shop events use it.
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        map.put("goods-id", serviceId);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                MobclickAgent.onEventObject(this, "click-car-service-buy", map);

                // Without stored login info the user is sent to the login screen and the buy
                // attempt ends; it is not retried after login.
                if (SharedPreferencesUtil.getLoginInfo(mContext) == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (mData != null && mData.getServerInfo() != null && !TextUtils.isEmpty(mData.getServerInfo().getId())) {
                    Intent intent = new Intent(mContext, SumbitOrderActivity.class);
                    intent.putExtra("serviceID", mData.getServerInfo().getId());
                    intent.putExtra("serviceName", mData.getServerInfo().getServer_name());
                    // The price is passed as a double, so the order screen must read it with
                    // getDoubleExtra.
                    intent.putExtra("servicePrice", mData.getServerInfo().getServer_price().doubleValue());
                    intent.putExtra("showAddress", isToSubmitShowAddress);
                    startActivity(intent);
                }

                break;
            case R.id.service_to_shop:
                MobclickAgent.onEventObject(this, "click-car-service-go-shop", map);

                // The shop screen opens even when no shop id is known, just without the "id"
                // extra.
                Intent intentStore = new Intent(this, MerchantDetailsActivity.class);
                if (mData != null && mData.getServerInfo() != null && !TextUtils.isEmpty(mData.getServerInfo().getShop_id())) {
                    String shopId = mData.getServerInfo().getShop_id();
                    intentStore.putExtra("id", shopId);
                }
                intentStore.putExtra("sourceString", "汽车服务商品详情进入");
                startActivity(intentStore);

                break;
            default:
                break;
        }
    }

    class ServiceListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is used directly as an index into the shop's full service list held in
            // mData.
            if (mData == null || mData.getInfo() == null || mData.getInfo().getServerList().size() == 0) {
                return;
            }
            String tips = ((MerchantServerBean) mData.getInfo().getServerList().get(position)).getTips();
            // An item with no tips text counts as not purchasable and only a toast is shown;
            // otherwise the item's detail is loaded into this same screen.
            if (TextUtils.isEmpty(tips)) {
                ToastUtils.show(mContext, "服务暂不能购买，请联系商家预约");
            } else {
                String itemServiceId = ((MerchantServerBean) mData.getInfo().getServerList().get(position)).getId();
                getMerchantDetails(itemServiceId);
                // Posting queues the scroll to run on the UI thread after the current event
                // finishes, so the page jumps back to the top while the new detail loads.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list shows only the first comment, so position indexes the head of the full comment
        // list in mData.
        MerchantCommentBean commentBean = (MerchantCommentBean) mData.getCommentList().get(position);
        String commentId = commentBean.getId();
        if (!TextUtils.isEmpty(commentId)) {
            Intent intent = new Intent(mContext, MerchantCommentDetailActivity.class);
            intent.putExtra("commentId", commentId);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }

    /**
     * Only delegates to the superclass; no request codes are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();

        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long gapTime = endTime - startTime;
        map.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(gapTime));
        MobclickAgent.onEventObject(this, "show-time-car-service-details", map);
    }

    /**
     * Called after each successful load and sends the launch source and current serviceId.
     */
    public void uMPointShow() {
        Map<String, Object> map = new HashMap<>();
        map.put("Source", fromSourceString);
        map.put("goods-id", serviceId);

        MobclickAgent.onEventObject(this, "show-car-service-details", map);
    }
}
