/*
 * Shows a list of bank card entries as RecyclerView rows, each with a bank logo, bank name, masked
 * card number and card type label. The caller hands over the list through setDatas and registers a
 * click listener. The adapter keeps only the list reference, so later changes show only after the
 * caller asks for a refresh. Each bind turns the bank name into a short code, builds the logo
 * image address from it, and reports row taps by position.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.ArrayList;

public class LoanBankCardAdapter extends RecyclerView.Adapter<LoanBankCardAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until setDatas runs, and getItemCount then reports zero rows. Entries inside may be
     * null; binding skips the name, logo and card number for those.
     */
    private ArrayList<TLBankCarInfoBean.BankInfoBean> mData;

    public LoanBankCardAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged or set the adapter afterwards for rows to change.
     */
    public void setDatas(ArrayList<TLBankCarInfoBean.BankInfoBean> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row's layout params
        // resolve while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loan_bank_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Logo and name are set only for a non-null entry with a non-empty name. Otherwise a
        // recycled holder keeps whatever it showed for its earlier row.
        if (mData.get(position) != null && !TextUtils.isEmpty(mData.get(position).getBankName())) {
            // The name is trimmed before matching. An unmatched name yields an empty code, so no
            // logo request is made and the old image stays.
            String bankFlag = getBankName(mData.get(position).getBankName().trim());
            if (!TextUtils.isEmpty(bankFlag)) {
                // The logo address is the base image path, then the code, then ".png". A code X
                // gives ".../X.png".
                ImageLoaderUtils.display(mContext, holder.ivBank, ServerUrl.of("http://203.0.113.10:7070/example-api/resources/images/bank/") + bankFlag + ".png");
            }

            holder.tvBankName.setText(mData.get(position).getBankName());
        }
        if (mData.get(position) != null) {
            String bankCarNo = mData.get(position).getBankCardNo();
            // Keeps only the last four characters, so a number ending in 6789 shows as "**** ****
            // **** 6789". The number is expected to be non-null and at least four characters long,
            // or substring throws.
            String cardNo = "**** **** **** " + bankCarNo.substring(bankCarNo.length() - 4);
            holder.tvCardNo.setText(cardNo);
            // Type "00" is labelled debit card and "02" credit card. Any other code leaves the
            // label unchanged, so a recycled row can keep an earlier label.
            if (!TextUtils.isEmpty(mData.get(position).getCardType())) {
                if (mData.get(position).getCardType().equals("00")) {
                    holder.tvCardType.setText("借记卡");
                }
                if (mData.get(position).getCardType().equals("02")) {
                    holder.tvCardType.setText("信用卡");
                }
            }
        }

        // The tap reports the position captured at bind time. A listener has to be registered
        // before the first tap because the field is read without a null check.
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Maps a bank name to a logo code by substring tests tried in order. The first fragment found
     * wins, so the order decides the result when a name holds several fragments. Returns an empty
     * string when nothing matches.
     */
    private String getBankName(String bankName) {
        if (bankName.contains("招商")) {
            return "CMB";
        } else if (bankName.contains("工商")) {
            return "ICBC";
        } else if (bankName.contains("建设")) {
            return "CCB";
        } else if (bankName.contains("中国银行")) {
            return "BOC";
        } else if (bankName.contains("浦发") || bankName.contains("浦东发展")) {
            return "SPDB";
        } else if (bankName.contains("兴业")) {
            return "CIB";
        } else if (bankName.contains("农业")) {
            return "ABC";
        } else if (bankName.contains("民生")) {
            return "CMBC";
        } else if (bankName.contains("光大")) {
            return "CEB";
        } else if (bankName.contains("华夏")) {
            return "HXB";
        } else if (bankName.contains("邮政")) {
            return "PSBC";
        } else if (bankName.contains("中信")) {
            return "CITIC";
        } else if (bankName.contains("上海银行")) {
            return "BOS";
        } else if (bankName.contains("浙商")) {
            return "CZB";
        } else if (bankName.contains("恒丰")) {
            return "EGB";
        } else if (bankName.contains("平安")) {
            return "SZPAB";
        } else if (bankName.contains("广发")) {
            return "GDB";
        } else if (bankName.contains("北京银行")) {
            return "BCCB";
        } else if (bankName.contains("宁波银行")) {
            return "NBCB";
        } else if (bankName.contains("昆仑")) {
            return "BOKL";
        } else if (bankName.contains("交通")) {
            return "COMM";
        }
        return "";
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Finds the five row views once per created holder, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBank;
        TextView tvBankName;
        TextView tvCardNo;
        TextView tvCardType;
        RelativeLayout infoLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ivBank = (ImageView) itemView.findViewById(R.id.iv_bank);
            tvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            tvCardNo = (TextView) itemView.findViewById(R.id.tv_card_no);
            tvCardType = (TextView) itemView.findViewById(R.id.tv_card_type);
            infoLayout = (RelativeLayout) itemView.findViewById(R.id.info_layout);
        }
    }

}
