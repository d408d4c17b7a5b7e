/*
 * Lists the user's saved addresses, one row per MineAddressBean, showing the receiver name, phone
 * number, full address and a default marker. getView recycles rows through a ViewHolder kept in
 * the view tag. On each bind it attaches a click handler to the row's edit view, which passes the
 * row position to the EditClickListener given through setEditClickListener. That listener may be
 * set at any time, and clicks before then are ignored.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.MineAddressBean;

import java.util.List;

public class MineAddressManagerAdapter extends BaseAdapter {

    private List<MineAddressBean> mData;
    private Context mContext;
    private EditClickListener editClickListener;

    public MineAddressManagerAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Keeps the given list by reference, so the caller must call notifyDataSetChanged after
     * changes.
     */
    public void setData(List<MineAddressBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not address identifiers.
        return position;
    }

    private class ViewHolder {
        private TextView tv_name, tv_phone, tv_address, tv_default, tv_edit;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Views are looked up only when a new row is inflated; recycled rows take the holder from
        // their tag.
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_address_manager, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            viewHolder.tv_default = (TextView) convertView.findViewById(R.id.tv_default);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            // The edit field is bound to the view with id tv_del, so renaming that id in
            // item_mine_address_manager breaks this lookup.
            viewHolder.tv_edit = (TextView) convertView.findViewById(R.id.tv_del);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(mData.get(position).getReceiveName());
        viewHolder.tv_phone.setText(mData.get(position).getReceivePhone());
        // Province, city, zone and detail are joined in that order with no separator.
        viewHolder.tv_address.setText(mData.get(position).getReceiveProvince() + mData.get(position).getReceiveCity() +
                mData.get(position).getReceiveZone() + mData.get(position).getReceiveAddressDetail());

        // Only the exact string "1" shows the default marker, and any other value, null included,
        // hides it. Both branches are needed because rows are recycled.
        if ("1".equals(mData.get(position).getDefaultAddress())) {
            viewHolder.tv_default.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_default.setVisibility(View.GONE);
        }

        // A listener is attached again on every bind so it captures the current position, not the
        // one from when the row was first created.
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener the tap does nothing.
                if (editClickListener != null) {
                    editClickListener.setEditClick(position);
                }
            }
        });


        return convertView;
    }

    public void setEditClickListener(EditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public interface EditClickListener {
        void setEditClick(int position);
    }
}
