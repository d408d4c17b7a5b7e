/*
 * Shows one used car, identified by the "carID" intent extra, and drives what the user can do with
 * it through a presenter whose replies come back in the return callbacks. A successful detail
 * reply stores the bean in mData, builds five tab fragments in a single container and fills the
 * header, store, archive, inspection and banner views. The collect button sends follow requests
 * whose operation code is tracked in followType and currentType. Consultation runs through a
 * dialog that is given mHandler, then a store list opened for a result, then a JSON consult
 * request that leads to a result screen on success. Sharing opens a share board built from the
 * loaded car.
 */
package com.lanletor.merged.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarInfoBean;
import com.lanletor.merged.bean.GoodUsedCarInfoBean;
import com.lanletor.merged.ui.contact.GoodCarUsedCarContact;
import com.lanletor.merged.ui.fragment.CarDetailsFragment;
import com.lanletor.merged.ui.fragment.CarImage2Fragment;
import com.lanletor.merged.ui.fragment.CarImage3Fragment;
import com.lanletor.merged.ui.fragment.CarImageFragment;
import com.lanletor.merged.ui.fragment.CarPropertyFragment;
import com.lanletor.merged.ui.model.GoodCarUsedCarModel;
import com.lanletor.merged.ui.presenter.GoodCarUsedCarPresenter;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.CircleImageView;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodCarUsedCarDetailsActivity extends BaseActivity<GoodCarUsedCarPresenter, GoodCarUsedCarModel> implements GoodCarUsedCarContact.View {


    /**
     * These three values serve two roles: REQUEST_CODE and DIALOG_REQUEST_CODE are matched as
     * Message.what in mHandler, and STORE_DIALOG_REQUEST_CODE is the activity request code checked
     * in onActivityResult.
     */
    public static final int REQUEST_CODE = 17;
    public static final int DIALOG_REQUEST_CODE = 19;
    public static final int STORE_DIALOG_REQUEST_CODE = 20;

    FrameLayout contentLayout;
    TextView tvTitle;
    TextView tvCarDetails;
    TextView tvCarFacade;
    TextView tvCarTrim;
    TextView tvCarSpace;
    TextView tvCarProperty;
    TextView carLicenseTime;
    TextView meterShowsKilometers;
    TextView checkContent;
    TextView registrationTimes;
    TextView tvRent;
    TextView tvMonth;
    TextView tvTime;
    LinearLayout llFinancialPlan;
    TextView tvFinancialPlan;
    TextView annualInspectionEndTime;
    TextView trafficInsuranceEndTime;
    TextView commercialInsuranceEndTime;

    TextView tvCarName;
    TextView tvCarMoneyNew;
    ImageView businessImage;
    TextView businessName;
    CircleImageView checkWorkerHeader;
    TextView checkWorkerName;
    TextView checkTime;
    TextView businessAddress;
    TextView businessHours;
    TextView businessSellCar;
    Banner banner;
    ImageView ivBack;
    ImageView addressIcon;

    TextView tvCollect;


    /**
     * The five tab fragments stay null until a successful detail reply runs initFragment, so a tab
     * click before that reaches clickText with null and switches nothing.
     */
    private CarPropertyFragment carPropertyFragment;
    private CarDetailsFragment carDetailsFragment;
    private CarImageFragment carImageFragment;
    private CarImage2Fragment carImageFragment2;
    private CarImage3Fragment carImageFragment3;
    /**
     * Used only between beginTransaction and commit; no code reads it after a commit.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Null until a successful detail reply. Collect, share and store-list actions check it and
     * otherwise do nothing, while the report screen still opens with an empty picture list.
     */
    private GoodUsedCarInfoBean mData;

    private String carId;

    /**
     * followType is the operation the collect button sends next: "01" while not followed, "02"
     * after a follow succeeds. currentType is the operation last sent, which returnAddFollowResult
     * reads; "00" is what initView sends, and the boolean reply to it decides the icon.
     */
    private String followType = "01";
    private String currentType = "00";

    /**
     * Set only from the store list result in onActivityResult. storeId must be non-empty before a
     * consultation is sent, and distance stays 0.0 until a store is chosen.
     */
    private String storeName;
    private double distance;
    private String storeId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_good_used_car_details;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view along with the model, so its results come
        // back through the return callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            //浅色状态栏、字体显示为深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText(getString(R.string.title_goodcar_text));
        // Both requests depend on this extra; without "carID" nothing loads, and every action
        // guarded by mData stays inert.
        carId = getIntent().getStringExtra("carID");
        if (!TextUtils.isEmpty(carId)) {
            mPresenter.getCarDetailInfo(carId);
        }

        // Only logged-in users get the "00" follow request; its reply sets the collect icon and
        // followType, so anonymous users keep the unchecked default.
        if (!TextUtils.isEmpty(carId) && SharedPreferencesUtil.getLoginInfo(mContext) != null) {
            addFollow(carId, currentType);
        }
    }

    /**
     * Each call creates five fragments bound to the same bean. Any that is not yet added is added
     * to content_layout and hidden, all in one transaction. The property tab ends as the only
     * visible one; for example, after the first detail reply CarPropertyFragment shows and the
     * other four sit hidden in the container.
     */
    public void initFragment(GoodCarInfoBean mData) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        carPropertyFragment = CarPropertyFragment.newInstance(mData);
        carDetailsFragment = CarDetailsFragment.newInstance(mData);
        carImageFragment = CarImageFragment.newInstance(mData);
        carImageFragment2 = CarImage2Fragment.newInstance(mData);
        carImageFragment3 = CarImage3Fragment.newInstance(mData);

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

        // Each fragment was already hidden above, so this together with the show below leaves
        // carPropertyFragment as the single visible tab.
        hideAllFragment(fragmentTransaction);

        fragmentTransaction.show(carPropertyFragment);
        fragmentTransaction.commit();
    }


    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // Assumes all five fields are non-null. They are assigned together in initFragment, so
        // clickText's null check on its target is enough to cover the rest.
        transaction.hide(carPropertyFragment);
        transaction.hide(carDetailsFragment);
        transaction.hide(carImageFragment);
        transaction.hide(carImageFragment2);
        transaction.hide(carImageFragment3);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Dispatches by view id. Advisory and collect need a logged-in user and send everyone else to
     * LoginActivity. Each tab id resets every tab label colour, switches the fragment and then
     * highlights the chosen label, so exactly one label carries text_default_color.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_details:

                goReportDetailsActivity();
                break;
            case R.id.tv_advisory:
                if (SharedPreferencesUtil.getLoginInfo(mContext) == null) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // Without a chosen store the dialog gets a placeholder prompt and 0.00 distance.
                // mHandler, passed in here, is what handles the DIALOG_REQUEST_CODE and
                // REQUEST_CODE messages.
                if (!TextUtils.isEmpty(storeName)) {
                    DialogUtils.carAdvisoryDialog(mContext, mHandler, storeName, distance);
                } else {
                    DialogUtils.carAdvisoryDialog(mContext, mHandler, "请选择咨询门店", 0.00);
                }

                break;
            case R.id.tv_collect:
                if (mData != null) {
                    // An empty car id also routes to login instead of sending a follow request
                    // with no id.
                    if (SharedPreferencesUtil.getLoginInfo(mContext) == null || TextUtils.isEmpty(mData.getCarId())) {
                        startActivity(LoginActivity.class);
                    } else {
                        // Sends followType, which returnAddFollowResult flips between "01" and
                        // "02", so repeated taps alternate between follow and unfollow.
                        addFollow(mData.getCarId(), followType);
                    }

                }
                break;
            case R.id.tv_share:
                if (mData != null) {
                    shareAction();
                }
                break;
            case R.id.tv_car_details:
                clearTextColor();
                clickText(carDetailsFragment);
                tvCarDetails.setTextColor(getResources().getColor(R.color.text_default_color));
                break;
            case R.id.tv_car_facade:
                clearTextColor();
                clickText(carImageFragment);
                tvCarFacade.setTextColor(getResources().getColor(R.color.text_default_color));
                break;
            case R.id.tv_car_property:
                clearTextColor();
                clickText(carPropertyFragment);
                tvCarProperty.setTextColor(getResources().getColor(R.color.text_default_color));
                break;
            case R.id.tv_car_trim:
                clearTextColor();
                clickText(carImageFragment2);
                tvCarTrim.setTextColor(getResources().getColor(R.color.text_default_color));
                break;
            case R.id.tv_car_space:
                clearTextColor();
                clickText(carImageFragment3);
                tvCarSpace.setTextColor(getResources().getColor(R.color.text_default_color));
                break;


        }
    }


    /**
     * 检测报告详情
     */
    private void goReportDetailsActivity() {
        // Collects, in list order, the addresses of pictures whose cfgType is "0007". When mData
        // is null or has no pictures, the report screen still opens with an empty "image_url"
        // list.
        Intent intent = new Intent(mContext, TestReportDetailsActivity.class);
        ArrayList<String> pointPicture = new ArrayList<>();

        if (mData != null && mData.getCarPicture().size() != 0) {
            for (int j = 0; j < mData.getCarPicture().size(); j++) {
                if ("0007".equals(mData.getCarPicture().get(j).getCfgType())) {
                    String url = mData.getCarPicture().get(j).getPteAdr();
                    pointPicture.add(url);
                }
            }
        }
        intent.putStringArrayListExtra("image_url", pointPicture);
        startActivity(intent);
    }

    @Override
    public void returnCarDetailInfoResult(CarBaseBean<GoodUsedCarInfoBean> data) {
        // Only a successful reply carrying data replaces mData; failures leave the screen and any
        // earlier mData unchanged. The fragments are built before setData fills the remaining
        // views.
        if (data.success() && data.getData() != null) {
            mData = data.getData();
            initFragment(mData);
            setData(mData);
        }
    }

    @Override
    public void returnAddFollowResult(CarBaseBean data) {
        // A failed reply changes nothing, so the icon and followType stay as they were. For "01"
        // the reply body is never read, because of short-circuiting. For "00" the body is cast to
        // boolean: true gives the checked icon and followType "02", false the normal icon and
        // "01". For example, initView sends "00" and the reply is true, so the icon is checked; a
        // tap then sends "02", and on success the icon is normal and followType is "01".
        if (data.success()) {
            //添加
            if ("01".equals(currentType) || ("00".equals(currentType) && (boolean) data.getData()) ) {
                followType = "02";
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.loan_merchant_collect_checked_icon),null,null);
            } else if ("02".equals(currentType) || ("00".equals(currentType)) && !(boolean) data.getData()) {
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.loan_merchant_collect_normal_icon),null,null);
                //取消
                followType = "01";
            }
        }
    }

    @Override
    public void returnCarConsultResult(CarBaseBean data) {
        // Only a successful consultation opens the result screen; a failed one leaves this screen
        // unchanged.
        if (data.success()) {
            goConsultResult();
        }
    }

    /**
     * Each block fills its views only when its part of the bean exists, and most fields are
     * written only when non-empty. A missing value therefore leaves whatever the view already
     * shows.
     */
    private void setData(GoodUsedCarInfoBean mData) {
        if (mData != null) {
            tvCarName.setText(mData.getCarNamet());
            // The full price is shown only when positive; zero leaves the view's existing text.
            if(mData.getCarPreAll() > 0){
                tvCarMoneyNew.setText("全款价:"+ NumberFormat.formatNumLastTowPointAndTenThousand(mData.getCarPreAll(), true));
            }

            // The financing views are shown only when carPmt exists and carChoose is "01";
            // otherwise both are hidden.
            if (mData.getCarPmt() != null && mData.getCarPmt().getCarChoose().equals("01")) {
                tvFinancialPlan.setVisibility(View.VISIBLE);
                llFinancialPlan.setVisibility(View.VISIBLE);
                if (mData.getCarPmt().getCarDonPmt() > 0) {
                    tvRent.setText("￥" + NumberFormat.formatNumLastTowPointAndTenThousand(mData.getCarPmt().getCarDonPmt(), true));
                }
                if (mData.getCarPmt().getCarMonSpy() > 0) {
                    tvMonth.setText("￥" + mData.getCarPmt().getCarMonSpy());
                }

                // The period is skipped when it is empty or the literal text "null".
                if (!TextUtils.isEmpty(mData.getCarPmt().getCarFalPrd()) && !mData.getCarPmt().getCarFalPrd().equals("null")) {
                    tvTime.setText("" + mData.getCarPmt().getCarFalPrd());
                }

            } else {
                tvFinancialPlan.setVisibility(View.GONE);
                llFinancialPlan.setVisibility(View.GONE);
            }

            if (mData.getCarMerchant() != null) {
                GoodUsedCarInfoBean.CarMerchantBean carMerchantBean = mData.getCarMerchant();
                businessName.setText(carMerchantBean.getCarBussinessmanName());
                businessAddress.setText(carMerchantBean.getCarMerchantAddress());
                if (!TextUtils.isEmpty(carMerchantBean.getCarOnSellNum())) {
                    businessSellCar.setText("店铺当前在售" + carMerchantBean.getCarOnSellNum() + "辆");
                }
                if (!TextUtils.isEmpty(carMerchantBean.getBussinessTime())) {
                    businessHours.setText("营业时间:" + carMerchantBean.getBussinessTime());
                }

                // The store image is the first picture with cfgType "0008"; the loop stops at that
                // match. With no match, url stays null and nothing loads.
                if (mData.getCarPicture().size() != 0) {
                    String url = null;
                    for (int j = 0; j < mData.getCarPicture().size(); j++) {
                        if ("0008".equals(mData.getCarPicture().get(j).getCfgType())) {
                            url = mData.getCarPicture().get(j).getPteAdr();
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(url)) {
                        ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(url, businessImage);
                    }
                }
            }

            if (mData.getCarArchive() != null) {
                GoodUsedCarInfoBean.CarArchiveBean carArchiveBean = mData.getCarArchive();
                // The reading is parsed as a double and formatted with DecimalFormat "0.0" before
                // the 万公里 suffix is added, so "3.46" becomes "3.5万公里". Double.parseDouble throws
                // NumberFormatException on non-numeric text.
                if (!TextUtils.isEmpty(carArchiveBean.getMeterShowsKilometers())) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    String s = df.format(Double.parseDouble(carArchiveBean.getMeterShowsKilometers()));

                    if (!TextUtils.isEmpty(s)) {
                        meterShowsKilometers.setText(s + "万公里");
                    }
                }
                if (!TextUtils.isEmpty(carArchiveBean.getCarLicenseTime())) {
                    carLicenseTime.setText(carArchiveBean.getCarLicenseTime());
                }
                if (!TextUtils.isEmpty(carArchiveBean.getRegistrationTimes())) {
                    registrationTimes.setText(carArchiveBean.getRegistrationTimes() + "次过户");
                }
                if (!TextUtils.isEmpty(carArchiveBean.getAnnualInspectionEndtime())) {
                    annualInspectionEndTime.setText(carArchiveBean.getAnnualInspectionEndtime());
                }
                if (!TextUtils.isEmpty(carArchiveBean.getTrafficInsuranceEndtime())) {
                    trafficInsuranceEndTime.setText(carArchiveBean.getTrafficInsuranceEndtime());
                }
                if (!TextUtils.isEmpty(carArchiveBean.getCommercialInsuranceEndtime())) {
                    commercialInsuranceEndTime.setText(carArchiveBean.getCommercialInsuranceEndtime());
                }

            }

            if (mData.getCarCheck() != null) {
                GoodUsedCarInfoBean.CarCheckBean carCheckBean = mData.getCarCheck();
                if (!TextUtils.isEmpty(carCheckBean.getCheckPeople())) {
                    checkWorkerName.setText("检测师: " + carCheckBean.getCheckPeople());
                }
                if (!TextUtils.isEmpty(carCheckBean.getCheckFinishTime())) {
                    checkTime.setText("检测完成时间: " + carCheckBean.getCheckFinishTime());
                }

                // Unlike the other inspection fields, the evaluation text is set without an empty
                // check.
                checkContent.setText(carCheckBean.getCarConditionEvaluation());
            }

            // The banner images are every picture with cfgType "0000", kept in list order; with
            // none, the banner starts with an empty list.
            List<String> banners = new ArrayList<>();
            for (int j = 0; j < mData.getCarPicture().size(); j++) {
                if ("0000".equals(mData.getCarPicture().get(j).getCfgType())) {
                    String url = mData.getCarPicture().get(j).getPteAdr();
                    banners.add(url);
                }
            }
            setBanner(banner, banners);
        }
    }

    private void setBanner(Banner banner, List<String> list) {
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Each page's image is loaded by Glide, using the activity context, into the ImageView the
        // banner supplies.
        banner.setImages(list)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(mContext).load(path).into(imageView);
                    }
                }).start();
    }

    /**
     * 切换按钮
     *
     * @param fragment
     */
    private void clickText(Fragment fragment) {
        // A new transaction is needed for each switch, because a committed transaction cannot be
        // reused. If this runs before initFragment, the fragment fields are null and nothing is
        // switched.
        if (fragment == null) {
            return;
        }
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    /**
     * 字体颜色恢复
     */
    private void clearTextColor() {
        tvCarProperty.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
        tvCarDetails.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
        tvCarFacade.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
        tvCarTrim.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
        tvCarSpace.setTextColor(getResources().getColor(R.color.good_car_two_text_color));
    }

    /**
     * Called only when mData is non-null, since the title comes from getCarNamet(). The board
     * lists QQ, QZone and three WeChat targets. It is centred, with circular item backgrounds and
     * no title, and results go to shareListener.
     */
    private void shareAction() {
        UMWeb web = new UMWeb("http://shop.example/main.html");
        web.setTitle(mData.getCarNamet());//标题
        web.setThumb(new UMImage(this, R.mipmap.lanletor_icon));  //缩略图
        web.setDescription(getResources().getString(R.string.share_text));//描述
        ShareAction shareAction = new ShareAction(this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(shareListener)
                .withMedia(web);
        ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
        shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
        shareBoardConfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareBoardConfig.setTitleVisibility(false);
        shareAction.open(shareBoardConfig);
    }

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            // WeChat favorites get the 收藏成功 toast; every other platform gets the share-success
            // toast.
            if (platform.getName().equals("WEIXIN_FAVORITE")) {
                showShortToast("收藏成功");
            } else {
                showShortToast("分享成功");
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showShortToast("取消分享");
        }
    };

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, here the
     * main thread, because this field is initialised when the activity is constructed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // REQUEST_CODE carries the phone number in msg.obj. The consultation is sent only
                // when the phone, carId and a chosen storeId are all non-empty, so nothing is sent
                // before a store is picked.
                case REQUEST_CODE:
                    String phone = (String) msg.obj;
                    if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(carId) && !TextUtils.isEmpty(storeId)){
                        getCarConsult(carId,phone,storeId);
                    }
                    break;
                // Opens the store list; its result comes back through onActivityResult under
                // STORE_DIALOG_REQUEST_CODE.
                case DIALOG_REQUEST_CODE:
                    goStoreListActivity(STORE_DIALOG_REQUEST_CODE);
                    break;
            }
        }
    };

    /**
     * Uses the car id from mData rather than the carId extra, so it does nothing before the
     * details load.
     */
    private void goStoreListActivity(int requestCode) {
        if (mData != null) {
            Intent intent = new Intent(mContext, CarAddressListActivity.class);
            intent.putExtra("carID", mData.getCarId());
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Hands the whole bean, the chosen store name and the distance to the result screen, with type
     * 1.
     */
    private void goConsultResult(){
        if (mData != null) {
            Intent intent = new Intent(mContext, CarConsultResultActivity.class);
            intent.putExtra("data", mData);
            intent.putExtra("type", 1);
            intent.putExtra("storeName",storeName);
            intent.putExtra("distance",distance);
            startActivity(intent);
        }
    }

    /**
     * Builds a four-key map, serialises it with Gson and posts it through the presenter as an
     * application/json body; the reply arrives in returnCarConsultResult.
     */
    private void getCarConsult(String carId,String phone,String storeId){
        Map<String,Object> map = new HashMap<>();
        map.put("customerId",carId);
        map.put("carSteId",storeId);
        map.put("carFaeId","carFaeId");
        map.put("cttPhe",phone);
        Gson gson = new Gson();
        String route = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mPresenter.getCarConsult(body);
    }


    /**
     * 添加/取消收藏
     * @param carId
     * @param currentType
     */
    private void addFollow(String carId, String currentType) {
        // currentType is set before the request so that returnAddFollowResult reads the reply
        // against the operation just sent; userType is always "00".
        this.currentType = currentType;
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("oprType", currentType);
        map.put("userType", "00");
        Gson gson = new Gson();
        String route = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        mPresenter.addFollow(body);
    }


    /**
     * Every result is forwarded to UMShareAPI first. Only an OK store-list result that carries
     * data updates the store fields and reopens the advisory dialog with them, which gives the
     * next REQUEST_CODE message a storeId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode == STORE_DIALOG_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                storeName = data.getStringExtra("storeName");
                storeId = data.getStringExtra("storeID");
                distance = data.getDoubleExtra("distance", 0.00);
                DialogUtils.carAdvisoryDialog(mContext, mHandler, storeName, distance);

                TLog.i("LOG_TAG", "===" + storeName);
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }


}
