/*
 * Lists loan repayment entries as RecyclerView rows, each with a status label, product name,
 * application number, amount, due date and instalment number. The caller passes the entries and an
 * array of status labels together through setDatas. Each row's label is picked from that array by
 * the entry's status code.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.LoanInfoBean;

import java.util.List;

public class LoanRefundAdapter extends RecyclerView.Adapter<LoanRefundAdapter.ViewHolder> {
    private Context mContext;
    private List<LoanInfoBean.LoanRefundBean> mData;
    /**
     * Status labels indexed by status code minus one. They are set in the same call as the list,
     * so the two stay paired.
     */
    private String[] state;

    public LoanRefundAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<LoanInfoBean.LoanRefundBean> datas, String[] state) {
        this.mData = datas;
        this.state = state;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loan_refund, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The status string is parsed as an integer and shifted to zero-based, so status "2" picks
        // state[1]. A non-numeric status, or one outside 1 to state.length, throws.
        holder.tv_sign.setText(state[Integer.parseInt(mData.get(position).getLoanStatus()) - 1]);
        holder.tv_loanName.setText(mData.get(position).getProductName());
        holder.tv_applyNO.setText(mData.get(position).getApplyNo());
        holder.tv_loanMoney.setText(mData.get(position).getAmount() + "");
        holder.tv_loanDate.setText(mData.get(position).getRepayDateValue());
        // Wraps the period in "第…期" (instalment N), so period 3 shows as "第3期".
        holder.tv_loanNo.setText("第" + mData.get(position).getPeriod() + "期");
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sign;
        TextView tv_loanName;
        TextView tv_applyNO;
        TextView tv_loanMoney;
        TextView tv_loanDate;
        TextView tv_loanNo;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_sign = (TextView) itemView.findViewById(R.id.tv_sign);
            tv_loanName = (TextView) itemView.findViewById(R.id.tv_loanName);
            tv_applyNO = (TextView) itemView.findViewById(R.id.tv_applyNO);
            tv_loanMoney = (TextView) itemView.findViewById(R.id.tv_loanMoney);
            tv_loanNo = (TextView) itemView.findViewById(R.id.tv_loanNo);
            tv_loanDate = (TextView) itemView.findViewById(R.id.tv_loanDate);
        }
    }

}
