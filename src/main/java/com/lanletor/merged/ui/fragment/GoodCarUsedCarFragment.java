/*
 * Shows a paged used-car list that can be searched, under the same kind of header as the new-car
 * list: a banner, a search box and an about icon. initView starts the first request and sets up
 * the list, adapter and header. getData fetches page pageNum, filtered by name, and replaces mData
 * for page 1 or adds to it for later pages. Search, pull-to-refresh and load-more share name and
 * pageNum and all go through getData. A failed page after the first rolls pageNum back. Tapping a
 * row opens the used-car detail screen, and analytics events are sent for views, taps and
 * searches.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.app.AppApplication;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodUsedCarBean;
import com.lanletor.merged.bean.GoodUsedCarListBean;
import com.lanletor.merged.ui.activity.GoodCarUsedCarDetailsActivity;
import com.lanletor.merged.ui.activity.SchemeDetailsActivity;
import com.lanletor.merged.ui.adapter.GoodCarUsedCarAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * good car used car
 */

public class GoodCarUsedCarFragment extends BaseFragment implements View.OnClickListener, GoodCarUsedCarAdapter.OnItemClickListener {

    Banner banner;
    XRecyclerView mRecyclerView;
    EditText etCarName;
    ImageView ivSearch;
    ImageView ivAbout;

    private View headerView;

    /**
     * The one drawable the banner shows.
     */
    private Integer[] images = {R.drawable.car_banner_used_car};

    private GoodCarUsedCarAdapter adapter;
    //数据源
    private List<GoodUsedCarBean> mData;

    /**
     * Page size sent with every request. Each load-more adds at most this many rows if the server
     * honours it.
     */
    private int size = 20;//一页的数量
    /**
     * The search text sent with every request. It stays set after a search, so refresh and
     * load-more keep the same filter.
     */
    private String name = "";
    /**
     * Page number, counted from 1. Page 1 replaces the list and any higher page is added to it.
     */
    private int pageNum = 1; //当前的页数
    private boolean footer = false;
    private boolean footerType = false;  //默认为刷新状态

    /**
     * Read only in uMPointShow. Set it before the first page-1 reply arrives to get the right
     * source label.
     */
    private boolean isFromHomePage=false;

    /**
     * 设置是否来自首页按钮进入的
     * @param fromHomePage 是否来自首页按钮进入的
     */
    public void setFromHomePage(boolean fromHomePage) {
        isFromHomePage = fromHomePage;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_good_car_used_car;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The reply reaches the main thread through observeOn, after this method has finished, so
        // adapter is set before _onNext uses it.
        getData(name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());
        adapter = new GoodCarUsedCarAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Reuses the new-car header layout, so the view ids match those the new-car list looks up.
        if (headerView == null) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.good_car_new_car_header_view, null, false);
            banner = (Banner) headerView.findViewById(R.id.banner);
            etCarName = (EditText) headerView.findViewById(R.id.et_carName);
            ivSearch = (ImageView) headerView.findViewById(R.id.iv_search);
            ivAbout = (ImageView) headerView.findViewById(R.id.iv_about);
            ivAbout.setOnClickListener(this);
            ivSearch.setOnClickListener(this);
            mRecyclerView.addHeaderView(headerView);
            setBanner(banner, images);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_about:
                //友盟点击埋点
                MobclickAgent.onEvent(getContext(), "click-about-car");

                Intent intent = new Intent(getActivity(), SchemeDetailsActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.iv_search:
                name = etCarName.getText().toString();
                // Setting pageNum back to 1 makes the search reply replace the current list
                // instead of adding to it.
                pageNum = 1;
                getData(name);

                Map<String,Object> map = new HashMap<>();
                map.put("text", name);
                MobclickAgent.onEventObject(getContext(), "search-used-car", map);

                break;
        }
    }


    private void getData(String name) {
        // This API takes the page number as text, so page 2 is sent as "2".
        Api.getApiService()
                .getSecondCarInfoQuery(String.valueOf(pageNum), size, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodUsedCarListBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodUsedCarListBean> bean) {
                        if (bean.success()) {
                            // Page 1 replaces mData and reports a page show. A higher page adds
                            // its rows, or shows a toast when it is empty. Example: 20 rows on
                            // page 1, then 20 on page 2, gives 40.
                            if (pageNum > 1) {
                                if (bean.getData().getSecondCarQueryList().size() > 0) {
                                    mData.addAll(bean.getData().getSecondCarQueryList());
                                    adapter.setData(mData);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    showShortToast("没有更多了");
                                }

                            } else {
                                mData = bean.getData().getSecondCarQueryList();
                                adapter.setData(mData);
                                adapter.notifyDataSetChanged();
                                //友盟统计页面显示
                                uMPointShow();
                            }
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                        // Stops both the refresh and the load-more indicator whatever the result,
                        // since either one could have started this request.
                        loadingComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        loadingComplete();
                    }
                });
    }

    private void setBanner(Banner banner, Integer[] images) {
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片导入的方式
        banner.setImages(Arrays.asList(images))
                //设置导入的方式
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        //Glide 加载图片简单用法
                        Glide.with(getActivity()).load(path).into(imageView);
                    }
                }).start();
    }

    @Override
    public void onClick(int position) {
        // position indexes mData directly, so the adapter rows must follow mData's order.
        if (mData != null ) {
            //友盟页面的跳转埋点
            Map<String,Object> map = new HashMap<>();
            map.put("user-id", UserUtils.getUMPointUserId(getContext()));
            map.put("goods-id", mData.get(position).getCarId());
            MobclickAgent.onEventObject(getContext(), "click-used-car-list", map);

            Intent intent = new Intent(getActivity(), GoodCarUsedCarDetailsActivity.class);
            // The tapped car's id is passed under the key carID.
            intent.putExtra("carID", mData.get(position).getCarId());
            startActivity(intent);
        }
    }

    class xRecyclerViewListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            footer = true;
            footerType = false;
            pageNum = 1;
            getData(name);
        }

        @Override
        public void onLoadMore() {
            footer = false;
            footerType = true;
            // Moves forward only once some rows are shown. With mData null or empty, load-more
            // asks for page 1, and that reply replaces the list.
            if (mData != null && mData.size() != 0) {
                pageNum++;
            }
            getData(name);
        }
    }

    public void loadingComplete() {
        // Both calls are made so whichever indicator the user started is stopped.
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    /**
     * 友盟统计页面show时间
     * @param createTime 创建时间
     * @param stopTime 停止时间
     */
    public void uMPointTime(long createTime, long stopTime){
        Map<String,Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(AppApplication.getAppContext()));
        // Example: create 5000 and stop 8000 pass 3000 to handleHMSTime. When stop is not after
        // create, "0" is sent.
        map.put("time",stopTime > createTime ? StringUtils.handleHMSTime(stopTime - createTime) : "0");
        MobclickAgent.onEventObject(getContext(), "show-time-used-car-list", map);
    }

    /**
     * 友盟统计-点击购车按钮
     */
    public void uMPointClick(){
        MobclickAgent.onEvent(getContext(), "click-purchase-used-car");
    }

    /**
     * 友盟统计-页面显示
     */
    public void uMPointShow(){
        Map<String,Object> map = new HashMap<>();
        // The label depends on isFromHomePage when the page-1 reply arrives.
        map.put("Source",isFromHomePage? "首页二手车按钮进入" : "示例商城二手车按钮进入");
        MobclickAgent.onEventObject(getContext(), "show-used-car-list", map);
    }
}
