/*
 * Shows month options as RecyclerView rows and highlights the one whose bean is marked checked.
 * Each ButtonStatusBean carries the label text and a checked flag. A tap only reports its position
 * to the registered listener, so the caller decides when to call setChecked. setChecked leaves a
 * single flag set and redraws every row.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.ButtonStatusBean;

import java.util.List;

public class LoanCalculateAdapter extends RecyclerView.Adapter<LoanCalculateAdapter.ViewHolder> {
    private Context mContext;
    private List<ButtonStatusBean> mData;

    public LoanCalculateAdapter(Context context, List<ButtonStatusBean> datas) {
        this.mContext = context;
        this.mData = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loan_calculate_month, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Clears every flag, then sets the one at position, so one item is checked afterwards. For
     * example, setChecked(2) while item 0 was checked unchecks 0 and checks 2. An index outside
     * the list throws from get.
     */
    public void setChecked(int position) {
        for (ButtonStatusBean bean : mData) {
            bean.setChecked(false);
        }
        mData.get(position).setChecked(true);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_month.setText(mData.get(position).getData());
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of its previous item.
        if (mData.get(position).isChecked()) {
            holder.tv_month.setBackgroundResource(R.drawable.loan_calculate_month_checked);
            holder.tv_month.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tv_month.setBackgroundResource(R.drawable.loan_calculate_month_normal);
            holder.tv_month.setTextColor(mContext.getResources().getColor(R.color.text_two_default_color));
        }
        // Reports the bind-time position. The listener must be registered before the first tap,
        // since it is called without a null check.
        holder.tv_month.setOnClickListener(new View.OnClickListener() {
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_month;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_month = (TextView) itemView.findViewById(R.id.tv_month);
        }
    }

}
