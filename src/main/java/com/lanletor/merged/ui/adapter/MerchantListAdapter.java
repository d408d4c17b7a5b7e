/*
 * Feeds a RecyclerView with merchant rows. setData supplies the list, onCreateViewHolder inflates
 * item_merchant_list and lets ButterKnife fill MyViewHolder, and onBindViewHolder copies one
 * MerchantDetailBean into those views. The services line comes from setServiceType, which reads
 * the service-type table from SharedPreferencesUtil and turns a comma-separated code string into
 * display names. Row taps go to the listener given through setOnItemClickListener, which must be
 * set before any row is clicked. The fields path, serviceBean and stringBuffer are overwritten on
 * each bind and are not per-row state.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.MerchantDetailBean;
import com.lanletor.merged.bean.ServiceTypeBean;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

public class MerchantListAdapter extends RecyclerView.Adapter<MerchantListAdapter.MyViewHolder> {
    private List<MerchantDetailBean> mData;
    private Context mContext;
    private String path;
    private ServiceTypeBean serviceBean;
    private StringBuffer stringBuffer;
    private OnItemClickListener mOnItemClickListener;

    public MerchantListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference and triggers no refresh, so the caller must notify the
     * RecyclerView after setting or changing it.
     */
    public void setData(List<MerchantDetailBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        path = mData.get(position).getHeadfigure();
        ImageLoaderUtil.getInstance(mContext).displayImage(path, holder.merchantImage, 0);
        // Shop type "01" selects the chain icon, "02" the 4s icon, and any other value, null
        // included, the person icon. Calling equals on the literal keeps a null type from
        // throwing.
        if ("01".equals(mData.get(position).getShop_type())) {
            holder.imageChain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_chain_icon));
        } else if ("02".equals(mData.get(position).getShop_type())) {
            holder.imageChain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_4s_icon));
        } else {
            holder.imageChain.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_type_person_icon));
        }
        holder.tvName.setText(mData.get(position).getShop_name());
        // The distance is shown as given, followed by a kilometre unit, with no rounding or
        // formatting.
        holder.tvDistance.setText(mData.get(position).getDistance() + "公里");
        // Price is hidden with GONE when consume is null or empty. The VISIBLE call is needed
        // because a recycled row may have been hidden for an earlier merchant.
        if (!TextUtils.isEmpty(mData.get(position).getConsume())) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText("￥ " + mData.get(position).getConsume());
        } else {
            holder.tvPrice.setVisibility(View.GONE);
        }

        // A non-empty score must parse as a float; for example, "4.5" gives four and a half stars.
        // An empty score resets the bar to zero so a recycled row keeps no old rating.
        if (!TextUtils.isEmpty(mData.get(position).getShop_score())) {
            holder.rbStar.setRating(Float.parseFloat(mData.get(position).getShop_score()));
        } else {
            holder.rbStar.setRating(Float.parseFloat("0"));
        }

        // setServiceType runs twice per bind, once to test and once to display. When the test
        // fails, tvService is cleared so a recycled row shows no service list.
        if (!TextUtils.isEmpty(mData.get(position).getShop_server_type()) && !TextUtils.isEmpty(setServiceType(mData.get(position).getShop_server_type()))) {
            holder.tvService.setText("优质服务：" + setServiceType(mData.get(position).getShop_server_type()));
        } else {
            holder.tvService.setText("");
        }

        // A new listener is attached on every bind and captures this bind's position, so a
        // recycled row reports the position it currently shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Fields are package-private and not assigned here because ButterKnife.bind fills them through
     * MerchantListAdapter$MyViewHolder_ViewBinding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView merchantImage;
        RelativeLayout imageLayout;
        TextView tvName;
        TextView tvDistance;
        TextView tvService;
        TextView tvPrice;
        RatingBar rbStar;
        RelativeLayout relativeLayout;
        ImageView imageChain;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    //设置服务方式
    private StringBuffer setServiceType(String serviceCode) {
        // Reads the service-type table on every call, so one bind reads it twice. Each
        // comma-separated code is compared with every entry's param_code in table order, and each
        // match appends that entry's param_value plus a full-width comma, including after the last
        // name. For codes "01,03" and entries 01→X, 03→Y the result is "X，Y，". Codes are not
        // trimmed, so " 03" matches nothing, and a repeated code repeats its name.
        serviceBean = SharedPreferencesUtil.getServiceType(mContext);
        // When the table is null or empty no new buffer is built, and the stringBuffer field is
        // returned as it stands. That field is null until a first successful build.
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
