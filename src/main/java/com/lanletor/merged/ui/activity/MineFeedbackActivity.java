/*
 * Shows the signed-in user's feedback list as a list you can pull down to refresh and pull up to
 * load more. Tapping an entry opens it, and a button opens a form for new feedback. initView sets
 * up the list and asks for page 1. getMerchantList fetches a page off the main thread and hands
 * the reply to setDatas, which merges it into tempDatas according to the footer flag and advances
 * pageNum. Refresh, load-more and a successful return from the feedback form all go through
 * getMerchantList, so footer must be set before each call. Umeng events record the page view, the
 * feedback button and the time spent on the page.
 */
package com.lanletor.merged.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineFeedBackBean;
import com.lanletor.merged.ui.adapter.MineFeedbackAdapter;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的反馈
 */
public class MineFeedbackActivity extends BaseActivity {
    private static final String TAG = "MineFeedbackActivity";
    /**
     * Request code for the feedback form; onActivityResult reloads the list only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0X22; //反馈按钮跳转
    ImageView iv_back; //返回
    TextView tv_title; //title
    TextView tv_right; //反馈按钮
    RelativeLayout default_layout; //默认布局
    XRecyclerView mRecyclerView;   //反馈列表
    MineFeedbackAdapter mAdapter;
    private MineFeedBackBean mDatas;
    /**
     * Read by setDatas when a reply arrives: true resets pageNum to 1 and replaces tempDatas,
     * false appends to it. Each caller sets it before requesting.
     */
    private boolean footer = false; //false是上啦加载，true下拉刷新
    /**
     * Next page that load-more asks for; starts at 1 and rises by one only when a page arrives
     * with rows.
     */
    private int pageNum = 1;
    private String pageSize = "15"; //默认一页15条数据
    /**
     * Rows gathered across pages; this list is handed to the adapter and item taps index into it.
     */
    private List<MineFeedBackBean.FeedBackDetails> tempDatas = new ArrayList<>(); //暂时存储的数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_feedback;
    }

    @Override
    public void initPresenter() {

    }

    private Context mContext;

    @Override
    public void initView() {
        mContext = this;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //状态栏沉浸
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText("我的反馈");
        tv_right.setText("反馈");
        tv_right.setVisibility(View.VISIBLE); //反馈按钮

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MineFeedbackAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshProgressStyle(22); //加载动画样式
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());
        mAdapter.setOnItemClickListener(new FeedbackdetailListener());

        // First load runs with footer false and pageNum 1, so the reply is appended to the empty
        // cache.
        getMerchantList(pageNum);
    }

    class xRecyclerViewListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            // Refresh reloads page 1 and sets footer, so the reply resets pageNum and replaces
            // the cached rows instead of adding to them.
            footer = true;
            getMerchantList(1);
        }

        @Override
        public void onLoadMore() {
            // Appends the next page: pageNum already points past the last page received, e.g. 2
            // after the first 15 rows.
            footer = false;
            getMerchantList(pageNum);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back: //返回
                finish();
                break;

            case R.id.tv_right: //反馈
                MobclickAgent.onEvent(this, "click-my-feedback-feedback");
                Intent intentSave = new Intent(mContext, SaveFeedbackActivity.class);
                // The form's result comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intentSave, REQUEST_CODE);
                break;
        }
    }

    /**
     * 获取我的反馈列表数据
     * pageNumber 当前页
     * pageSize   每页数据条数
     */
    private void getMerchantList(int pageNumber) {
        Api.getApiService().getMineFeedbackList(String.valueOf(pageNumber), pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MineFeedBackBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<MineFeedBackBean> mineFeedBackBeanCarBaseBean) {
                        // Stops both spinners, whichever gesture started the request, before the
                        // reply is checked.
                        loadingComplete();
                        // A failed reply or one without data leaves the list as it is, but the
                        // view event is still logged.
                        if (mineFeedBackBeanCarBaseBean.success() && mineFeedBackBeanCarBaseBean.getData() != null) {
                            mDatas = mineFeedBackBeanCarBaseBean.getData();
                            setDatas(mDatas.getFeedbackList());
                        }
                        MobclickAgent.onEvent(MineFeedbackActivity.this, "show-my-feedback");
                    }

                    @Override
                    protected void _onError(String message) {
                        loadingComplete();
                    }
                });
    }

    /**
     * 数据
     */
    private void setDatas(List<MineFeedBackBean.FeedBackDetails> feedbackList) {
        // Example: after two load-mores pageNum is 3 and tempDatas holds 30 rows; a refresh reply
        // of 15 rows resets pageNum to 1, clears the 30, adds the 15 and leaves pageNum at 2.
        if (footer) pageNum = 1;
        if (feedbackList.size() != 0) { //存在数据
            if (tempDatas.size() != 0 && footer) { //存在缓存数据 且 下拉刷新
                tempDatas.clear(); //清除缓存数据
            }
            pageNum = pageNum + 1;
            tempDatas.addAll(feedbackList);
            mAdapter.setData(tempDatas); //填充数据
            mAdapter.notifyDataSetChanged();
            default_layout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

        } else {
            // An empty reply while pageNum is 1 (first load or refresh) shows the placeholder; an
            // empty reply further in, e.g. at pageNum 3, only shows a toast that there is nothing
            // more and keeps the rows.
            if (pageNum == 1) { //显示默认图, 没有记录， 没有更多数据
                default_layout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                showShortToast("没有更多了");
            }
        }
    }

    class FeedbackdetailListener implements MineFeedbackAdapter.OnItemClickListener {
        @Override
        public void onClick(int position) {
            String id = tempDatas.get(position).getId();
            // Tapping a row without an id does nothing.
            if (!TextUtils.isEmpty(id)) {
                Intent intent = new Intent(mContext, FeedbackDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        }
    }

    /**
     * 接收添加后的反馈信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) { //反馈成功返回
            // Same reset as a pull-down refresh, so the list is rebuilt from page 1 and includes
            // the feedback just saved.
            footer = true;
            pageNum = 1;
            getMerchantList(pageNum);
        }
    }

    /**
     * Called on success and on error, so neither the refresh header nor the load-more footer keeps
     * spinning.
     */
    public void loadingComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        Map<String, Object> params = new HashMap<>();
        params.put("user-id", UserUtils.getUMPointUserId(this));
        // startTime and endTime are inherited. If endTime is not after startTime, "0" is sent;
        // otherwise the difference, e.g. 65000 − 1000 = 64000, is formatted by
        // StringUtils.handleHMSTime.
        long time = endTime - startTime;
        params.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(time));
        MobclickAgent.onEventObject(this, "show-time-my-feedback", params);
    }
}
