/*
 * Shows a paged product list under a fixed banner header, fetching ten items per page from
 * getProductList and opening each tapped item as a WeChat mini program. pageNum is the shared
 * cursor: pull-to-refresh resets it to 1 and load-more advances it. getData reads pageNum both to
 * build the request and, when the reply arrives, to decide whether to replace mData or append to
 * it. mData is also what the click listener indexes, so the shown items and the click targets stay
 * in step. Analytics events are sent on each successful load, on each item tap, and when the host
 * calls uMPointTime or uMPointClick.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.app.AppApplication;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.PurchaseBean;
import com.lanletor.merged.bean.PurchaseListBean;
import com.lanletor.merged.ui.adapter.DisinfectPurifyAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消毒净化
 */
public class DisinfectPurifyFragment extends BaseFragment {

    @BindView(R.id.disinfect_purify_x_recycler_view)
    XRecyclerView mRecyclerView;
    /**
     * Bound from the fragment layout, then pointed in initView at the banner inside the inflated
     * header view, which is the one the list actually shows.
     */
    @BindView(R.id.banner)
    Banner banner;

    private View headerView;
    private DisinfectPurifyAdapter mAdapter;            //商品适配器
    /**
     * Each entry is a drawable resource id; Arrays.asList turns the array into the banner's image
     * list, and Glide loads each id as the image source.
     */
    private Integer[] images = {R.drawable.car_banner_disinfect_purify};        //banner图

    private boolean footer = false;
    /**
     * Page cursor sent as the third argument of getProductList; it starts at 1 and is read again
     * in _onNext to tell a first page from a later one.
     */
    private int pageNum = 1;
    /**
     * Items shown so far; a first-page reply replaces this list outright, while later pages append
     * to it.
     */
    private ArrayList<PurchaseBean> mData = new ArrayList<>();

    @Override
    protected void initView() {
        mAdapter = new DisinfectPurifyAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Refresh and load-more both end up in getData through XRecyclerViewListener.
        mRecyclerView.setLoadingListener(new XRecyclerViewListener());
        mAdapter.setOnItemClickListener(new MerchantDetailListener());

        // The reply is delivered on the main thread after initView returns, so the header below is
        // already attached when the first page arrives.
        getData();


        // The header is built once per view: onDestroyView drops it, so a view that the pager
        // builds again gets a header of its own.
        if (headerView == null) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.disinfect_purify_header_view, null, false);
            banner = (Banner) headerView.findViewById(R.id.banner);
            mRecyclerView.addHeaderView(headerView);
            setBanner(banner, images);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView = null;
    }

    private void setBanner(Banner banner, Integer[] images) {
        banner.setBannerAnimation(Transformer.Default);
        // With a single image and auto play off, the banner shows one static picture.
        banner.isAutoPlay(false);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setImages(Arrays.asList(images)).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide receives whatever setImages was given, here a drawable resource id boxed
                // as an Integer.
                Glide.with(getActivity()).load(path).into(imageView);

            }
        }).start();
    }

    private void getData() {
        try {
            // The request passes two empty strings, the page number as text and a page size of 10.
            Api.getApiService().getProductList(
                    "",
                    "",
                    String.valueOf(pageNum),
                    "10")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean<PurchaseListBean>>(getContext(), true) {
                        @Override
                        protected void _onNext(CarBaseBean<PurchaseListBean> bean) {
                            // A failed reply, or one with no data or no list, leaves the items
                            // unchanged but still reaches loadingComplete below.
                            if (bean.success() && bean.getData() != null && bean.getData().getList() != null) {
                                // pageNum above 1 means this reply answers a load-more.
                                if (pageNum > 1) {
                                    if (bean.getData().getList().size() > 0) {
                                        mData.addAll(bean.getData().getList());
                                        mAdapter.setData(mData);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty later page keeps the existing items, and
                                        // pageNum stays at the page that came back empty.
                                        showShortToast("没有更多了");
                                    }
                                } else {
                                    // Page 1, from the first load or a refresh, replaces mData so
                                    // refreshed results do not stack on top of old ones.
                                    mData = (ArrayList<PurchaseBean>) bean.getData().getList();
                                    mAdapter.setData(mData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            // Ends both the refresh and the load-more indicator, whichever one
                            // started this request.
                            loadingComplete();
                            //友盟上报进入本页面
                            MobclickAgent.onEvent(getContext(), "show-purchase-list");
                        }

                        @Override
                        protected void _onError(String message) {
                            // Undoes the step made in onLoadMore so the next load-more asks for
                            // the same page: a failure while fetching page 3 leaves pageNum at 2,
                            // and the next load-more requests 3 again.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            loadingComplete();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MerchantDetailListener implements DisinfectPurifyAdapter.OnItemClickListener {

        @Override
        public void onClick(int position) {
            // position indexes mData directly, the same list last handed to the adapter.
            if (mData != null && mData.get(position) != null) {
                String id = mData.get(position).getId();
                // Items without an id neither log the tap nor open the mini program.
                if (!TextUtils.isEmpty(id)) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("user-id", UserUtils.getUMPointUserId(getContext()));
                    data.put("goods-id", id);
                    MobclickAgent.onEventObject(getContext(), "click-purchase-list", data);
                    openWXProgram(mData.get(position).getProgramDetail(), mData.get(position).getProgramId());
                }
            }
        }
    }

    /**
     * Called at the end of both _onNext and _onError.
     */
    public void loadingComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    class XRecyclerViewListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            footer = true;
            // Refresh always restarts from the first page, which _onNext treats as a replacement
            // of the list.
            pageNum = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            footer = false;
            // With no items yet, pageNum is not advanced: after a failed first load, load-more
            // asks for page 1 again and the reply replaces the empty list.
            if (mData.size() != 0) {
                pageNum++;
            }
            getData();
        }
    }

    public void uMPointTime(long startTime, long endTime) {
        Map<String, Object> data = new HashMap<>();
        data.put("user-id", UserUtils.getUMPointUserId(AppApplication.getAppContext()));
        // Zero or negative spans are reported as "0"; otherwise the difference in milliseconds
        // goes to handleHMSTime, so a start of 10000 and an end of 70000 send 60000.
        data.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(endTime - startTime));
        MobclickAgent.onEventObject(getContext(), "show-time-purchase-list", data);
    }

    public void uMPointClick() {
        MobclickAgent.onEvent(getContext(), "click-purchase-purchase");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_disinfect_purify;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 打开微信小程序
     */
    private void openWXProgram(String programDetail, String programId) {
        //属于自己的appId
        final String appId = "WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);//appId

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ORIGINAL_ID"; // 小程序原始id
        // The item's programDetail and programId form the page path: "pages/goods" and "42" give
        // "pages/goods?id=42".
        req.path = programDetail + "?id=" + programId;                           //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

    }
}
