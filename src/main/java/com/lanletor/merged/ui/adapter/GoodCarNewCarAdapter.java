/*
 * Binds GoodCarBean new-car rows in a RecyclerView using item_goodcar_list, here with an extra
 * whole-price field and a clickable container. Each bind sets the image, name, deposit price,
 * new-car price and consult count, with --- placeholders where a value is missing. Callers supply
 * data through setData and clicks through setOnItemClickListener, which receives the bound
 * position. getItemViewType returns the position, so each row is its own view type.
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

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodCarBean;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

public class GoodCarNewCarAdapter extends RecyclerView.Adapter<GoodCarNewCarAdapter.MyCarSellViewHolder> {

    private List<GoodCarBean> mData;
    private Context mContext;
    private GoodCarNewCarAdapter.OnItemClickListener mOnItemClickListener;

    public GoodCarNewCarAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GoodCarBean> data) {
        mData = data;
    }

    @Override
    public MyCarSellViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's root parameters
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodcar_list, viewGroup,false);
        return new MyCarSellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyCarSellViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(mData.get(position).getPteAddr())) {
            ImageLoaderUtil.getInstance(mContext).
                    displayGoodCarImage(mData.get(position).getPteAddr(), holder.car_image);
        }
        holder.tv_name.setText(mData.get(position).getCarName());

        // When getCarDonPmt is zero the price shows ---; otherwise it shows the yuan sign and the
        // formatted deposit, passed to handleTextSizeChange with 14, 20 and 1.
        if(mData.get(position).getCarDonPmt()!=0){
            StringBuilder stringBuilder=new StringBuilder();
            stringBuilder.append("¥");
            stringBuilder.append(  NumberFormat.formatNumLastTowPointSample(mData.get(position).getDeposit(),true));

            holder.tv_price.setText(StringUtils.handleTextSizeChange(stringBuilder.toString(), 14, 20, 1));
        }else{
            holder.tv_price.setText("---");

        }
        // A zero new-car price still counts as present and is formatted; only negative values fall
        // back to 新车价---万.
        if (mData.get(position).getCarPreNew() >= 0) {
            String price = NumberFormat.formatNumLastTowPointAndTenThousand(
                    mData.get(position).getCarPreNew(), true);
            // The ten-thousand formatter's output becomes the argument of the new_car_price string
            // resource.
            holder.tv_all_price.setText(mContext.getString(R.string.new_car_price, price));
        } else {
            holder.tv_all_price.setText("新车价---万");
        }
        // The consult count is a string here, so a null or empty value shows 已咨询--人 instead.
        if (!TextUtils.isEmpty(mData.get(position).getConsultCount())) {
            holder.tv_consult.setText("已咨询" + mData.get(position).getConsultCount() + "人");
        } else {
            holder.tv_consult.setText("已咨询" + "--人");
        }
        // The position is captured at bind time, and a listener must be set before a row is
        // clicked.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows.
        return mData==null?0:mData.size();
    }

    /**
     * Looks up each child view once per holder, so later binds only set content.
     */
    class MyCarSellViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_consult;
        TextView tv_price;
        TextView tv_all_price;
        ImageView car_image;
        RelativeLayout relativeLayout;

        public MyCarSellViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_consult = itemView.findViewById(R.id.tv_consult);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_all_price = itemView.findViewById(R.id.tv_all_price);
            car_image = itemView.findViewById(R.id.car_image);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
        }
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(GoodCarNewCarAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * Using the position as view type puts every holder in its own pool, so RecyclerView reuses a
     * holder only for the same position and calls onCreateViewHolder once for each distinct
     * position it shows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
