/*
 * Lists loan applications as RecyclerView rows, showing product name, application number, amount,
 * period and a status label taken from the entry's numeric status. The caller supplies the list
 * through setDatas. The caller also registers a listener that receives the row position when the
 * row's contract view is tapped. Which of the contract and completion views are visible follows
 * the status.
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

public class LoanRecordAdapter extends RecyclerView.Adapter<LoanRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<LoanInfoBean.LoanApplyListForNewBean> mData;

    public LoanRecordAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the reference only. Nothing is notified, so the caller triggers the refresh.
     */
    public void setDatas(List<LoanInfoBean.LoanApplyListForNewBean> datas) {
        this.mData = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loan_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Status 1 shows a "go sign" label with the contract view visible. Status 2 shows "signed"
        // with the completion view visible. Status 3 shows "disbursed" with both hidden. Any other
        // status leaves the label and both views as the recycled holder had them.
        if (1 == mData.get(position).getStatus()) {
            holder.tv_sign.setText("去签约");
            holder.tv_showContractual.setVisibility(View.VISIBLE);
            holder.tv_complete.setVisibility(View.GONE);
        } else if (2 == mData.get(position).getStatus()) {
            holder.tv_sign.setText("已签约");
            holder.tv_showContractual.setVisibility(View.GONE);
            holder.tv_complete.setVisibility(View.VISIBLE);
        } else if (3 == mData.get(position).getStatus()) {
            holder.tv_sign.setText("已放款");
            holder.tv_showContractual.setVisibility(View.GONE);
            holder.tv_complete.setVisibility(View.GONE);
        }
        holder.tv_loanName.setText(mData.get(position).getProductName());
        holder.tv_applyNO.setText(mData.get(position).getApplyNo());
        // Concatenating with "" turns amount and period into their string form, so 5000 is shown
        // as the text "5000".
        holder.tv_loanMoney.setText(mData.get(position).getAmount() + "");
        holder.tv_loanDate.setText(mData.get(position).getPeriod() + "");
        // Only the contract view is clickable. Its handler reports the bind-time position and
        // needs a listener set before the first tap.
        holder.tv_showContractual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Holds the seven row views found once per holder, so rebinding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sign;
        TextView tv_showContractual;
        TextView tv_complete;
        TextView tv_loanName;
        TextView tv_applyNO;
        TextView tv_loanMoney;
        TextView tv_loanDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_sign = (TextView) itemView.findViewById(R.id.tv_sign);
            tv_showContractual = (TextView) itemView.findViewById(R.id.tv_showContractual);
            tv_complete = (TextView) itemView.findViewById(R.id.tv_complete);
            tv_loanName = (TextView) itemView.findViewById(R.id.tv_loanName);
            tv_applyNO = (TextView) itemView.findViewById(R.id.tv_applyNO);
            tv_loanMoney = (TextView) itemView.findViewById(R.id.tv_loanMoney);
            tv_loanDate = (TextView) itemView.findViewById(R.id.tv_loanDate);
        }
    }

}
