/*
 * Shows a list of cars as cards with image, name and formatted price, and reports card taps with
 * their row position. MyViewHolder gets its views through ButterKnife annotations. setData stores
 * the list without notifying the RecyclerView, so the caller refreshes it. A listener must be set
 * before any card is tapped, because the tap calls it without a null check.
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

/**
 * 新车着陆
 */
public class NewCarPropagateLandAdapter extends RecyclerView.Adapter<NewCarPropagateLandAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * A null list means zero rows.
     */
    private List<GoodCarBean> mData;
    private OnItemClickListener mOnItemClickListener;


    public NewCarPropagateLandAdapter(Context _context) {
        mContext = _context;
    }

    /**
     * The caller's list is stored as is, and nothing notifies the RecyclerView here.
     */
    public void setData(List<GoodCarBean> list) {
        mData = list;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false, so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_propagate_new_car_land, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GoodCarBean bean = mData.get(position);
        String pteAddr = bean.getPteAddr();
        // The image load is skipped when the address is empty.
        if (!TextUtils.isEmpty(pteAddr)) {
            ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(pteAddr, holder.ivPropagateImage);
        }

        // The price comes from getCarPreNew, is formatted to a number string, and is wrapped in
        // the simple_price resource.
        String carPreNew = NumberFormat.formatNumLastTowPointSample(mData.get(position).getCarPreNew(), true);
        holder.tvPrice.setText(mContext.getString(R.string.simple_price, carPreNew));

        if (!TextUtils.isEmpty(bean.getCarName())) {
            holder.tvName.setText(bean.getCarName());
        }

        // position is the value captured at bind time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onLandClick(position);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onLandClick(int pos);
    }

    /**
     * The class is static, so holders keep no reference to the adapter. The fields are
     * package-private so the binding class can assign them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_propagate_image)
        ImageView ivPropagateImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvPrice;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            // This fills the four annotated fields by id. A missing view throws here instead of at
            // first use.
            ButterKnife.bind(this, itemView);
        }
    }
}
