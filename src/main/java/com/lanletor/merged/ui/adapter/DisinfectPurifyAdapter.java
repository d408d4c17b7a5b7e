/*
 * Shows a list of PurchaseBean items in a RecyclerView, one item_disinfect_purify row each, with
 * image, name, formatted price and sold count. The caller hands over the list with setData and a
 * click handler with setOnItemClickListener. setData only swaps the reference, so the caller must
 * notify the adapter for the list to redraw. MyViewHolder gets its views through ButterKnife,
 * which fills the package-private fields from the binding class.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.bean.PurchaseBean;
import com.lanletor.merged.utils.NumberFormat;

import java.util.List;

public class DisinfectPurifyAdapter extends RecyclerView.Adapter<DisinfectPurifyAdapter.MyViewHolder> {
    private List<PurchaseBean> mData;
    private Context mContext;
    private DisinfectPurifyAdapter.OnItemClickListener mOnItemClickListener;

    public DisinfectPurifyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<PurchaseBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public DisinfectPurifyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_disinfect_purify, parent, false);
        return new DisinfectPurifyAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DisinfectPurifyAdapter.MyViewHolder holder, final int position) {
        // Reads the bean at the bound position; setData must already have supplied a non-null list
        // at least this long.
        PurchaseBean bean = mData.get(position);
        final String imagePath = bean.getImgPath();
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(mContext).load(imagePath).into(holder.carImage);
        }

        // The sell price goes through the shared two-decimal formatter and is then inserted as the
        // argument of the simple_price string resource.
        String price = NumberFormat.formatNumLastTowPointSample(bean.getSellPrice(),true);
        holder.tvPrice.setText(mContext.getString(R.string.simple_price, price));

        if (!TextUtils.isEmpty(bean.getName())) {
            holder.tvName.setText(bean.getName());
        }

        // The sold count is passed as the format argument of the sell_count string resource.
        holder.tvCount.setText(mContext.getString(R.string.sell_count, bean.getHadSoldNum()));

        // The position is captured when the row is bound and forwarded on click, so a listener
        // must be set through setOnItemClickListener before any row is tapped.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Fields are left package-private because the binding class assigns and clears them directly.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        ImageView carImage;
        TextView tvName;
        TextView tvPrice;
        TextView tvCount;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(DisinfectPurifyAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
