/*
 * Shows a list of car items in a RecyclerView. Each row has an image, a name, a formatted price
 * and a clickable container. Callers supply the list through setData and a click handler through
 * setOnItemClickListener. onBindViewHolder reads the item at the row's position and reports taps
 * on the container by passing that position to the handler. setData only stores the list
 * reference, so a refresh has to be triggered separately before the rows redraw.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodCarBean;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

public class NewCarPropagatePortraitAdapter extends RecyclerView.Adapter<NewCarPropagatePortraitAdapter.MyViewHolder> {
    private List<GoodCarBean> mData;
    private Context mContext;

    public NewCarPropagatePortraitAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<GoodCarBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never indexes mData before setData
        // has been called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public NewCarPropagatePortraitAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_propagate_new_car_portrait, parent, false);
        return new NewCarPropagatePortraitAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewCarPropagatePortraitAdapter.MyViewHolder holder, final int position) {
        GoodCarBean bean = mData.get(position);
        final String definitionimgAddr = bean.getPteAddr();
        // An empty or null address skips loading, so a recycled holder keeps whatever image it
        // showed at its last binding.
        if (!TextUtils.isEmpty(definitionimgAddr)) {
            ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(definitionimgAddr, holder.ivPropagateImage);
        }

        // The price goes through the NumberFormat helper and is then inserted into the
        // simple_price string resource as its format argument.
        final String money = NumberFormat.formatNumLastTowPointSample(mData.get(position).getCarPreNew(), true);
        holder.tvPrice.setText(mContext.getString(R.string.simple_price, money));

        // As with the image, an empty name leaves the recycled text view unchanged.
        if (!TextUtils.isEmpty(bean.getCarName())) {
            holder.tvName.setText(bean.getCarName());
        }

        // The listener is replaced on every bind, so it always reports the position this holder
        // was bound to most recently.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener has to be called before any row can be tapped, because
                // the listener is used here with no null check.
                mOnItemClickListener.onPorClick(position);
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;
        @BindView(R.id.iv_propagate_image)
        ImageView ivPropagateImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvPrice;
        @BindView(R.id.tv_service_desc)
        TextView tvServiceDesc;

        MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the item view by their ids; it fails at creation if
            // the layout lacks any of them.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onPorClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
