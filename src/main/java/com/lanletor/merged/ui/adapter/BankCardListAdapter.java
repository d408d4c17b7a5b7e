/*
 * Lists bank names in a RecyclerView, reusing the item_car_type row layout, and reports a row tap
 * by its position through the listener set with setOnItemClickListener. setData holds the caller's
 * list without notifying, so the caller must refresh the adapter, and an unset list yields zero
 * rows. The listener must be registered before a row can be tapped, because the click handler
 * calls it without a null check.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.BankCardInfoBean;

import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.MyViewHolder> {

    private Context mContext;
    private List<BankCardInfoBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public BankCardListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<BankCardInfoBean> datas) {
        mDatas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the bank name is read from each BankCardInfoBean; the listener receives the
        // position, from which the caller can look up the full entry.
        holder.tv_name.setText(mDatas.get(position).getBankName());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            linearLayout = view.findViewById(R.id.linearLayout);

        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
