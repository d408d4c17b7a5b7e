/*
 * Shows a banner above a scrollable tab strip whose pages are MerchantListFragment instances, one
 * per title in a string array. Each tab is built with the current city and the server code at the
 * same index. The city and the from-home-page flag are kept in fields and, once initView has built
 * the tab list, are also pushed into every tab. Page changes feed a position-to-event switch that
 * logs analytics clicks through MobclickAgent, and the host calls uMPointTime and uMPointClick to
 * log viewing time and a purchase click.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.ui.adapter.TabPagerAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoServiceFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener {
    TabLayout tabLayout;
    ViewPager viewPager;
    Banner banner;
    private Integer[] images = {R.drawable.car_banner_auto_service};
    private TabPagerAdapter mAdapter;
    private List<BaseFragment> fragments;

    /**
     * Default city, used until the arguments or setCurrentCity replace it. initView overwrites it
     * with the argument value whenever arguments exist.
     */
    private String currentCity = "上海市";
    private boolean isFromHomePage;

    /**
     * Stores the flag for tabs built later and, when the tab list already exists, forwards it to
     * every tab. This requires each entry to be a MerchantListFragment.
     */
    public void setFromHomePage(boolean fromHomePage) {
        isFromHomePage = fromHomePage;
        if (fragments != null && fragments.size() > 0) {
            for (BaseFragment fragment : fragments) {
                ((MerchantListFragment) fragment).setFromHomePage(fromHomePage);
            }
        }
    }

    /**
     * The city goes into the arguments bundle so that initView can read it back, including after
     * the fragment is recreated.
     */
    public static AutoServiceFragment newInstance(String currentCity) {
        AutoServiceFragment autoServiceFragment = new AutoServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currentCity", currentCity);
        autoServiceFragment.setArguments(bundle);
        return autoServiceFragment;
    }

    /**
     * Every tab receives the new city, the ones not built yet as well, so each tab lists it.
     */
    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
        // Updating the arguments keeps a later initView, such as one after view recreation, from
        // building tabs with the stale city.
        if (getArguments() != null) {
            getArguments().putString("currentCity", currentCity);
        }
        // Before initView runs, only the stored city is updated, and the new city is used when the
        // tabs are built.
        if (viewPager == null || fragments == null) {
            return;
        }
        // An empty city is stored but never pushed to the tabs.
        if (TextUtils.isEmpty(currentCity)) {
            return;
        }
        for (BaseFragment fragment : fragments) {
            ((MerchantListFragment) fragment).setCurrentCity(currentCity);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_auto_service;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            currentCity = getArguments().getString("currentCity");
        }
        fragments = new ArrayList<>();
        // Titles and server codes are parallel arrays, so tab i gets titles[i] and serverCode[i].
        // serverCode must have at least as many entries as titles, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        final String[] titles = getResources().getStringArray(R.array.loan_home_title);
        String[] serverCode = getResources().getStringArray(R.array.merchant_list_server_code);
        for (int i = 0; i < titles.length; i++) {
            MerchantListFragment fragment = MerchantListFragment.newInstance(currentCity, serverCode[i]);
            fragment.setFromHomePage(isFromHomePage);
            fragments.add(fragment);
        }
        mAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // setAdapter. MODE_SCROLLABLE then lets a long row of titles scroll sideways.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.getTabAt(0).select();
        setBanner(banner, images);
        // The listener is added last, so selecting tab 0 above does not log a click event.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Each image is a drawable resource id, which Glide loads into the banner's ImageView through
     * the anonymous loader.
     */
    private void setBanner(Banner banner, Integer[] images) {
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(false);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
//设置图片集合
        banner.setImages(Arrays.asList(images))
//设置图片加载器
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(getActivity()).load(path).into(imageView);
                    }
                })
//banner设置方法全部调用完毕时最后调用
                .start();
    }

    /**
     * Logs viewing time in whatever unit the caller measures. A non-positive span is sent as "0";
     * otherwise the difference is formatted by StringUtils.handleHMSTime. For example, a start of
     * 1000 and an end of 4000 sends handleHMSTime(3000).
     */
    public void uMPointTime(long starTime, long endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        map.put("time", (endTime <= starTime) ? "0" : StringUtils.handleHMSTime(endTime - starTime));
        MobclickAgent.onEventObject(getContext(), "show-time-car-service-shop-list", map);
    }

    public void uMPointClick() {
        MobclickAgent.onEvent(getContext(), "click-purchase-car-service");
    }

    @Override
    public void onPageSelected(int position) {
        handleUMPointClick(position);
    }

    /**
     * Maps tab positions 0 to 9 to fixed event ids. Positions beyond 9 log nothing, so adding a
     * tab needs a new case here.
     */
    private void handleUMPointClick(int position) {
        switch (position) {
            case 0:
                MobclickAgent.onEvent(getContext(), "click-car-service-all");
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "click-car-service-cleaning-and-maintenance");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "click-car-service-polished-waxing");
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "click-car-service-car-maintenance");
                break;
            case 4:
                MobclickAgent.onEvent(getContext(), "click-car-service-vehicle-maintenance");
                break;
            case 5:
                MobclickAgent.onEvent(getContext(), "click-car-service-sheet-metal-paint");
                break;
            case 6:
                MobclickAgent.onEvent(getContext(), "click-car-service-car-decoration");
                break;
            case 7:
                MobclickAgent.onEvent(getContext(), "click-car-service-auto-parts");
                break;
            case 8:
                MobclickAgent.onEvent(getContext(), "click-car-service-car-modification");
                break;
            case 9:
                MobclickAgent.onEvent(getContext(), "click-car-service-other");
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
