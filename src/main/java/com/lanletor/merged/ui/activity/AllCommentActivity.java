/*
 * Lists the comments of a shop or of a service one page at a time. initView reads the extras,
 * binds the adapter to the shared commentList and asks for the first page. Pull-to-refresh sets
 * pageNum back to 1, and load-more asks for the current pageNum. getData sends the extras with
 * pageNum and pageSize. A first page replaces the list and a later page is appended. pageNum moves
 * on only when a page brings rows. Tapping a row opens the detail screen for that comment's id.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.carapi.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantAllCommentBean;
import com.lanletor.merged.bean.MerchantCommentBean;
import com.lanletor.merged.ui.adapter.AllCommentAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部评价: every comment of the shop of the "id" extra (commentType "01") or of the service of the
 * "serviceId" extra ("02"), a page at a time; a comment opens MerchantCommentDetailActivity.
 */
public class AllCommentActivity extends BaseActivity implements AllCommentAdapter.OnItemClickListener {
    private XRecyclerView mRecyclerView;
    private AllCommentAdapter mAdapter;
    /**
     * The adapter holds this same list object, so getData clears and fills it in place rather than
     * assigning a new one.
     */
    private List<MerchantCommentBean> commentList = new ArrayList<>();
    private String shopId, serviceId, commentType;
    /**
     * Next page to request, starting at 1. It only advances after a non-empty page, so a failed or
     * empty load-more asks for the same page again next time.
     */
    private int pageNum = 1;
    /**
     * Kept as a string because every value in the request map is a String.
     */
    private String pageSize = "15";

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_all_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("全部评价");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopId = getIntent().getStringExtra("id");
        serviceId = getIntent().getStringExtra("serviceId");
        commentType = getIntent().getStringExtra("commentType");
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // With pageNum back at 1, the response handler clears commentList before adding
                // the new rows.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNum already points one past the last page that brought rows, so it is sent
                // as it stands.
                getData();
            }
        });
        mAdapter = new AllCommentAdapter(mContext);
        mAdapter.setData(commentList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // First request, with pageNum still at 1.
        getData();
    }

    /** Asks for page pageNum; a page that brings comments moves pageNum on. */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("commentType", commentType);
        // TextUtils.isEmpty is true for null, so a missing extra goes out as "" rather than as a
        // null value. A shop-only query sends shopServerId as "".
        params.put("shopId", TextUtils.isEmpty(shopId) ? "" : shopId);
        params.put("shopServerId", TextUtils.isEmpty(serviceId) ? "" : serviceId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", pageSize);
        Api.getApiService().getMerchantAllComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MerchantAllCommentBean>>(mContext, pageNum == 1) {
                    @Override
                    protected void _onNext(CarBaseBean<MerchantAllCommentBean> bean) {
                        // Both completions are called whatever the outcome, so whichever indicator
                        // started the request, refresh or load-more, stops.
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                        if (!bean.success() || bean.getData() == null) {
                            showShortToast(bean.getRepMsg());
                            return;
                        }
                        List<MerchantCommentBean> page = bean.getData().getCommentList();
                        // The list is cleared even when the new first page is empty, so a refresh
                        // that finds no comments empties the list.
                        if (pageNum == 1) {
                            commentList.clear();
                        }
                        // Example: page 1 brings 15 rows, so pageNum becomes 2. A load-more that
                        // then brings none shows 没有更多了 and leaves pageNum at 2.
                        if (page == null || page.size() == 0) {
                            showShortToast(pageNum == 1 ? "暂无评价" : "没有更多了");
                        } else {
                            commentList.addAll(page);
                            pageNum++;
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error only the indicators stop. The list and pageNum are left as they
                        // were, and no message is shown here.
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(mContext, MerchantCommentDetailActivity.class);
        // position is used directly as the index into commentList, the list the adapter displays.
        intent.putExtra("commentId", commentList.get(position).getId());
        intent.putExtra("type", "0");
        startActivity(intent);
    }
}
