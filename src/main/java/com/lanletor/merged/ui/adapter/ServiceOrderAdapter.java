/*
 * Feeds a RecyclerView with order entries, one item_my_order row each. onBindViewHolder hands each
 * bind to handleMyView, which writes the service name, the total, the formatted creation time and
 * an image, then picks a status icon and sets up the action button. User actions leave through two
 * channels. The action button posts a message to the Handler given at construction, and a tap on
 * the row calls the listener set through setOnItemClickListener. setData sets the list, and the
 * caller notifies the adapter of changes itself.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.OrderListBean;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.List;

public class ServiceOrderAdapter extends RecyclerView.Adapter<ServiceOrderAdapter.MyViewHolder> {
    private Context mContext;
    private List<OrderListBean.OrderDetailBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Supplied by the caller and receives the action-button messages on whatever thread the
     * caller's Handler runs.
     */
    private Handler mHandler;
    public ServiceOrderAdapter(Context context, Handler handler){
        mContext = context;
        mHandler = handler;
    }

    /**
     * Only replaces the reference read by getItemCount and the binds, so callers need
     * notifyDataSetChanged or a similar call afterwards.
     */
    public void setData(List<OrderListBean.OrderDetailBean> data){
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot set to false keeps the row's layout
        // params and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Runs on every bind, including for recycled holders that still show another order's values.
     * Position is final so the click listeners below can capture it.
     */
    private void handleMyView(final MyViewHolder holder, final int position){
        String status = "";
        holder.tv_serviceName.setText(mData.get(position).getServerName());
        holder.tv_orderPrice.setText("总价：￥" + mData.get(position).getTotalAmount());
        // StringUtils reformats the raw creation time with the pattern yyyy-MM-dd HH:mm before the
        // fixed prefix is added.
        holder.tv_orderDate.setText("下单时间：" + StringUtils.handleTimeContainTZoneRetStr(mData.
                get(position).getCreateTime(), "yyyy-MM-dd HH:mm"));
        // The URL is tried first and the type name second. When both are empty, the image view
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(mData.get(position).getImgServer())){
            ImageLoaderUtil.getInstance(mContext).displaySquareImage(mData.get(position).getImgServer(), holder.merchant_image);
        }else if(!TextUtils.isEmpty(mData.get(position).getServerType())){

            // Same mapping as the type-name lookup in ServiceContentAdapter. Eight exact names
            // each have a drawable, and anything else gets merchant_service_qt.
            if ("钣金喷漆".equals(mData.get(position).getServerType())) {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_bjpq));

            } else if ("抛光打蜡".equals(mData.get(position).getServerType())) {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_pgdl));

            } else if ("汽车保养".equals(mData.get(position).getServerType())) {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_clby));

            } else if ("汽车改装".equals(mData.get(position).getServerType())) {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcgz));

            } else if ("汽车配件".equals(mData.get(position).getServerType())) {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcpj));

            } else if ("汽车维修".equals(mData.get(position).getServerType())) {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qcwx));

            } else if ("汽车装饰".equals(mData.get(position).getServerType())) {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qczs));

            } else if ("清洗养护".equals(mData.get(position).getServerType())) {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qxyh));

            } else {

                holder.merchant_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_service_qt));
            }


        }
        // Each listed branch sets tv_pay visibility itself, because holders are reused across
        // orders. Statuses "01" and "04" show the button with different text but send the same
        // message. An unlisted status hides the button and clears the icon.
        status = mData.get(position).getOrderStatus();
        if("01".equals(status)){
            holder.iv_orderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_waitpay_icon));
            holder.tv_pay.setVisibility(View.VISIBLE);
            holder.tv_pay.setText("立即付款");

        } else if ("02".equals(status)) {
            holder.tv_pay.setVisibility(View.GONE);
            holder.iv_orderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_to_use_icon));

        } else if("04".equals(status)){
            holder.tv_pay.setVisibility(View.VISIBLE);
            holder.tv_pay.setText("评价");
            holder.iv_orderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_comment_icon));

        } else if("05".equals(status)){
            holder.tv_pay.setVisibility(View.GONE);
            holder.iv_orderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_refund2_icon));

        } else if("07".equals(status) || "10".equals(status)){
            holder.tv_pay.setVisibility(View.GONE);
            holder.iv_orderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_refund_icon));

        } else if ("08".equals(status)) {
            holder.tv_pay.setVisibility(View.GONE);
            holder.iv_orderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_close_icon));

        } else if ("09".equals(status)) {
            holder.tv_pay.setVisibility(View.GONE);
            holder.iv_orderState.setImageDrawable(mContext.getResources().getDrawable(R.drawable.service_detail_finish_icon));

        } else {
            holder.tv_pay.setVisibility(View.GONE);
            holder.iv_orderState.setImageDrawable(null);
        }

        // The listener is replaced on each bind, so it always carries the position from the latest
        // bind of this holder.
        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The message uses what value 22, arg1 set to the position and arg2 set to 0.
                // sendToTarget queues it on mHandler, so the work runs later on that Handler's
                // thread rather than inside the click.
                mHandler.obtainMessage(22,position,0).sendToTarget();
            }
        });

        holder.order_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must be called before a row is tapped. The field is read
                // at click time, so setting it after binding still takes effect.
                mOnItemClickListener.onClick(position);
            }
        });

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        handleMyView(holder,position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so RecyclerView makes no bind calls before setData.
        return mData != null ? mData.size() : 0;
    }


    /**
     * Looks up the row's views once per holder. merchant_image is bound to the iv_serviceImg id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_orderDate;
        TextView tv_orderPrice;
        TextView tv_serviceName;
        TextView tv_pay;
        ImageView merchant_image;
        LinearLayout order_Layout;
        ImageView iv_orderState;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_serviceName = (TextView) itemView.findViewById(R.id.tv_serviceName);
            tv_orderDate = (TextView) itemView.findViewById(R.id.tv_orderDate);
            tv_pay = (TextView) itemView.findViewById(R.id.tv_pay);
            tv_orderPrice = (TextView) itemView.findViewById(R.id.tv_orderPrice);
            merchant_image = (ImageView) itemView.findViewById(R.id.iv_serviceImg);
            iv_orderState = (ImageView) itemView.findViewById(R.id.iv_orderState);
            order_Layout = (LinearLayout) itemView.findViewById(R.id.order_Layout);
        }
    }

    public void setOnItemClickListener (OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * Gets the position of a tapped row as it was captured at bind time.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
