/*
 * Binds a list of PurchaseBean to RecyclerView rows. setData hands over the list and getItemCount
 * sizes the grid from it. onCreateViewHolder inflates item_hot_recommend and caches its views in
 * MyViewHolder, and onBindViewHolder fills the image, name, price and sold count from the bean at
 * that position. A tap on a row goes to the single OnItemClickListener registered through
 * setOnItemClickListener.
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

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.bean.PurchaseBean;
import com.lanletor.merged.utils.NumberFormat;

import java.util.List;

/**
 * 热卖推荐: two-column grid of products or cars (cars come mapped onto PurchaseBean, without a sold
 * count); a tap reports the row position.
 */
public class HotRecommendAdapter extends RecyclerView.Adapter<HotRecommendAdapter.MyViewHolder> {

    private Context mContext;
    private List<PurchaseBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public HotRecommendAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself and notifies nothing, so the caller must call
     * notifyDataSetChanged for the rows to redraw. A null list shows no rows.
     */
    public void setData(List<PurchaseBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_recommend, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PurchaseBean bean = mData.get(position);
        // A null or empty image path skips the Glide load for this row.
        if (!TextUtils.isEmpty(bean.getImgPath())) {
            Glide.with(mContext).load(bean.getImgPath()).into(holder.carImage);
        }
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText(mContext.getString(R.string.simple_price,
                NumberFormat.formatNumLastTowPointSample(bean.getSellPrice(), true)));
        // A null or empty sold count hides the count view. The else branch makes it visible again,
        // because the holder may be recycled from a row that hid it.
        if (TextUtils.isEmpty(bean.getHadSoldNum())) {
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(mContext.getString(R.string.sell_count, bean.getHadSoldNum()));
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound. A listener must be set
                // before any tap, since it is called without a null check.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        ImageView carImage;
        TextView tvName, tvPrice, tvCount;

        public MyViewHolder(View view) {
            super(view);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
            carImage = (ImageView) view.findViewById(R.id.carImage);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            tvCount = (TextView) view.findViewById(R.id.tvCount);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
