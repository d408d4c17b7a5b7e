/*
 * Shows a list of contract names in a RecyclerView, each with a sign-state button whose text,
 * background and colour depend on one flag shared by every row. setDatas swaps in the list and the
 * flag together but does not notify the adapter, so the caller must refresh it afterwards. Row
 * taps and sign-button taps go to the listener registered with setOnItemClickListener. That
 * listener must be set before the first click, because neither handler checks it for null.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.OrderContractsBean;

import java.util.List;

public class AgreementListAdapter extends RecyclerView.Adapter<AgreementListAdapter.ViewHolder> {

    private Context mContext;
    /** 是否同意签订 */
    private boolean isAgreeSign;
    private OnItemClickListener mOnItemClickListener;
    /** 协议列表信息 */
    private List<OrderContractsBean.ContractsFileList> mData;

    public AgreementListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list appear on the next
     * bind.
     */
    public void setDatas(List<OrderContractsBean.ContractsFileList> information, boolean isAgreeS) {
        mData = information;
        isAgreeSign = isAgreeS;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agreement_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvAgreementName.setText(mData.get(position).getContractName());
        // Background and text colour are set in both branches because a recycled holder may still
        // carry the other state's look.
        if (isAgreeSign) {
            holder.tvSignState.setText("已签署");
            holder.tvSignState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_sign_default_bg));
            holder.tvSignState.setTextColor(ContextCompat.getColor(mContext, R.color.immediate_buy_car_text_color));
        } else {
            holder.tvSignState.setText("确认签署");
            holder.tvSignState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_sign_bg));
            holder.tvSignState.setTextColor(ContextCompat.getColor(mContext, R.color.deep_orange));
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });
        holder.tvSignState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once signed, the button stays clickable but the tap is ignored, so only unsigned
                // rows reach onSignClick.
                if (!isAgreeSign) {
                    mOnItemClickListener.onSignClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setDatas is called the list is null, and the adapter shows zero rows.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView tvAgreementName;
        TextView tvSignState;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.ll_agreement_list_item);
            tvAgreementName = view.findViewById(R.id.tv_agreement_name);
            tvSignState = view.findViewById(R.id.tv_sign_state);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSignClick(int position);
    }
}
