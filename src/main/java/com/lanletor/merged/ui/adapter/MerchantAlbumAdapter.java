/*
 * Supplies merchant album images to an AdapterView-based list or grid, one image per item. Each
 * image is loaded from a base image address plus the item's relative path. Recycled views are
 * reused through a holder kept in the view's tag.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.bean.MerchantImageBean;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * 类描述：商户相册适配器
 */

public class MerchantAlbumAdapter extends BaseAdapter {

    private Context mContext;
    private List<MerchantImageBean.ImageBean> mData;

    public MerchantAlbumAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MerchantImageBean.ImageBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * getItem and getView read the list directly, so they rely on setData having supplied a
     * non-null list. Before that, getCount reports zero and no rows are requested.
     */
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
        ViewHolder holder = null;
        View itemView;
        // A view is inflated only when none is offered for reuse. Otherwise the holder saved in
        // its tag is taken back, which skips findViewById.
        if (null == convertView) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_album, null);
            holder.imageView = (ImageView) itemView.findViewById(R.id.imageView);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        // The image is set on every call, including reused views, so the new row replaces the
        // image left by the previous one.
        ImageLoaderUtils.display(mContext, holder.imageView, ServerUrl.of("http://images.example/") + mData.get(position).getImg_path());
        return itemView;
    }

    private class ViewHolder {
        private ImageView imageView;
    }
}
