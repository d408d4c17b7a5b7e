/*
 * Shows the user's bank cards, loaded once, and returns the tapped card to the caller as an
 * activity result. initView sets up the list with pull-to-refresh and load-more turned off, then
 * getBankCardList fetches the cards. A successful response fills the adapter and is also saved as
 * JSON in shared preferences. A tap on a card with a non-empty supportBank value puts its name, id
 * and support-bank fields into the result intent and closes the screen.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.ui.adapter.BankCardListAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankCardListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Card list from the last successful response, which BankCardListener reads by position; it is
     * null until then.
     */
    private List<BankCardInfoBean> mDatas;

    private BankCardListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        // The layout must contain views with the ids iv_back, tv_title and recyclerView, because
        // the binding class looks up each of them as required.
        return R.layout.activity_merchant_all_comment;
    }

    @Override
    public void initPresenter() {
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getResources().getString(R.string.title_bank_card));

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Both gestures are off because the list is loaded only once; loadingComplete still resets
        // their indicators after the request.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);

        mAdapter = new BankCardListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BankCardListener());

        getBankCardList();
    }

    /**
     * 获取银行卡列表
     */
    private void getBankCardList() {
        // Callbacks run on the main thread because they update the adapter and the list view.
        Api.getApiService().getBankCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardBean> bean) {
                        // Stops the indicators before the response is checked, so they end even
                        // when the call reports failure.
                        loadingComplete();
                        if (bean.success() && bean.getData() != null) {
                            setDatas(bean.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        loadingComplete();
                    }
                });
    }

    private void setDatas(BankCardBean bean) {
        mDatas = bean.getBankList();
        mAdapter.setData(mDatas);
        mAdapter.notifyDataSetChanged();

        // Stores the whole response, not only the card list, as JSON under the key BANK_LIST_INFO
        // once the list is shown.
        SharedPreferencesUtil.putData(mContext, "BANK_LIST_INFO", JsonUtils.toJson(bean));
    }

    /**
     * Ends both the load-more and the refresh indicators, so one call covers either kind of
     * loading.
     */
    public void loadingComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    /**
     * position indexes mDatas directly, which is the same list the adapter was given.
     */
    class BankCardListener implements BankCardListAdapter.OnItemClickListener {

        @Override
        public void onClick(int position) {
            // Nothing happens before data arrives, or when the card's supportBank is null or
            // empty, so such cards cannot be picked.
            if (mDatas == null || TextUtils.isEmpty(mDatas.get(position).getSupportBank())) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("name", mDatas.get(position).getBankName());
            intent.putExtra("bankId", mDatas.get(position).getId());
            intent.putExtra("supportBank", mDatas.get(position).getSupportBank());
            intent.putExtra("bfSupportBank", mDatas.get(position).getBfSupportBank());
            intent.putExtra("jdSupportBank", mDatas.get(position).getJdSupportBank());
            intent.putExtra("fySupportBank", mDatas.get(position).getFySupportBank());
            // The caller receives the chosen card only through RESULT_OK and these extras; finish
            // then returns to it straight away.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
