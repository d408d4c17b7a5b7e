/*
 * Shows a list of car-owner news articles. initView sets up the title and list adapter and starts
 * fetching the article list by telephone number on an IO thread, with the result delivered to the
 * main thread. A successful response is kept in mData and handed to the adapter. The same list
 * backs item taps, which log an analytics click and open GoodMasterNewsDetailsActivity with the
 * article id and a source label. Analytics events frame the page: a show event after each
 * response, and a stay-time event in uMPointTime.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodMasterNewListBean;
import com.lanletor.merged.ui.adapter.CarLifeMasterNewsAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车主热点资讯页面
 */

public class GoodMasterNewListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    ImageView iv_back;
    TextView tv_title;
    ListView listView;


    private GoodMasterNewListBean mData;
    private CarLifeMasterNewsAdapter mAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_good_master_new_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // The light status-bar flag exists from API 23 on; it draws status-bar icons in a style
        // suited to a light background.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        tv_title.setText(getString(R.string.title_car_news));

        listView.setOnItemClickListener(this);
        mAdapter = new CarLifeMasterNewsAdapter(mContext, false);
        listView.setAdapter(mAdapter);

        // The fetch starts as soon as the view is set up; until it answers, mData stays null,
        // which onItemClick checks.
        getData("14000000000");


    }

    /**
     * The view binder attaches this to the back icon; any other view id falls through without
     * effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
        }
    }

    private void getData(String telephone) {
        Api.getApiService().getGoodMasterNewsByPhone(telephone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodMasterNewListBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodMasterNewListBean> carBaseBean) {
                        // On a non-success response mData and the adapter keep their earlier
                        // contents, but the show event is still sent.
                        if (carBaseBean.success()) {
                            mData = carBaseBean.getData();
                            mAdapter.setData(mData.getArticleList());
                            mAdapter.notifyDataSetChanged();
                        }

                        uMPointShow();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps before data arrives, or on an empty list, do nothing; otherwise position indexes
        // the same article list the adapter was given.
        if (mData == null || mData.getArticleList().size() == 0) {
            return;
        }

        // 友盟点击事件
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        map.put("Source", "车主资讯列表页");
        MobclickAgent.onEventObject(GoodMasterNewListActivity.this, "click-car-life-carowner-information-title", map);

        // 进入详情
        Intent intent = new Intent(mContext, GoodMasterNewsDetailsActivity.class);
        // The details page reads these two extras as "id" for its request and "sourceString" for
        // its own show event.
        intent.putExtra("id", mData.getArticleList().get(position).getId());
        intent.putExtra("sourceString", "车主资讯列表页进入");
        startActivity(intent);

    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        // 友盟统计停留时间
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("user-id", UserUtils.getUMPointUserId(this));
        long time2 = endTime - startTime;
        // A non-positive interval is sent as the string "0" instead of being formatted; e.g. end
        // 5000 and start 2000 give a difference of 3000, passed to handleHMSTime.
        map2.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(time2));
        MobclickAgent.onEventObject(GoodMasterNewListActivity.this, "show-time-car-life-carowner-information-list", map2);
    }

    // 友盟
    private void uMPointShow() {
        MobclickAgent.onEvent(GoodMasterNewListActivity.this, "show-car-life-carowner-information-list");

    }
}
