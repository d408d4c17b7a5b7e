/*
 * Lists the user's sign-authorization applications and lets a row be confirmed. getData runs when
 * the screen opens and again after every successful confirmation; it replaces mData and hands it,
 * with the image prefix, to SignAuthAdapter. The adapter's item callback, onClick(int), looks up
 * the application in mData by position and posts its applyNo. Both requests show failures as
 * toasts, and the empty-state text appears whenever the returned list is null or empty.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.SignAuthBean;
import com.lanletor.merged.ui.adapter.SignAuthAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 签署授权: the user's applications with their two authorization contracts (SignAuthAdapter,
 * SignAuthBean; imagePlugUrl prefixes the contract paths) and, while unsigned, a button to confirm
 * the authorization of that application (applyNo).
 */
public class SignAuthActivity extends BaseActivity implements View.OnClickListener, SignAuthAdapter.OnItemClickListener {
    private TextView tv_noData;
    private SignAuthAdapter mAdapter;
    /**
     * The list last returned by getData. onClick(int) indexes into it, and its positions match the
     * adapter's rows because the same list is passed to setDatas.
     */
    private List<SignAuthBean.DataListBean> mData;

    @Override
    public int getLayoutId() {
        // Reuses the loan-record layout, which provides the tv_title, tv_noData and recycler_view
        // ids used here.
        return R.layout.activity_loan_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("签署授权");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_noData = (TextView) findViewById(R.id.tv_noData);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SignAuthAdapter(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        Api.getApiService().getSignAuthList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<SignAuthBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<SignAuthBean> bean) {
                        if (bean.success() && bean.getData() != null) {
                            mData = bean.getData().getDataList();
                            mAdapter.setDatas(mData, bean.getData().getImagePlugUrl());
                            mAdapter.notifyDataSetChanged();
                            // The empty state shows for a null list as well as an empty one, so a
                            // reply with no dataList still shows it.
                            tv_noData.setVisibility(mData == null || mData.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    /**
     * Only iv_back is registered with this view listener, so any click closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * Called by SignAuthAdapter with the tapped row's position; a success reloads the whole list,
     * so the confirmed row's new state comes from the server's reply.
     */
    @Override
    public void onClick(int position) {
        Api.getApiService().confirmSignAuth(mData.get(position).getApplyNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean bean) {
                        showShortToast(bean.getRepMsg());
                        if (bean.success()) {
                            getData();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }
}
