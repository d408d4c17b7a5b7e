/*
 * Shows the signed-in user's comment list from a single request, with no paging. The request runs
 * each time the fragment becomes visible to the user, not when the view is built. Depending on
 * whether the list is empty, the reply switches between the list and a default layout. It also
 * reports a page show for analytics.
 */
package com.lanletor.merged.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodMasterManagerBean;
import com.lanletor.merged.ui.adapter.MineGoodMasterCommentAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * good master comment
 */

public class GoodMasterCommentFragment extends BaseFragment {

    XRecyclerView mRecyclerView;
    RelativeLayout default_layout;

    /**
     * Created in initView and filled with the whole comment list on each successful reply.
     */
    private MineGoodMasterCommentAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new MineGoodMasterCommentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Paging and pull-to-refresh are off, so becoming visible is the only thing that reloads
        // the list.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, so each visit fetches the list again, and a new result
        // replaces the old one.
        if (isVisibleToUser) {
            getGoodMasterManager();

        }
    }

    private void getGoodMasterManager() {
        Api.getApiService()
                .getMineCommentAndGoodMaster()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodMasterManagerBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodMasterManagerBean> bean) {
                        // The analytics event after this block is sent for every reply that
                        // arrives, whether or not it succeeded and whether or not it held
                        // comments.
                        if (bean.success()) {
                            if (bean != null && bean.getData() != null) {
                                // A non-empty list goes to the adapter whole, and the list is
                                // shown in place of the default layout.
                                if (bean.getData().getUserCommentList().size() != 0) {
                                    mAdapter.setData(bean.getData().getUserCommentList());
                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    default_layout.setVisibility(View.GONE);
                                } else {
                                    // An empty result hides the list and shows the default layout.
                                    // A later non-empty result switches these views back.
                                    mRecyclerView.setVisibility(View.GONE);
                                    default_layout.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        //友盟统计页面显示
                        MobclickAgent.onEvent(getContext(),"show-personal-center-my-comments-good-master-list");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 友盟统计页面show时间
     * @param createTime 创建时间
     * @param stopTime 停止时间
     */
    public void uMPointTime(long createTime, long stopTime){
        Map<String,Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        // Example: create 2000 and stop 12000 pass 10000 to handleHMSTime. When stop is not after
        // create, "0" is sent.
        map.put("time",stopTime > createTime ? StringUtils.handleHMSTime(stopTime - createTime) : "0");
        MobclickAgent.onEventObject(getContext(), "show-time-personal-center-my-comments-good-master-list", map);
    }
}
