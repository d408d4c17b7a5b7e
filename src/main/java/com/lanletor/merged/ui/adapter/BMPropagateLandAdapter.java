/*
 * Shows purchasable items in a RecyclerView using the item_propagate_land row layout, each with an
 * image, a name and a price, and reports row taps by position. MyViewHolder gets its views through
 * ButterKnife, so the view ids it uses live in its binding class. The list passed to setData is
 * held by reference, and the caller must notify the adapter itself. setOnItemClickListener must be
 * called before any row is tapped.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanletor.merged.R;
import com.lanletor.merged.bean.PurchaseBean;
import com.lanletor.merged.utils.NumberFormat;

import java.util.List;

public class BMPropagateLandAdapter extends RecyclerView.Adapter<BMPropagateLandAdapter.MyViewHolder> {

    private Context mContext;
    private List<PurchaseBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public BMPropagateLandAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<PurchaseBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_propagate_land, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PurchaseBean purchaseBean = mData.get(position);
        String path = purchaseBean.getImgPath();
        if (!TextUtils.isEmpty(path)) {
            // Glide loads the image off the main thread and places it into the holder's ImageView;
            // an empty path skips loading.
            Glide.with(mContext).load(path).into(holder.ivPropagateImage);
        }
        // The price text comes from NumberFormat and is then placed into the simple_price string
        // resource as its format argument.
        String price = NumberFormat.formatNumLastTowPointSample(purchaseBean.getSellPrice(), true);
        holder.tvPrice.setText(mContext.getString(R.string.simple_price, price));

        if (!TextUtils.isEmpty(purchaseBean.getName())) {
            holder.tvName.setText(purchaseBean.getName());
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onLandClick(position);
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPropagateImage;
        TextView tvName;
        TextView tvPrice;
        LinearLayout linearLayout;

        MyViewHolder(View view) {
            super(view);
            // Fills the four fields by looking them up in view; a missing id throws here, when the
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onLandClick(int position);
    }
}
