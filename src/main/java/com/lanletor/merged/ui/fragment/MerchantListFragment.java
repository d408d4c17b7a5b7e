/*
 * Shows a paged list of merchants for one city and code, with pull-to-refresh and load-more, and
 * opens a merchant's details when a row is tapped. initView reads the arguments and the stored
 * coordinates, wires the XRecyclerView and adapter, and asks for page 1. Refresh, load-more and
 * setCurrentCity also go through getMerchantList. Replies arrive on the main thread, where setData
 * merges each page into tempData and loadingComplete stops the spinners. The footer flag and
 * pageNum are set before each request and read when its reply lands, and together they decide
 * whether a page replaces the rows or extends them.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantDetailBean;
import com.lanletor.merged.bean.MerchantListBean;
import com.lanletor.merged.ui.activity.MerchantDetailsActivity;
import com.lanletor.merged.ui.adapter.MerchantListAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantListFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * When true, the next non-empty page replaces tempData instead of appending to it. Building the
     * page, refresh and a city change set it, load-more clears it.
     */
    private boolean footer = false;
    private MerchantListAdapter mAdapter;
    /**
     * Next page to request. setData raises it after each non-empty page: after a first page with
     * rows it is 2, so load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Default used only when the fragment has no arguments. If arguments exist but lack the key,
     * initView sets it to null.
     */
    private String code = "-1";
    private String pageSize = "15";
    private String longitude;
    private String latitude;
    /**
     * Set in onAttach. getMerchantList falls back to getContext() when this is still null.
     */
    private Context context;
    private String currentCity = "上海市";
    private boolean isFromHomePage;
    /**
     * Every row loaded so far. The adapter is handed this list, and the click listener looks up
     * the tapped row in it by position.
     */
    private List<MerchantDetailBean> tempData = new ArrayList<>();

    /**
     * Only changes the "Source" value sent with the show event in uMPointShow.
     */
    public void setFromHomePage(boolean isFromHomePage) {
        this.isFromHomePage = isFromHomePage;
    }

    /**
     * Both values go into the arguments, which initView copies into currentCity and code.
     */
    public static MerchantListFragment newInstance(String currentCity,String code) {
        MerchantListFragment fragment = new MerchantListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currentCity",currentCity);
        bundle.putString("code",code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_merchant_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            code = getArguments().getString("code");
            currentCity = getArguments().getString("currentCity");
        }

        // The coordinates are read back as strings, with fixed defaults when none have been
        // stored. The cast assumes the stored values are strings.
        longitude = (String) SharedPreferencesUtil.getData(getContext(), "LONGITUDE", "121.628908");
        latitude = (String) SharedPreferencesUtil.getData(getContext(), "LATITUDE", "31.211164");

        mAdapter = new MerchantListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingListener(new XRecyclerViewListener());
        mAdapter.setOnItemClickListener(new MerchantDetailListener());
        // Set before the first request so that page 1 replaces rather than appends.
        footer = true;
        pageNum = 1;
        getMerchantList(code, currentCity, pageNum);
    }

    /**
     * Changes the city and reloads from page 1. The footer flag makes the first page of the new
     * city replace the old rows. The city is kept in the arguments, which initView reads, and a
     * page not built now loads it then.
     */
    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
        getArguments().putString("currentCity", currentCity);
        if (mRecyclerView == null) {
            return;
        }

        footer = true;
        pageNum = 1;
        getMerchantList(code, currentCity, pageNum);
    }

    /**
     * Returns quietly when the fragment has no context yet, because the subscriber needs one.
     * Errors from the reply only stop the spinners, and only success responses with data touch the
     * list.
     */
    private void getMerchantList(String code, String city, int pageNum) {
        if (context == null) {
            if (getContext() != null) {
                context = getContext();
            } else {
                return;
            }
        }

        // The catch only covers exceptions thrown while building and subscribing. Reply errors go
        // to _onError instead.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("city", city);
            map.put("code", code);
            map.put("latitude", latitude);
            map.put("longitude", longitude);
            map.put("pageNum", String.valueOf(pageNum));
            map.put("pageSize", pageSize);

            // The work runs on the io scheduler and the reply is delivered on the main thread, so
            // the callbacks may touch the adapter and views.
            Api.getApiService().getMerchantList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean<MerchantListBean>>(context, true) {
                        @Override
                        protected void _onNext(CarBaseBean<MerchantListBean> merchantListBeen) {
                            if (merchantListBeen.success() && merchantListBeen.getData() != null) {
                                List<MerchantDetailBean> data = merchantListBeen.getData().getShopList();
                                setData(data);
                            }

                            loadingComplete();

                            // The show event is logged for every reply that reaches _onNext,
                            // load-more pages included, but not for errors.
                            uMPointShow();
                        }

                        @Override
                        protected void _onError(String message) {
                            loadingComplete();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops both indicators, because the same reply path serves both refresh and load-more.
     */
    public void loadingComplete() {
        // 停止刷新
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    /**
     * Takes a non-empty page and advances pageNum. On an empty list it shows the "no more" toast,
     * and clears the rows when footer is set. A null list would throw.
     */
    private void setData(List<MerchantDetailBean> list) {
        // Trace: refresh sets footer, so pageNum goes to 1, old rows are cleared and pageNum ends
        // at 2. On load-more with pageNum 3, the rows are appended and pageNum becomes 4. footer
        // stays true until the next load-more.
        if (footer) pageNum = 1;
        if (list.size() != 0) {
            if (tempData.size() != 0 && footer) {
                tempData.clear();
            }
            // Raised only for non-empty pages, so after an empty page the next load-more asks for
            // the same page again.
            pageNum++;
            tempData.addAll(list);
            mAdapter.setData(tempData);
            mAdapter.notifyDataSetChanged();
        } else {
            if (footer) {
                tempData.clear();
                mAdapter.setData(tempData);
                mAdapter.notifyDataSetChanged();
            }
            // Shown for every empty page, including an empty first page after a refresh.
            showShortToast("没有更多了");
        }
    }

    public void uMPointShow() {
        Map<String, Object> map = new HashMap<>();
        String source = isFromHomePage ? "首页-汽车服务按钮进入" : "众信易购-汽车服务按钮进入";
        map.put("Source", source);
        MobclickAgent.onEventObject(getContext(), "show-car-service-shop-list", map);
    }


    class XRecyclerViewListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // Must be set before the request so that setData resets pageNum and clears the old rows
            // when page 1 comes back.
            footer = true;
            getMerchantList(code, currentCity, 1);
        }

        @Override
        public void onLoadMore() {
            // 获取更多数据
            footer = false;
            // Asks for pageNum, which is the page after the last non-empty one.
            getMerchantList(code, currentCity,pageNum);
        }
    }

    class MerchantDetailListener implements MerchantListAdapter.OnItemClickListener {
        @Override
        public void onClick(int position) {
            // The click event is logged on every tap, even when no details screen opens.
            Map<String, Object> map = new HashMap<>();
            String userId = UserUtils.getUMPointUserId(getContext());
            map.put("user-id", userId);
            MobclickAgent.onEventObject(getContext(), "click-car-service", map);

            // Details open only when the tapped row exists and has a non-empty id. That id is
            // passed as the "id" extra, together with a fixed source string.
            if (tempData != null && tempData.size() > 0 && tempData.get(position) != null && !TextUtils.isEmpty(tempData.get(position).getId())) {
                Intent intent = new Intent(getContext(), MerchantDetailsActivity.class);
                intent.putExtra("id", tempData.get(position).getId());
                intent.putExtra("sourceString", "众信汽车服务-店铺列表进入");
                startActivity(intent);
            }
        }
    }
}
