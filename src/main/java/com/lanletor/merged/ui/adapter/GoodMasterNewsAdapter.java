/*
 * Lists news articles by title and creation date in a plain list, reusing recycled rows through a
 * holder kept in each view's tag.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodMasterNewsBean;

import java.util.List;

/**
 * A good master's related news on his card: title and date.
 */
public class GoodMasterNewsAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodMasterNewsBean.ArticleBean> mData;

    public GoodMasterNewsAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GoodMasterNewsBean.ArticleBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A list that was never set shows as no rows.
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
        // A row is inflated only when the list has none to recycle, and later calls take its text
        // views from the stored holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_good_master_news, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, because a recycled row still shows the article it had
        // before.
        holder.tv_title.setText(mData.get(position).getTitle());
        holder.tv_date.setText(mData.get(position).getCreatetime());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_title;
        private TextView tv_date;
    }
}
