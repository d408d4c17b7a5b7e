/*
 * Binds a user's comments on good masters into a RecyclerView, one inflated
 * item_mine_master_comment row per UserCommentListBean. The owner supplies the list through
 * setData, then RecyclerView calls getItemCount, onCreateViewHolder and onBindViewHolder in turn,
 * with MyViewHolder looking each row's views up once so binding only fills them. Each bind masks
 * phone-number-like names and shows the rating, content, master name, brands, time and master
 * avatar. A tap on the master card logs an analytics event and opens GoodMasterDetailsActivity for
 * that master.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodMasterManagerBean;
import com.lanletor.merged.ui.activity.GoodMasterDetailsActivity;
import com.lanletor.merged.utils.ValidateUtil;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineGoodMasterCommentAdapter extends RecyclerView.Adapter<MineGoodMasterCommentAdapter.MyViewHolder> {
    private Context mContext;
    private List<GoodMasterManagerBean.UserCommentListBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Pattern renders month-day, a non-breaking space, then 24-hour time, so a moment at 14:05 on
     * 7 March formats as 03-07 14:05.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd\u00a0HH:mm");

    public MineGoodMasterCommentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list by reference and does not notify, so the caller must call
     * notifyDataSetChanged or similar afterwards; later edits to that same list appear on the next
     * bind.
     */
    public void setData(List<GoodMasterManagerBean.UserCommentListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, shows as zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MineGoodMasterCommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {

        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_master_comment, parent, false);
        MineGoodMasterCommentAdapter.MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MineGoodMasterCommentAdapter.MyViewHolder holder, final int position) {
        // A null or empty name leaves tv_name untouched, so a recycled holder keeps the text it
        // showed for its previous item.
        if (!TextUtils.isEmpty(mData.get(position).getCommentname())) {
            if (ValidateUtil.validatePhone(mData.get(position).getCommentname())) {
                // Keeps the first three and last four digits of an eleven-digit run and stars the
                // middle four: 13812345678 becomes 138****5678.
                holder.tv_name.setText(mData.get(position).getCommentname().replaceAll("(\\d{3})\\d{4}(\\d{4})",
                "$1****$2"));
            } else {
                holder.tv_name.setText(mData.get(position).getCommentname());
            }
        }
        // The grade arrives as text; "4.5" sets four and a half stars, while null or text
        // parseFloat cannot read throws and aborts this bind.
        holder.ratingBar.setRating(Float.parseFloat(mData.get(position).getGrade()));
        holder.tv_content.setText(mData.get(position).getContent());
        holder.tv_title.setText(mData.get(position).getGoodmastername());
        holder.tv_describe.setText("擅长：" + mData.get(position).getBrands());
        holder.tv_date.setText(mData.get(position).getCreatetime());
        // The master avatar URL comes from getSpare2 and is loaded into iv_master through the
        // shared ImageLoaderUtil instance.
        ImageLoaderUtil.getInstance(mContext).masterCircleImage(mData.get(position).getSpare2(),holder.iv_master);
        // Each bind attaches a new listener that replaces the last one; it reads mData at the
        // bound position when tapped, so it uses whatever item sits at that index at click time.
        holder.master_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a master id the tap does nothing: no event is logged and no screen
                // opens.
                if (!TextUtils.isEmpty(mData.get(position).getGoodmasterid())) {
                    Map<String ,Object> map = new HashMap<>();
                    map.put("good-master-id", mData.get(position).getGoodmasterid());
                    MobclickAgent.onEventObject(mContext,"click-personal-center-my-comments-good-master-comments-list-good-master-card",map);
                    Intent intent = new Intent(
                            mContext, GoodMasterDetailsActivity.class);
                    intent.putExtra("masterId", mData.get(position).getGoodmasterid());
                    intent.putExtra("fromMineEvaluate",true);
                    // Starting an activity from mContext works directly only when it is an
                    // Activity context; other contexts need FLAG_ACTIVITY_NEW_TASK on the intent.
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Looks up the row's views by id once per inflated row, so each later bind skips findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_title;
        TextView tv_date;
        TextView tv_describe;
        CircleImageView iv_master;
        CircleImageView iv_portrait;
        RatingBar ratingBar;
        RelativeLayout master_layout, relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_master = (CircleImageView) itemView.findViewById(R.id.iv_master);
            iv_portrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            master_layout = (RelativeLayout) itemView.findViewById(R.id.master_layout);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);

        }
    }

    /**
     * Callback type that receives a tapped adapter position.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
