/*
 * Binds a list of MerchantServerBean entries to rows of the item_service_content layout. Callers
 * pass the list and a collapse flag through setData. getCount then decides how many rows the view
 * asks for, and getView fills each row from the entry at that position. Each row shows a name, a
 * description, two prices parsed from decimal strings and a type name. Its image comes from a URL
 * when the entry has one, and otherwise from a fixed set of drawables matched by type name.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.MerchantServerBean;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.math.BigDecimal;
import java.util.List;

public class ServiceContentAdapter extends BaseAdapter {
    private Context mContext;
    private List<MerchantServerBean> mData;
    /**
     * True means collapsed, and getCount caps the row count at two. It stays true until setData
     * sets it.
     */
    private boolean mType = true;

    public ServiceContentAdapter(Context context) {
        mContext = context;

    }

    /**
     * Replaces the list reference and the flag without refreshing the view, so callers need to
     * notify the adapter, for example with notifyDataSetChanged, before the change shows.
     */
    public void setData(List<MerchantServerBean> data, boolean type) {
        mData = data;
        mType = type;
    }

    @Override
    public int getCount() {
        // A list of two or fewer entries shows in full whatever the flag says, so the cap of two
        // never asks for rows that do not exist. Example: 5 entries give 2 rows when the flag is
        // true and 5 when it is false, and a null list gives 0.
        if (mData != null && mData.size() <= 2) {
            return mData.size();
        } else {
            // Collapsed mode shows only the first two entries
            return mData == null ? 0 : ((mType) ? 2 : mData.size());
        }
    }

    @Override
    public Object getItem(int position) {
        // Needs a non-null list from setData. The view only passes positions below getCount.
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
        if (convertView == null) {
            h = new ViewHolder();
            // With a null parent, the inflater does not apply layout params from the item's root
            // against the list.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_service_content, null);
            h.tv_name = (TextView) view.findViewById(R.id.tv_name);
            h.tv_describe = (TextView) view.findViewById(R.id.tv_describe);
            h.tv_price = (TextView) view.findViewById(R.id.tv_price);
            h.tv_orig_price = (TextView) view.findViewById(R.id.tv_orig_price);
            h.tv_server_type = (TextView) view.findViewById(R.id.tv_server_type);
            h.tv_more = (TextView) view.findViewById(R.id.tv_more);
            h.tv_ck_status = (TextView) view.findViewById(R.id.tv_ck_status);
            h.merchant_image = (ImageView) view.findViewById(R.id.merchant_image);
            h.ll_check_status = (LinearLayout) view.findViewById(R.id.ll_check_status);
            h.tv_activityMark = (TextView) view.findViewById(R.id.tv_activityMark);

            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups in the branch above.
            view.setTag(h);
        } else {
            view = convertView;
            h = (ViewHolder) view.getTag();
        }
        h.tv_name.setText(mData.get(position).getServer_name());
        h.tv_describe.setText(mData.get(position).getServer_desc());
        // BigDecimal parses the price, so it must be a plain decimal number, and a non-numeric
        // value throws NumberFormatException. An empty or null string clears the text, so a reused
        // row does not keep the previous row's price.
        if (!TextUtils.isEmpty(mData.get(position).getServer_price())) {
            h.tv_price.setText("￥ " + new BigDecimal(mData.get(position).getServer_price()));
        } else {
            h.tv_price.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getDiscount_price())) {
            h.tv_orig_price.setText("￥ " + new BigDecimal(mData.get(position).getDiscount_price()));
        } else {
            h.tv_orig_price.setText("");
        }
        // The discount price is drawn struck through on every bind, even when its text is empty.
        h.tv_orig_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        h.tv_server_type.setText(mData.get(position).getShop_server_type_name());
        // A non-empty image URL wins and goes to ImageLoaderUtil. Only when it is empty does the
        // type name pick a bundled drawable.
        if (!TextUtils.isEmpty(mData.get(position).getImg_server())) {
            ImageLoaderUtil.getInstance(mContext).displaySquareImage(mData.get(position)
                    .getImg_server(), h.merchant_image);
        } else if (!TextUtils.isEmpty(mData.get(position).getShop_server_type_name())) {

            // Eight exact type names map to their own drawables, and any other non-empty name gets
            // merchant_service_qt. When both the URL and the type name are empty, the image view
            // is left unchanged.
            if ("钣金喷漆".equals(mData.get(position).getShop_server_type_name())) {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_bjpq));

            } else if ("抛光打蜡".equals(mData.get(position).getShop_server_type_name())) {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_pgdl));

            } else if ("汽车保养".equals(mData.get(position).getShop_server_type_name())) {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_clby));

            } else if ("汽车改装".equals(mData.get(position).getShop_server_type_name())) {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcgz));

            } else if ("汽车配件".equals(mData.get(position).getShop_server_type_name())) {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcpj));

            } else if ("汽车维修".equals(mData.get(position).getShop_server_type_name())) {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcwx));

            } else if ("汽车装饰".equals(mData.get(position).getShop_server_type_name())) {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qczs));

            } else if ("清洗养护".equals(mData.get(position).getShop_server_type_name())) {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qxyh));

            } else {

                h.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qt));
            }


        }

        return view;
    }

    /**
     * Caches the row's child views, filled once when the row is inflated and reused while the row
     * is recycled.
     */
    public class ViewHolder {
        TextView tv_name;
        TextView tv_describe;
        TextView tv_price;
        TextView tv_orig_price;
        TextView tv_server_type;
        TextView tv_more;
        TextView tv_ck_status;
        TextView tv_activityMark;
        ImageView merchant_image;
        LinearLayout ll_check_status;
    }
}
