/*
 * Shows the user's own store comments in a RecyclerView. Each row shows the commenter's name, with
 * an account number masked when there is no nickname, plus the text, store name and description,
 * the time, a rounded star rating, images and a store-type icon. Tapping the store area logs an
 * analytics event and opens the store's detail screen with its id. Tapping the row passes its
 * position to the listener from setOnItemClickListener. setData only swaps the list, so the caller
 * triggers the refresh.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.StoreCommentBean;
import com.lanletor.merged.ui.activity.MerchantDetailsActivity;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的评论
 */

public class MineCommentAdapter extends RecyclerView.Adapter<MineCommentAdapter.MyViewHolder> {
    private Context mContext;
    private List<StoreCommentBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * One formatter per adapter turns the parsed create time into minute-precision text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MineCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the reference only; the RecyclerView redraws only after a notify call.
     */
    public void setData(List<StoreCommentBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_comment, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The nickname wins; the account number is the fallback. If both are empty, this bind
        // leaves whatever text the holder already had.
        if (!TextUtils.isEmpty(mData.get(position).getNickname())) {
            holder.tv_name.setText(mData.get(position).getNickname());
        } else {
            if (!TextUtils.isEmpty(mData.get(position).getAccount())) {//根据手机号显示用户名
                // The pattern keeps the first three and last four digits of an eleven-digit run,
                // so 13812345678 becomes 138****5678. A string with no such run is shown
                // unchanged.
                holder.tv_name.setText(mData.get(position).getAccount().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        }

        holder.tv_content.setText(mData.get(position).getContent());
        holder.tv_title.setText(mData.get(position).getShopName());
        holder.tv_describe.setText(mData.get(position).getShopDesc());
        if (!TextUtils.isEmpty(mData.get(position).getCreateTime())) {
            // StringUtils parses the time string, which may carry a time-zone part, into a value
            // the formatter prints as year to minute.
            holder.tv_date.setText(dateFormat.format(StringUtils.handleTimeContainTZone(mData.get(position).getCreateTime())));
        }
        if (!TextUtils.isEmpty(mData.get(position).getCompositeScore())) {
            // The score string is parsed and rounded to whole stars, so "4.5" shows 5 and "4.4"
            // shows 4. Text that isn't a number throws NumberFormatException here.
            holder.ratingBar.setRating(Math.round(Float.parseFloat(mData.get(position).getCompositeScore())));
        }
        if (!TextUtils.isEmpty(mData.get(position).getHeadfigure())) {
            ImageLoaderUtil.getInstance(mContext).displayCarImage(mData.get(position).getHeadfigure(), holder.merchant_image);
        }

        if (!TextUtils.isEmpty(mData.get(position).getHeadImg())) {
            ImageLoaderUtil.getInstance(mContext).circleImage(mData.get(position).getHeadImg(), holder.iv_portrait);
        }

        // Only the two exact type labels get their own icons; any other value, null included,
        // falls through to the individual-shop icon.
        if ("连锁门店".equals(mData.get(position).getShopType())) {
            holder.image_chain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_chain_icon));
        } else if ("4S".equals(mData.get(position).getShopType())) {
            holder.image_chain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_4s_icon));
        } else {
            holder.image_chain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_person_icon));
        }
        holder.merchant_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a foreign key, the tap does nothing. Otherwise the shop id goes into the
                // analytics event, and then the detail screen starts with that id and a source
                // label.
                if (!TextUtils.isEmpty(mData.get(position).getForeignKey())) {
                    Map<String, Object> map = new HashMap<String, Object>();

                    map.put("shop-id", mData.get(position).getForeignKey());
                    MobclickAgent.onEventObject(mContext, "click-personal-center-my-comments-shop-comments-list-shop", map);
                    Intent intent = new Intent(mContext, MerchantDetailsActivity.class);
                    intent.putExtra("id", mData.get(position).getForeignKey());
                    intent.putExtra("sourceString", "个人中心-我的评论-店铺评论进入");
                    mContext.startActivity(intent);

                }
            }
        });
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and needs a listener set beforehand.
                mOnItemClickListener.onClick(position);
            }

        });
    }

    //创建ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_title;
        TextView tv_date;
        //店铺描述
        TextView tv_describe;
        //店铺图片
        ImageView merchant_image;
        //连锁门店图片
        ImageView image_chain;
        CircleImageView iv_portrait;
        RatingBar ratingBar;
        RelativeLayout merchant_layout;
        RelativeLayout relativeLayout;


        /**
         * Looks each child view up once, when the holder is created; binds then reuse these
         * references.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_describe = (TextView) view.findViewById(R.id.tv_describe);
            merchant_image = (ImageView) view.findViewById(R.id.merchant_image);
            image_chain = (ImageView) view.findViewById(R.id.image_chain);
            iv_portrait = (CircleImageView) view.findViewById(R.id.iv_portrait);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            merchant_layout = (RelativeLayout) view.findViewById(R.id.merchant_layout);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);


        }
    }

    //创建OnItemClickListener接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    //使用setOnItemClickListener方法传入接口参数
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Must be called before the first row tap, because the click handlers call the listener
        // without a null check.
        this.mOnItemClickListener = onItemClickListener;
    }

}
