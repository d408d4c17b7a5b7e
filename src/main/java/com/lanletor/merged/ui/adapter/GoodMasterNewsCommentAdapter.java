/*
 * Shows each comment's masked name, date, text and like count, with the count coloured by whether
 * this user has liked it. The adapter never changes likes itself. A tap on the count posts a
 * message to the screen's Handler, which can then update the data and refresh the list.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodMasterNewsCommentBean;

import java.util.List;

/**
 * Comments under a news article with their likes. A tap on the like count is not handled here but
 * posted to the Handler as message 0x10 (the screen's REQUEST_CODE_LIKE) with the row as arg1.
 */
public class GoodMasterNewsCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodMasterNewsCommentBean> mData;
    /**
     * Receives the like taps; it must be non-null by the time a row is tapped.
     */
    private Handler mHandler;

    public GoodMasterNewsCommentAdapter(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void setData(List<GoodMasterNewsCommentBean> data) {
        mData = data;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_good_master_news_comment, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, the name 13812345678 becomes 138****5678 below. A name without eleven
        // digits in a row stays as it is, and an empty name shows as blank.
        GoodMasterNewsCommentBean bean = mData.get(position);
        // Phone-number names keep their first three and last four digits.
        holder.tv_name.setText(TextUtils.isEmpty(bean.getLeavname()) ? ""
                : bean.getLeavname().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        holder.tv_date.setText(bean.getCreatetime());
        holder.tv_content.setText(bean.getContent());
        // islike holds the count that is shown, and an empty value shows as 赞 0.
        holder.tv_like.setText("赞 " + (TextUtils.isEmpty(bean.getIslike()) ? "0" : bean.getIslike()));
        // islikeStatus "0" is not yet liked by this user.
        holder.tv_like.setTextColor(mContext.getResources().getColor(
                "0".equals(bean.getIslikeStatus()) ? R.color.three_level_default_color : R.color.car_loan_text));
        // Set on every call since rows are recycled; the captured position is the row this view
        // now shows.
        holder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what is 0x10, arg1 is the row and arg2 is an unused 0. sendToTarget only queues
                // the message, so the Handler deals with it after this click returns.
                mHandler.obtainMessage(0x10, position, 0).sendToTarget();
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_content;
        private TextView tv_like;
    }
}
