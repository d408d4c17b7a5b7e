/*
 * Shows the messages received by the signed-in master in a vertical list, with load-more and
 * pull-to-refresh switched off. initView reads the cached master profile and, only when it holds a
 * master record, makes the same request as the received-comments page. From the answer it takes
 * the article comment list for the adapter. uMPointTime sends the time spent on the page to the
 * analytics service under this page's own event name.
 */
package com.lanletor.merged.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodMasterManagerBean;
import com.lanletor.merged.bean.UserIsMasterBean;
import com.lanletor.merged.ui.adapter.MineNewsCommentAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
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

public class GoodMasterReceiveNewFragment extends BaseFragment {

    XRecyclerView mRecyclerView;
    RelativeLayout default_layout;
    private MineNewsCommentAdapter mAdapter;
    private UserIsMasterBean goodMasterBean;

    @Override
    protected void initView() {
        //数据展示
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no list and a page label string; rows arrive later through
        // setData.
        mAdapter = new MineNewsCommentAdapter(getActivity(), null, "个人中心-好师傅管理-收到的留言");
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // No request is made when the profile is null or has no master part.
        goodMasterBean = SharedPreferencesUtil.getMasterUserInfo(getActivity());
        if (goodMasterBean != null && goodMasterBean.getGoodmaster() != null) {
            getGoodMasterManager(goodMasterBean.getGoodmaster().getId());
        }
    }


    //收到的留言数据
    private void getGoodMasterManager(String id) {
        boolean flag = true;
        // Same endpoint and arguments as the received-comments page; this page keeps the article
        // comment list instead.
        Api.getApiService().getGoodMasterCommentAndMsg(id, "manager").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodMasterManagerBean>>(getActivity(), flag) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodMasterManagerBean> data) {
                        // This check uses isSuccess, where the comments page calls success(); only
                        // a successful answer replaces the rows.
                        if (data.isSuccess()) {
                            mAdapter.setData(data.getData().getUserArticleCommentList());
                            mAdapter.notifyDataSetChanged();
                        }
                        // Logged for every answer that reaches _onNext, including unsuccessful
                        // ones.
                        MobclickAgent.onEvent(GoodMasterReceiveNewFragment.this.getContext(),
                                "show-personal-center-good-master-management-messages-received-list");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initPresenter() {

    }

    public void uMPointTime(long enterTime, long exitTime) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        //统计时长
        map.put("time", exitTime <= enterTime ? "0" : StringUtils.handleHMSTime(exitTime - enterTime));
        MobclickAgent.onEventObject(getContext(),
                "show-time-personal-center-good-master-management-messages-received-list",
                map);
    }
}
