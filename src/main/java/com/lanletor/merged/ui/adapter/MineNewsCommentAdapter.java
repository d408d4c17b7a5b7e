/*
 * Shows article comments in a RecyclerView, one item_mine_news_comment row per
 * UserArticleCommentListBean supplied through setData. The constructor fixes a Handler and a
 * source label for the adapter's lifetime: the label goes out with analytics events and to the
 * article screen, and the Handler receives like taps. Binding masks phone-number-like names and
 * fills title, content, time and like text. Tapping the title logs events and opens
 * GoodMasterNewsDetailsActivity for the article, while tapping the like text hands the row
 * position to the Handler instead of acting here.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodMasterManagerBean;
import com.lanletor.merged.ui.activity.GoodMasterNewsDetailsActivity;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.ValidateUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineNewsCommentAdapter extends RecyclerView.Adapter<MineNewsCommentAdapter.MyViewHolder> {
    private Context mContext;
    private List<GoodMasterManagerBean.UserArticleCommentListBean> mData;
    /**
     * May be null, in which case like taps are ignored.
     */
    private Handler mHandler;
    /**
     * Compared exactly against two labels when the title is tapped to choose an extra analytics
     * event; a null source would throw at that comparison.
     */
    private String source;

    public MineNewsCommentAdapter(Context context, Handler handler, String source) {
        this.mContext = context;
        this.mHandler = handler;
        this.source = source;
    }

    /**
     * Keeps the caller's list by reference without notifying, so the caller must trigger a refresh
     * after setting it.
     */
    public void setData(List<GoodMasterManagerBean.UserArticleCommentListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MineNewsCommentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_news_comment, parent, false);
        MineNewsCommentAdapter.MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MineNewsCommentAdapter.MyViewHolder holder, final int position) {

        // A null or empty name skips tv_name entirely, leaving a recycled row's earlier text in
        // place.
        if (!TextUtils.isEmpty(mData.get(position).getLeavname())) {
            if (ValidateUtil.validatePhone(mData.get(position).getLeavname())) {
                // An eleven-digit run keeps its first three and last four digits around four
                // stars, so 13812345678 shows as 138****5678.
                holder.tv_name.setText(mData.get(position).getLeavname().replaceAll("(\\d{3})\\d{4}(\\d{4})",
                        "$1****$2"));
            } else {
                holder.tv_name.setText(mData.get(position).getLeavname());
            }
        }
        holder.tv_describe.setText(mData.get(position).getTitle());
        holder.tv_content.setText(mData.get(position).getContent());
        holder.tv_date.setText(mData.get(position).getCreatetime());
        holder.tv_like.setText(mData.get(position).getIslike());

        // The listener captures the bound position and reads mData at that index when tapped, so
        // it acts on whichever item occupies that index at click time.
        holder.tv_describe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null article id makes the tap do nothing: no events are logged and
                // no screen opens.
                if (!TextUtils.isEmpty(mData.get(position).getArticleid())) {
                    Map<String, Object> statistics = new HashMap<>();
                    statistics.put("user-id", UserUtils.getUMPointUserId(mContext));
                    statistics.put("Source", source);
                    // This event is sent for every source; one of the two labelled events below
                    // may follow, and for any other source only this one goes out.
                    MobclickAgent.onEventObject(mContext, "click-car-life-carowner-information-title", statistics);
                    Map<String, Object> map = new HashMap<>();
                    map.put("title-id", mData.get(position).getArticleid());
                    // The two labels differ, so at most one of these two checks adds a second
                    // event.
                    if (source.equals("个人中心-我的评价-文章留言" )) {
                        MobclickAgent.onEventObject(mContext, "click-personal-center-my-comments-title-comments-list-title",
                                map);
                    }
                    if (source.equals("个人中心-好师傅管理-收到的留言" )) {
                        MobclickAgent.onEventObject(mContext, "click-personal-center-good-master-management-messages-received-list-title",
                                map);
                    }
                    Intent intent = new Intent(
                            mContext, GoodMasterNewsDetailsActivity.class);
                    intent.putExtra("id", mData.get(position).getArticleid());
                    // Forwards the same source label so the article screen receives where it was
                    // opened from.
                    intent.putExtra("sourceString", source);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHandler != null) {
                    // 32: like operation on the comment at this position
                    mHandler.obtainMessage(32, position, 0).sendToTarget();
                }
            }
        });
    }

    /**
     * Looks up the row's views by id once per inflated row, so each later bind skips findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_date;
        TextView tv_like;
        TextView tv_describe;
        RelativeLayout merchant_layout, relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_like = (TextView) itemView.findViewById(R.id.tv_like);
            merchant_layout = (RelativeLayout) itemView.findViewById(R.id.merchant_layout);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);

        }
    }

    /**
     * Callback type that receives a tapped adapter position.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
