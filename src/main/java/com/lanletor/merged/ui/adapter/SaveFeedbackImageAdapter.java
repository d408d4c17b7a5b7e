/*
 * Shows up to MAX_PIC chosen images in a grid, plus one trailing add-image slot while there is
 * room. Entries starting with "upload" are loaded by Picasso from the media base URL, and all
 * other entries are loaded as local file paths. In delete mode each image shows a delete icon.
 * Tapping it removes the entry, posts message 18 to the handler given to the constructor, and
 * refreshes the grid. update starts a background thread that raises the shared Bimp.max counter
 * until it equals Bimp.drr's size, posting a refresh to the internal handler at every step.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.utils.Bimp;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SaveFeedbackImageAdapter extends BaseAdapter {
    /**
     * Public and mutable. getCount compares the list size with this value to decide whether the
     * add slot appears.
     */
    public int MAX_PIC = 5;
    private Context mContext;
    /**
     * setData stores the caller's list itself, so the delete click removes entries from that same
     * list object.
     */
    private List<String> mData = new ArrayList<String>();
    private boolean isDelView = false;
    private Handler mHandler;

    public SaveFeedbackImageAdapter(Context context, Handler Handler) {
        super();
        mContext = context;
        mHandler = Handler;
    }

    public void setDelView(boolean isDelView) {
        this.isDelView = isDelView;
    }

    public void setData(List<String> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // With 3 images there are 4 slots, the last being the add slot. With 5 images there are
        // exactly 5 and no add slot.
        return mData.size() == MAX_PIC ? MAX_PIC : mData.size() + 1;
    }

    public void update() {
        loading();
    }

    @Override
    public Object getItem(int position) {
        // The add slot's position equals the list size and has no item behind it here.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_comment_image, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageView);
            holder.iv_del = (ImageView) convertView
                    .findViewById(R.id.iv_del);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The slot after the last image shows the add-image icon
        if (position == mData.size()) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
                    mContext.getResources(), R.drawable.merchant_store_select_icon));
            holder.iv_del.setVisibility(View.GONE);
        } else {
            //			端口前面是 file://、网络图片是 http://
            if (mData.get(position).startsWith("upload")) {
                // Relative server paths are appended to the media base URL. Both branches resize
                // to 200 by 300 and use the same drawable while loading and on error.
                Picasso.with(mContext).load(ServerUrl.of("http://media.example/") + mData.get(position)).resize(200, 300)
                        .placeholder(R.drawable.merchant_list_bg2_icon)
                        .error(R.drawable.merchant_list_bg2_icon)
                        .into(holder.imageView);
            } else {
                // Any other entry is treated as a local path and given a file scheme prefix.
                Picasso.with(mContext).load("file://" + mData.get(position)).resize(200, 300)
                        .placeholder(R.drawable.merchant_list_bg2_icon)
                        .error(R.drawable.merchant_list_bg2_icon)
                        .into(holder.imageView);
            }
            // Delete mode is read at bind time, so a setDelView call shows up only after the grid
            // refreshes.
            if (isDelView) {
                holder.iv_del.setVisibility(View.VISIBLE);
            } else {
                holder.iv_del.setVisibility(View.GONE);
            }
            // The click removes the entry at the position this row was bound to. The
            // notifyDataSetChanged call that follows rebinds every row, so each listener picks up
            // its new position.
            holder.iv_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    mData.remove(position);
                    // Posted to the constructor's handler after the removal and before the grid
                    // refreshes.
                    mHandler.obtainMessage(18).sendToTarget();
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * Created with no Looper argument, so it handles messages on the thread that constructed the
     * adapter, and notifyDataSetChanged runs there rather than on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only what 1 is acted on; any other message just falls through to the base handler.
            switch (msg.what) {
                case 1:
                    notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * If Bimp.max is 2 and Bimp.drr holds 4 entries, the loop raises max to 3 and then to 4,
     * sending one message each time. It then sends a final one and stops, for 3 refreshes in all.
     */
    public void loading() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // The counter and the list size are read on the worker thread without
                    // synchronisation, while other code can touch the same static fields.
                    if (Bimp.max == Bimp.drr.size()) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        break;
                    } else {
                        Bimp.max += 1;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }

    private class ViewHolder {
        private ImageView imageView;
        private ImageView iv_del;
    }
}
