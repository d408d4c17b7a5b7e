/*
 * Shows one loan by firing two separate presenter requests with the same loanId: one for the
 * loan's fields, one for its contract files. Each reply comes back through a
 * LoanDetailContact.View callback. The field reply fills fixed text views with labelled values,
 * and the contract reply builds one clickable row per file inside ll_contracts. The two replies
 * touch different views, so they may arrive in either order. The loading and error hooks of the
 * contract do nothing here, so a refused reply shows only the server's message in a toast.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LoanDetailBean;
import com.lanletor.merged.bean.SignContractualBean;
import com.lanletor.merged.ui.contact.LoanDetailContact;
import com.lanletor.merged.ui.model.LoanDetailModel;
import com.lanletor.merged.ui.presenter.LoanDetailPresenter;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 贷款详情 of the loan of the "loanId" extra (from 贷款记录's 查看合同): its product, number, figures,
 * dates, area and channel, and its contracts, each opening in ContractDetailsActivity.
 */
public class LoanDetailActivity extends BaseActivity<LoanDetailPresenter, LoanDetailModel> implements LoanDetailContact.View,
        View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_detail;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view and to the model; both requests in initView go through
        // this pairing.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("贷款详情");
        findViewById(R.id.iv_back).setOnClickListener(this);
        String loanId = getIntent().getStringExtra("loanId");
        // Neither request waits for the other; each one fills its own part of the screen when it
        // returns.
        mPresenter.loanDetail(loanId);
        mPresenter.getContractualList(loanId);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void returnloanDetailResult(CarBaseBean<LoanDetailBean> bean) {
        if (bean.success() && bean.getData() != null) {
            LoanDetailBean loan = bean.getData();
            setText(R.id.tv_productName, "贷款产品：" + loan.getApplyProductName());
            setText(R.id.tv_applyNo, "申请编号：" + loan.getApplyNo());
            // Values are joined as returned, e.g. an amount of 50000 and a period of 12 show as
            // "贷款金额：50000元" and "贷款期数：12期".
            setText(R.id.tv_amount, "贷款金额：" + loan.getAmount() + "元");
            setText(R.id.tv_period, "贷款期数：" + loan.getPeriod() + "期");
            setText(R.id.tv_monthlyRate, "月利率：" + loan.getMonthlyRate() + "%");
            // Only repayType 1 maps to 等本等息; every other value, not just one code, shows 先息后本.
            setText(R.id.tv_repayType, "还款方式：" + (loan.getRepayType() == 1 ? "等本等息" : "先息后本"));
            setText(R.id.tv_applyTime, "申请时间：" + loan.getApplyTime());
            // A null or empty sign date is shown as 未签约 instead of a blank.
            setText(R.id.tv_signDate, "签约时间：" + (TextUtils.isEmpty(loan.getSignDate()) ? "未签约" : loan.getSignDate()));
            setText(R.id.tv_area, "所在区域：" + loan.getArea());
            setText(R.id.tv_loanChannel, "资金渠道：" + loan.getLoanChannel());
        } else {
            showShortToast(bean.getRepMsg());
        }
    }

    @Override
    public void returnContractualListResult(CarBaseBean<SignContractualBean> bean) {
        if (bean.success() && bean.getData() != null && bean.getData().getDataList() != null) {
            LinearLayout contracts = (LinearLayout) findViewById(R.id.ll_contracts);
            // Converts 12dp to pixels; on a screen density of 3.0 this gives 36 px of padding on
            // each side.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            // The files of every data entry are flattened into one run of rows, in reply order.
            for (SignContractualBean.DataListBean data : bean.getData().getDataList()) {
                // file is final so that the click listener below can capture it for its own row.
                for (final SignContractualBean.DataListBean.LoanContractsFileListBean file : data.getLoanContractsFileList()) {
                    TextView row = new TextView(this);
                    row.setText(file.getContractName());
                    // An opaque blue ARGB colour, so the rows read as links.
                    row.setTextColor(0xFF2F80ED);
                    row.setPadding(padding, padding, padding, padding);
                    // Opened as AgreementListActivity opens a contract page: its url, under its name.
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, ContractDetailsActivity.class)
                                    .putExtra("url", file.getContractFilePath()).putExtra("title", file.getContractName()));
                        }
                    });
                    // Rows are appended to the container without clearing it first, so each reply
                    // adds after any rows already there.
                    contracts.addView(row);
                }
            }
        } else {
            showShortToast(bean.getRepMsg());
        }
    }

    /**
     * Finds a view by id and sets its text; the id must belong to a TextView, or the cast throws.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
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
