// Stand-in for XRecyclerView 1.x: a RecyclerView with header views above the adapter's items (whose positions stay the adapter's own), pull-to-refresh at the top and load-more at the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class XRecyclerView extends RecyclerView {
    private static final int PULL_DP = 60;

    private final ArrowRefreshHeader mRefreshHeader;
    private int mHeaderEnd;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private LoadingListener mLoadingListener;
    private float mDownY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
        addHeaderView(mRefreshHeader);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    // The loading animations are not drawn by this stand-in, so the styles are only accepted.
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public void addHeaderView(View view) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Headers are children added to the RecyclerView itself, unlike the library, which wraps
        // the adapter so that headers become its first items.
        addView(view, mHeaderEnd++, view.getLayoutParams() == null ? lp : view.getLayoutParams());
    }

    public void refreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.setRefreshing(false);
        }
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mPullRefreshEnabled && !mRefreshing
                && mLoadingListener != null && !canScrollVertically(-1)
                && e.getY() - mDownY > PULL_DP * getResources().getDisplayMetrics().density) {
            // Refresh starts only on release, more than 60 dp below the touch-down with the list
            // at its top; the library instead pulls its header open during the drag.
            mRefreshing = true;
            mRefreshHeader.setRefreshing(true);
            mLoadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && mLoadingMoreEnabled && !mLoadingMore && !mRefreshing && mLoadingListener != null
                && !canScrollVertically(1)) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }
}
