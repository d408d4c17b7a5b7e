/*
 * Shows purchasable items in a RecyclerView using the item_propagate_portrait row layout, filling
 * in the image, name and price for each and reporting row taps to onPorClick by position. Its flow
 * matches the landscape adapter and differs only in layout and callback. MyViewHolder gets its
 * views through ButterKnife. The list from setData is kept by reference with no notify call, so
 * the caller must refresh the adapter. The listener must be set before any tap.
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

public class BMPropagatePortraitAdapter extends RecyclerView.Adapter<BMPropagatePortraitAdapter.MyViewHolder> {

    private Context mContext;
    private List<PurchaseBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public BMPropagatePortraitAdapter(Context context) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_propagate_portrait, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        PurchaseBean purchaseBean = mData.get(position);
        String path = purchaseBean.getImgPath();
        // An empty or null path skips the load, so nothing is requested for items without an
        // image.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(mContext).load(path).into(holder.ivPropagateImage);
        }
        // The formatted sell price is inserted as the argument of the simple_price string
        // resource.
        String price = NumberFormat.formatNumLastTowPointSample(purchaseBean.getSellPrice(), true);
        holder.tvPrice.setText(mContext.getString(R.string.simple_price, price));

        if (!TextUtils.isEmpty(purchaseBean.getName())) {
            holder.tvName.setText(purchaseBean.getName());
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onPorClick(position);
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPropagateImage;
        TextView tvName;
        TextView tvPrice;
        TextView tvServiceDesc;
        LinearLayout linearLayout;

        MyViewHolder(View view) {
            super(view);
            // Fills all five fields from view, tvServiceDesc included; a missing id throws when
            // the holder is created.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onPorClick(int position);
    }
}
