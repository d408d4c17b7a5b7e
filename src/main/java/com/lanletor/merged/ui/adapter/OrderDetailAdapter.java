/*
 * Draws a row of order steps. Each item shows a one-based step number, a text label and connecting
 * lines on its left and right. Steps up to and including currentPosition use the active drawable
 * and the deep orange lines, and later steps use grey. setData and setCurrentPosition only store
 * their values, so the list redraws only on the next bind. The first step hides its left line and
 * the last step hides its right line, so the chain has no loose ends.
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

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mData;
    /**
     * Defaults to 0, which makes the first step active until setCurrentPosition is called. It is
     * compared directly with adapter positions.
     */
    private int currentPosition;

    public OrderDetailAdapter(Context context) {
        mContext = context;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setData(List<String> data) {
        mData = data;
    }

    @Override
    public OrderDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail, parent, false);
        return new OrderDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailAdapter.ViewHolder holder, int position) {
        // Guards against binding without data, although getItemCount already reports zero rows in
        // that case.
        if (mData == null || mData.size() == 0) {
            return;
        }
        // Step numbers are one-based, so position 0 displays "1".
        holder.stepNum.setText(String.valueOf(position + 1));

        // Set the circular color
        if (position > currentPosition) {
            holder.stepNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.order_detail_gray_text_bg));
        } else {
            holder.stepNum.setBackground(ContextCompat.getDrawable(mContext, R.drawable.order_detail_text_bg));
        }
        // Set the line color
        if (position > currentPosition) {
            holder.leftLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_detail_item_line));
            holder.rightLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.order_detail_item_line));
        } else {
            holder.leftLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.deep_orange));
            holder.rightLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.deep_orange));
        }
        // Initialize the first item left side and last item right side
        if (position == 0) {
            holder.leftLine.setVisibility(View.INVISIBLE);
            holder.rightLine.setVisibility(View.VISIBLE);
        } else if (position < mData.size() - 1) {
            holder.leftLine.setVisibility(View.VISIBLE);
            holder.rightLine.setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            holder.leftLine.setVisibility(View.VISIBLE);
            holder.rightLine.setVisibility(View.INVISIBLE);
        }
        holder.stepText.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View leftLine;
        View rightLine;
        TextView stepNum;
        TextView stepText;

        public ViewHolder(View itemView) {
            super(itemView);
            leftLine = itemView.findViewById(R.id.order_step_left_line);
            rightLine = itemView.findViewById(R.id.order_step_right_line);
            stepNum = (TextView) itemView.findViewById(R.id.tv_order_step_number);
            stepText = (TextView) itemView.findViewById(R.id.tv_order_step_text);
        }
    }
}
