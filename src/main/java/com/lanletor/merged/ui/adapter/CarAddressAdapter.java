/*
 * Shows each store's name and its distance in kilometres in a RecyclerView, and passes a tap on a
 * row to the listener as that row's position. setData keeps the caller's list by reference and
 * does not refresh the view, so the caller must notify the adapter after replacing the list.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.CarStoreAddressBean;
import com.lanletor.merged.utils.NumberFormat;

import java.util.List;

/**
 * Stores that can hand over a car, with their distance; a tap reports the row position.
 */
public class CarAddressAdapter extends RecyclerView.Adapter<CarAddressAdapter.MyViewHolder> {

    private Context mContext;
    private List<CarStoreAddressBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public CarAddressAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CarStoreAddressBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, shows as an empty list rather than failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it keeps the row's layout parameters from
        // the item layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_address, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position).getSteName());
        // The distance comes in metres, e.g. 2500 shows as 距您2.50km.
        holder.tv_distance.setText("距您" + NumberFormat.formatNumLastTowPointSample(mData.get(position).getDistance() / 1000, false) + "km");
        // The listener is set on every bind, because a recycled holder still carries the click
        // handler of the row it showed before.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed is the one bound, so the listener can index the same list
                // that was given to setData.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_distance;
        RelativeLayout relativeLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Must be set before any row is tapped, since the click handler calls the listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
