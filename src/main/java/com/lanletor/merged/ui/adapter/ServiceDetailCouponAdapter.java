/*
 * Lists ServiceCouponBean entries in the item_service_coupon_list layout, each row showing a
 * coupon code and a status icon. setData swaps the list, getCount follows its size or returns 0
 * when it is null, and getView reuses rows through a tagged holder. The icon is chosen by
 * comparing the coupon's status string with three codes, and every other value shares one fallback
 * icon.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.ServiceCouponBean;

import java.util.List;

public class ServiceDetailCouponAdapter extends BaseAdapter {
    private Context mContext;
    private List<ServiceCouponBean> mData;

    public ServiceDetailCouponAdapter(Context context) {
        mContext = context;

    }

    /**
     * Stores the reference only, so the view must be notified separately before new data shows.
     */
    public void setData(List<ServiceCouponBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        View view = null;
        // Only a starting value, replaced from the bean before it is read.
        String status = "";
        if (convertView == null) {
            h = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_service_coupon_list, null);
            h.tv_couponNum = (TextView) view.findViewById(R.id.tv_couponNum);
            h.tv_useState = (ImageView) view.findViewById(R.id.tv_useState);
            view.setTag(h);
        } else {
            view = convertView;
            h = (ViewHolder) view.getTag();
        }
        h.tv_couponNum.setText(mData.get(position).getCouponCode());
        status = mData.get(position).getCouponStatus();
        // Each code is compared with equals called on the literal, so a null status does not
        // throw. A null status falls to the last branch, like any code other than "02", "04" or
        // "07". Example: "07" gets service_detail_refund_icon and "03" gets
        // service_detail_refund2_icon.
        if ("02".equals(status)) {
            h.tv_useState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_to_use_icon));

        } else if ("04".equals(status)) {
            h.tv_useState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_use_icon));

        } else if ("07".equals(status)) {
            h.tv_useState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_refund_icon));

        } else {
            h.tv_useState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_refund2_icon));
        }
        return view;
    }

    /**
     * Holds the row's two child views. tv_useState is an ImageView and receives the status icon.
     */
    private class ViewHolder {
        private TextView tv_couponNum;
        private ImageView tv_useState;
    }
}
