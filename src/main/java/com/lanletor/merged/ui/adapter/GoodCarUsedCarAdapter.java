/*
 * Binds GoodUsedCarBean used-car rows in a RecyclerView from item_good_used_car_list. Each bind
 * shows the photo, name, a line with registration year and mileage in ten thousands of kilometres,
 * a total price whose last character is drawn smaller, and a down payment. Missing values show ---
 * placeholders. Clicks on the row container report the bound position to the listener set with
 * setOnItemClickListener, and getItemViewType returns the position so holders are never shared
 * between positions.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodUsedCarBean;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Description : 二手车列表Adapter
 */
public class GoodCarUsedCarAdapter extends RecyclerView.Adapter<GoodCarUsedCarAdapter.MyCarSellViewHolder> {

    private List<GoodUsedCarBean> mData;
    private Context mContext;
    private GoodCarUsedCarAdapter.OnItemClickListener mOnItemClickListener;

    public GoodCarUsedCarAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GoodUsedCarBean> data) {
        mData = data;
    }

    @Override
    public MyCarSellViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_used_car_list, viewGroup,false);
        return new MyCarSellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyCarSellViewHolder holder, final int position) {

        // The bean at this position must exist, so setData must have supplied a list at least this
        // long.
        GoodUsedCarBean usedCarBean = mData.get(position);
        if (!TextUtils.isEmpty(usedCarBean.getPhotoAddr())) {
            ImageLoaderUtil.getInstance(mContext).
                    displayGoodCarImage(usedCarBean.getPhotoAddr(), holder.carImage);
        }

        holder.tvName.setText(usedCarBean.getCarName());

        // The mileage string is parsed as a double and shown with one decimal place, so 12 becomes
        // 12.0 and 3.46 becomes 3.5; a non-numeric value throws NumberFormatException.
        DecimalFormat decimalFormat=new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        String kiloText=TextUtils.isEmpty(usedCarBean.getDriveMileage())?"":decimalFormat.format(Double.parseDouble(usedCarBean.getDriveMileage()));//format 返回的是字符串
        if(TextUtils.isEmpty(kiloText)){
            kiloText= "---";
        }
        // Only the first four characters of the registration date are used as the year, so a
        // non-empty date needs at least four characters; a null or empty date shows ---年.
        String time=TextUtils.isEmpty(usedCarBean.getRegistrationDate())?"---年":usedCarBean.getRegistrationDate().substring(0,4)+"年";
        // With a year and mileage 3, the line reads that year, 年 | 3.0万公里.
        holder.tvContent.setText(time+" | "+kiloText+"万公里");

        // Only a positive total is formatted; zero or a negative total shows ---万.
        if (usedCarBean.getTotalPrice() > 0) {
            String price = NumberFormat.formatNumLastTowPointAndTenThousand(
                    usedCarBean.getTotalPrice(), true);
            // Everything but the final character is drawn at 20dp and the final character at 16dp,
            // since the split index is the length minus one.
            holder.tvPrice.setText(handleSpeedButtonText(price, 20, 16, price.length() - 1));
        } else {
            holder.tvPrice.setText("---万");
        }
        // The down payment likewise must be positive to be formatted, otherwise 首付---万 is shown.
        if(usedCarBean.getCarDonPmt()>0){
            holder.tvFirstPrice.setText("首付"+ NumberFormat.formatNumLastTowPointAndTenThousand(usedCarBean.getCarDonPmt(), true));
        }else{
            holder.tvFirstPrice.setText("首付"+ "---万");
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Splits content at crossIndex into two AbsoluteSizeSpans, characters before it at firstSize
     * dp and the rest at secondSize dp. For a five-character string and crossIndex 4, characters 0
     * to 3 get firstSize and character 4 gets secondSize. crossIndex must lie between 0 and the
     * length.
     */
    private SpannableString handleSpeedButtonText(String content, int firstSize, int secondSize, int crossIndex) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new AbsoluteSizeSpan(dp2Px(firstSize)), 0,
                crossIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(dp2Px(secondSize)), crossIndex,
                content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * AbsoluteSizeSpan with one argument takes pixels, so sizes are converted using the screen
     * density and truncated; at density 3.0, 20dp gives 60px and 16dp gives 48px.
     */
    private int dp2Px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }
    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    class MyCarSellViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;
        TextView tvPrice;
        TextView tvFirstPrice;
        ImageView carImage;
        RelativeLayout relativeLayout;

        public MyCarSellViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            // tvContent is bound to the tv_consult id, which this layout uses for the year and
            // mileage line.
            tvContent = itemView.findViewById(R.id.tv_consult);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvFirstPrice = itemView.findViewById(R.id.tv_first_price);
            carImage = itemView.findViewById(R.id.car_image);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);

        }
    }
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(GoodCarUsedCarAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
