/*
 * Estimates the monthly repayment of a car-backed loan from an amount typed in et_loan_money and a
 * term picked in a three-column grid. Each term position indexes three parallel string arrays
 * holding the label, the month count and the rate. Picking a term updates defaultRate and
 * loanMonth and recomputes the result. Each edit of the amount also recomputes it, and both paths
 * go through repayMoney. Amounts above 10,000,000 only show a toast.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.ButtonStatusBean;
import com.lanletor.merged.ui.adapter.LoanCalculateAdapter;
import com.lanletor.merged.utils.GridSpacingItemDecoration;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车抵贷 贷款计算器
 *
 */

public class LoanCalculateActivity extends BaseActivity implements LoanCalculateAdapter.OnItemClickListener {

    TextView tv_title;
    TextView tv_rate;
    TextView tv_money;
    RecyclerView rv;
    EditText et_loan_money;

    private LoanCalculateAdapter mAdapter;

    private List<String> monthList;
    private List<String> monthNumberList;
    /**
     * Monthly rate in percent and term in months, used until a term is tapped. Both are strings
     * and are parsed on each calculation.
     */
    private String defaultRate = "1.8";//初始化值
    private String loanMonth = "3";//月份
    private String loanMoney;//贷款金额
    private List<String> datas;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_calculate;
    }

    @Override
    public void initView() {
//        设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_loan_calculate));
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManager);
        //添加网格间距
        rv.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        mAdapter = new LoanCalculateAdapter(this, getData());
        mAdapter.setOnItemClickListener(this);
        rv.setAdapter(mAdapter);
        // Marks the first term as selected at start, while the rate and term keep the defaults
        // above.
        mAdapter.setChecked(0);
        et_loan_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the result. An amount over the limit only shows a toast and
                // keeps the last result.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (Float.parseFloat(s.toString()) > 10000000f) {
                        ToastUitl.showShort(mContext, "超出额度");
                    } else {
                        repayMoney(s.toString());
                    }
                } else {
                    tv_money.setText("");
                }
            }
        });
        MobclickAgent.onEvent(this, "show-car-finance-loan-calculator");
    }

    public void onClick(View view) {
        // Bound only to the back button, so any click here just closes the screen.
        LoanCalculateActivity.this.finish();
    }

    private List<ButtonStatusBean> getData() {
        // Positions in loan_month, loan_month_number and loan_month_rate must line up, since
        // onClick(int) reads all three with the same index.
        String[] months = getResources().getStringArray(R.array.loan_month);
        String[] monthsNumber = getResources().getStringArray(R.array.loan_month_number);
        monthList = Arrays.asList(months);
        monthNumberList = Arrays.asList(monthsNumber);
        List<ButtonStatusBean> beanList = new ArrayList<>();
        for (String text : monthList) {
            ButtonStatusBean bean = new ButtonStatusBean();
            bean.setData(text);
            bean.setChecked(false);
            beanList.add(bean);
        }
        return beanList;
    }

    /**
     * 还款额
     */
    private void repayMoney(String money) {
        // Flat-rate total: the rate in percent times the months, plus 1, times the amount, spread
        // over the months. For rate 1.8, 3 months and 10000: 0.018 × 3 + 1 = 1.054, giving 10540
        // in total and about 3513.33 per month.
        float allRate = (Float.parseFloat(defaultRate) / 100) * Float.parseFloat(loanMonth) + 1;
        float rate = (allRate * Float.parseFloat(money)) / Float.parseFloat(loanMonth);
        //小数点保留两位处理
        rate = (float) (Math.round(rate * 100)) / 100;
        String text = rate + "元";
        tv_money.setText(text);
    }

    @Override
    public void onClick(int position) {
        // The array is read on each tap, and position is the index of the tapped grid item.
        datas = Arrays.asList(getResources().getStringArray(R.array.loan_month_rate));
        loanMoney = et_loan_money.getText().toString().trim();
        if (!TextUtils.isEmpty(loanMoney)) {
            // An amount over the limit stops here, before the selection, rate or term change.
            if (Double.parseDouble(loanMoney) > 10000000) {
                ToastUitl.showShort(mContext, "超出额度");
                return;
            }

        }
        if (mAdapter != null) {
            mAdapter.setChecked(position);
        }

        defaultRate = datas.get(position);
        loanMonth = monthNumberList.get(position);
        tv_rate.setText("" + defaultRate);
        // With no amount, only the selection and the rate text change.
        if (!TextUtils.isEmpty(loanMoney)) {
            repayMoney(loanMoney);
        }
    }

    @Override
    protected void uMPointTime() {
        // Calls the base version first, then reports the time on screen; an end at or before the
        // start is reported as "0".
        super.uMPointTime();
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long handleTime = endTime - startTime;
        String time;
        if (endTime <= startTime) {
            time = "0";
        } else {
            time = StringUtils.handleHMSTime(handleTime);
        }
        map.put("time", time);
        MobclickAgent.onEventObject(this, "show-time-car-finance-loan-calculator", map);
    }
}
