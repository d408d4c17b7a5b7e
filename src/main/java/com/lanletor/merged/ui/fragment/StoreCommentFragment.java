/*
 * Shows a paged list of the user's store comments and opens a comment's detail screen when an item
 * is tapped. initView builds the list, then calls getData for page 1 straight away.
 * Pull-to-refresh and load-more each set pageNum and footer, then call getData again. Every
 * response goes to setDatas, which fills commentList, the list that both the adapter and the click
 * listener read. Success and error paths both call loadingComplete, and onDestroyView unsubscribes
 * the last request.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.StoreBean;
import com.lanletor.merged.bean.StoreCommentBean;
import com.lanletor.merged.ui.activity.MerchantCommentDetailActivity;
import com.lanletor.merged.ui.adapter.MineCommentAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreCommentFragment extends BaseFragment{
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.default_layout)
    RelativeLayout default_layout;
    private MineCommentAdapter mAdapter;
    /**
     * Set to true only by a pull-to-refresh, so setDatas clears old rows before adding page 1
     * again; load-more sets it false so the new page is appended.
     */
    private boolean footer=false;
    private StoreBean mData;
    /**
     * Page index starting at 1 that is sent with each request; refresh resets it to 1 and
     * load-more increments it before requesting.
     */
    private int pageNum=1;
    private String pageSize="15";
    /**
     * Rows gathered across pages; the adapter is handed this same list and the click listener
     * indexes into it, so tap positions match the displayed rows.
     */
    private List<StoreCommentBean> commentList=new ArrayList<>();
    /**
     * Holds only the most recent request, since each getData call overwrites it; onDestroyView
     * unsubscribes it.
     */
    private Subscription subscription;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter=new MineCommentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());
        mAdapter.setOnItemClickListener(new CommentdetailListener());
        // Loads the first page as soon as the list is wired up.
        getData();
    }
    private void getData() {
        subscription = Api.getApiService().getMyComment(String.valueOf(pageNum),pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<StoreBean>>(getActivity()) {

                    @Override
                    protected void _onNext(CarBaseBean<StoreBean> storeCommentDatabaseBaseBean) {
                        // A response that failed or carries no data skips setDatas but still stops
                        // the spinners and logs the analytics event below.
                        if(storeCommentDatabaseBaseBean.success()&&storeCommentDatabaseBaseBean.getData()!=null){
                            mData=storeCommentDatabaseBaseBean.getData();
                            setDatas(mData);

                        }
                        loadingComplete();
                        // Records this MobclickAgent analytics event for every response delivered
                        // here, whether or not it carried data.
                        MobclickAgent.onEvent(StoreCommentFragment.this.getContext(),"show-personal-center-my-comments-shop-list");
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors also stop both indicators, otherwise the header or footer spinner
                        // would keep running; a failed load-more asks for the same page next time.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        loadingComplete();

                    }
                });
    }
    private void setDatas(StoreBean datas){
        // A non-empty page is merged into commentList; an empty page means either no comments at
        // all (page 1) or the end of the list.
        if(datas.getCommentList().size()!=0){
            // On refresh the previous rows are dropped so page 1 replaces them; on load-more they
            // are kept, e.g. 15 rows plus a second page of 15 gives 30.
            if(commentList.size()!=0&&footer){
                commentList.clear();
            }
            commentList.addAll(datas.getCommentList());
            // The adapter gets the same list instance each time, followed by a full redraw.
            mAdapter.setData(commentList);
            mAdapter.notifyDataSetChanged();
        }else{


            // An empty first page swaps the list for the empty-state layout; an empty later page
            // only shows a short toast that there is nothing more.
            if(pageNum==1){
                default_layout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }else{
                ToastUitl.showShort(getActivity(),"没有更多了");
            }
        }
    }
    /**
     * Called after every response, success or error, so both the refresh header and the load-more
     * footer stop, whichever was running.
     */
    public void loadingComplete(){
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();

    }
    @Override
    public void onDestroyView() {
        // subscription stays null until the first getData call, which initView triggers.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }
    /**
     * 友盟计时
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void uMPointTime(long startTime, long endTime) {
        // Builds the analytics payload: the user id plus the elapsed time.
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        long l = endTime - startTime;
        // A zero or negative span is reported as the string "0" instead of being formatted; e.g.
        // start 5000 and end 3000 give l = -2000, so time is "0".
        if (l > 0) {
            map.put("time", StringUtils.handleHMSTime(l));
        } else {
            map.put("time", "0");
        }
        MobclickAgent.onEventObject(getContext(), "show-time-personal-center-my-comments-shop-list", map);
    }
    class CommentdetailListener implements MineCommentAdapter.OnItemClickListener{

        @Override
        public void onClick(int position) {
            // The tapped position indexes commentList directly; an item with an empty id opens
            // nothing.
            String id=commentList.get(position).getId();
            if(!TextUtils.isEmpty(id)){
                Intent intent=new Intent(getActivity(), MerchantCommentDetailActivity.class);
                // The detail screen receives the comment id and a type of "0".
                intent.putExtra("commentId",id);
                intent.putExtra("type","0");
                startActivity(intent);
            }
        }
    }


    class xRecyclerViewListener implements XRecyclerView.LoadingListener{

        @Override
        public void onRefresh() {
            // Marks the next result as a refresh so setDatas clears the old rows before adding
            // page 1.
            footer=true;
            pageNum=1;
            getData();
        }

        @Override
        public void onLoadMore() {
            footer=false;
            // Moves to the next page; if that request fails, _onError steps pageNum back.
            pageNum++;
            getData();
        }
    }
}
