/*
 * Adds a header bar and a footer bar around the single child of a vertical LinearLayout, and
 * handles pull gestures by moving only the header's top margin, which shifts the whole column. The
 * margin rests at -barHeight with the header hidden above. Pulling down at the list's top raises
 * it toward 0 to show the header; pulling up at the bottom lowers it toward -2×barHeight to show
 * the footer. onInterceptTouchEvent decides when to take over a gesture, and onTouchEvent tracks
 * it and fires the listener on release. The margin is held until the screen calls the matching
 * complete method, and no new pull starts while a refresh runs.
 */
package com.lanletor.merged.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanletor.merged.utils.BaseUtils;

/**
 * A vertical LinearLayout around one list (an AdapterView or a ScrollView): pulled down at the
 * top of the list it shows a header and refreshes, pulled up at the bottom it shows a footer and
 * loads more. The header sits above the view (negative top margin) and the footer below it; the
 * pull moves that margin. The screen ends each with onHeaderRefreshComplete/onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * The gesture in progress; it is set on intercept and cleared by finish.
     */
    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private TextView mHeader;
    private TextView mFooter;
    private View mContent;
    /**
     * The height of each bar, 50 dp, and the unit for every margin threshold.
     */
    private int mBarHeight;
    private int mTouchSlop;
    /**
     * The raw screen Y of the previous event; raw coordinates are used because this layout itself
     * moves as the margin changes.
     */
    private float mLastY;
    private int mPull = PULL_NONE;
    /**
     * True from a triggering release until a complete call; it blocks new pulls and touch handling
     * meanwhile.
     */
    private boolean mRefreshing;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBarHeight = BaseUtils.dp2Px(50);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the bars are added, so the content is the layout's first child from XML.
        mContent = getChildAt(0);
        mHeader = bar("下拉刷新");
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight);
        // Starting at -barHeight hides the header above the layout's top edge.
        params.topMargin = -mBarHeight;
        addView(mHeader, 0, params);
        mFooter = bar("上拉加载更多");
        // The footer is appended after the content and stays below the visible area until the
        // margin goes negative enough.
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight));
    }

    private TextView bar(String text) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xff999999);
        bar.setText(text);
        return bar;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void onHeaderRefreshComplete() {
        mHeader.setText("下拉刷新");
        finish();
    }

    public void onFooterRefreshComplete() {
        mFooter.setText("上拉加载更多");
        finish();
    }

    /**
     * Shared by both complete calls and by a release below the threshold: it clears the state and
     * snaps the header back out of view.
     */
    private void finish() {
        mRefreshing = false;
        mPull = PULL_NONE;
        setHeaderMargin(-mBarHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The DOWN position is the baseline that MOVE distances are measured from; other actions
        // are never intercepted.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = e.getRawY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && !mRefreshing && mContent != null) {
            float dy = e.getRawY() - mLastY;
            // A pull needs movement beyond the touch slop in that direction, a listener for it and
            // content at that edge; e.g. a 30 px drag down with a 24 px slop on a list at its top
            // starts a pull-down.
            if (dy > mTouchSlop && mOnHeaderRefreshListener != null && atTop()) {
                mPull = PULL_DOWN;
            } else if (dy < -mTouchSlop && mOnFooterRefreshListener != null && atBottom()) {
                mPull = PULL_UP;
            }
            // Returning true takes the rest of the gesture from the content; mPull stays set until
            // finish, so later moves keep being intercepted.
            return mPull != PULL_NONE;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Events that arrive here with no active pull are not consumed.
        if (mPull == PULL_NONE || mRefreshing) {
            return false;
        }
        int margin = headerMargin();
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Halving the finger movement gives the pull its resistance: 120 px of drag moves the
            // margin 60 px.
            margin += (int) ((e.getRawY() - mLastY) / 2);
            mLastY = e.getRawY();
            if (mPull == PULL_DOWN) {
                // A pull-down can't push the header above its rest position, and the header reads
                // release-to-refresh once it is fully shown (margin ≥ 0).
                margin = Math.max(margin, -mBarHeight);
                mHeader.setText(margin >= 0 ? "松开刷新" : "下拉刷新");
            } else {
                // A pull-up can't go above the rest position, and the footer reads release-to-load
                // from -2×barHeight on; e.g. with a 150 px bar that is a margin of -300.
                margin = Math.min(margin, -mBarHeight);
                mFooter.setText(margin <= -2 * mBarHeight ? "松开加载" : "上拉加载更多");
            }
            setHeaderMargin(margin);
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // margin is the value before this event, because UP and CANCEL are handled without
            // adding their movement.
            if (mPull == PULL_DOWN && margin >= 0) {
                mRefreshing = true;
                // The header snaps fully into view and stays there until onHeaderRefreshComplete.
                setHeaderMargin(0);
                mHeader.setText("正在刷新…");
                mOnHeaderRefreshListener.onHeaderRefresh(this);
            } else if (mPull == PULL_UP && margin <= -2 * mBarHeight) {
                mRefreshing = true;
                setHeaderMargin(-2 * mBarHeight);
                mFooter.setText("正在加载…");
                // The listener is called synchronously from touch handling on the UI thread; the
                // screen must later call onFooterRefreshComplete to release the lock.
                mOnFooterRefreshListener.onFooterRefresh(this);
            } else {
                // A release short of the threshold snaps the header back and resets the state.
                finish();
            }
        }
        return true;
    }

    private boolean atTop() {
        if (mContent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) mContent;
            // An empty list counts as at the top; otherwise the adapter's first item must be
            // visible with its top at or below the top padding.
            return list.getChildCount() == 0
                    || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        // Content that is neither an AdapterView nor a ScrollView is never at the top, so it never
        // pulls down.
        return mContent instanceof ScrollView && mContent.getScrollY() == 0;
    }

    private boolean atBottom() {
        if (mContent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) mContent;
            int count = list.getChildCount();
            // An empty list is never at the bottom; the adapter's last item must be visible with
            // its bottom inside the bottom padding.
            return count > 0 && list.getLastVisiblePosition() == list.getCount() - 1
                    && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
        }
        if (mContent instanceof ScrollView && ((ScrollView) mContent).getChildCount() > 0) {
            // A ScrollView is at the bottom when its child's height fits within scrollY plus the
            // ScrollView's own height.
            return ((ScrollView) mContent).getChildAt(0).getHeight() <= mContent.getScrollY() + mContent.getHeight();
        }
        return false;
    }

    private int headerMargin() {
        return ((LayoutParams) mHeader.getLayoutParams()).topMargin;
    }

    /**
     * Setting the params again requests a new layout, which moves every child by the new margin.
     */
    private void setHeaderMargin(int margin) {
        LayoutParams params = (LayoutParams) mHeader.getLayoutParams();
        params.topMargin = margin;
        mHeader.setLayoutParams(params);
    }
}
