/*
 * Loads the same loan info as the loan record screen through LoanInfoPresenter, but lists its
 * repayment entries. STATE is handed to LoanRefundAdapter together with each list for the rows'
 * status labels. Only a successful reply with data updates the list; any other reply toasts the
 * server's message. The only view wired to the click listener is back, so any click closes the
 * screen.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.bean.LoanInfoBean;
import com.lanletor.merged.ui.adapter.LoanRefundAdapter;
import com.lanletor.merged.ui.contact.LoanInfoContact;
import com.lanletor.merged.ui.model.LoanInfoModel;
import com.lanletor.merged.ui.presenter.LoanInfoPresenter;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.List;

/**
 * 还款记录: the user's repayments (LoanInfoBean's loanRefund), each with its loan status.
 */
public class LoanRefundActivity extends BaseActivity<LoanInfoPresenter, LoanInfoModel> implements LoanInfoContact.View,
        View.OnClickListener {
    /** The labels of loanStatus "1", "2" and "3". */
    private static final String[] STATE = {"还款中", "已结清", "已逾期"};
    private TextView tv_noData;
    private LoanRefundAdapter mAdapter;

    @Override
    public int getLayoutId() {
        // Shares the loan record layout, which provides the title, back view, recycler_view and
        // tv_noData this screen looks up.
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
        ((TextView) findViewById(R.id.tv_title)).setText("还款记录");
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_noData = (TextView) findViewById(R.id.tv_noData);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LoanRefundAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mPresenter.getLoanInfo();
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void returnLoanInfoResult(CarBaseBean<LoanInfoBean> bean) {
        if (bean.success() && bean.getData() != null) {
            List<LoanInfoBean.LoanRefundBean> list = bean.getData().getLoanRefund();
            // The label array is passed along with every list, rather than given to the adapter
            // once.
            mAdapter.setDatas(list, STATE);
            mAdapter.notifyDataSetChanged();
            // A null list counts as empty, so the no-data label shows for both.
            tv_noData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showShortToast(bean.getRepMsg());
        }
    }

    @Override
    public void returnBankInfoResult(CarBaseBean<BankCardInfoBean> bean) {

    }

    @Override
    public void returnLoanErrorResult(String error) {
        // Request errors only toast; the list keeps what it showed before.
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
