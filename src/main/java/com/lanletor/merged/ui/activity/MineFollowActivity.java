/*
 * Shows the user's favourited merchants in a paged list. Tapping a row opens the merchant page,
 * and a swipe-out button removes the favourite. Every request reads the stored app info and user
 * token, encrypts each parameter with Des3Utils using the app secret, and sends nothing when no
 * app info is stored. getMerchantList and setDatas share footer, pageNum and tempDatas. Pull-down,
 * the first load and returning to the screen start again at page 1, while pull-up asks for
 * pageNum. A confirmed removal deletes the row locally and sets RESULT_OK for the caller.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.carapi.Api;
import com.lanletor.merged.bean.CarAppInfoBean;
import com.lanletor.merged.bean.MineFollowBean;
import com.lanletor.merged.ui.adapter.HistoryRecordAdapter;
import com.lanletor.merged.utils.Des3Utils;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.view.PullToRefreshView;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanletor.merged.base.CarBaseBean;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收藏页面
 */

public class MineFollowActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private static final String TAG = "MineFollowActivity";
    ImageView iv_back; //返回
    TextView tv_title; //title
    SwipeMenuListView listView; //收藏列表
    RelativeLayout default_layout; //默认布局
    TextView tv_default; //默认文字显示
    PullToRefreshView pullToRefreshView; //刷新
    private HistoryRecordAdapter mAdapter;
    private MineFollowBean mData;
    /**
     * When true, setDatas restarts at page 1 and drops the cached rows; when false, it appends. It
     * must be set before each request.
     */
    private boolean footer = false; //false是上啦加载，true下拉刷新
    /**
     * Next page for pull-up; rises by one only when a non-empty page arrives.
     */
    private int pageNum = 1;
    private String pageSize = "15"; //默认一页15条数据
    /**
     * All rows loaded so far. The adapter shows this list, taps and swipe deletes index into it,
     * and updateData removes rows from it.
     */
    private List<MineFollowBean.FollowBean> tempDatas = new ArrayList<>(); //暂时存储的数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //状态栏沉浸
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Pull-down and pull-up gestures call onHeaderRefresh and onFooterRefresh on this
        // activity.
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);

        tv_title.setText("我的收藏");
        mAdapter = new HistoryRecordAdapter(mContext);
        listView.setAdapter(mAdapter);

        // 创建“侧滑菜单”，用于显示侧滑菜单的内容
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // The menu has only this one item, so onMenuItemClick receives index 0 for it.
                SwipeMenuItem closeItem = new SwipeMenuItem(mContext);
                closeItem.setBackground(new ColorDrawable(Color.parseColor("#3ABDF9")));
                // The 80 dp width is converted to pixels for the current screen density.
                closeItem.setWidth(dp2px(80));
                closeItem.setIcon(R.drawable.loan_cancel_follow_icon);
                menu.addMenuItem(closeItem);
            }
        };
        listView.setMenuCreator(creator);
        // 设置“侧滑菜单”单击事件监听
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemClickListener(this);
        getMerchantList(pageNum);
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back: //返回
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Ignores taps before any data has loaded; otherwise the tapped index i is used directly
        // as a position in tempDatas.
        if (mData != null && tempDatas.size() != 0) {
            String merchantId = tempDatas.get(i).getShopId();
            if (!TextUtils.isEmpty(merchantId)) {
                Intent intent = new Intent(mContext, MerchantDetailsActivity.class);
                intent.putExtra("id", merchantId);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0: //删除
                // The position is captured now and reused once the server confirms, so updateData
                // removes this same index.
                String id = tempDatas.get(position).getId();
                if (!TextUtils.isEmpty(id)) {
                    deleteFollow(id, position);
                }
                break;
        }
        return false;
    }

    /**
     * 取消收藏
     */
    private void deleteFollow(String id, final int position) {
        CarAppInfoBean appInfo = SharedPreferencesUtil.getCarAppInfo(mContext);
        String token = (String) SharedPreferencesUtil.getData(mContext, "USER_TOKEN", "");
        // Without stored app info there is no secret to encrypt with, so no request is sent.
        if (appInfo == null) { //应用信息为空
            return;
        }
        Map<String, String> map = new HashMap<>(); //参数集合
        // An encryption exception is only printed and does not stop the request from being sent.
        try {
            map.put("userToken", Des3Utils.enCode(token, appInfo.getSecret()));
            map.put("markId", Des3Utils.enCode(id, appInfo.getSecret()));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        Api.getApiService().deleteFollew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        // Only a confirmed removal changes the list; errors are ignored and the
                        // row stays.
                        if (carBaseBean.isSuccess()) {
                            updateData(position);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void updateData(int position) {
        tempDatas.remove(position);
        mAdapter.notifyDataSetChanged();
        // When the last row is removed, the placeholder and its text are shown.
        if (tempDatas.size() == 0) {
            tv_default.setText(getResources().getString(R.string.loan_follow_default_text));
            default_layout.setVisibility(View.VISIBLE);
        }
        // Tells the activity that opened this one that favourites changed; the result reaches it
        // when this activity finishes.
        setResult(RESULT_OK);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the screen comes back to the front, e.g. after viewing a merchant, page 1 is
        // reloaded and replaces the cached rows.
        footer = true;
        pageNum = 1;
        getMerchantList(pageNum);
    }


    /**
     * Example: at density 2.0, dp2px(80) gives 160. applyDimension returns a float, and the cast
     * truncates any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * 获取我的收藏数据
     * pageNum 当前页
     * pageSize   每页数据条数
     */
    private void getMerchantList(int page) {
        CarAppInfoBean appInfo = SharedPreferencesUtil.getCarAppInfo(mContext);
        String token = (String) SharedPreferencesUtil.getData(mContext, "USER_TOKEN", "");
        if (appInfo == null) { //应用信息为空
            return;
        }
        Map<String, String> map = new HashMap<>(); //参数集合
        try {
            map.put("userToken", Des3Utils.enCode(token, appInfo.getSecret()));
            // Every value is sent encrypted: the fixed "01" type, the page number and the page
            // size "15" each go through Des3Utils.enCode with the app secret.
            map.put("type", Des3Utils.enCode("01", appInfo.getSecret()));
            map.put("pageNum", Des3Utils.enCode(String.valueOf(page), appInfo.getSecret()));
            map.put("pageSize", Des3Utils.enCode(pageSize, appInfo.getSecret()));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        Api.getApiService().getMineFollew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MineFollowBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<MineFollowBean> carBaseBean) {
                        // Stops both the header and footer animations, on success and on error.
                        hideRefresh();
                        if (carBaseBean.isSuccess() && carBaseBean.getData() != null) {
                            mData = carBaseBean.getData();
                            setDatas(mData.getMarkList());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideRefresh();
                    }
                });
    }

    //刷新
    @Override
    public void onFooterRefresh(PullToRefreshView view) { //加载
        // Continues from pageNum, e.g. page 2 after the first 15 rows.
        footer = false;
        getMerchantList(pageNum);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) { //下拉
        // Requests page 1 with footer set, so the reply replaces the list instead of extending it.
        footer = true;
        getMerchantList(1);
    }

    /**
     * 刷新完成隐藏刷新动画
     */
    private void hideRefresh() {
        pullToRefreshView.onHeaderRefreshComplete();
        pullToRefreshView.onFooterRefreshComplete();
    }


    /**
     * 数据
     */
    private void setDatas(List<MineFollowBean.FollowBean> markList) {
        // Example: with pageNum 3 and 30 cached rows, a header refresh reply of 15 sets pageNum to
        // 1, clears the 30, adds the 15 and leaves pageNum at 2.
        if (footer) pageNum = 1;
        if (markList.size() != 0) { //存在数据
            if (tempDatas.size() != 0 && footer) { //存在缓存数据 且 下拉刷新
                tempDatas.clear(); //清除缓存数据
            }
            pageNum = pageNum + 1;
            tempDatas.addAll(markList);
            mAdapter.setData(tempDatas); //填充数据
            mAdapter.notifyDataSetChanged();

        } else {
            // An empty page 1 hides the whole refresh container and shows the placeholder; an
            // empty later page only shows a toast and keeps the current rows.
            if (pageNum == 1) { //显示默认图, 没有记录， 没有更多数据
                pullToRefreshView.setVisibility(View.GONE);
                default_layout.setVisibility(View.VISIBLE);
                tv_default.setText(getResources().getString(R.string.loan_follow_default_text));
            } else {
                showShortToast("没有更多了");
            }
        }
    }
}
