/*
 * Lists feedback entries in a RecyclerView, each showing its content and a formatted time. Tapping
 * a row passes its position to the listener set through setOnItemClickListener. setData only
 * replaces the list reference, so the caller must notify the adapter.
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
import com.lanletor.merged.bean.MineFeedBackBean;
import com.lanletor.merged.utils.StringUtils;

import java.util.List;

/**
 * 反馈列表适配器
 */
public class MineFeedbackAdapter extends RecyclerView.Adapter<MineFeedbackAdapter.MyViewHolder>{
    private Context mContext;
    private List<MineFeedBackBean.FeedBackDetails> mData;
    private OnItemClickListener mOnItemClickListener;

    public MineFeedbackAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the reference only; a null list makes getItemCount report zero.
     */
    public void setData(List<MineFeedBackBean.FeedBackDetails> mData) {
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_feedback, parent, false);
        MineFeedbackAdapter.MyViewHolder holder = new MineFeedbackAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MineFeedbackAdapter.MyViewHolder holder, final int position) {

        holder.tv_content.setText(mData.get(position).getContent());
        // The create time is reformatted into a date and time joined by a non-breaking space, so
        // the two parts stay on one line when the text wraps.
        holder.tv_date.setText(StringUtils.handleTimeContainTZoneRetStr(mData.get(position).getCreateTime(), "yyyy-MM-dd\u00a0HH:mm"));


        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setOnItemClickListener to have been called before any tap; the position is
                // the one captured when the row was bound.
                mOnItemClickListener.onClick(position);
            }

        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    //创建ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView tv_content;
        RelativeLayout relativeLayout;

        /**
         * Resolves the three child views once per holder, so binding only sets values.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        }
    }

    //创建OnItemClickListener接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    //使用setOnItemClickListener方法传入接口参数
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
