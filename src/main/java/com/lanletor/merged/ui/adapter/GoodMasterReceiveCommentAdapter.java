/*
 * Binds the comments users left, each with a masked name, date, text and a star grade, to rows of
 * a RecyclerView. Rows have no click handling, and the list shows only after the caller notifies
 * the adapter.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodMasterManagerBean;

import java.util.List;

/**
 * 收到的评价: the comments users left on the current good master, with their grade.
 */
public class GoodMasterReceiveCommentAdapter extends RecyclerView.Adapter<GoodMasterReceiveCommentAdapter.MyViewHolder> {

    private Context mContext;
    private List<GoodMasterManagerBean.UserCommentListBean> mData;

    public GoodMasterReceiveCommentAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GoodMasterManagerBean.UserCommentListBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the item layout's size settings are
        // kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_master_receive_comment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For example, a name 13912345678 is shown as 139****5678; names without eleven digits in
        // a row pass through unchanged.
        GoodMasterManagerBean.UserCommentListBean bean = mData.get(position);
        // Phone-number names keep their first three and last four digits.
        holder.tv_name.setText(TextUtils.isEmpty(bean.getCommentname()) ? ""
                : bean.getCommentname().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        holder.tv_date.setText(bean.getCreatetime());
        holder.tv_content.setText(bean.getContent());
        // The grade string is rounded to a whole star, e.g. "3.6" gives 4 and "2.4" gives 2; an
        // empty grade gives no stars.
        holder.ratingBar.setRating(TextUtils.isEmpty(bean.getGrade()) ? 0 : Math.round(Float.parseFloat(bean.getGrade())));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_date, tv_content;
        RatingBar ratingBar;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        }
    }
}
