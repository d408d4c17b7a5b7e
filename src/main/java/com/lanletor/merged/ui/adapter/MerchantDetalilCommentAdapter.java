/*
 * Builds merchant review rows for an AdapterView: reviewer avatar and name, creation time, star
 * rating, review text, an optional merchant reply with its time, and an optional grid of review
 * images. Each getView inflates a new row and fills it from the MerchantCommentBean at that
 * position. Taps on the image grid open a preview screen with the row's whole image list and the
 * tapped index. The list is set through setData and read directly in getView.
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

/**
 * description:商户评论适配器
 */
public class MerchantDetalilCommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<MerchantCommentBean> mData;
    /**
     * Display format for comment and reply times. Date and time are joined by a non-breaking space
     * so the pair does not wrap apart.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm");
    private SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");

    public MerchantDetalilCommentAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MerchantCommentBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Refers only to the most recently created image adapter. Each row with images gets its own
     * instance, which its grid keeps.
     */
    private CommentImageAdapter mAdapter;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh item view is inflated for every row; convertView is not reused
        ViewHolder holder = new ViewHolder();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_all_comment, null);
        holder.iv_portrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
        holder.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        holder.tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        holder.tv_replyDate = (TextView) itemView.findViewById(R.id.tv_replyDate);
        holder.tv_replyConent = (TextView) itemView.findViewById(R.id.tv_replyConent);
        holder.rb_star = (RatingBar) itemView.findViewById(R.id.rb_star);
        holder.tv_comment = (TextView) itemView.findViewById(R.id.tv_comment);
        holder.gridView = (MyGridView) itemView.findViewById(R.id.gridView);
        holder.replyContent_layout = (LinearLayout) itemView.findViewById(R.id.replyContent_layout);
        itemView.setTag(holder);
        holder = (ViewHolder) itemView.getTag();
        // The avatar is loaded only when a head image address exists. Otherwise the freshly
        // inflated default stays.
        if (!TextUtils.isEmpty(mData.get(position).getHeadImg())) {
            ImageLoaderUtil.getInstance(mContext).circleImage(mData.get(position).getHeadImg(), holder.iv_portrait);
        }
        // Without a nickname, the name falls back to the account with middle digits masked. The
        // regex keeps the first three and last four of an eleven-digit run, so 12345678901 becomes
        // 123****8901. Text without such a run is shown unchanged. With neither nickname nor
        // account, the name view keeps its layout text.
        if (!TextUtils.isEmpty(mData.get(position).getNickname())) {
            holder.tv_name.setText(mData.get(position).getNickname());
        } else {
            if (!TextUtils.isEmpty(mData.get(position).getAccount())) {
                String phone = mData.get(position).getAccount().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                holder.tv_name.setText(phone);
            }
        }

        // The creation time string is parsed by a helper. When the helper returns null, the date
        // view keeps its layout text.
        Date date = StringUtils.handleTimeContainTZone(mData.get(position).getCreateTime());
        if (date != null) {
            holder.tv_date.setText(dateFormat.format(date));
        }
        // The score string is rounded to whole stars, e.g. "3.6" gives 4. A null or empty score
        // leaves the bar at its default; a non-numeric score throws.
        if (!TextUtils.isEmpty(mData.get(position).getCompositeScore())) {
            holder.rb_star.setRating(Math.round(Float.parseFloat(mData.get(position).getCompositeScore())));
        }

        if (!TextUtils.isEmpty(mData.get(position).getContent())) {
            holder.tv_comment.setText(mData.get(position).getContent());
            holder.tv_comment.setVisibility(View.VISIBLE);
        } else {
            holder.tv_comment.setVisibility(View.GONE);
        }

        // The reply block is shown only when reply text exists. Its time gets the same null check
        // as the creation time.
        if (!TextUtils.isEmpty(mData.get(position).getReply())) {
            holder.replyContent_layout.setVisibility(View.VISIBLE);
            holder.tv_replyConent.setText(mData.get(position).getReply());
            Date replyDate = StringUtils.handleTimeContainTZone(mData.get(position).getReplyTime());
            if (replyDate != null) {
                holder.tv_replyDate.setText(dateFormat.format(replyDate));
            }
        } else {
            holder.replyContent_layout.setVisibility(View.GONE);
        }

        // Since the row is newly inflated, a new CommentImageAdapter is made for it. The same
        // image list value feeds both the grid and the preview intent.
        if (!TextUtils.isEmpty(mData.get(position).getImgList())) {
            holder.gridView.setVisibility(View.VISIBLE);
            mAdapter = new CommentImageAdapter(mContext);
            mAdapter.setData(mData.get(position).getImgList());
            holder.gridView.setAdapter(mAdapter);
        } else {
            holder.gridView.setVisibility(View.GONE);
        }

        // The listener is attached even when the grid is hidden, so it checks the image list again
        // before starting the preview. It passes the whole list as "images" and the tapped index
        // as "position".
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (!TextUtils.isEmpty(mData.get(position).getImgList())) {
                    Intent intent = new Intent(mContext, PreviewNetImageActivity.class);
                    intent.putExtra("images", mData.get(position).getImgList());
                    intent.putExtra("position", i);
                    mContext.startActivity(intent);
                }
            }
        });
        return itemView;
    }

    public static class ViewHolder {
        CircleImageView iv_portrait;
        TextView tv_name;
        TextView tv_date;
        TextView tv_replyDate;
        TextView tv_replyConent;
        RatingBar rb_star;
        TextView tv_comment;
        MyGridView gridView;
        LinearLayout replyContent_layout;
    }
}
