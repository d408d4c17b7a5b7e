/*
 * Binds each account log entry to a row in a RecyclerView: its remark, a signed amount, the order
 * number and the time. A tap on the row goes to the listener as that row's position.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.DealingRecordBean;
import com.lanletor.merged.utils.NumberFormat;

import java.util.List;

/**
 * 交易记录: one row per account log entry (what it was for, the amount, + for a refund and - for a
 * payment, the order number and the time); a tap reports the row position.
 */
public class DealingRecordAdapter extends RecyclerView.Adapter<DealingRecordAdapter.MyViewHolder> {

    private Context mContext;
    private List<DealingRecordBean.AccountLogListBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public DealingRecordAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<DealingRecordBean.AccountLogListBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // Before setData is called there are no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dealing_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Fetched once so all four fields in the row come from the same entry.
        DealingRecordBean.AccountLogListBean bean = mData.get(position);
        holder.tv_remark.setText(bean.getRemark());
        // Only a tag of "2" gives a plus sign, and any other tag, including null, gives a minus;
        // e.g. tag "1" shows a minus before the formatted amount. Comparing from the literal keeps
        // a null tag from throwing.
        holder.tv_amount.setText(("2".equals(bean.getTag()) ? "+" : "-") + NumberFormat.formatNumLastTowPointSample(bean.getAmount(), true));
        // The order number is shown after the label 订单号：.
        holder.tv_orderId.setText("订单号：" + bean.getOrderId());
        holder.tv_time.setText(bean.getCreateTime());
        // Rebound on every bind so a recycled row reports its current position.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onClick(position);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_remark, tv_amount, tv_orderId, tv_time;
        RelativeLayout relativeLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            tv_amount = (TextView) view.findViewById(R.id.tv_amount);
            tv_orderId = (TextView) view.findViewById(R.id.tv_orderId);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Must be set before rows are tapped, because the click handler calls it without a check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
