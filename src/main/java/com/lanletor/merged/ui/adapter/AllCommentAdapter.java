/*
 * Renders merchant comments in a RecyclerView: avatar, display name, date, star rating, text, an
 * optional merchant reply and an optional grid of images. Each bind reads every value from the
 * comment at that position. Because holders are reused between rows, a view is hidden or cleared
 * when its value is absent. Tapping an image opens PreviewNetImageActivity with the comment's
 * image list and the tapped index. Tapping the row calls the listener set by
 * setOnItemClickListener, which must be set before any row is tapped. setData only stores the
 * list, so the caller must notify the adapter.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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

public class AllCommentAdapter extends RecyclerView.Adapter<AllCommentAdapter.MyViewHolder> {

    private Context mContext;
    private List<MerchantCommentBean> mData;
    /**
     * Replaced with a fresh image adapter on each bind of a row that has images, so no image
     * adapter is reused across rows.
     */
    private CommentImageAdapter mAdapter;
    /**
     * The no-break space between date and time keeps the formatted stamp from wrapping at the gap
     * between its two halves in a narrow TextView.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm");
    private OnItemClickListener mOnItemClickListener;

    public AllCommentAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MerchantCommentBean> data) {
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_comment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // With no avatar URL the recycled view's previous image is cleared, and the same goes for
        // name and date below.
        if (!TextUtils.isEmpty(mData.get(position).getHeadImg())) {
            ImageLoaderUtil.getInstance(mContext).circleImage(mData.get(position).getHeadImg(), holder.iv_portrait);
        } else {
            holder.iv_portrait.setImageDrawable(null);
        }
        // The nickname wins; failing that, the account is shown masked; failing both, the name is
        // blanked.
        if (!TextUtils.isEmpty(mData.get(position).getNickname())) {
            holder.tv_name.setText(mData.get(position).getNickname());
        } else if (!TextUtils.isEmpty(mData.get(position).getAccount())) {
            // 隐藏手机号中间四位
            String str = mData.get(position).getAccount().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            holder.tv_name.setText(str);
        } else {
            holder.tv_name.setText("");
        }
        // The create time is parsed by StringUtils; a null result blanks the date instead of
        // leaving a recycled row's date.
        Date date = StringUtils.handleTimeContainTZone(mData.get(position).getCreateTime());
        if (date != null) {
            String time = dateFormat.format(date);
            holder.tv_date.setText(time);
        } else {
            holder.tv_date.setText("");
        }
        // A null or empty score shows no stars; a non-numeric string throws here, and 3.5 rounds to
        // 4 stars.
        int compositeScore = TextUtils.isEmpty(mData.get(position).getCompositeScore()) ? 0 : Math.round(Float.parseFloat(mData.get(position).getCompositeScore()));
        holder.rb_star.setRating(compositeScore);
        if (!TextUtils.isEmpty(mData.get(position).getContent())) {
            holder.tv_comment.setText(mData.get(position).getContent());
            holder.tv_comment.setVisibility(View.VISIBLE);
        } else {
            holder.tv_comment.setVisibility(View.GONE);
        }
        // The reply block appears only when reply text exists, and its date is written only if the
        // reply time parses.
        if (!TextUtils.isEmpty(mData.get(position).getReply())) {
            holder.replyContent_layout.setVisibility(View.VISIBLE);
            holder.tv_replyConent.setText(mData.get(position).getReply());
            Date replyDate = StringUtils.handleTimeContainTZone(mData.get(position).getReplyTime());
            if (replyDate != null) {
                String time = dateFormat.format(replyDate);
                holder.tv_replyDate.setText(time);
            }
        } else {
            holder.replyContent_layout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mData.get(position).getImgList())) {
            holder.gridView.setVisibility(View.VISIBLE);
            // getImgList is a single text value. It is passed as is to the image adapter, and to
            // the preview screen under the key images, with the tapped index under position.
            mAdapter = new CommentImageAdapter(mContext);
            mAdapter.setData(mData.get(position).getImgList());
            holder.gridView.setAdapter(mAdapter);
        } else {
            holder.gridView.setVisibility(View.GONE);
        }
        // The grid listener is set even when the grid is hidden. It re-checks the image list and
        // uses the bound row's position, while p is the tapped cell within the grid.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                if (!TextUtils.isEmpty(mData.get(position).getImgList())) {
                    Intent intent = new Intent(mContext, PreviewNetImageActivity.class);
                    intent.putExtra("images", mData.get(position).getImgList());
                    intent.putExtra("position", p);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_portrait;
        TextView tv_name, tv_date, tv_comment, tv_replyDate, tv_replyConent;
        RatingBar rb_star;
        MyGridView gridView;
        LinearLayout replyContent_layout;
        RelativeLayout relativeLayout;

        public MyViewHolder(View view) {
            super(view);
            iv_portrait = view.findViewById(R.id.iv_portrait);
            tv_name = view.findViewById(R.id.tv_name);
            tv_date = view.findViewById(R.id.tv_date);
            tv_replyDate = view.findViewById(R.id.tv_replyDate);
            tv_replyConent = view.findViewById(R.id.tv_replyConent);
            rb_star = view.findViewById(R.id.rb_star);
            tv_comment = view.findViewById(R.id.tv_comment);
            gridView = view.findViewById(R.id.gridView);
            replyContent_layout = view.findViewById(R.id.replyContent_layout);
            relativeLayout = view.findViewById(R.id.relativeLayout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
