/*
 * Shows the user's article comments in a vertical list that is fetched once when the view is
 * built, and sends analytics events for display and time on screen. initView sets up the list with
 * pull-to-refresh and load-more off, then calls getGoodMasterManager. That request runs on an IO
 * thread and, on the main thread, either fills the adapter or replaces the list with the
 * empty-state layout when the returned comment list is empty.
 */
package com.lanletor.merged.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodMasterManagerBean;
import com.lanletor.merged.ui.adapter.MineNewsCommentAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的评价-文章留言
 */

public class MineNewsCommentFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.default_layout)
    RelativeLayout default_layout;
    public static final int REQUEST_CODE_LIKE = 32;

    private MineNewsCommentAdapter mAdapter;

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
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and stays empty until the request below delivers items.
        mAdapter = new MineNewsCommentAdapter(getActivity(), null, "个人中心-我的评价-文章留言");
        mRecyclerView.setAdapter(mAdapter);
        // With both gestures off, the list changes only through getGoodMasterManager, which runs
        // once per initView.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        getGoodMasterManager();
    }

    private void getGoodMasterManager() {
        Api.getApiService().getMineCommentAndGoodMaster()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodMasterManagerBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodMasterManagerBean> bean) {
                        // A null bean, a failed response or null data leave both views as they
                        // were. A non-empty comment list fills the adapter, and an empty one hides
                        // the list and shows default_layout.
                        if (bean != null && bean.success()) {
                            if (bean.getData() != null) {
                                if (bean.getData().getUserArticleCommentList().size() != 0) {
                                    mAdapter.setData(bean.getData().getUserArticleCommentList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRecyclerView.setVisibility(View.GONE);
                                    default_layout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // 友盟打点：展示
                        MobclickAgent.onEvent(getContext(), "show-personal-center-my-comments-title-list");
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * start and end are values passed by the caller. When end is not after start, the time is sent
     * as "0"; otherwise the difference goes to handleHMSTime, so start 1000 and end 4000 formats
     * 3000.
     */
    public void uMPointTime(long start,long end){
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        map.put("time", end <= start ? "0" : StringUtils.handleHMSTime((end - start)));
        MobclickAgent.onEventObject(getContext(), "show-time-personal-center-my-comments-title-list", map);
    }

}
