/*
 * Lists the model names of one series in a RecyclerView and passes the tapped row's position to
 * the listener, which can then look up the model in the same list it gave to setData.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.CarModelBean;

import java.util.List;

/**
 * The models of one car series, in the drawer, by name; a tap reports the row position.
 */
public class CarModelAdapter extends RecyclerView.Adapter<CarModelAdapter.MyViewHolder> {

    private Context mContext;
    private List<CarModelBean.StyleTreeBean.TypeListBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public CarModelAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CarModelBean.StyleTreeBean.TypeListBean> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // No rows are shown until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The model's type name is the only text in the row.
        holder.tv_name.setText(mData.get(position).getTypeName());
        // Rebinding on each bind keeps recycled rows from reporting the position they had before.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws if no listener was set through setOnItemClickListener before the tap.
                mOnItemClickListener.onClick(position);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
