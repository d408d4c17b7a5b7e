/*
 * Binds sign-authorization records into RecyclerView rows. Each row shows an apply number, up to
 * two contract-name links, and either a confirm button or a status label. The host supplies the
 * rows and a URL prefix through setDatas, and a confirm callback through setOnItemClickListener;
 * onBindViewHolder reads both. Tapping a contract link builds an address and opens it with an
 * ACTION_VIEW intent. Tapping confirm passes the row position back to the host.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.SignAuthBean;

import java.util.List;

public class SignAuthAdapter extends RecyclerView.Adapter<SignAuthAdapter.ViewHolder> {

    private Context mContext;
    private List<SignAuthBean.DataListBean> mData;
    /**
     * Prefix joined with a contract's file path and name to form the viewing address when a
     * record's authorization status is 1. It is set only through setDatas.
     */
    private String url;
    /**
     * Scratch field rewritten by each contract-link click just before the viewer is launched. It
     * is shared by all rows and holds only the last address built.
     */
    private String imageUrl;

    public SignAuthAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the list reference and the prefix without notifying RecyclerView, so the caller must
     * call notifyDataSetChanged for new rows to appear.
     */
    public void setDatas(List<SignAuthBean.DataListBean> mData,String url1){
        this.mData = mData;
        this.url = url1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false lets the item take the parent's layout params, while
        // RecyclerView itself does the attaching.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_auth, parent, false);
        ViewHolder mViewHholder = new SignAuthAdapter.ViewHolder(mView);
        return mViewHholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_applyNo.setText(mData.get(position).getApplyNo());
        // A non-empty contract list is read at get(0), and at get(1) only when a second entry
        // exists. Otherwise the second link is hidden.
        if(mData.get(position).getLoanContractsFileList().size()!=0){
            holder.tv_zx.setText(mData.get(position).getLoanContractsFileList().get(0).getContractName());
            if(mData.get(position).getLoanContractsFileList().size()>1){
                holder.tv_kh.setText(mData.get(position).getLoanContractsFileList().get(1).getContractName());
                holder.tv_kh.setVisibility(View.VISIBLE);
            }else {
                holder.tv_kh.setVisibility(View.GONE);
            }
            // The layout is shown whenever at least one contract entry exists.
            holder.LinearLayout.setVisibility(View.VISIBLE);
            // Status 1 shows the confirm button and hides the status label; any other value, e.g.
            // 0 or 2, shows the label instead. Rows with no contracts skip this choice and rely on
            // the hidden layout below.
            if(mData.get(position).getAuthorizationStatus()!=1){
                holder.tv_confirm.setVisibility(View.GONE);
                holder.tv_signStatus.setVisibility(View.VISIBLE);
            }else {
                holder.tv_signStatus.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.VISIBLE);
            }
        }else {
            // Hiding the whole layout covers rows with an empty contract list, so none of their
            // links or buttons are shown.
            holder.LinearLayout.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind, replacing those left on a recycled holder. Each
        // one captures the position at bind time.
        holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host gets only the position and looks the record up itself.
                // setOnItemClickListener must have been called before a confirm tap, because the
                // field is read here directly.
                mOnItemClickListener.onClick(position);
            }
        });

        holder.tv_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With status 1 the address is prefix + path + name of the first entry, e.g. "P" +
                // "d/" + "n.pdf" gives "Pd/n.pdf". Any other status uses the record's getFddyulan
                // value as is.
                if(mData.get(position).getAuthorizationStatus()==1){
                    imageUrl = url + mData.get(position).getLoanContractsFileList().get(0).getContractFilePath() + mData.get(position).getLoanContractsFileList().get(0).getContractName();
                }else {
                    imageUrl = mData.get(position).getFddyulan();
                }
                // ACTION_VIEW with the parsed URI lets whichever app handles that scheme open the
                // contract. The adapter's context starts it.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(imageUrl));
                mContext.startActivity(intent);
            }
        });
        holder.tv_kh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the first link, but reads the entry at index 1. This link is only
                // made visible when the list holds more than one entry.
                if(mData.get(position).getAuthorizationStatus()==1){
                    imageUrl = url + mData.get(position).getLoanContractsFileList().get(1).getContractFilePath() + mData.get(position).getLoanContractsFileList().get(1).getContractName();
                }else {
                    imageUrl = mData.get(position).getFddyulan();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(imageUrl));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setDatas supplies a list, so nothing is bound before data
        // arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the five text views and the layout once per inflated item, so each bind reuses them
     * without searching the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_applyNo,tv_zx,tv_kh,tv_confirm,tv_signStatus;
        LinearLayout LinearLayout;

        public ViewHolder(View view) {
            super(view);
            tv_applyNo = (TextView) view.findViewById(R.id.tv_applyNo);
            tv_zx = (TextView) view.findViewById(R.id.tv_zx);
            tv_kh = (TextView) view.findViewById(R.id.tv_kh);
            tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            tv_signStatus = (TextView) view.findViewById(R.id.tv_signStatus);
            LinearLayout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

    /**
     * Single host callback for confirm taps; it stays null until setOnItemClickListener is called.
     */
    private SignAuthAdapter.OnItemClickListener mOnItemClickListener;

    public  void setOnItemClickListener(SignAuthAdapter.OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
