/*
 * Feeds a list of colour names to a grid. getView reuses rows through ViewHolder tags and paints
 * the row whose index equals chooseItem with the blue drawable and white text, and every other row
 * gray. The caller marks a colour with setChooseItem and reads it back with getChooseItem.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletor.merged.R;

import java.util.List;

/**
 * Grid of the colours a car comes in, in the buy dialog; the chosen one looks blue.
 */
public class ImmediateBuyAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mData;
    // -1 until the user picks a colour.
    private int chooseItem = -1;

    public ImmediateBuyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        mData = data;
    }

    public int getChooseItem() {
        return chooseItem;
    }

    /**
     * Only stores the index, so the grid repaints only after the caller notifies the adapter. An
     * index outside the list, such as the initial -1, leaves every row gray.
     */
    public void setChooseItem(int chooseItem) {
        this.chooseItem = chooseItem;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list has none to reuse. The holder is kept in the view's
        // tag, so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_immediate_buy, null);
            holder.tv_color = (TextView) convertView.findViewById(R.id.tv_color);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_color.setText(mData.get(position));
        // Both branches set the background and the text colour, because a recycled row may come
        // from the chosen one.
        if (position == chooseItem) {
            holder.tv_color.setBackground(mContext.getResources().getDrawable(R.drawable.button_color_blue));
            holder.tv_color.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tv_color.setBackground(mContext.getResources().getDrawable(R.drawable.button_color_gray));
            holder.tv_color.setTextColor(mContext.getResources().getColor(R.color.fifth_level_headlines));
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_color;
    }
}
