// Stand-in for XRecyclerView's ArrowRefreshHeader: the line at the top of the list while it refreshes, with the last refresh time when asked.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrowRefreshHeader extends TextView {
    private boolean mTimeVisible;
    private String mLastTime;

    public ArrowRefreshHeader(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void setRefreshTimeVisible(boolean show) {
        mTimeVisible = show;
    }

    void setRefreshing(boolean refreshing) {
        if (refreshing) {
            setText(mTimeVisible && mLastTime != null ? "正在刷新...\n上次刷新 " + mLastTime : "正在刷新...");
        } else {
            mLastTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        }
        setVisibility(refreshing ? VISIBLE : GONE);
    }
}
