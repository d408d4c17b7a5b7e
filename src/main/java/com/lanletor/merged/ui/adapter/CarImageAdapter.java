/*
 * Fills a grid with one image per address in the list, loading each through ImageLoaderUtil in its
 * car picture style and reusing recycled cells through a holder stored in the view's tag.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

/**
 * Grid of a car's pictures, given as full addresses.
 */
public class CarImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mData;

    public CarImageAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A list that was never set gives an empty grid.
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
        ViewHolder holder;
        // A cell is inflated only when the grid has none to recycle, and its holder is stored as
        // the tag so later calls skip the lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the root layout parameters of the item layout are not
            // applied and the grid supplies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_image, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is set on every call, since a recycled cell still shows the previous picture.
        ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(mData.get(position), holder.imageView);
        return convertView;
    }

    private class ViewHolder {
        private ImageView imageView;
    }
}
