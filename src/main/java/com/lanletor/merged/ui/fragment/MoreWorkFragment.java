/*
 * Shows a two-image banner and a set of entries, most of which log an analytics event and then
 * open another activity. initView starts the banner, sizes a status-bar placeholder and gives a
 * header overlay to FadingScrollView. onScroll then sets the status bar style through
 * setAndroidNativeLightStatusBar depending on how far the page has scrolled, and remembers that
 * choice so onHiddenChanged can reapply it. Entries that need login go through isLogin, and banner
 * auto-play follows onStart and onStop.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.CarAssessActivity;
import com.lanletor.merged.ui.activity.ContractDetailsActivity;
import com.lanletor.merged.ui.activity.GoSignActivity;
import com.lanletor.merged.ui.activity.LoanApplyActivity;
import com.lanletor.merged.ui.activity.LoanCalculateActivity;
import com.lanletor.merged.ui.activity.LoanRecordActivity;
import com.lanletor.merged.ui.activity.LoanRefundActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MineBankCardActivity;
import com.lanletor.merged.ui.activity.SchemeDetailsActivity;
import com.lanletor.merged.ui.activity.SignAuthActivity;
import com.lanletor.merged.utils.BaseUtils;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.view.FadingScrollView;
import com.jaydenxiao.common.base.BaseHomeFragment;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 车贷
 */

public class MoreWorkFragment extends BaseHomeFragment implements FadingScrollView.OnScrollListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.header_layout)
    RelativeLayout header_layout;
    @BindView(R.id.scrollView)
    FadingScrollView scrollView;
    @BindView(R.id.status_bar)
    TextView status_bar;
    /**
     * Last value onScroll passed to setAndroidNativeLightStatusBar. It starts false and is
     * reapplied when the fragment is shown again.
     */
    private boolean statusBarColor = false;

    /**
     * Banner pages in display order. OnBannerClick handles positions 0 and 1 only, so reordering
     * or adding images needs a matching change there.
     */
    private Integer[] images = new Integer[]{
            R.drawable.banner_zxqr_centre_image,
            R.drawable.loan_calculator_new_icon
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_more_work;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        setBanner(banner, images);
        // 状态栏占位 view，高度取系统状态栏高度
        RelativeLayout.LayoutParams LayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // One LayoutParams instance, full width with wrap-content height, is set on both
        // status_bar and layout. setHeight then makes the TextView exactly as tall as the system
        // status bar.
        status_bar.setHeight(BaseUtils.getStatusBarHeight(getActivity()));
        status_bar.setLayoutParams(LayoutParams);

        layout.setLayoutParams(LayoutParams);
        // The overlay starts invisible and is handed to scrollView below as the fading view, with
        // header_layout as its height view.
        layout.setAlpha(0);

        scrollView.setOnScrollChangeListener(this);
        scrollView.setFadingView(layout);
        scrollView.setFadingHeightView(header_layout);
    }

    /**
     * One handler covers all nine ids. Each case logs its own event first, and iv_top_banner only
     * logs.
     */
    @OnClick({R.id.iv_top_banner, R.id.tv_assess, R.id.tv_apply, R.id.tv_loans, R.id.tv_refund, R.id.tv_insurance, R.id.tv_gosign, R.id.tv_accredit, R.id.tv_bank_card})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_banner:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-top-slide");
                break;
            // 车辆评估
            case R.id.tv_assess:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-vehicle-assessment");
                startActivity(CarAssessActivity.class);
                break;
            // 贷款申请
            case R.id.tv_apply:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-loan-application");
                isLogin(LoanApplyActivity.class);
                break;
            // 贷款记录
            case R.id.tv_loans:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-loan-records");
                isLogin(LoanRecordActivity.class);
                break;
            // 还款记录
            case R.id.tv_refund:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-repayment-records");
                isLogin(LoanRefundActivity.class);
                break;
            // 车辆保险
            case R.id.tv_insurance:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-car-insurance");
                // Like tv_assess, this entry opens its page without the login check, passing a
                // fixed url and title as extras.
                Intent carIntent = new Intent(getActivity(), ContractDetailsActivity.class);
                carIntent.putExtra("url", "http://pay.insurer.example/mobile/modules/car/html/index.html");
                carIntent.putExtra("title", "安行保险");
                startActivity(carIntent);
                break;
            // 去签约
            case R.id.tv_gosign:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-sign-up");
                isLogin(GoSignActivity.class);
                break;
            // 签署授权
            case R.id.tv_accredit:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-signing-power-of-attorney");
                isLogin(SignAuthActivity.class);
                break;
            // 银行卡
            case R.id.tv_bank_card:
                MobclickAgent.onEvent(getActivity(), "click-car-finance-bank-cards");
                isLogin(MineBankCardActivity.class);
                break;
        }
    }

    /**
     * Login is judged only by getLoginInfo returning non-null. When it is null, LoginActivity
     * opens instead, and this code never opens clazz afterwards.
     */
    private void isLogin(Class<?> clazz) {
        if (SharedPreferencesUtil.getLoginInfo(getActivity()) == null) {
            startActivity(LoginActivity.class);
        } else {
            startActivity(clazz);
        }
    }

    /**
     * 轮播图
     */
    private void setBanner(Banner banner, Integer[] images) {
        //设置banner样式
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        banner.setImages(Arrays.asList(images)).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one Integer drawable id from images, which Glide loads into the
                // banner's ImageView.
                Glide.with(getActivity()).load(path).into(imageView);
            }
        }).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position 0 opens SchemeDetailsActivity with type "1", position 1 opens
                // LoanCalculateActivity, and any other position does nothing.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getActivity(), "click-car-finance-car-finance-introduction");
                        Intent intent1 = new Intent(getActivity(), SchemeDetailsActivity.class);
                        intent1.putExtra("type", "1");
                        startActivity(intent1);
                        break;
                    case 1:
                        MobclickAgent.onEvent(getActivity(), "click-car-finance-loan-calculator");
                        startActivity(LoanCalculateActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Reapplies the style stored by the last onScroll whenever the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setAndroidNativeLightStatusBar(getActivity(), statusBarColor);
        }
    }

    /**
     * Paired with onStart, so the banner cycles only while the fragment is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    public void uMPointShow() {
        MobclickAgent.onEvent(getContext(), "show-car-finance");
    }

    /**
     * Same timing rule as the comment list: for example, start 5000 and end 5000 sends "0".
     */
    public void uMPointTime(long start,long end){
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        map.put("time", end <= start ? "0" : StringUtils.handleHMSTime((end - start)));
        MobclickAgent.onEventObject(getContext(), "show-time-car-finance", map);
    }

    @Override
    public void onScroll(int scrollY) {
        // Compares scrollY with status_bar's bottom edge in its parent. With the bottom at 60,
        // scrollY 61 stores and applies true, and scrollY 60 applies false.
        if (scrollY > status_bar.getBottom()) {
            statusBarColor = true;
            setAndroidNativeLightStatusBar(getActivity(), true);
        } else {
            statusBarColor = false;
            setAndroidNativeLightStatusBar(getActivity(), false);
        }
    }
}
