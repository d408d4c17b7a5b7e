/*
 * Fills a classic ListView with GoodCarBean rows from item_goodcar_list, showing car image, name,
 * a deposit price and a consult count. setData swaps the list reference, and nothing here redraws
 * the list when it changes. getView reuses recycled row views through a ViewHolder stored in each
 * view's tag, so the child views are looked up once per inflated row. Images load through the
 * shared ImageLoaderUtil instance for the context.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodCarBean;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

public class GoodCarAdapter extends BaseAdapter {

    private Context mContext;
    private List<GoodCarBean> mData;

    public GoodCarAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GoodCarBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so the ListView can be set up before data arrives.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw bean; callers cast it to GoodCarBean.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // On a fresh row the layout is inflated and its four child views are cached in a holder
        // kept as the tag; a recycled row reads that holder back instead of searching the tree
        // again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goodcar_list, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_consult = (TextView) convertView.findViewById(R.id.tv_consult);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.car_image = (ImageView) convertView.findViewById(R.id.car_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The image is loaded only when the bean has a non-empty picture address.
        if (!TextUtils.isEmpty(mData.get(position).getPteAddr())) {
            ImageLoaderUtil.getInstance(mContext).
                    displayGoodCarImage(mData.get(position).getPteAddr(), viewHolder.car_image);
        }

        viewHolder.tv_name.setText(mData.get(position).getCarName());


        if(!TextUtils.isEmpty(mData.get(position).getDeposit()+"")){
            // Price text is the yuan sign followed by the deposit from the two-decimal formatter,
            // and the result goes through StringUtils.handleTextSizeChange with 14, 20 and 1
            // before display.
            StringBuilder stringBuilder=new StringBuilder();
            stringBuilder.append("¥");
            stringBuilder.append(  NumberFormat.formatNumLastTowPointSample(mData.get(position).getDeposit(),true));

            viewHolder.tv_price.setText(StringUtils.handleTextSizeChange(stringBuilder.toString(), 14, 20, 1));
        }else{
            viewHolder.tv_price.setText("---");

        }


        // The consult count is wrapped as 已咨询N人, so a count of 12 reads 已咨询12人.
        viewHolder.tv_consult.setText("已咨询" + mData.get(position).getConsultCount() + "人");
        return convertView;
    }

    public class ViewHolder {
        ImageView car_image;
        TextView tv_name;
        TextView tv_consult;
        TextView tv_price;
    }
}
