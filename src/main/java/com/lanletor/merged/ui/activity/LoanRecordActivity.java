/*
 * Loads the user's loan info through LoanInfoPresenter and lists its application entries. A tap
 * opens LoanDetailActivity with the tapped entry's loanId. Each reply's list is stored in mData
 * and also handed to the adapter, so click positions resolve against the same list the adapter
 * shows. The shared LoanInfoContact.View also has a bank-info callback, which this screen leaves
 * empty.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.bean.LoanInfoBean;
import com.lanletor.merged.ui.adapter.LoanRecordAdapter;
import com.lanletor.merged.ui.contact.LoanInfoContact;
import com.lanletor.merged.ui.model.LoanInfoModel;
import com.lanletor.merged.ui.presenter.LoanInfoPresenter;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.List;

/**
 * 贷款记录: the user's loan applications (LoanInfoBean's loanApplyListForNew). "查看合同" on an
 * application still to be signed opens its detail and contracts (LoanDetailActivity).
 */
public class LoanRecordActivity extends BaseActivity<LoanInfoPresenter, LoanInfoModel> implements LoanInfoContact.View,
        View.OnClickListener, LoanRecordAdapter.OnItemClickListener {
    private TextView tv_noData;
    private LoanRecordAdapter mAdapter;
    /**
     * Null until a successful reply, then replaced whole by each reply's list.
     */
    private List<LoanInfoBean.LoanApplyListForNewBean> mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("贷款记录");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_noData = (TextView) findViewById(R.id.tv_noData);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LoanRecordAdapter(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        mPresenter.getLoanInfo();
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * Row click from the adapter; it is told apart from the View click above by its int parameter.
     */
    @Override
    public void onClick(int position) {
        // position indexes mData, the same list object the adapter was given.
        startActivity(new Intent(this, LoanDetailActivity.class).putExtra("loanId", mData.get(position).getLoanId()));
    }

    @Override
    public void returnLoanInfoResult(CarBaseBean<LoanInfoBean> bean) {
        if (bean.success() && bean.getData() != null) {
            mData = bean.getData().getLoanApplyListForNew();
            mAdapter.setDatas(mData);
            mAdapter.notifyDataSetChanged();
            // A null list counts as empty, so the no-data label shows in both cases.
            tv_noData.setVisibility(mData == null || mData.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showShortToast(bean.getRepMsg());
        }
    }

    @Override
    public void returnBankInfoResult(CarBaseBean<BankCardInfoBean> bean) {

    }

    @Override
    public void returnLoanErrorResult(String error) {
        // Request errors only toast; the list keeps whatever it showed before.
        showShortToast(error);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
