/*
 * Fills a ListView with violation records, one numbered row each, showing time, place, action,
 * points deducted and fine. A marker is shown only for records whose handled flag is "0". Data
 * comes in through setData. getView binds rows and reuses recycled views through a holder kept in
 * the view's tag.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.ViolationRecordBean;

import java.util.List;

public class ViolationQueryAdapter extends BaseAdapter {

    private Context mContext;

    private List<ViolationRecordBean.ResultInfoBean> mData;


    public ViolationQueryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only swaps the list reference; callers must call notifyDataSetChanged to redraw.
     */
    public void setData(List<ViolationRecordBean.ResultInfoBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, relying on getCount to report zero rows before setData provides
        // one.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh view is inflated and its seven text views are cached in a ViewHolder set as the
        // tag. Recycled views get the holder back from the tag instead of searching again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_violation_query, null);
            viewHolder.tv_record = (TextView) convertView.findViewById(R.id.tv_record);
            viewHolder.tv_dete = (TextView) convertView.findViewById(R.id.tv_dete);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.tv_behavior = (TextView) convertView.findViewById(R.id.tv_behavior);
            viewHolder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            viewHolder.tv_dispose = (TextView) convertView.findViewById(R.id.tv_dispose);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Numbering starts at 1, so position 0 shows as record 1.
        viewHolder.tv_record.setText("违章记录"+(position+1));
        viewHolder.tv_dete.setText("时间：" + mData.get(position).getDate());
        viewHolder.tv_address.setText("地点：" + mData.get(position).getAddress());
        viewHolder.tv_behavior.setText(mData.get(position).getAction());
        // Values are joined into the labels, e.g. score 3 and money 200 give "扣分：3分" and
        // "罚款：200元".
        viewHolder.tv_grade.setText("扣分：" + mData.get(position).getScore() + "分");
        viewHolder.tv_money.setText("罚款：" + mData.get(position).getMoney() + "元");
        // Only the exact string "0" shows the marker; any other value, including null, hides it.
        // This also resets the marker on recycled rows.
        if("0".equals(mData.get(position).getHandled())){
            viewHolder.tv_dispose.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_dispose.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder{
        private TextView tv_record,tv_dete,tv_address,tv_behavior,tv_grade,tv_money,tv_dispose;
    }


}
