/*
 * Feeds a list of the user's cars: each row shows the plate, brand and model, logo, authentication
 * state and a GPS marker. Taps on delete and set-default become Handler messages with the row
 * position in arg1: what 17 for delete, then a delete dialog that gets the same handler, and what
 * 18 for set-default. The default car's row hides delete and locks its button.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.CarLifeDefultCarInfoBean;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

public class MineCarManagerAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarLifeDefultCarInfoBean> mData;
    /**
     * Receives the row-action messages 17 and 18; it must be non-null before any delete or
     * set-default tap.
     */
    private Handler mHandler;

    public MineCarManagerAdapter(Context mContext,Handler handler) {
        this.mContext = mContext;
    this.mHandler = handler;
    }

    /**
     * Keeps the list reference as given and does not refresh anything; the list redraws only after
     * notifyDataSetChanged.
     */
    public void setData(List<CarLifeDefultCarInfoBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getView or getItem for rows before
        // setData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder ;
        // A row view is inflated only when none is recycled; its ViewHolder rides in the view tag,
        // so each recycled row skips the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_car_manager, null);
            holder.iv_carImage = (ImageView) convertView.findViewById(R.id.iv_carImage);
            holder.tv_carModel = (TextView) convertView.findViewById(R.id.tv_carModel);
            holder.tv_carNumber = (TextView) convertView.findViewById(R.id.tv_carNumber);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_setDefult = (TextView) convertView.findViewById(R.id.tv_setDefult);
            holder.tv_carAuth = (TextView) convertView.findViewById(R.id.tv_carAuth);
            holder.tv_carGps = (TextView) convertView.findViewById(R.id.tv_carGps);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_carNumber.setText("车牌号："+mData.get(position).getLicenseNumber());
        holder.tv_carModel.setText("品牌车型："+mData.get(position).getCarBrand()+" "+mData.get(position).getCarModel());

        ImageLoaderUtil.getInstance(mContext).displayCarLogoImage(mData.get(position).getCarLogoPicture(),holder.iv_carImage);
        // Only the exact string "1" counts as authenticated; null or any other value shows the
        // unauthenticated label. Calling equals on the literal keeps null from throwing.
        if ("1".equals(mData.get(position).getAuthenStatus())){
            holder.tv_carAuth.setText("已认证");
        }else {
            holder.tv_carAuth.setText("未认证");
        }
        // Like authentication, only "1" shows the GPS marker; every other value hides it without
        // keeping its space.
        if ("1".equals(mData.get(position).getGpsStatus())){
            holder.tv_carGps.setVisibility(View.VISIBLE);
        }else {
            holder.tv_carGps.setVisibility(View.GONE);
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is sent before the dialog opens, so the handler already knows which
                // row the dialog refers to.
                mHandler.obtainMessage(17, position, 0).sendToTarget();
                DialogUtils.deleteMineCar(mContext,mHandler);
            }
        });

        holder.tv_setDefult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.obtainMessage(18,position,0).sendToTarget();
            }
        });


        // Both branches set the text, clickability, delete visibility and background, because a
        // recycled row may carry the other state. setClickable(false) must come after
        // setOnClickListener, since setting a listener makes the view clickable again.
        if ("1".equals(mData.get(position).getDefaultCar())) {
            holder.tv_setDefult.setText("已设置默认");
            holder.tv_setDefult.setClickable(false);
            holder.tv_delete.setVisibility(View.GONE);
            holder.tv_setDefult.setBackground(mContext.getResources().getDrawable(R.drawable.text_car_life_defult_text_bg));
        } else {
            holder.tv_setDefult.setText("设置为默认");
            holder.tv_setDefult.setClickable(true);
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_setDefult.setBackground(mContext.getResources().getDrawable(R.drawable.text_car_life_line_bg));
        }

        return convertView;
    }

    /**
     * Caches one row's child views so a rebind doesn't search the layout again.
     */
    private class ViewHolder {
        private ImageView iv_carImage;
        private TextView tv_carModel;
        private TextView tv_carNumber;
        private TextView tv_delete;
        private TextView tv_setDefult;
        private TextView tv_carAuth;
        private TextView tv_carGps;
    }
}
