/*
 * Shows the paged article list. initView sets up the XRecyclerView and requests page 1, and each
 * reply is flattened into items that are appended to tempList and handed to the adapter.
 * Pull-to-refresh and load-more trigger further requests. pageNum, tempList and the onRefresh flag
 * are shared between the request code and the listeners: a load-more asks for pageNum, while a
 * refresh asks for page 1 and makes setData restart the list. Tapping an item opens
 * MineLanletorNewDetailsActivity with that item's id, and list views, item clicks and screen time
 * are logged as analytics events.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LanletorNewBean;
import com.lanletor.merged.ui.adapter.MineLanletorNewListAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineLanletorNewListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;

    private MineLanletorNewListAdapter mAdapter;
    /**
     * Raw reply of the latest page; setData reads it only once.
     */
    private List<LanletorNewBean> mData;
    /**
     * Items from the latest page only; rebuilt on every handled reply.
     */
    private List<LanletorNewBean.MaterialListBean> newsList;
    /**
     * Every item shown so far across pages; it is the list given to the adapter and the one that
     * item clicks index into.
     */
    private List<LanletorNewBean.MaterialListBean> tempList = new ArrayList<>();

    /**
     * Next page to request; it starts at 1 and each handled reply advances it by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set by the listener before each request so setData knows whether to replace or append; it
     * stays false for the first load, when tempList is already empty.
     */
    private boolean onRefresh = false;
    private String sourceString;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_lanletor_new_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_good_master_new_list));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Source label passed by the caller; it is only sent with the list view event.
        sourceString = getIntent().getStringExtra("sourceString");
        mAdapter = new MineLanletorNewListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());
        mAdapter.setOnItemClickListener(new LanletorNewsListener());
        getData(pageNum);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Ends both the refresh header and the load-more footer, since the same request path serves
     * both; called after handled replies, unsuccessful replies and errors alike so neither
     * indicator is left running.
     */
    public void loadingComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    private void getData(int pageNum) {
        Api.getApiService()
                .getLanletorNewList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<List<LanletorNewBean>>>(mContext,
                        true) {
                    @Override
                    protected void _onNext(CarBaseBean<List<LanletorNewBean>> t) {
                        // A reply that is not a success leaves pageNum and the list unchanged, so
                        // the next load-more asks for the same page again; the list view event is
                        // still logged.
                        if (t.success()) {
                            mData = t.getData();
                            setData(mData);
                        }
                        loadingComplete();
                        uMPointShow();
                    }

                    @Override
                    protected void _onError(String message) {
                        loadingComplete();
                    }
                });
    }

    /**
     * Each group's materialList items are copied into new beans carrying id, title, thumbnail,
     * page views, create time and URL, and every copy also gets its group's materialCreateTime.
     * Trace: the first load gets page 1 and leaves pageNum at 2; a load-more then asks for 2 and
     * leaves 3; a refresh asks for 1, clears tempList, resets pageNum to 1 and advances it to 2.
     */
    private void setData(List<LanletorNewBean> data) {
        newsList = new ArrayList<>();
        if (newsList.size() != 0)
            newsList.clear();
        if (onRefresh) {
            tempList.clear();
            pageNum = 1;
        }
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getMaterialList().size(); j++) {
                LanletorNewBean.MaterialListBean lanletorNewItem = new LanletorNewBean.MaterialListBean();
                lanletorNewItem.setId(data.get(i).getMaterialList().get(j).getId());
                lanletorNewItem.setTitle(data.get(i).getMaterialList().get(j).getTitle());
                lanletorNewItem.setThumbUrl(data.get(i).getMaterialList().get(j).getThumbUrl());
                lanletorNewItem.setPageViews(data.get(i).getMaterialList().get(j).getPageViews());
                lanletorNewItem.setCreateTime(data.get(i).getMaterialList().get(j).getCreateTime());
                lanletorNewItem.setUrl(data.get(i).getMaterialList().get(j).getUrl());
                lanletorNewItem.setMaterialCreateTime(data.get(i).getMaterialCreateTime());
                newsList.add(lanletorNewItem);
            }
        }
        // Advances after every handled reply whatever its item count, so an empty page still moves
        // pageNum on.
        pageNum++;
        tempList.addAll(newsList);
        mAdapter.setData(tempList);
        mAdapter.notifyDataSetChanged();
    }

    class LanletorNewsListener implements MineLanletorNewListAdapter.OnItemClickListener {
        @Override
        public void onClick(int position) {
            // The click event is logged before the size check, so it is logged even when no item
            // is opened.
            uMPointHeadlinesTitle();
            if (tempList.size() != 0) {
                Intent intent = new Intent(mContext, MineLanletorNewDetailsActivity.class);
                // The details screen fetches the full article itself, so only the id is passed.
                intent.putExtra("id", tempList.get(position).getId());
                startActivity(intent);
            }
        }
    }

    // 下啦刷新 加载更多
    class xRecyclerViewListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // Refresh requests page 1; setData resets and advances to 2 only once it arrives.
            onRefresh = true;
            getData(1);
        }

        @Override
        public void onLoadMore() {
            // Clearing the flag makes setData append this page to tempList instead of replacing
            // it.
            onRefresh = false;
            getData(pageNum);
        }
    }

    private void uMPointHeadlinesTitle() {
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        MobclickAgent.onEventObject(this, "click-car-life-headlines-title", map);
    }

    /**
     * Called once per reply that reaches _onNext, including each load-more, and tags the event
     * with the caller's source label.
     */
    private void uMPointShow() {
        Map<String, Object> map = new HashMap<>();
        map.put("Source", sourceString);
        MobclickAgent.onEventObject(this, "show-car-life-headlines-list", map);
    }

    /**
     * Calls the base first, then logs the list screen time; when endTime is not after startTime,
     * "0" is sent instead of a formatted span.
     */
    @Override
    protected void uMPointTime(){
        super.uMPointTime();
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long calculateTime = endTime - startTime;
        String time = endTime > startTime ? StringUtils.handleHMSTime(calculateTime) : "0";
        map.put("time", time);
        MobclickAgent.onEventObject(this, "show-time-car-life-headlines-list", map);
    }
}
