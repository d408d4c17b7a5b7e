/*
 * Shows the comments received by the signed-in master in a vertical list, with load-more and
 * pull-to-refresh switched off. initView reads the cached master profile and requests data only
 * when that profile holds a master record. The answer's user comment list then goes into the
 * adapter. Without a master record the list stays as the adapter created it. uMPointTime reports
 * to the analytics service how long the page was shown, using enter and exit times passed in by
 * its caller.
 */
package com.lanletor.merged.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodMasterManagerBean;
import com.lanletor.merged.bean.UserIsMasterBean;
import com.lanletor.merged.ui.adapter.GoodMasterReceiveCommentAdapter;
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

/**
 * 收到的评价
 */
public class GoodMasterReceiveCommentFragment extends BaseFragment {

    XRecyclerView mRecyclerView;
    RelativeLayout default_layout;
    private GoodMasterReceiveCommentAdapter mAdapter;
    private UserIsMasterBean goodMasterBean;

    @Override
    protected void initView() {
        //数据展示
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GoodMasterReceiveCommentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        // The cached profile may be null or may lack the master part; in either case no request is
        // made.
        goodMasterBean = SharedPreferencesUtil.getMasterUserInfo(getActivity());
        if (goodMasterBean != null && goodMasterBean.getGoodmaster() != null) {
            getGoodMasterManager(goodMasterBean.getGoodmaster().getId());
        }
    }


    //收到的评价数据
    private void getGoodMasterManager(String id) {
        boolean flag = true;
        // The received-messages page makes the same call with the same arguments; this page reads
        // only getUserCommentList from the answer.
        Api.getApiService().getGoodMasterCommentAndMsg(id, "manager").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodMasterManagerBean>>(getActivity(), flag) {

                    @Override
                    protected void _onNext(CarBaseBean<GoodMasterManagerBean> data) {
                        // A failed answer leaves the adapter's current rows in place.
                        if (data.success()) {
                            mAdapter.setData(data.getData().getUserCommentList());
                            mAdapter.notifyDataSetChanged();
                        }
                        // Sent for every answer that reaches _onNext, whether or not it succeeded;
                        // errors go to _onError and skip it.
                        MobclickAgent.onEvent(GoodMasterReceiveCommentFragment.this.getContext(),
                                "show-personal-center-good-master-management-evaluation-received-list");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        // This page uses the same layout resource as the received-messages page.
        return R.layout.fragment_my_order;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * A span of zero or less is sent as "0" instead of being formatted; for example, enter 5000
     * and exit 5000 give "0", while enter 5000 and exit 9000 pass 4000 to handleHMSTime.
     */
    public void uMPointTime(long enterTime, long exitTime) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The user id comes from UserUtils, not from the cached master profile.
        map.put("user-id", UserUtils.getUMPointUserId(getContext()));
        //统计时长
        map.put("time", exitTime <= enterTime ? "0" : StringUtils.handleHMSTime(exitTime - enterTime));
        MobclickAgent.onEventObject(getContext(),
                "show-time-personal-center-good-master-management-evaluation-received-list",
                map);
    }
}
