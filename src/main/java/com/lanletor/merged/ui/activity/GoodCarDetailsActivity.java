/*
 * Shows one new car's details in an activity and drives the enquiry, purchase, favourite and share
 * actions from that screen. The id extra starts a presenter request, and returnCarDetailInfoResult
 * stores the result in mData, builds the tab fragments, fills the views and then asks for nearby
 * stores. The first store returned fills storeName, storeId and distance; later store-list results
 * replace them, and the enquiry dialog, the buy dialog and the order-confirm screen all read those
 * shared fields. Most actions do nothing or open the login screen until mData is loaded or a login
 * exists. Presenter replies return through the GoodCarContact.View callbacks, and picked stores
 * return through onActivityResult.
 */
package com.lanletor.merged.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BuyCarSaveValueBean;
import com.lanletor.merged.bean.CarStoreAddressBean;
import com.lanletor.merged.bean.CarStoreAddressListBean;
import com.lanletor.merged.bean.GoodCarInfoBean;
import com.lanletor.merged.bean.GoodCarNewCarInfoBean;
import com.lanletor.merged.ui.contact.GoodCarContact;
import com.lanletor.merged.ui.fragment.CarDetailsFragment;
import com.lanletor.merged.ui.fragment.CarImage2Fragment;
import com.lanletor.merged.ui.fragment.CarImage3Fragment;
import com.lanletor.merged.ui.fragment.CarImageFragment;
import com.lanletor.merged.ui.fragment.CarPropertyFragment;
import com.lanletor.merged.ui.model.GoodCarModel;
import com.lanletor.merged.ui.presenter.GoodCarPresenter;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.view.ImmediateBuyDialog;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 新车详情
 */

public class GoodCarDetailsActivity extends BaseActivity<GoodCarPresenter, GoodCarModel> implements GoodCarContact.View {
    /**
     * These two values are 'what' codes for mHandler messages, not activity request codes: 17
     * carries a phone number for an enquiry and 19 opens the store list from the enquiry dialog.
     */
    public static final int REQUEST_CODE = 17;
    /**
     * Request codes 18, 20, 21 and 22 go to startActivityForResult, and onActivityResult branches
     * on them to decide which view gets the picked store or the order result.
     */
    public static final int STORE_REQUEST_CODE = 18;
    public static final int DIALOG_REQUEST_CODE = 19;
    public static final int STORE_DIALOG_REQUEST_CODE = 20;
    public static final int STORE_BUY_DIALOG_REQUEST_CODE = 21;
    public static final int ORDER_CONFIRM_REQUEST_CODE = 22;

    /**
     * 头部布局
     */
    ImageView iv_back;
    TextView tv_title;
    /**
     * 轮播图
     */
    Banner banner;
    /**
     * 车辆信息
     */
    TextView tv_carName, tv_carMoneyNew, tv_personNum, tvCarReserveMoney, tv_payment, tv_rent, tv_month, tv_time, tv_rent2, tv_month2, tv_time2, tvGpsPrice,tvSinglePayment;
    /**
     * 附属标签
     */
    TextView tv_carProperty, tv_carDetails, tv_carFacade, tv_carTrim, tv_carSpace;
    /**
     * Holds the most recent transaction; initFragment and clickText each begin a new one and
     * commit it, so the field is never reused after a commit.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * 附属子项目布局
     */
    FrameLayout content_layout;
    private CarPropertyFragment carPropertyFragment;
    private CarDetailsFragment carDetailsFragment;
    private CarImageFragment carImageFragment;
    private CarImage2Fragment carImageFragment2;
    private CarImage3Fragment carImageFragment3;
    /**
     * 提货地址
     */
    TextView tv_storeAddress;
    /**
     * 立即购买
     */
    private ImmediateBuyDialog immediateBuyDialog;
    /**
     * 收藏
     */
    TextView tv_collect;
    /**
     * 所有数据
     */
    private GoodCarNewCarInfoBean mData;
    /**
     * Distance of the chosen store as returned by the store list, 0.0 when none is chosen; it is
     * sent to the dialogs, the buy bean (as a string) and the consult result screen.
     */
    private double distance;
    /**
     * carID
     */
    private String carId;
    /**
     * Set together with storeName and distance, from the first nearby store or from a picked one;
     * an empty value blocks both the enquiry request and the move to order confirmation.
     */
    private String storeId;
    /**
     * 友盟分享
     */
    private ShareAction mShareAction;
    private String storeName;
    /**
     * 是否收藏
     */
    private String followType = "01";
    /**
     * Operation code of the request in flight; returnAddFollowResult reads it to know how to read
     * the reply, because the reply itself does not say which request it answers.
     */
    private String currentType = "00";
    /**
     * Taken from the launching intent and sent only as the Source value of the show event.
     */
    private String sourceString;

    /**
     * Receives messages from the enquiry dialog, which is given this handler. An enquiry is only
     * sent when the phone number, carId and storeId are all non-empty, so a missing store quietly
     * sends nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_CODE:
                    String phone = (String) msg.obj;
                    if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(carId)&&!TextUtils.isEmpty(storeId)){
                        getCarConsult(carId,phone,storeId);
                    }
                    break;
                case DIALOG_REQUEST_CODE:
                    // Opening the store list with STORE_DIALOG_REQUEST_CODE makes onActivityResult
                    // reopen the enquiry dialog with the newly picked store.
                    goStoreListActivity(STORE_DIALOG_REQUEST_CODE);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodcar_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The light status bar flag needs API 23, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        tv_title.setText(getString(R.string.title_goodcar_text));

        carId = getIntent().getStringExtra("id");
        sourceString = getIntent().getStringExtra("sourceString");
        // Without an id extra no details are requested, so mData stays null and most buttons do
        // nothing.
        if (!TextUtils.isEmpty(carId)) {
            mPresenter.getCarDetailInfo(carId);
        }
        // Sends the favourite request with code "00" only for logged-in users;
        // returnAddFollowResult then reads the boolean in the reply to pick the icon.
        if (!TextUtils.isEmpty(carId) && SharedPreferencesUtil.getLoginInfo(mContext) != null) {
            addFollow(carId, currentType);
        }
    }


    /**
     * Creates five new tab fragments from the loaded bean, adds each to content_layout in a hidden
     * state, and commits one transaction that shows only the property tab. Because the fields are
     * set here, hideAllFragment and the tab clicks depend on this running first.
     */
    public void initFragment(GoodCarInfoBean carInfoBean) {
        //默认
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        carPropertyFragment = CarPropertyFragment.newInstance(carInfoBean);
        carDetailsFragment = CarDetailsFragment.newInstance(carInfoBean);
        carImageFragment = CarImageFragment.newInstance(carInfoBean);
        carImageFragment2 = CarImage2Fragment.newInstance(carInfoBean);
        carImageFragment3 = CarImage3Fragment.newInstance(carInfoBean);

        if (!carPropertyFragment.isAdded()) {
            fragmentTransaction.add(R.id.content_layout, carPropertyFragment);
            fragmentTransaction.hide(carPropertyFragment);
        }
        if (!carDetailsFragment.isAdded()) {
            fragmentTransaction.add(R.id.content_layout, carDetailsFragment);
            fragmentTransaction.hide(carDetailsFragment);
        }
        if (!carImageFragment.isAdded()) {
            fragmentTransaction.add(R.id.content_layout, carImageFragment);
            fragmentTransaction.hide(carImageFragment);
        }
        if (!carImageFragment2.isAdded()) {
            fragmentTransaction.add(R.id.content_layout, carImageFragment2);
            fragmentTransaction.hide(carImageFragment2);
        }
        if (!carImageFragment3.isAdded()) {
            fragmentTransaction.add(R.id.content_layout, carImageFragment3);
            fragmentTransaction.hide(carImageFragment3);
        }

        hideAllFragment(fragmentTransaction);
        fragmentTransaction.show(carPropertyFragment);
        fragmentTransaction.commit();
    }

    /**
     * All five fragments must be non-null here, so this may only run after initFragment. Before
     * the details load, clickText returns early so a tab click passes no null fragments.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        fragmentTransaction.hide(carPropertyFragment);
        fragmentTransaction.hide(carDetailsFragment);
        fragmentTransaction.hide(carImageFragment);
        fragmentTransaction.hide(carImageFragment2);
        fragmentTransaction.hide(carImageFragment3);
    }

    /**
     * Each click builds the same analytics map with the user id and car id, though some branches
     * never send it. Login checks come after the analytics event, so the event is still sent for a
     * user who is then sent to the login screen.
     */
    public void onClick(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        map.put("goods-id", carId);
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_advisory:
                //立即咨询
                MobclickAgent.onEventObject(this, "click-new-car-contact", map);
                if (SharedPreferencesUtil.getLoginInfo(mContext) == null) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (!TextUtils.isEmpty(storeName)){
                    // With a store already known, the dialog shows its name and distance;
                    // otherwise it shows a prompt and distance 0, and the user can pick a store
                    // through the DIALOG_REQUEST_CODE message.
                    DialogUtils.carAdvisoryDialog(mContext, mHandler, storeName, distance);
                }else{
                    DialogUtils.carAdvisoryDialog(mContext, mHandler, "请选择预约门店", 0);
                }

                break;
            case R.id.tv_carProperty:
                // Each tab click resets all five labels to the plain colour, shows its fragment,
                // and then colours its own label; the reset must run first or the new colour would
                // be overwritten.
                clearTextColor();
                clickText(carPropertyFragment);
                tv_carProperty.setTextColor(getResources().getColor(R.color.text_default_color));
                MobclickAgent.onEventObject(this, "click-new-car-prop", map);
                break;
            case R.id.tv_carDetails:
                clearTextColor();
                clickText(carDetailsFragment);
                tv_carDetails.setTextColor(getResources().getColor(R.color.text_default_color));
                MobclickAgent.onEventObject(this, "click-new-car-details", map);

                break;
            case R.id.tv_carFacade:
                clearTextColor();
                clickText(carImageFragment);
                tv_carFacade.setTextColor(getResources().getColor(R.color.text_default_color));
                MobclickAgent.onEventObject(this, "click-new-car-appearance", map);
                break;
            case R.id.tv_carTrim:
                clearTextColor();
                clickText(carImageFragment2);
                tv_carTrim.setTextColor(getResources().getColor(R.color.text_default_color));
                MobclickAgent.onEventObject(this, "click-new-car-interior", map);
                break;
            case R.id.tv_carSpace:
                clearTextColor();
                clickText(carImageFragment3);
                tv_carSpace.setTextColor(getResources().getColor(R.color.text_default_color));
                MobclickAgent.onEventObject(this, "click-new-car-space", map);
                break;
            case R.id.tv_immediate_buy:
                MobclickAgent.onEventObject(this, "click-new-car-buy", map);
                if (SharedPreferencesUtil.getLoginInfo(mContext) == null) {
                    startActivity(LoginActivity.class);
                    return;
                }
                BuyCarSaveValueBean saveValueBean = new BuyCarSaveValueBean();
                // Only the first picture is used as the dialog image, and only when the list is
                // non-empty.
                if (mData != null && mData.getCarPicture() != null && mData.getCarPicture().size() > 0) {
                    saveValueBean.setImageUrl(mData.getCarPicture().get(0).getPteAdr());
                }
                if (mData != null) {
                    saveValueBean.setCarName(mData.getCarNamet());
                    // Price holds the deposit, not the new-car price shown on screen.
                    saveValueBean.setPrice(String.valueOf(mData.getDeposit()));
                    saveValueBean.setCarCount(String.valueOf(mData.getCarCnt()));
                    if (!TextUtils.isEmpty(mData.getCarClr())) {
                        String[] colors;
                        String carColor = mData.getCarClr();
                        // A "、" anywhere wins over "/": for example "红、白/黑" splits into ["红",
                        // "白/黑"], while "红/白" splits into ["红", "白"].
                        if (carColor.contains("、")) {
                            colors = carColor.split("、");
                        } else {
                            colors = carColor.split("/");
                        }
                        saveValueBean.setCarColor(new ArrayList<>(Arrays.asList(colors)));
                    }
                    saveValueBean.setStoreName(storeName);
                    saveValueBean.setSteId(storeId);
                    // The store address field carries the distance as text, for example 3.5
                    // becomes "3.5".
                    saveValueBean.setStoreAddress(String.valueOf(distance));
                }
                immediateBuyDialog = ImmediateBuyDialog.newInstance(saveValueBean, new ImmediateBuyDialog.OnIClickListener() {
                    @Override
                    public void onImmBuy(int buyCount, String chooseCarColor) {
                        //门店选择
                        if (TextUtils.isEmpty(storeId)) {
                            showShortToast("请选择门店");
                            return;
                        }
                        saveValueBean.setBuyCount(buyCount);
                        saveValueBean.setChooseCarColor(chooseCarColor);
                        saveValueBean.setStoreName(storeName);
                        saveValueBean.setSteId(storeId);
                        saveValueBean.setStoreAddress(String.valueOf(distance));
                        //跳转购买确认页面
                        Intent intent=new Intent(GoodCarDetailsActivity.this,OrderConfirmActivity.class);
                        intent.putExtra("carId",mData.getCarId());
                        Bundle bundle=new Bundle();
                        bundle.putParcelable("saveValueBean",saveValueBean);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,ORDER_CONFIRM_REQUEST_CODE);
                    }

                    @Override
                    public void onChooseMoreStore() {
                        // The result comes back as STORE_BUY_DIALOG_REQUEST_CODE, which updates
                        // this open dialog instead of the page's address label.
                        goStoreListActivity(STORE_BUY_DIALOG_REQUEST_CODE);
                    }
                });

                immediateBuyDialog.show(getSupportFragmentManager(), "immediateBuyDialog");
                break;
            case R.id.tv_service:
                showShortToast(R.string.function_not_implemented_yet);
                break;
            case R.id.tv_collect:
                //收藏
                if (mData != null) {
                    if (SharedPreferencesUtil.getLoginInfo(mContext) != null) {
                        addFollow(mData.getCarId(), followType);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.tv_share:
                if (mData != null) {
                    shareAction();
                }
                break;
            case R.id.tv_details:
                MobclickAgent.onEventObject(this, "click-new-car-view-scheme-details", map);
                //查看方案详情
                goSchemeDetailsActivity();
                break;
            case R.id.tv_moreAddress:
                MobclickAgent.onEventObject(this, "click-new-car-pick-up-address-more", map);
                goStoreListActivity(STORE_REQUEST_CODE);
                break;
        }
    }

    /**
     * 进入方案详情
     */
    private void goSchemeDetailsActivity() {
        // Type "0" is passed as is. Only the first picture whose config type is "0006" is sent as
        // image_url; if there is none, the extra is left out.
        Intent intent = new Intent(mContext, SchemeDetailsActivity.class);
        intent.putExtra("type", "0");
        if (mData != null && mData.getCarPicture().size() != 0) {
            for (int i = 0; i < mData.getCarPicture().size(); i++) {
                if ("0006".equals(mData.getCarPicture().get(i).getCfgType())) {
                    intent.putExtra("image_url", mData.getCarPicture().get(i).getPteAdr());
                    break;
                }
            }
        }
        startActivity(intent);
    }

    /**
     * 友盟分享
     */
    private void shareAction() {
        // Shares a fixed web page titled with the car name and using the app icon as its
        // thumbnail; shareListener shows the result toast. The board opens at the bottom with
        // round icons and no title.
        UMWeb web = new UMWeb("http://market.example/main.html");
        web.setTitle(mData.getCarNamet());//标题
        web.setThumb(new UMImage(this, R.mipmap.lanletor_icon));  //缩略图
        web.setDescription(getResources().getString(R.string.share_text));//描述

        mShareAction = new ShareAction(this).withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(shareListener)
                .withMedia(web);
        //设置弹出的分享条目的显示
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        //隐藏弹出的选择框的标题
        config.setTitleVisibility(false);
        mShareAction.open(config);
    }

    /**
     * No-op until mData is loaded, because the store list needs the car id from the reply.
     */
    private void goStoreListActivity(int requestCode) {
        if (mData != null) {
            Intent intent = new Intent(mContext, CarAddressListActivity.class);
            intent.putExtra("carID", mData.getCarId());
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Fills the header, price, enquiry count and deposit, then walks the payment plans and sets a
     * row of views for each plan type it knows; other types are ignored. When two plans share a
     * type, the later one overwrites the earlier.
     */
    private void setData(GoodCarNewCarInfoBean carInfoBean) {
        if (carInfoBean != null) {
            tv_carName.setText(carInfoBean.getCarNamet());
            tv_carMoneyNew.setText("新车价：" + NumberFormat.formatNumLastTowPointAndTenThousand(carInfoBean.getCarPreNew(), true));
            SpannableString personNum = new SpannableString("咨询人数：" + carInfoBean.getConsultCount() + "人");
            // The span starts after the five-character label and stops before the trailing "人", so
            // only the count is coloured: with 12, the text "咨询人数：12人" has length 8 and the span
            // covers positions 5 to 7, that is "12".
            personNum.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.deep_orange)), 5, personNum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_personNum.setText(personNum);
            String reserveMoney = NumberFormat.formatNumLastTowPointSample(carInfoBean.getDeposit(), true);
            tvCarReserveMoney.setText(getString(R.string.car_deposit, reserveMoney));

            for (GoodCarInfoBean.CarPmtBean carPmtBean : carInfoBean.getCarPmt()) {
                if ("0001".equals(carPmtBean.getCarPlayType())) {
                    // A zero amount is shown as "---" instead of a price, and the same rule
                    // applies to the monthly amount.
                    if (carPmtBean.getCarDonPmt() != 0) {
                        tv_rent.setText("￥" + NumberFormat.formatNumLastTowPointAndTenThousand(carPmtBean.getCarDonPmt(), true));
                    } else {
                        tv_rent.setText("---");
                    }
                    if (carPmtBean.getCarMonSpy() != 0) {
                        tv_month.setText("￥" + carPmtBean.getCarMonSpy());
                    } else {
                        tv_month.setText("---");
                    }
                    // Besides empty text, the literal string "null" is also treated as missing.
                    if (!TextUtils.isEmpty(carPmtBean.getCarFalPrd()) && !carPmtBean.getCarFalPrd().equals("null")) {
                        tv_time.setText("" + carPmtBean.getCarFalPrd());
                    } else {
                        tv_time.setText("---");
                    }
                    // The GPS fee label is only written when a fee exists, so otherwise it keeps
                    // its layout text.
                    if (!TextUtils.isEmpty(carPmtBean.getGpsFee())) {
                        tvGpsPrice.setText("需向门店支付GPS费" + carPmtBean.getGpsFee() + "元");
                    }
                }

                if ("0002".equals(carPmtBean.getCarPlayType())) {

                    if (carPmtBean.getCarDonPmt() != 0) {
                        tv_rent2.setText("￥" + NumberFormat.formatNumLastTowPointAndTenThousand(carPmtBean.getCarDonPmt(), true));
                    } else {
                        tv_rent2.setText("---");
                    }
                    if (carPmtBean.getCarMonSpy() != 0) {
                        tv_month2.setText("￥" + carPmtBean.getCarMonSpy());
                    } else {
                        tv_month2.setText("---");
                    }
                    if (!TextUtils.isEmpty(carPmtBean.getCarFalPrd()) && !carPmtBean.getCarFalPrd().equals("null")) {
                        tv_time2.setText("" + carPmtBean.getCarFalPrd());
                    } else {
                        tv_time2.setText("---");
                    }
                    //首付
                    if (carPmtBean.getCarDonPmt() != 0) {
                        tv_payment.setText("首付" + NumberFormat.formatNumLastTowPointAndTenThousand(carPmtBean.getCarDonPmt(), false) + "（含购置税，车险，GPS，牌照）");
                    } else {
                        tv_payment.setText("首付---（含购置税，车险，GPS，牌照）");
                    }

                }
                //一次性付款
                if ("0004".equals(carPmtBean.getCarPlayType())){
                    if (!TextUtils.isEmpty(carPmtBean.getOncePayMoney())){
                        tvSinglePayment.setText("￥"+carPmtBean.getOncePayMoney()+"元");
                    }
                }

            }
            //轮播图
            List<String> imagesList=new ArrayList<>();
            // Pictures are read from mData, which returnCarDetailInfoResult sets to the same bean
            // just before calling here; only entries of config type "0000" go into the banner.
            for (int i = 0; i < mData.getCarPicture().size(); i++) {
                if ("0000".equals(mData.getCarPicture().get(i).getCfgType())) {
                    imagesList.add(mData.getCarPicture().get(i).getPteAdr());
                }
            }
            setBanner(banner,imagesList);
        }
    }

    /**
     * Autoplays with a 3000 ms interval and loads each image path through Glide; start() must come
     * last so the loader and images are set before playback begins.
     */
    private void setBanner(Banner carMethodStandardBanner, List<String> images) {
        carMethodStandardBanner.setBannerAnimation(Transformer.Default);
        //设置是否可以自动播放
        carMethodStandardBanner.isAutoPlay(true);
        //设置自动轮播间隔为三秒
        carMethodStandardBanner.setDelayTime(3000);
        //指示器的位置
        carMethodStandardBanner.setIndicatorGravity(6);
        //使用自定义Loader加载图片
        carMethodStandardBanner.setImages(images).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(mContext).load(path).into(imageView);
            }
        }).start();
    }

    /**
     * 显示被点击fragment
     */
    private void clickText(Fragment needShowFragment) {
        // Fragments are null until the details load, so a tab tapped earlier does nothing instead
        // of building a transaction.
        if (needShowFragment == null) {
            return;
        }
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        fragmentTransaction.show(needShowFragment);
        fragmentTransaction.commit();

    }

    /**
     * Puts all five tab labels back to the unselected colour; the caller then colours the chosen
     * one.
     */
    private void clearTextColor() {
        tv_carProperty.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
        tv_carDetails.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
        tv_carFacade.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
        tv_carTrim.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
        tv_carSpace.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
    }

    /**
     * Only success and cancel give feedback; the favourite target gets its own success text by
     * platform name, every other platform gets the share text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(final SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(final SHARE_MEDIA platform) {
            if (platform.getName().equals("WEIXIN_FAVORITE")) {
                showShortToast("收藏成功");
            } else {
                showShortToast("分享成功");
            }


        }

        @Override
        public void onError(final SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(final SHARE_MEDIA platform) {
            showShortToast("取消分享");
        }
    };

    /**
     * Every result is first handed to the share SDK, whatever the request code. The three store
     * codes store the same three values and differ only in which view is refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case STORE_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    storeName = data.getStringExtra("storeName");
                    storeId = data.getStringExtra("storeID");
                    distance = data.getDoubleExtra("distance", 0.0);
                    tv_storeAddress.setText(storeName);
                }
                break;
            case STORE_DIALOG_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    storeName = data.getStringExtra("storeName");
                    storeId = data.getStringExtra("storeID");
                    distance = data.getDoubleExtra("distance", 0.0);
                    DialogUtils.carAdvisoryDialog(mContext, mHandler, storeName, distance);
                    TLog.i("LOG_TAG", "===" + storeName);
                }
                break;
            case STORE_BUY_DIALOG_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    storeName = data.getStringExtra("storeName");
                    storeId = data.getStringExtra("storeID");
                    distance = data.getDoubleExtra("distance", 0.0);
                    if (immediateBuyDialog != null) {
                        // The distance is read again from the intent instead of the field just
                        // set; both hold the same value.
                        immediateBuyDialog.setCarStoreAddress(storeName, String.valueOf(data.getDoubleExtra("distance", 0.0)));
                    }
                    TLog.i("LOG_TAG", "===" + storeName);
                }
                break;

            case ORDER_CONFIRM_REQUEST_CODE:
                // A successful order closes the buy dialog so that returning to this page does not
                // show it again.
                if (resultCode==RESULT_OK){
                    if (immediateBuyDialog != null) {
                        immediateBuyDialog.dismiss();
                    }
                }
                break;

        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Failed replies change nothing and send no show event; a successful one sends the show event
     * even when it carries no data.
     */
    @Override
    public void returnCarDetailInfoResult(CarBaseBean<GoodCarNewCarInfoBean> bean) {
        //汽车id查新车详情
        if (bean.success()) {
            // Without data, no fragments or views are set up, but the store lookup still runs if
            // an earlier load set mData. getCarStoreAddress reads mData, so it needs mData.
            if (bean.getData() != null) {
                mData = bean.getData();
                initFragment(mData);
                setData(mData);
            }
            if (mData != null) {
                getCarStoreAddress();
            }
            uMPointShow();
        }
    }

    /**
     * Takes the first store in the reply as the default pickup store, replacing any store picked
     * earlier if this reply arrives later; an empty list leaves the fields as they were.
     */
    @Override
    public void returnCarMoreAddressResult(CarBaseBean<CarStoreAddressListBean> bean) {
        if (bean.success() && bean.getData() != null && bean.getData().getSteList().size() > 0) {
            storeName = bean.getData().getSteList().get(0).getSteName();
            storeId = bean.getData().getSteList().get(0).getSteId();
            distance = bean.getData().getSteList().get(0).getDistance();
            tv_storeAddress.setText(bean.getData().getSteList().get(0).getSteName());
        }
    }

    /**
     * The reply is read according to currentType: after "01" the icon turns checked and the next
     * tap sends "02"; after "02" it turns normal and the next tap sends "01". After "00" the
     * reply's data is cast to a boolean, which chooses between those same two outcomes. Failed
     * replies change nothing.
     */
    @Override
    public void returnAddFollowResult(CarBaseBean bean) {
        if (bean.success()) {
            if ("01".equals(currentType) || ("00".equals(currentType) && (boolean) bean.getData())) {
                followType = "02";
                tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.loan_merchant_collect_checked_icon), null, null);

            } else if ("02".equals(currentType) || ("00".equals(currentType) && !(boolean) bean.getData())) {
                tv_collect.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.loan_merchant_collect_normal_icon), null, null);
                followType = "01";
            }
        }

    }

    /**
     * Only a successful enquiry opens the result screen, and only if mData is loaded.
     */
    @Override
    public void returnCarConsultResult(CarBaseBean bean) {
        if (bean.success()){
            goConsultResult();
        }
    }

    /**
     * startTime and endTime are inherited; a zero or negative gap is reported as "0" instead of
     * being formatted.
     */
    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long timeInterval = (endTime - startTime);
        map.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(timeInterval));
        MobclickAgent.onEventObject(this, "show-time-new-car-details", map);
    }

    /**
     * Sent once per successful detail reply, with the launch source and the car id.
     */
    private void uMPointShow() {
        Map<String, Object> map = new HashMap<>();
        map.put("Source", sourceString);
        map.put("goods-id", carId);
        MobclickAgent.onEventObject(this, "show-new-car-details", map);
    }

    /**
     * Uses the saved coordinates, falling back to fixed defaults when none are stored. Latitude is
     * passed before longitude, matching the presenter's parameter order; the reply arrives in
     * returnCarMoreAddressResult.
     */
    private void getCarStoreAddress() {
        String longitude = (String) SharedPreferencesUtil.getData(mContext, "LONGITUDE", "121.628908");
        String latitude = (String) SharedPreferencesUtil.getData(mContext, "LATITUDE", "31.211164");
        mPresenter.getCarMoreAddress(mData.getCarId(), latitude, longitude, "1", "10");
    }

    /**
     * 添加收藏
     *
     * @param carId
     */
    private void addFollow(String carId, String type) {
        // currentType is set before the request goes out, so returnAddFollowResult reads it for
        // this reply; overlapping requests would share the one field.
        this.currentType = type;
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("oprType", type);
        map.put("userType", "00");

        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mPresenter.addFollow(requestBody);
    }

    /**
     * 车辆咨询
     *
     * @param phone
     */
    private void getCarConsult(String carId,String phone,String storeId){
        // Sends the enquiry as a JSON body; the values under customerId and carFaeId are passed as
        // written. The handler only calls this when the phone, car id and store id are all
        // non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("customerId", carId);
        map.put("carSteId", storeId);
        map.put("carFaeId", "carFaeId");
        map.put("cttPhe", phone);

        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mPresenter.getCarConsult(requestBody);
    }

    /**
     * Passes the whole detail bean plus the chosen store name and distance to the result screen;
     * with no mData loaded nothing opens.
     */
    private void goConsultResult(){
        if (mData!=null){
            Intent intent=new Intent(mContext,CarConsultResultActivity.class);
            intent.putExtra("data",mData);
            intent.putExtra("storeName",storeName);
            intent.putExtra("distance",distance);
            startActivity(intent);
        }
    }


}
