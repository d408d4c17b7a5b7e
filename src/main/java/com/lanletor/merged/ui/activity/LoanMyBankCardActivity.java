/*
 * Shows the user's bound pay cards in a list with pull-to-refresh and load-more turned off, and
 * hands the tapped card back to the caller as a result. The cards live in mData, which was given
 * to the adapter once. Each reload clears and refills that same list, then notifies the adapter.
 * The list is fetched when the screen is first built and again every time it restarts, such as on
 * return from the add-card screen. An empty or failed fetch shows the tv_default view.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.ui.adapter.LoanBankCardAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Chooses the bound card to pay with: the tapped card goes back to the payment screen as the
 * parcelable "bankInfoBean" with RESULT_OK (and the screen closes when the "shouldFinish" extra
 * says so). "添加银行卡" binds another card through AddBankCardLKLActivity; the list is asked for
 * again on return.
 */
public class LoanMyBankCardActivity extends BaseActivity implements View.OnClickListener, LoanBankCardAdapter.OnItemClickListener {
    private XRecyclerView mRecyclerView;
    private LoanBankCardAdapter mAdapter;
    /**
     * Filled in place by showCards; onItemClick reads the tapped card from here by its adapter
     * position.
     */
    private ArrayList<TLBankCarInfoBean.BankInfoBean> mData = new ArrayList<>();
    /**
     * Read from the launching intent; false, the default, keeps this screen open after a card is
     * chosen.
     */
    private boolean shouldFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_my_bank_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        shouldFinish = getIntent().getBooleanExtra("shouldFinish", false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list is fixed: with both switches off there is no pull-to-refresh and no paging.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new LoanBankCardAdapter(mContext);
        mAdapter.setDatas(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        getBankCardList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getBankCardList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(mContext, AddBankCardLKLActivity.class);
                // Passes the flag on to AddBankCardLKLActivity; what that screen does with it is
                // up to that screen.
                intent.putExtra("shouldFinish", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // position indexes mData directly, so it must match the adapter's row order.
        bundle.putParcelable("bankInfoBean", mData.get(position));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The result is set even when the screen stays open; the caller receives it when this
        // screen later finishes.
        setResult(RESULT_OK, intent);
        if (shouldFinish) {
            finish();
        }
    }

    /** The user's bound pay cards (ApiService.getTLBankCardList). */
    private void getBankCardList() {
        Api.getApiService().getTLBankCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<TLBankCarInfoBean>>(mContext, false) {
                    @Override
                    protected void _onNext(CarBaseBean<TLBankCarInfoBean> bean) {
                        // A refused reply or missing data is treated as an empty list, so stale
                        // cards are not kept.
                        showCards(bean.success() && bean.getData() != null ? bean.getData().getBankInfo() : null);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Request errors also clear the list and show the empty view, with no
                        // toast.
                        showCards(null);
                    }
                });
    }

    private void showCards(List<TLBankCarInfoBean.BankInfoBean> cards) {
        mData.clear();
        if (cards != null) {
            mData.addAll(cards);
        }
        mAdapter.notifyDataSetChanged();
        // tv_default is visible only when no cards remain, e.g. after an error or for a user with
        // no bound card.
        findViewById(R.id.tv_default).setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
