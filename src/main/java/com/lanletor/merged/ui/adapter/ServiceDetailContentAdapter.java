/*
 * Shows a list of ServiceContentBean entries in the item_service_content_list layout, one row per
 * entry with a name, a count and a price. setData swaps the list, and getCount follows its size,
 * or returns 0 when it is null. getView reuses rows through a tagged holder and adds a fixed
 * suffix after the number and after the price.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.ServiceContentBean;

import java.util.List;

public class ServiceDetailContentAdapter extends BaseAdapter {
    private Context mContext;
    private List<ServiceContentBean> mData;

    public ServiceDetailContentAdapter(Context context){
        mContext = context;

    }

    /**
     * Only stores the reference, so callers need to notify the adapter afterwards to redraw the
     * list.
     */
    public void setData(List<ServiceContentBean> data){
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Needs a list from setData. With a null list getCount is 0, so the view never calls this.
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
        if (convertView == null){
            h = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_service_content_list,null);
            h.tv_name = (TextView) view.findViewById(R.id.tv_name);
            h.tv_number = (TextView) view.findViewById(R.id.tv_number);
            h.tv_price = (TextView) view.findViewById(R.id.tv_price);
            view.setTag(h);
        } else {
            view = convertView;
            h = (ViewHolder) view.getTag();
        }
        h.tv_name.setText(mData.get(position).getName());
        // String concatenation turns the value into text, whatever its type, before the fixed
        // suffix is added.
        h.tv_number.setText(mData.get(position).getNum() + "次");
        h.tv_price.setText(mData.get(position).getPrice() + "元");
        return view;
    }

    private class ViewHolder {
        private TextView tv_name;
        private TextView tv_number;
        private TextView tv_price;
    }
}
