/*
 * Fills a ListView with GoodMasterBean rows from item_good_master_select, showing a round
 * portrait, name with brands, title, a fixed certification label, tags, a star rating and a
 * consult count. Row views are recycled through a ViewHolder kept in each view's tag. setData
 * swaps the list reference, and nothing here redraws the list. Portraits load through
 * ImageLoaderUtil's masterCircleImage.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodMasterBean;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.CircleImageView;

import java.util.List;

public class GoodMaseterSelectAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodMasterBean> mData;

    public GoodMaseterSelectAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GoodMasterBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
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
        ViewHolder viewHolder = null;
        // A fresh row is inflated and its seven child views are cached in a holder set as the tag;
        // a recycled row reads that holder back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_good_master_select, null);
            viewHolder.iv_portrait = (CircleImageView) convertView.findViewById(R.id.iv_portrait);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_auth = (TextView) convertView.findViewById(R.id.tv_auth);
            viewHolder.tv_year = (TextView) convertView.findViewById(R.id.tv_year);
            viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            viewHolder.rb_star = (RatingBar) convertView.findViewById(R.id.rb_star);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each bind overwrites path with the current row's getSpare1 value, so it holds the value
        // of whichever row was bound last.
        path = mData.get(position).getSpare1();

        // The portrait address is taken from getSpare2.
        ImageLoaderUtil.getInstance(mContext).masterCircleImage(
                mData.get(position).getSpare2(), viewHolder.iv_portrait);

        viewHolder.tv_title.setText(mData.get(position).getTitle());
        // Name and brands share one line, joined by four spaces and 擅长:, so name A with brands B
        // reads A    擅长:B.
        viewHolder.tv_name.setText(mData.get(position).getName() + "    擅长:" + mData.get(position).getBrands());
        viewHolder.tv_auth.setText("好师傅认证");
        viewHolder.tv_year.setText(mData.get(position).getTags());

        // The grade is a string parsed as a float; when it is empty the rating is not set, and a
        // non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(mData.get(position).getCommentgrade())) {
            viewHolder.rb_star.setRating(Float.parseFloat(mData.get(position).getCommentgrade()));
        }

        // The consult count is wrapped as 已有N咨询.
        viewHolder.tv_number.setText("已有" + mData.get(position).getCommunicatecount() + "咨询");
        return convertView;
    }

    public class ViewHolder {
        CircleImageView iv_portrait;
        TextView tv_name;
        TextView tv_title;
        TextView tv_auth;
        TextView tv_year;
        TextView tv_number;
        RatingBar rb_star;
    }

    /**
     * Holds the getSpare1 value of the most recently bound row.
     */
    private String path;


}
