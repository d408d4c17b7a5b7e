/*
 * Draws a list of order steps, each with a one-based number, a title, a content text, and lines
 * above and below the number. Steps up to and including currentPosition use the active drawable
 * and deep orange lines, and later steps use grey. setData and setCurrentPosition only store their
 * values, so the list redraws only on the next bind. The first step hides its top line and the
 * last step hides its bottom line, so the column of lines starts and ends at a step.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.OrderStepBean;

import java.util.List;

public class OrderStepDetailAdapter extends RecyclerView.Adapter<OrderStepDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderStepBean> mData;
    /**
     * Defaults to 0, which keeps only the first step active until it is set. It is compared
     * directly with adapter positions.
     */
    private int currentPosition;

    public OrderStepDetailAdapter(Context context) {
        mContext = context;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setData(List<OrderStepBean> data) {
        mData = data;
    }

    @Override
    public OrderStepDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_step_detail, parent, false);
        return new OrderStepDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderStepDetailAdapter.ViewHolder holder, int position) {
        // Guards against binding without data, although getItemCount already yields zero rows
        // then.
        if (mData == null || mData.size() == 0) {
            return;
        }
        // Displayed numbers start at 1, so position 4 shows "5".
        holder.stepNum.setText(String.valueOf(position + 1));

        // Set the circular color
        if (position > currentPosition) {
            holder.stepNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.order_detail_gray_text_bg));
        } else {
            holder.stepNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.order_detail_text_bg));
        }
        // Set the up and down Line color
        if (position > currentPosition) {
            holder.topLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_detail_item_line));
            holder.bottomLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_detail_item_line));
        } else {
            holder.topLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.deep_orange));
            holder.bottomLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.deep_orange));
        }
        // Initialize the up and down Line
        if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else if (position < mData.size() - 1) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }
        // Title and content are set on every bind, so no text carries over from a reused holder.
        holder.stepTitle.setText(mData.get(position).getTitle());
        holder.stepContent.setText(mData.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View topLine;
        View bottomLine;
        TextView stepNum;
        TextView stepTitle;
        TextView stepContent;

        public ViewHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.top_line);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            stepNum = (TextView) itemView.findViewById(R.id.tv_order_step_number);
            stepTitle = (TextView) itemView.findViewById(R.id.tv_step_title);
            stepContent = (TextView) itemView.findViewById(R.id.tv_step_content);
        }
    }
}
