/*
 * Lists refund reasons, each as a text and a checkbox that mirrors the bean's selected flag.
 * getView reads the text and the flag from the bean for every row it returns. A reason's selection
 * therefore has to be changed in its bean, followed by a refresh, for the list to show it.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.RefundCauseBean;

import java.util.List;

public class RefundCauseAdapter extends BaseAdapter {
    private Context mContext;
    private List<RefundCauseBean> mData;

    public RefundCauseAdapter(Context context) {
        super();
        mContext = context;
    }

    public void setData(List<RefundCauseBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below getCount, since there is no null or range check here.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no view is offered for reuse, and its holder is kept in the
        // view's tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_refund_cause, null);
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_content);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.checkBox);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_content.setText(mData.get(position).getContent());
        // Set on every call so a reused row cannot keep another item's check mark. Tapping the box
        // changes only the widget, because nothing here writes back to the bean.
        holder.checkBox.setChecked(mData.get(position).isSelected());
        return convertView;

    }

    public static class ViewHolder {
        TextView tv_content;
        CheckBox checkBox;
    }
}
