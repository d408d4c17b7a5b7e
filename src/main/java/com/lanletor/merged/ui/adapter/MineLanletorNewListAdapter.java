/*
 * Shows a list of news items under date headers. The first row always shows its header; each later
 * row shows one only when its create time's first ten characters differ from the previous row's.
 * Each row also shows a title, a line combining page views and a formatted time, and a thumbnail.
 * Holder fields are filled by ButterKnife from their annotated ids, and a row tap passes its
 * position to the registered listener.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.LanletorNewBean;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 发现列表适配器
 */

public class MineLanletorNewListAdapter extends RecyclerView.Adapter<MineLanletorNewListAdapter.MyViewHolder> {
    private Context mContext;
    private List<LanletorNewBean.MaterialListBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Formats the parsed create time for the page-view line to minute precision.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public MineLanletorNewListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<LanletorNewBean.MaterialListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_lanletor_news_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // When the material time is empty, the header's visibility is left unchanged on this bind,
        // so a recycled row keeps its previous state.
        if (!TextUtils.isEmpty(mData.get(position).getMaterialCreateTime())) {
            if (position == 0) {
                holder.date_layout.setVisibility(View.VISIBLE);
                // The first row's header uses StringUtils.friendly_time2 wording, while later
                // headers show the raw first ten characters.
                holder.tvDate.setText(StringUtils.friendly_time2(mData.get(position).getMaterialCreateTime()));
            } else {
                // Compares the first ten characters, the date part, with the previous row; this
                // needs the current time at least ten characters long, or substring throws; a
                // missing or shorter previous time shows the header.
                if (mData.get(position - 1).getMaterialCreateTime() != null && mData.get(position - 1).getMaterialCreateTime().startsWith(mData.get(position).getMaterialCreateTime().substring(0, 10))) {
                    holder.date_layout.setVisibility(View.GONE);
                } else {
                    holder.date_layout.setVisibility(View.VISIBLE);
                    holder.tvDate.setText(mData.get(position).getMaterialCreateTime().substring(0, 10));
                }
            }
        }

        holder.tvName.setText(mData.get(position).getTitle());
        if (!TextUtils.isEmpty(mData.get(position).getCreateTime())) {
            // The string resource takes two arguments, the page-view count and the formatted time;
            // when the create time is empty, the line is not updated.
            holder.tv_consult.setText(mContext.getString(R.string.mine_careditall_news_look_text, mData.get(position).getPageViews(), dateFormat.format(StringUtils.handleTimeContainTZone(mData.get(position).getCreateTime()))));
        }


        if (!TextUtils.isEmpty(mData.get(position).getThumbUrl())) {
            // With no thumbnail URL the image view is not touched on this bind.
            ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(mData.get(position).getThumbUrl(), holder.newsImage);
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a listener set beforehand; the position is the one bound to this row.
                mOnItemClickListener.onClick(position);
            }

        });


    }

    //创建ViewHolder
    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind assigns each annotated field by its id when the holder is built, so
         * these fields stay package-visible rather than private.
         */
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        //图片
        @BindView(R.id.iv_carImage)
        ImageView newsImage;
        //主题
        @BindView(R.id.tv_name)
        TextView tvName;
        //浏览次数
        @BindView(R.id.tv_consult)
        TextView tv_consult;
        //日期
        @BindView(R.id.date_layout)
        RelativeLayout date_layout;
        @BindView(R.id.tvDate)
        TextView tvDate;


        MyViewHolder(View view) {
            super(view);
            // Must run before any bind uses the fields; until then they are null.
            ButterKnife.bind(this, view);
        }
    }

    //创建OnItemClickListener接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    //使用setOnItemClickListener方法传入接口参数
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Needs to be set before the first row tap, because the click handler calls it without
        // checking for null.
        this.mOnItemClickListener = onItemClickListener;
    }
}
