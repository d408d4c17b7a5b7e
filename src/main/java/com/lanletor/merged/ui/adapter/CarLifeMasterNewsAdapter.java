/*
 * Shows news articles as title, read count and creation date, and cuts the list down to a short
 * preview when built for the car life page. The flag is fixed at construction, and setData only
 * swaps the list.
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
 * Car owners' news: title, read count and date. On the car life page (isCarLife) at most three
 * articles show; the full list has its own screen.
 */
public class CarLifeMasterNewsAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodMasterNewsBean.ArticleBean> mData;
    /**
     * Chosen once in the constructor; when true, the row count is capped at three.
     */
    private boolean isCarLife;

    public CarLifeMasterNewsAdapter(Context context, boolean isCarLife) {
        mContext = context;
        this.isCarLife = isCarLife;
    }

    public void setData(List<GoodMasterNewsBean.ArticleBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        if (mData == null) {
            return 0;
        }
        // For example, five articles give three rows with the flag set and five without, while two
        // articles give two either way.
        return isCarLife ? Math.min(3, mData.size()) : mData.size();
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
        // The holder is kept in the tag, so recycled rows reuse their three text views instead of
        // looking them up again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_life_master_news, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_read = (TextView) convertView.findViewById(R.id.tv_read);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(mData.get(position).getTitle());
        // The count is followed by 人看过, e.g. a read count of 12 shows as 12人看过.
        holder.tv_read.setText(mData.get(position).getReadcount() + "人看过");
        holder.tv_date.setText(mData.get(position).getCreatetime());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_title;
        private TextView tv_read;
        private TextView tv_date;
    }
}
