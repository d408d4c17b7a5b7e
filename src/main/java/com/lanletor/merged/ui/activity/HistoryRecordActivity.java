/*
 * Shows the user's recently browsed merchants in a swipe-to-delete list that supports pull-down
 * refresh and pull-up paging of 20 rows at a time. getMerchantList requests a page and hands the
 * rows to setDatas, which adds them to tempDatas and advances page. The footer flag set by the two
 * refresh callbacks decides whether the page counter and the rows are reset first. Swiping a row
 * deletes that one record on the server and then removes it locally by position. The right-hand
 * icon passes mHandler to DialogUtils.deleteHistory, and a DELETE_HISTORY message on that handler
 * deletes every record. A successful delete of either kind sets RESULT_OK for the calling screen.
 */
package com.lanletor.merged.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineFollowBean;
import com.lanletor.merged.ui.adapter.HistoryRecordAdapter;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.view.PullToRefreshView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * function 最近浏览
 */

public class HistoryRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        SwipeMenuListView.OnMenuItemClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private static final String TAG = "HistoryRecordActivity";
    /**
     * The only message code mHandler acts on. Any other what value is ignored.
     */
    public static final int DELETE_HISTORY = 18;
    ImageView iv_back;
    TextView tv_title;
    TextView tv_default;
    ImageView iv_right;
    SwipeMenuListView listView;
    RelativeLayout default_layout;
    PullToRefreshView pullToRefreshView;

    private HistoryRecordAdapter mAdapter;
    private MineFollowBean mData;//数据
    /**
     * Set true by onHeaderRefresh and false by onFooterRefresh. It stays false for the first load
     * from initView. When it is true, setDatas resets page to 1 and replaces the rows instead of
     * appending.
     */
    private boolean footer=false;
    /**
     * The next page number to request. setDatas increments it after each non-empty reply, so after
     * page 1 loads it holds 2.
     */
    private int page=1;
    private String size="20";
    /**
     * Rows collected across pages. List positions from the swipe menu and from item clicks are
     * used directly as indexes into this list.
     */
    private List<MineFollowBean.FollowBean> tempDatas=new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so handleMessage, and the
     * delete-all request it starts, runs on that thread.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==DELETE_HISTORY){//删除全部
                deleteAllHistory();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mContext=this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        tv_title.setText("历史记录");
        iv_right.setImageDrawable(mContext.getResources().getDrawable(R.drawable.loan_delete_icon));
        iv_right.setVisibility(View.VISIBLE);
        mAdapter=new HistoryRecordAdapter(mContext);
        listView.setAdapter(mAdapter);
        // Builds a single swipe menu item, 80 dp wide, at menu index 0, which is the index
        // onMenuItemClick handles.
        SwipeMenuCreator creator=new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#3ABDF9")));
                // set item width
                deleteItem.setWidth(dp2px(80));
                // set a icon
                deleteItem.setIcon(R.drawable.loan_delete_histroy_icon);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemClickListener(this);
        // The first load asks for page 1 with footer still false, so the rows are appended to the
        // empty list.
        getMerchantList(page);
    }
    private void getMerchantList(int page){
        Map<String,String> params=new HashMap<>();
        // The same type code is passed to deleteAll, so listing and clearing address the same kind
        // of record.
        params.put("type","02");
        params.put("pageNum",String.valueOf(page));
        params.put("pageSize",size);
        Api.getApiService().getMineFollew(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MineFollowBean>>(mContext,true) {
                    @Override
                    protected void _onNext(CarBaseBean<MineFollowBean> data) {
                        // Both refresh indicators are stopped before the result is checked,
                        // because either kind of refresh may have started this request.
                        hideRefresh();
                        if (data.success()){
                            if (data.getData()!=null){
                                mData=data.getData();
                                setDatas(mData.getMarkList());//LIST
                            }
                        }
                        // Logged for every reply that reaches _onNext, including unsuccessful
                        // ones.
                        MobclickAgent.onEvent(HistoryRecordActivity.this, "show-personal-center-history");//友盟统计
                    }

                    @Override
                    protected void _onError(String message) {
                        hideRefresh();
                    }
                });
    }

    private void setDatas(List<MineFollowBean.FollowBean> data){
        // Example: with 20 rows and page 2, a pull-down sets footer true. page drops to 1, the
        // rows are cleared, 20 new rows are added and page ends at 2. A pull-up with footer false
        // keeps page at 2, appends the new rows and leaves page at 3.
        if (footer) page=1;
        if (data.size()!=0) {
            if (tempDatas.size()!=0){//更新数据
                if (footer)tempDatas.clear();
            }
            page++;
            tempDatas.addAll(data);
            mAdapter.setData(tempDatas);
            mAdapter.notifyDataSetChanged();
        } else {//空数据
            // An empty reply on page 1 means there is no history at all, so the list is swapped
            // for the empty-state layout. On a later page the user is only told there is nothing
            // more.
            if (page==1){
                pullToRefreshView.setVisibility(View.GONE);
                default_layout.setVisibility(View.VISIBLE);
                tv_default.setText(getResources().getString(R.string.loan_history_default_text));
            }else {
                showShortToast("没有更多了");
            }
        }
    }

    /**
     * Wired by HistoryRecordActivity_ViewBinding to the back and right-hand icons only.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back://返回页
                finish();
                break;
            case R.id.iv_right://删除
                MobclickAgent.onEvent(HistoryRecordActivity.this, "click-personal-center-history-delete");
                DialogUtils.deleteHistory(mContext,mHandler);
                break;
        }
    }

    /**
     * 列表item click
     * @param adapterView
     * @param view
     * @param i
     * @param l
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // mData is set only after a successful load, so taps that arrive before any data has
        // loaded are ignored.
        if (mData==null)return;
        if (tempDatas.size()==0)return;
        // Navigation uses the shop id. Deleting uses the record's own id from getId instead.
        String id= tempDatas.get(i).getShopId();
        Map<String,Object> params=new HashMap<>();
        params.put("shop-id",id);
        MobclickAgent.onEventObject(HistoryRecordActivity.this, "click-personal-center-history-list",params);//友盟统计
        if (!TextUtils.isEmpty(id)){
            Intent intent=new Intent(mContext, MerchantDetailsActivity.class);
            intent.putExtra("id",id);
            startActivity(intent);
        }
    }
    /**
     * 滑动删除
     * @param i //坐标
     * @param swipeMenu //菜单选项
     * @param i1 //菜单index
     * @return
     */
    @Override
    public boolean onMenuItemClick(int i, SwipeMenu swipeMenu, int i1) {
        // i1 is the menu item index, and only index 0 exists.
        switch (i1){
            case 0://删除选项
                String mid= tempDatas.get(i).getId();
                if (!TextUtils.isEmpty(mid))
                    deleteHistory(mid,i);
                break;
        }
        // Returning false lets SwipeMenuListView close the opened menu after the click.
        return false;
    }

    /**
     * 删除单条
     * @param id
     */
    private void deleteHistory(String id,final int position){
        // The row is removed locally only after the server confirms the delete. A failed request
        // leaves the list unchanged.
        Api.getApiService().deleteFollew(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext,true) {
                    @Override
                    protected void _onNext(CarBaseBean data) {
                        if (data.success()){
                            // Removes the row at the position captured when the swipe menu was
                            // clicked.
                            tempDatas.remove(position);
                            mAdapter.notifyDataSetChanged();
                            setResult(Activity.RESULT_OK);//处理修改返回事件
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 一键删除
     */
    private void deleteAllHistory(){
        Api.getApiService().deleteAll("02").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext,true) {
                    @Override
                    protected void _onNext(CarBaseBean data) {
                        if (data.success()){
                            // Local rows are cleared only when the server reports success.
                            updateData();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Appends the next page, using the counter that setDatas already advanced.
        footer=false;
        getMerchantList(page);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        footer=true;
        // Requests page 1 explicitly, and footer true makes setDatas discard the old rows.
        getMerchantList(1);
    }
    /**
     * Called after delete-all. The list is always empty after clear, so the empty-state layout is
     * shown every time.
     */
    private void updateData(){
        tempDatas.clear();
        mAdapter.notifyDataSetChanged();
        if (tempDatas.size()==0){
            pullToRefreshView.setVisibility(View.GONE);
            default_layout.setVisibility(View.VISIBLE);
            tv_default.setText(getResources().getString(R.string.loan_history_default_text));
        }
        setResult(Activity.RESULT_OK);//处理修改返回事件
    }
    /**
     * Converts using the display density. For example, 80 dp at density 2.0 gives 160 px, and the
     * cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    private void hideRefresh(){
        pullToRefreshView.onHeaderRefreshComplete();
        pullToRefreshView.onFooterRefreshComplete();
    }

    /**
     * 友盟埋点
     */
    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        // If endTime is not after startTime, "0" is reported. Otherwise the difference is
        // formatted by StringUtils.handleHMSTime.
        long time = endTime - startTime;
        if (endTime <= startTime) {
            map.put("time", "0");
        } else {
            map.put("time", StringUtils.handleHMSTime(time));
        }
        MobclickAgent.onEventObject(this, "show-time-personal-center-history", map);
    }
}
