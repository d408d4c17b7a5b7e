/*
 * Turns one comma-separated string of image paths into a grid with one square image per path,
 * reusing recycled cells through a tag-stored holder.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

/**
 * Grid of a comment's or feedback's pictures, given as one comma-separated string of relative
 * paths (the same string the preview screen splits).
 */
public class CommentImageAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mData;

    public CommentImageAdapter(Context context) {
        mContext = context;
    }

    public void setData(String imgList) {
        // Empty or null input leaves no cells. Otherwise String.split gives one entry per path,
        // e.g. a.jpg,b.jpg gives two, and trailing empty parts are dropped, so a.jpg, gives one.
        mData = TextUtils.isEmpty(imgList) ? null : imgList.split(",");
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cells are inflated only when none can be recycled, and the holder rides in the tag
        // for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_image, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is set on every call, so a recycled cell does not keep the previous picture.
        ImageLoaderUtil.getInstance(mContext).displaySquareImage(mData[position], holder.imageView);
        return convertView;
    }

    private class ViewHolder {
        private ImageView imageView;
    }
}
