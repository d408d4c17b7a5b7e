/*
 * Renders merchant comments for a list. Each MerchantCommentBean becomes a row with the author's
 * portrait and name, the comment time, a rounded star rating, the text, an optional merchant reply
 * and a grid of attached images. getView inflates a new item_all_comment2 row on every call
 * instead of reusing convertView, so any branch that sets nothing leaves the layout's default
 * content. Images are shown through a new CommentImageAdapter per row, and tapping one opens
 * PreviewNetImageActivity with that row's image data and the tapped index.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.MerchantCommentBean;
import com.lanletor.merged.ui.activity.PreviewNetImageActivity;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.CircleImageView;
import com.lanletor.merged.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MerchantServiceDetalilAdapter extends BaseAdapter {
    private List<MerchantCommentBean> mData;
    private Context mContext;
    /**
     * Reassigned on each getView to the newest row's image adapter. Each grid keeps its own
     * instance through setAdapter.
     */
    private CommentImageAdapter mAdapter;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm");
    private SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");

    public MerchantServiceDetalilAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stored by reference with no refresh, so the caller must notify the list after changes.
     */
    public void setData(List<MerchantCommentBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder and a new row are built on each call, and convertView is overwritten, so no
        // state carries over from a recycled row.
        final ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_comment2, null);
        holder.iv_portrait = (CircleImageView) convertView.findViewById(R.id.iv_portrait);
        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
        holder.tv_replyDate = (TextView) convertView.findViewById(R.id.tv_replyDate);
        holder.tv_replyConent = (TextView) convertView.findViewById(R.id.tv_replyConent);
        holder.rb_star = (RatingBar) convertView.findViewById(R.id.rb_star);
        holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
        holder.gridView = (MyGridView) convertView.findViewById(R.id.gridView);
        holder.replyContent_layout = (LinearLayout) convertView.findViewById(R.id.replyContent_layout);
        convertView.setTag(holder);

        //设置头像
        if (!TextUtils.isEmpty(mData.get(position).getHeadImg())) {
            ImageLoaderUtil.getInstance(mContext).circleImage(mData.get(position).getHeadImg(), holder.iv_portrait);
        }
        //设置昵称，没有昵称时显示打码的账号
        if (!TextUtils.isEmpty(mData.get(position).getNickname())) {
            holder.tv_name.setText(mData.get(position).getNickname());
        } else {
            // The account is masked by replacing the middle four digits of an 11-digit run, so
            // "13812345678" becomes "138****5678". An account without such a run is shown
            // unchanged. With neither a nickname nor an account, the name keeps its layout text.
            if (!TextUtils.isEmpty(mData.get(position).getAccount())) {
                holder.tv_name.setText(mData.get(position).getAccount().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        }
        //设置评论时间
        Date mDate = StringUtils.handleTimeContainTZone(mData.get(position).getCreateTime());
        if (mDate != null) {
            holder.tv_date.setText(dateFormat.format(mDate));
        }

        //设置评论几颗星
        if (!TextUtils.isEmpty(mData.get(position).getCompositeScore())) {
            // The score is rounded to whole stars before display, so "3.5" becomes 4 and "3.4"
            // becomes 3. A non-empty score must parse as a float.
            holder.rb_star.setRating(Math.round(Float.parseFloat(mData.get(position).getCompositeScore())));
        }
        if (!TextUtils.isEmpty(mData.get(position).getContent())) {
            holder.tv_comment.setText(mData.get(position).getContent());
            holder.tv_comment.setVisibility(View.VISIBLE);
        } else {
            holder.tv_comment.setVisibility(View.GONE);
        }

        //设置评论的回复
        if (!TextUtils.isEmpty(mData.get(position).getReply())) {
            holder.replyContent_layout.setVisibility(View.VISIBLE);
            holder.tv_replyConent.setText(mData.get(position).getReply());
            Date mDates = StringUtils.handleTimeContainTZone(mData.get(position).getReplyTime());
            if (mDates != null) {
                holder.tv_replyDate.setText(dateFormat.format(mDates));
            }
        } else {
            holder.replyContent_layout.setVisibility(View.GONE);
        }

        //评论图片
        if (!TextUtils.isEmpty(mData.get(position).getImgList())) {
            holder.gridView.setVisibility(View.VISIBLE);
            mAdapter = new CommentImageAdapter(mContext);
            mAdapter.setData(mData.get(position).getImgList());
            holder.gridView.setAdapter(mAdapter);
        } else {
            holder.gridView.setVisibility(View.GONE);
        }
        // The listener is attached even when the grid is hidden, so it repeats the emptiness check
        // before opening the preview. p is the tapped cell's index and is sent as the "position"
        // extra alongside the full image list.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {

                //预览图片
                if (!TextUtils.isEmpty(mData.get(position).getImgList())) {
                    Intent intent = new Intent(mContext, PreviewNetImageActivity.class);
                    intent.putExtra("images", mData.get(position).getImgList());
                    intent.putExtra("position", p);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        CircleImageView iv_portrait;
        TextView tv_name, tv_date, tv_replyDate, tv_comment, tv_replyConent;
        RatingBar rb_star;
        MyGridView gridView;
        LinearLayout replyContent_layout;
    }
}
