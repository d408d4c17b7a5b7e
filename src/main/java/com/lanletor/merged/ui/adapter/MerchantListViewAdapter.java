/*
 * Supplies merchant rows to a ListView-style AdapterView using the item_merchant_list layout and
 * nearly the same display rules as MerchantListAdapter. It looks up views with findViewById and
 * recycles through convertView instead of using ButterKnife and RecyclerView. getView either
 * inflates a row and caches its views in a ViewHolder stored as the view's tag, or takes that
 * holder back from a recycled view. It then fills the holder from the MerchantDetailBean at that
 * position. The services line comes from setServiceType, which maps comma-separated codes to names
 * through the table in SharedPreferencesUtil.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.MerchantDetailBean;
import com.lanletor.merged.bean.ServiceTypeBean;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

public class MerchantListViewAdapter extends BaseAdapter {
    private List<MerchantDetailBean> mData;
    private Context mContext;
    private String path;
    private ServiceTypeBean serviceBean;
    private StringBuffer stringBuffer;

    public MerchantListViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and does not call notifyDataSetChanged, so the caller
     * must do that after changing the list.
     */
    public void setData(List<MerchantDetailBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so the adapter can be attached before setData is called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this requires setData to have been called and the position to be in
        // range.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not follow its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Views are found by id only when a row is first inflated, and recycled rows reuse the
        // holder from the tag. For this reason every view below is set on each bind, in both
        // branches.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the layout_width and layout_height of the row's root are not
            // applied from the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_list, null);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.merchant_image);
            holder.image_chain = (ImageView) convertView.findViewById(R.id.image_chain);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.tv_service = (TextView) convertView.findViewById(R.id.tv_service);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.rb_star = (RatingBar) convertView.findViewById(R.id.rb_star);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        path = mData.get(position).getHeadfigure();
        // The third argument is 10 here, while MerchantListAdapter passes 0.
        ImageLoaderUtil.getInstance(mContext).displayImage(path, holder.iv_image, 10);
        // Type "01" shows the chain icon, "02" the 4s icon, and anything else, null included, the
        // person icon.
        if ("01".equals(mData.get(position).getShop_type())) {
            holder.image_chain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_chain_icon));
        } else if ("02".equals(mData.get(position).getShop_type())) {
            holder.image_chain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_4s_icon));
        } else {
            holder.image_chain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_person_icon));
        }
        holder.tv_name.setText(mData.get(position).getShop_name());
        holder.tv_distance.setText(mData.get(position).getDistance() + "公里");
        // The VISIBLE call undoes a GONE left on a recycled row by a previous merchant.
        if (!TextUtils.isEmpty(mData.get(position).getConsume())) {
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_price.setText("￥ " + mData.get(position).getConsume());
        } else {
            holder.tv_price.setVisibility(View.GONE);
        }

        // The score text must parse as a float; for example, "3.5" sets three and a half stars. An
        // empty score resets the bar to zero so recycled rows show no stale rating.
        if (!TextUtils.isEmpty(mData.get(position).getShop_score())) {
            holder.rb_star.setRating(Float.parseFloat(mData.get(position).getShop_score()));
        } else {
            holder.rb_star.setRating(Float.parseFloat("0"));
        }

        // tv_service is cleared when this check fails, so a recycled row does not show the previous
        // merchant's services.
        if (!TextUtils.isEmpty(mData.get(position).getShop_server_type()) && !TextUtils.isEmpty(setServiceType(mData.get(position).getShop_server_type()))) {
            // setServiceType is called again here to build the text, after the condition above has
            // already built it once.
            holder.tv_service.setText("优质服务：" + setServiceType(mData.get(position).getShop_server_type()));
        } else {
            holder.tv_service.setText("");
        }

        return convertView;
    }

    /**
     * Holds one row's views so a recycled convertView can skip the findViewById calls. It is
     * created only in the inflate branch of getView.
     */
    public class ViewHolder {
        ImageView iv_image;
        ImageView image_chain;
        TextView tv_name, tv_distance, tv_service, tv_price;
        RatingBar rb_star;
        RelativeLayout relativeLayout;
    }

    //设置服务方式
    private StringBuffer setServiceType(String serviceCode) {
        // Looks up the service table on every call, twice per getView. Each code from the comma
        // split is compared with every entry's param_code, and each match appends param_value
        // followed by a full-width comma. Output order therefore follows the code string: codes
        // "B,A" give B's name before A's, and the text always ends in a comma.
        serviceBean = SharedPreferencesUtil.getServiceType(mContext);
        // With no table or an empty one, nothing is rebuilt, and the stringBuffer field from the
        // last successful call, or null, is returned.
        if (serviceBean != null && serviceBean.getShopServerTypes().size() != 0) {
            String[] arrSplit = serviceCode.split(",");
            stringBuffer = new StringBuffer();
            for (int i = 0; i < arrSplit.length; i++) {
                for (int j = 0; j < serviceBean.getShopServerTypes().size(); j++) {
                    if (arrSplit[i].equals(serviceBean.getShopServerTypes().get(j).getParam_code())) {
                        stringBuffer.append(serviceBean.getShopServerTypes().get(j).getParam_value() + "，");
                    }
                }
            }
        }
        return stringBuffer;
    }
}
