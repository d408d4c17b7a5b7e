/*
 * Lists car brands with their name and a logo loaded through ImageLoaderUtil, and reports the
 * tapped row's position. setDatas stores the list together with a base path, and each bind builds
 * the logo address by joining the two strings.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.CarBrandBean;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

/**
 * Car brands of the index-bar list: logo and name; a tap reports the row position.
 */
public class CarBrandAdapter extends RecyclerView.Adapter<CarBrandAdapter.MyViewHolder> {

    private Context mContext;
    private List<CarBrandBean> mDatas;
    // Server base path that each brand's relative logo path is appended to.
    private String mPath;
    private OnItemClickListener mOnItemClickListener;

    public CarBrandAdapter(Context context) {
        mContext = context;
    }

    /**
     * Both values are kept by reference, and the rows refresh only when the caller notifies the
     * adapter.
     */
    public void setDatas(List<CarBrandBean> datas, String path) {
        mDatas = datas;
        mPath = path;
    }

    @Override
    public int getItemCount() {
        // Before setDatas is called, the list is null and the adapter shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_brand, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_name.setText(mDatas.get(position).getName());
        // The strings are joined as they are, e.g. base/ and logo.png give base/logo.png; no
        // separator is added if one side lacks it.
        ImageLoaderUtil.getInstance(mContext).displayCarLogoImage(mPath + mDatas.get(position).getPath(), holder.iv_logo);
        // The listener is rebound on each bind, so a recycled row reports its new position and not
        // the old one.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onClick(position);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_logo;
        TextView tv_name;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Must be set before the first tap, because the click handler calls it without a check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
