/*
 * Shows a paged new-car list that can be searched, under a header with a banner, a search box and
 * an about icon. initView starts the first request and sets up the list, adapter and header.
 * getData fetches page pageNum, filtered by name, then either replaces mData or adds to it. The
 * search icon, pull-to-refresh and load-more all call getData and share the fields name and
 * pageNum, so search and refresh set pageNum back to 1 first. Tapping a row opens the detail
 * screen for that car, and several methods send analytics events.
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
import com.lanletor.merged.bean.GoodCarBean;
import com.lanletor.merged.bean.GoodCarListBean;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.activity.SchemeDetailsActivity;
import com.lanletor.merged.ui.adapter.GoodCarNewCarAdapter;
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
 * good car new car
 */
public class GoodCarNewCarFragment extends BaseFragment implements GoodCarNewCarAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Assigned outside this class. mRecyclerView must be set before initView runs, because
     * initView uses it straight away. The other four views are found in the header view.
     */
    XRecyclerView mRecyclerView;
    Banner banner;
    EditText et_carName;
    ImageView iv_search;
    ImageView iv_about;

    //列表的头部view
    private View headerView;

    //轮播图片
    private Integer[] images = {R.drawable.car_banner_new_car};
    private GoodCarNewCarAdapter mAdapter;
    //数据源
    private List<GoodCarBean> mData;
    /**
     * The search text sent with every page request. It is stored in a field so that refresh and
     * load-more keep the last search. It starts empty, and the first request sends that empty
     * value.
     */
    private String name = "";
    /**
     * Page size sent with every request. 20 matches the number of rows one load-more adds when the
     * server fills the page.
     */
    private int size = 20; //每页的数量
    /**
     * Page number, counted from 1. A reply for page 1 replaces the list, and a reply for any
     * higher page is added to it.
     */
    private int pageNum = 1; //当前的页数
    private boolean footer = false;
    private boolean footerType = false;  //默认为刷新状态

    /**
     * Read only by uMPointShow. It must be set before the first page-1 reply arrives, or the
     * reported source will not match.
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
        return R.layout.fragment_good_car_new_car;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The request starts before the adapter exists. observeOn hands the reply to the main
        // thread, and initView is running on that thread, so mAdapter is already set by the time
        // the reply is handled.
        getData(name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());
        mAdapter = new GoodCarNewCarAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Taps come back through onClick(int), which finds the car in mData by the row's position.
        mAdapter.setOnItemClickListener(this);
        // The header is built once per view: onDestroyView drops it, so a view that the pager
        // builds again gets a header of its own.
        if (headerView == null) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.good_car_new_car_header_view, null, false);
            banner = (Banner) headerView.findViewById(R.id.banner);
            et_carName = (EditText) headerView.findViewById(R.id.et_carName);
            iv_search = (ImageView) headerView.findViewById(R.id.iv_search);
            iv_about = (ImageView)headerView.findViewById(R.id.iv_about);
            iv_about.setOnClickListener(this);
            iv_search.setOnClickListener(this);
            mRecyclerView.addHeaderView(headerView);
            // Sets up the banner with the single drawable in images. The banner exists only after
            // the header is built, which is why onStart and onStop check it for null.
            setBanner(banner, images);

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_about:
                //友盟点击埋点
                MobclickAgent.onEvent(getContext(), "click-about-car");

                Intent intent = new Intent(getActivity(), SchemeDetailsActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.iv_search:
                // Keeping the text in name means later refreshes and load-mores reuse this search.
                // Setting pageNum back to 1 makes the reply replace the list instead of adding to
                // it.
                name = et_carName.getText().toString();
                pageNum = 1;
                getData(name);

                Map<String,Object> map = new HashMap<>();
                map.put("text", name);
                MobclickAgent.onEventObject(getContext(), "search-new-car", map);

                break;
        }
    }

    private void setBanner(Banner banner, Integer[] images) {
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerAnimation(Transformer.Default);
        // Autoplay is turned off here, but onStart and onStop still call startAutoPlay and
        // stopAutoPlay whenever the header exists.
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

    /**
     * The name parameter hides the field, and every caller passes the field. On success, page 1
     * replaces mData and reports a page show. A higher page is added to mData when it is not
     * empty, and an empty one only shows a toast. Example: page 1 returns 20 cars, load-more asks
     * for page 2, and 20 more cars make mData 40 long.
     */
    private void getData(String name) {
        Api.getApiService()
                .getGoodCarList(pageNum, size, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodCarListBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodCarListBean> bean) {
                        if (bean.success()) {
                            if (pageNum > 1){
                                if (bean.getData().getCarList().size() > 0) {
                                    // onClick(int) reads the tapped car from mData by position.
                                    // mData must therefore keep the same order as the rows the
                                    // adapter shows, which is why the grown list is passed to
                                    // setData again.
                                    mData.addAll(bean.getData().getCarList());
                                    mAdapter.setData(mData);
                                    mAdapter.notifyDataSetChanged();
                                }else {
                                    showShortToast("没有更多了");
                                }

                            }else {
                                //是第一次刷新
                                mData = bean.getData().getCarList();
                                mAdapter.setData(mData);
                                mAdapter.notifyDataSetChanged();
                                //友盟统计页面显示
                                uMPointShow();
                            }
                        }
                        // Runs whatever bean.success() returns, so the refresh or load-more
                        // spinner stops even when the server reports failure.
                        loadingComplete();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure a load-more rolls pageNum back, so the next attempt asks for
                        // the same page again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        loadingComplete();
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != banner) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != banner) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class xRecyclerViewListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            footer = true;
            footerType = false;
            // Refresh restarts at page 1 with the current search text, so the reply replaces the
            // whole list.
            pageNum = 1;
            getData(name);
        }

        @Override
        public void onLoadMore() {
            footer = false;
            footerType = true;
            // The page moves forward only once rows are shown. If mData is null or empty,
            // load-more asks for page 1 again and that reply replaces the list. An empty later
            // page leaves pageNum where it is, so after an empty page 2 the next load-more asks
            // for page 3.
            if (mData != null && mData.size() != 0) {
                pageNum++;
            }
            getData(name);
        }
    }

    @Override
    public void onClick(int position) {
        // position counts rows of mData. It does not include the header, because the adapter only
        // receives mData.
        if (mData != null ) {

            //友盟页面的跳转埋点
            Map<String,Object> map = new HashMap<>();
            map.put("user-id", UserUtils.getUMPointUserId(getContext()));
            map.put("goods-id", mData.get(position).getCarId());
            MobclickAgent.onEventObject(getContext(), "click-new-car-list", map);

            Intent intent = new Intent(getActivity(), GoodCarDetailsActivity.class);
            // The car id of the tapped row goes to the detail screen under the key id, together
            // with a fixed label for where the user came from.
            intent.putExtra("id", mData.get(position).getCarId());
            intent.putExtra("sourceString", "示例商城-新车列表进入");
            startActivity(intent);
        }
    }


    public void loadingComplete() {
        // Both calls are made because the reply does not record whether a refresh or a load-more
        // started it. Whichever indicator is running stops.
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
        // Sends the elapsed time only when stop is after create. Example: create 1000 and stop
        // 61000 pass 60000 to handleHMSTime, while equal or reversed times send "0".
        map.put("time",stopTime > createTime ? StringUtils.handleHMSTime(stopTime - createTime) : "0");
        MobclickAgent.onEventObject(getContext(), "show-time-new-car-list", map);
    }

    /**
     * 友盟统计-点击购车按钮
     */
    public void uMPointClick(){
        MobclickAgent.onEvent(getContext(), "click-purchase-new-car");
    }

    /**
     * 友盟统计-页面显示
     */
    public void uMPointShow(){
        Map<String,Object> map = new HashMap<>();
        // The source label depends on isFromHomePage at the moment the page-1 reply arrives.
        map.put("Source",isFromHomePage? "首页新车按钮进入" : "示例商城新车按钮进入");
        MobclickAgent.onEventObject(getContext(), "show-new-car-list", map);
    }
}
