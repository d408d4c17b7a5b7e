/*
 * Lists every comment on one master by fetching that master's full details and handing only their
 * comment list to the adapter. The list view shows the "暂无评论" label whenever the adapter is empty.
 * That covers a missing id, a failed request and a master with no comments. Only the back view is
 * wired to the click listener, so any click ends the screen.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodMasterDetailsBean;
import com.lanletor.merged.ui.adapter.GoodMasterCommentAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部评论: every comment on the master of the "masterId" extra. They come with the master's
 * details, of which GoodMasterDetailsActivity shows the first three.
 */
public class GoodMasterAllCommentActivity extends BaseActivity implements View.OnClickListener {
    private GoodMasterCommentAdapter mAdapter;

    @Override
    public int getLayoutId() {
        // Shares the car-manager layout, which supplies the tv_title, iv_back, tv_noData and
        // listView views this screen looks up.
        return R.layout.activity_mine_car_manager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("全部评论");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_noData = (TextView) findViewById(R.id.tv_noData);
        tv_noData.setText("暂无评论");
        ListView listView = (ListView) findViewById(R.id.listView);
        // The empty view appears on its own while the adapter has no rows, including the time
        // before the reply arrives.
        listView.setEmptyView(tv_noData);
        mAdapter = new GoodMasterCommentAdapter(mContext);
        listView.setAdapter(mAdapter);
        String masterId = getIntent().getStringExtra("masterId");
        // Without a masterId no request is made, and the empty label stays.
        if (!TextUtils.isEmpty(masterId)) {
            getData(masterId);
        }
    }

    private void getData(String masterId) {
        Api.getApiService().getGoodMasterDetails(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodMasterDetailsBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodMasterDetailsBean> carBaseBean) {
                        // A refused reply or one without data changes nothing and shows no
                        // message; only the error path toasts.
                        if (carBaseBean.success() && carBaseBean.getData() != null) {
                            // The whole comment list goes to the adapter; the false flag is passed
                            // to its setData as is.
                            mAdapter.setData(carBaseBean.getData().getCommentList(), false);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only iv_back has this listener, so every click closes the screen.
        finish();
    }
}
