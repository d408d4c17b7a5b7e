/*
 * Fills a ListView with GoodMasterCommentBean reviews from item_good_master_comment, showing a
 * masked commenter name, the date, the text and a rounded star rating. setData sets the list
 * together with a mode flag: in one mode the row count is capped at three, in the other every
 * comment is shown. Row views are recycled through a ViewHolder kept in each view's tag.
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
import com.lanletor.merged.bean.GoodMasterCommentBean;
import com.lanletor.merged.view.CircleImageView;

import java.util.List;

/**
 * Description : 用户评论页Adapter
 */
public class GoodMasterCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodMasterCommentBean> mData;

    /* 这里Y为主页 N为所有评论页 */
    private boolean mType = true;

    public GoodMasterCommentAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list and the mode together; the caller must still ask the ListView to redraw.
     */
    public void setData(List<GoodMasterCommentBean> data, boolean type) {
        mData = data;
        mType = type;
    }

    @Override
    public int getCount() {
        // Lists of three or fewer always show in full. Traced: null gives 0, 2 items give 2 in
        // either mode, and 5 items give 3 when mType is true and 5 when it is false.
        if (mData != null && mData.size() <= 3) {
            return mData.size();
        } else {
            return mData == null ? 0 : mType ? 3 : mData.size();
        }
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
        // A fresh row is inflated and its child views are cached in a holder set as the tag; a
        // recycled row reads that holder back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_good_master_comment, null);
            viewHolder.iv_portrait = (CircleImageView) convertView.findViewById(R.id.iv_portrait);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.rb_star = (RatingBar) convertView.findViewById(R.id.rb_star);
            viewHolder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(mData.get(position).getCommentname())) {
            // Each run of eleven digits keeps its first three and last four digits with ****
            // between, so 12345678901 becomes 123****8901; shorter digit runs are left as they
            // are.
            viewHolder.tv_name.setText(mData.get(position).getCommentname().replaceAll(  "(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }


        viewHolder.tv_date.setText(mData.get(position).getCreatetime());
        viewHolder.tv_comment.setText(mData.get(position).getContent());

        if (!TextUtils.isEmpty(mData.get(position).getGrade())) {
            // The grade string is parsed as a float and rounded to the nearest whole star, so 3.5
            // gives 4 and 3.4 gives 3; a non-numeric grade throws NumberFormatException.
            float yourfloat = Float.parseFloat(mData.get(position).getGrade());
            viewHolder.rb_star.setRating(Math.round(yourfloat));  //四舍五入方式
        }

        return convertView;
    }

    /**
     * Declared static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder {
        CircleImageView iv_portrait;
        TextView tv_name;
        TextView tv_date;
        TextView tv_comment;
        RatingBar rb_star;
    }
}
