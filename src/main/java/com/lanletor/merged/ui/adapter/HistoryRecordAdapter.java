/*
 * Shows followed or viewed shops, each as a picture, name, star score and record date, in a plain
 * list whose rows are recycled through a holder kept in the view's tag. The adapter handles no
 * clicks; the screen using it attaches any menus or taps.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.MineFollowBean;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

/**
 * Shops the user viewed or follows (history, follow list, collected shops): picture, name, score
 * and the date of the record. Swipe menus and taps are handled by the screens.
 */
public class HistoryRecordAdapter extends BaseAdapter {

    private Context mContext;
    private List<MineFollowBean.FollowBean> mData;

    public HistoryRecordAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MineFollowBean.FollowBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // Before setData is called the list is null and no rows are shown.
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
        // The four views are looked up only when a row is first inflated, and later calls read
        // them from the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_record, null);
            holder.merchant_image = (ImageView) convertView.findViewById(R.id.merchant_image);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.rb_star = (RatingBar) convertView.findViewById(R.id.rb_star);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MineFollowBean.FollowBean bean = mData.get(position);
        // The shop picture comes from headfigure and is loaded through ImageLoaderUtil on every
        // call, so a recycled row is redrawn.
        ImageLoaderUtil.getInstance(mContext).displayImage(bean.getHeadfigure(), holder.merchant_image, 10);
        holder.tv_name.setText(bean.getShopName());
        // The score string is used without rounding, e.g. "4.5" sets 4.5; an empty score sets
        // zero. The RatingBar snaps the value to the step size given in the layout.
        holder.rb_star.setRating(TextUtils.isEmpty(bean.getShopScore()) ? 0 : Float.parseFloat(bean.getShopScore()));
        // The create time goes through StringUtils with the pattern yyyy-MM-dd for display.
        holder.tv_date.setText(StringUtils.handleTimeContainTZoneRetStr(bean.getCreateTime(), "yyyy-MM-dd"));
        return convertView;
    }

    private class ViewHolder {
        private ImageView merchant_image;
        private TextView tv_name;
        private RatingBar rb_star;
        private TextView tv_date;
    }
}
