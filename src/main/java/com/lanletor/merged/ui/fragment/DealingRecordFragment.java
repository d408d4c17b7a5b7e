/*
 * Shows a paged list of account log entries in an XRecyclerView for one tag value passed to the
 * constructor. initView sets up the list and requests page 1. getData calls the API on an IO
 * thread and hands each successful page to setDatas on the main thread, which adds it to tempDatas
 * and pushes the whole list into the adapter. Pull-to-refresh and load-more go through
 * xRecyclerViewListener, which sets footer so that setDatas knows whether to restart from page 1
 * or append. pageNum and tempDatas hold the shared paging state.
 */
package com.lanletor.merged.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.DealingRecordBean;
import com.lanletor.merged.ui.adapter.DealingRecordAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  交易记录
 *
 */

public class DealingRecordFragment extends BaseFragment{

    private static final String TAG = "DealingRecordFragment";
    /**
     * This is sent as the last argument of every getDealingRecord request; when it is null or
     * empty, initView requests nothing.
     */
    private String tag;

    XRecyclerView mRecyclerView;

    RelativeLayout default_layout ;


    private DealingRecordAdapter mAdapter;

    /**
     * This is true after a refresh has started. setDatas then resets pageNum to 1 and replaces
     * tempDatas instead of appending to it.
     */
    private boolean footer = false;           //下拉加载
    private boolean footerType = false;

    /**
     * The next page to request. It starts at 1 and advances only after a non-empty page arrives.
     */
    private int pageNum = 1;
    private String pageSize = "15";

    /**
     * The rows accumulated across pages. The adapter is given this list, and row clicks index into
     * it by position.
     */
    private List<DealingRecordBean.AccountLogListBean> tempDatas = new ArrayList<>();
    private DealingRecordBean mData;

    public DealingRecordFragment(String mTag){
        this.tag = mTag;
    }

    /**
     * This constructor leaves tag null, so initView requests no data.
     */
    public DealingRecordFragment(){}

    @Override
    protected void initView(){

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());

        mAdapter = new DealingRecordAdapter(getActivity());

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OrderDetailListener());

        // These are reset so that a view set up again starts over from the first page with an
        // empty list.
        pageNum = 1;

        if (tempDatas.size() != 0){
            tempDatas.clear();
        }

        if (!TextUtils.isEmpty(tag)){
            getData(tag, String.valueOf(pageNum));
        }
    }

    private void getData(String tag, String pageNum) {

        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where setDatas can touch the adapter and views.
        Api.getApiService().getDealingRecord(pageNum, pageSize, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<DealingRecordBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<DealingRecordBean> bean) {
                        // This is called before the result is checked, and again on error, so the
                        // refresh and load-more indicators stop whatever the outcome. A failed
                        // response, or one without data, changes nothing else.
                        loadingComplete();
                        if (bean.success()) {
                            if (bean.getData() != null){
                                mData = bean.getData();
                                setDatas(mData.getAccountLogList());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        loadingComplete();
                    }
                });
    }

    private void setDatas(List<DealingRecordBean.AccountLogListBean> mDatas) {
        // Example: after pages 1 and 2, pageNum is 3. A refresh sets it back to 1, the new first
        // page replaces tempDatas, and pageNum becomes 2.
        if (footer) pageNum = 1;
        if (mDatas.size() != 0) {
            if (tempDatas.size() != 0 && footer) {
                tempDatas.clear();
            }
            // pageNum is raised here after each non-empty page, so onLoadMore asks for it as it is.
            pageNum++;
            tempDatas.addAll(mDatas);
            mAdapter.setData(tempDatas);
            mAdapter.notifyDataSetChanged();

        }else if(pageNum == 1) {
            // This branch is reached when a page comes back empty while pageNum is still 1, as on
            // an empty first load or refresh. The empty layout then replaces the list.
            default_layout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            // An empty page after pageNum has advanced means there are no more rows. Only a short
            // toast is shown, and pageNum stays where it is.
            showShortToast("\u6ca1\u6709\u66f4\u591a\u4e86");
        }
    }

    class xRecyclerViewListener implements  XRecyclerView.LoadingListener{

        @Override
        public void onRefresh() {
            footer = true;
            footerType = false;
            // A refresh always requests page "1" directly; pageNum itself is reset only when the
            // response reaches setDatas.
            getData(tag, "1");
        }

        @Override
        public void onLoadMore() {
            footer = false;
            footerType = true;
            // With footer false, setDatas appends this page to tempDatas instead of replacing it.
            getData(tag,String.valueOf(pageNum));
        }
    }


    class OrderDetailListener implements DealingRecordAdapter.OnItemClickListener {

        @Override
        public void onClick(int position) {
            if (tempDatas.size() != 0){
                String orderId = tempDatas.get(position).getOrderId();

                if (!TextUtils.isEmpty(orderId)){
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_dealing_record;
    }

    @Override
    public void initPresenter() {
    }


    /**
     * This ends both the refresh and the load-more indicators, since the same callback serves both
     * kinds of request.
     */
    public void loadingComplete(){
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

}
