/*
 * Shows the user's followed shops in a swipe-menu list with pull-down refresh and pull-up paging.
 * A tap opens a shop's details, and the single swipe button unfollows the shop. initView wires the
 * PullToRefreshView, the adapter and the menu, then requests page 1; header and footer refreshes
 * request again. setDatas merges each page into tempDatas, the list that the adapter, taps and
 * deletes all index. footer and pageNum are set before each request and decide whether a page
 * replaces or extends the rows. A successful unfollow removes the row locally without reloading.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineFollowBean;
import com.lanletor.merged.ui.activity.MerchantDetailsActivity;
import com.lanletor.merged.ui.adapter.HistoryRecordAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.view.PullToRefreshView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCollectStoreFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private HistoryRecordAdapter mAdapter;
    /**
     * When true, the next page replaces tempDatas. It starts false, which is harmless because the
     * first load fills an empty list.
     */
    private boolean footer = false;
    private int pageNum = 1;
    private String pageSize = "20";
    /**
     * Latest reply data. onItemClick only checks that it is non-null before reading tempDatas.
     */
    private MineFollowBean mData;//获取我的关注 店铺列表
    private List<MineFollowBean.FollowBean> tempDatas = new ArrayList<>();//临时装载
    @BindView(R.id.default_layout)
    RelativeLayout default_layout;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.listView)
    SwipeMenuListView listView;
    private PullToRefreshView pullToRefreshView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_collect;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Looked up by hand from rootView. It must be set before getMerchantList, because both
        // reply callbacks use it.
        pullToRefreshView = (PullToRefreshView) rootView.findViewById(R.id.pullToRefreshView);
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        mAdapter = new HistoryRecordAdapter(getActivity());
        listView.setAdapter(mAdapter);

        // One button per row, so index 0 in onMenuItemClick always means this button. Its width is
        // 80dp converted by dp2px.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#3ABDF9")));
                deleteItem.setWidth(dp2px(80));
                deleteItem.setIcon(R.drawable.loan_cancel_follow_icon);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemClickListener(this);

        getMerchantList(pageNum);
    }

    private void getMerchantList(int pageNum) {

        Map<String, String> map = new HashMap<>();
        map.put("type", "01");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", pageSize);

        Api.getApiService().getMineFollew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MineFollowBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<MineFollowBean> mineFollowBeen) {
                        // Both indicators are stopped whichever gesture started the request.
                        pullToRefreshView.onHeaderRefreshComplete();
                        pullToRefreshView.onFooterRefreshComplete();
                        if (mineFollowBeen.success() && mineFollowBeen.getData() != null) {
                            mData = mineFollowBeen.getData();
                            setDatas(mData.getMarkList());
                        }

                        // Logged for every reply that reaches _onNext, successful or not.
                        MobclickAgent.onEvent(getContext(), "show-personal-center-collection-shop-list");
                    }

                    @Override
                    protected void _onError(String message) {
                        pullToRefreshView.onHeaderRefreshComplete();
                        pullToRefreshView.onFooterRefreshComplete();
                    }
                });


    }

    private void setDatas(List<MineFollowBean.FollowBean> list) {
        // Trace: header refresh sets footer, so pageNum goes to 1, old rows are cleared and
        // pageNum ends at 2. A footer refresh on page 3 appends the rows and moves pageNum to 4.
        if (footer) pageNum = 1;
        if (list.size() != 0) {
            if (tempDatas.size() != 0 && footer) {
                tempDatas.clear();
            }
            pageNum++;
            default_layout.setVisibility(View.GONE);
            tempDatas.addAll(list);
            mAdapter.setData(tempDatas);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty first page, after a reset or on the initial load, clears the rows and shows
            // the default layout. An empty later page keeps the rows and only shows a toast. For
            // example, an empty page 3 on load-more leaves pageNum at 3.
            if (pageNum == 1) {
                tempDatas.clear();
                mAdapter.setData(tempDatas);
                mAdapter.notifyDataSetChanged();
                default_layout.setVisibility(View.VISIBLE);
                tv_default.setText(getResources().getString(R.string.loan_follow_default_text));
            } else {
                showShortToast("没有更多了");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click event is logged with the shop id even when that id is empty. Details open only
        // for a non-empty id.
        if (mData != null && tempDatas.size() != 0) {
            String shopId = tempDatas.get(position).getShopId();
            Map<String, Object> map = new HashMap<>();
            map.put("shop-id", shopId);
            MobclickAgent.onEventObject(getContext(), "click-personal-center-collection-shop-list", map);
            if (!TextUtils.isEmpty(shopId)) {
                Intent intent = new Intent(getActivity(), MerchantDetailsActivity.class);
                intent.putExtra("sourceString", "个人中心-收藏夹-店铺进入");
                intent.putExtra("id", shopId);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // The unfollow request sends the row's id, not its shop id.
                String id = tempDatas.get(position).getId();
                if (!TextUtils.isEmpty(id)) {
                    deleteFollow(id, position);
                }
                break;
        }
        return false;
    }

    private void deleteFollow(String id, int position) {
        Api.getApiService().deleteFollew(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        if (carBaseBean.success()) {
                            // position is the index captured when the swipe happened, applied
                            // after the reply returns.
                            updateData(position);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    /**
     * Drops the row locally and leaves pageNum unchanged. When the last row goes, the empty-state
     * text and layout are shown.
     */
    private void updateData(int position) {
        tempDatas.remove(position);
        mAdapter.notifyDataSetChanged();
        if (tempDatas.size() == 0) {
            tv_default.setText(getResources().getString(R.string.loan_follow_default_text));
            default_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts dp to pixels with the display density. For example, 80dp at density 2.0 gives 160.
     * The float result is truncated.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // 获取更多数据
        footer = false;
        // Asks for pageNum, the page after the last non-empty one. An empty reply keeps the rows
        // and shows a toast.
        getMerchantList(pageNum);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        //下拉刷新
        footer = true;
        // Page 1 comes back with footer set to true, so setDatas resets pageNum and it replaces
        // all the rows.
        getMerchantList(1);
    }

    /**
     * Sends the gap from start to end, formatted by StringUtils.handleHMSTime, or "0" when end is
     * not after start. For example, start 1000 and end 4000 formats 3000.
     */
    public void uMPointTime(long start, long end) {
        Map<String, Object> map = new HashMap<>();
        String userId = UserUtils.getUMPointUserId(getContext());
        map.put("user-id", userId);
        String time = end > start ? StringUtils.handleHMSTime(end - start) : "0";
        map.put("time", time);
        MobclickAgent.onEventObject(getContext(), "show-time-personal-center-collection-shop-list", map);
    }
}
