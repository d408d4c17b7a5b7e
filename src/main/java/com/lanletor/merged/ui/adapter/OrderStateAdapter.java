/*
 * Feeds a list of selectable state labels to an AdapterView. Each label is one text view: blue
 * with white text when its bean is selected, and grey with the headline colour otherwise.
 * Selection is read from the beans on every getView, so changing it means updating the beans and
 * then asking the view to refresh.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GridSelectBean;

import java.util.List;

public class OrderStateAdapter extends BaseAdapter {
    private Context mContext;
    private List<GridSelectBean> mData;

    public OrderStateAdapter(Context context) {
        super();
        mContext = context;
    }

    public void setData(List<GridSelectBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Only valid for positions below getCount, since it indexes the list with no null or range
        // check.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no view is offered for reuse, and its holder is kept in
        // the tag so reused rows skip the id lookup.
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflating with a null parent means the layout_ attributes on the item's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_state, null);
            holder.tv_state = (TextView) convertView
                    .findViewById(R.id.tv_state);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background and the text colour, so a reused row never shows the
        // styling of the item it held before.
        if (mData.get(position).isSelected()) {
            holder.tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.button_color_blue));
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.button_color_gray));
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.fifth_level_headlines));
        }
        holder.tv_state.setText(mData.get(position).getName());
        return convertView;

    }

    private class ViewHolder {
        private TextView tv_state;
    }
}
