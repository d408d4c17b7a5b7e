// Stand-in for the support library's RecyclerView: creates and binds every item of its adapter as a child (no recycling) on the layout pass after a change, lays them out through its LayoutManager and scrolls by offsetting them.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTmpRect = new Rect();
    List<ViewHolder> mHolders = new ArrayList<>();
    // Content size (with padding) found by the last measure pass, and how far it is scrolled.
    int mContentW, mContentH, mScrollOffset;
    private int mPendingPosition = NO_POSITION, mPendingOffset;
    private boolean mDataChanged;

    private final OverScroller mScroller;
    private VelocityTracker mVelocity;
    private final int mTouchSlop, mMinFling, mMaxFling;
    private float mLastTouch;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        setNestedScrollingEnabled(true);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        for (ViewHolder holder : mHolders) {
            removeView(holder.itemView);
        }
        mHolders.clear();
        mAdapter = adapter;
        mScrollOffset = 0;
        if (adapter != null) {
            adapter.mRecyclerView = this;
        }
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        // A null manager throws NullPointerException here, whereas the real RecyclerView accepts
        // null to detach its LayoutManager.
        layout.mRecyclerView = this;
        mScrollOffset = 0;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // This returns null for any view whose params are not this class's LayoutParams, including
        // a view of another parent. The real method throws IllegalArgumentException for a view
        // that is not a direct child.
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    /** Binds every position again on the next layout pass, as the real one does. */
    void rebuild() {
        mDataChanged = true;
        requestLayout();
    }

    /** Binds every position, reusing the holders of the same view type. */
    private void bind() {
        mDataChanged = false;
        List<ViewHolder> old = mHolders;
        mHolders = new ArrayList<>();
        for (ViewHolder holder : old) {
            removeViewInLayout(holder.itemView);
        }
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = null;
            for (int k = 0; k < old.size() && holder == null; k++) {
                if (old.get(k).mItemViewType == type) {
                    holder = old.remove(k);
                }
            }
            if (holder == null) {
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
            }
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LayoutParams rlp = lp == null ? (LayoutParams) generateDefaultLayoutParams()
                    : lp instanceof LayoutParams ? (LayoutParams) lp : (LayoutParams) generateLayoutParams(lp);
            rlp.mHolder = holder;
            mHolders.add(holder);
            addViewInLayout(holder.itemView, -1, rlp);
        }
    }

    /** Margins plus, for adapter items, the offsets the decorations ask for. */
    void getInsets(View child, Rect out) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        out.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        if (getChildViewHolder(child) == null) {
            return;
        }
        for (ItemDecoration decor : mDecorations) {
            mTmpRect.setEmpty();
            decor.getItemOffsets(mTmpRect, child, this, mState);
            out.left += mTmpRect.left;
            out.top += mTmpRect.top;
            out.right += mTmpRect.right;
            out.bottom += mTmpRect.bottom;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mDataChanged) {
            bind();
        }
        if (mLayout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        mLayout.arrange(this, widthSpec, heightSpec, false);
        setMeasuredDimension(resolveSize(mContentW, widthSpec), resolveSize(mContentH, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScroll()));
        mLayout.arrange(this, MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY), true);
        if (mPendingPosition != NO_POSITION && mPendingPosition < mHolders.size()) {
            View v = mHolders.get(mPendingPosition).itemView;
            scrollInternal((mLayout.canScrollVertically() ? v.getTop() - getPaddingTop() : v.getLeft() - getPaddingLeft()) - mPendingOffset);
        }
        mPendingPosition = NO_POSITION;
    }

    void scrollToPositionWithOffset(int position, int offset) {
        mPendingPosition = position;
        mPendingOffset = offset;
        requestLayout();
    }

    private int maxScroll() {
        boolean vertical = mLayout == null || mLayout.canScrollVertically();
        return Math.max(0, vertical ? mContentH - getHeight() : mContentW - getWidth());
    }

    /** Scrolls the content by up to delta pixels along the orientation; returns the distance moved. */
    private int scrollInternal(int delta) {
        int to = Math.max(0, Math.min(maxScroll(), mScrollOffset + delta));
        delta = to - mScrollOffset;
        if (delta == 0) {
            return 0;
        }
        mScrollOffset = to;
        boolean vertical = mLayout.canScrollVertically();
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) {
                getChildAt(i).offsetTopAndBottom(-delta);
            } else {
                getChildAt(i).offsetLeftAndRight(-delta);
            }
        }
        invalidate();
        onScrolled(vertical ? 0 : delta, vertical ? delta : 0);
        return delta;
    }

    public void onScrolled(int dx, int dy) {
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout != null) {
            scrollInternal(mLayout.canScrollVertically() ? y : x);
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        return mLayout != null && mLayout.canScrollVertically() ? mContentH : 0;
    }

    @Override
    public int computeVerticalScrollOffset() {
        return mLayout != null && mLayout.canScrollVertically() ? mScrollOffset : 0;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mContentW : 0;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return mLayout != null && mLayout.canScrollHorizontally() ? mScrollOffset : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return mLayout != null;
    }

    /** Drags the content with the finger, offering each step to nested-scrolling parents first; returns whether a drag is on. */
    private boolean track(MotionEvent e) {
        if (mLayout == null) {
            return false;
        }
        boolean vertical = mLayout.canScrollVertically();
        int axis = vertical ? 1 : 0;
        float p = vertical ? e.getY() : e.getX();
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mVelocity.clear();
                mLastTouch = p;
                mDragging = false;
                startNestedScroll(vertical ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
                break;
            case MotionEvent.ACTION_MOVE:
                int d = (int) (mLastTouch - p);
                if (!mDragging && Math.abs(d) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int[] consumed = new int[2];
                    int[] offset = new int[2];
                    if (dispatchNestedPreScroll(vertical ? 0 : d, vertical ? d : 0, consumed, offset)) {
                        d -= consumed[axis];
                    }
                    int shift = offset[axis];
                    int moved = scrollInternal(d);
                    dispatchNestedScroll(vertical ? 0 : moved, vertical ? moved : 0,
                            vertical ? 0 : d - moved, vertical ? d - moved : 0, offset);
                    // the list itself may have moved in the window (a collapsing app bar)
                    mLastTouch = p - shift - offset[axis];
                }
                break;
            case MotionEvent.ACTION_UP:
                mVelocity.addMovement(e);
                if (mDragging) {
                    mVelocity.computeCurrentVelocity(1000, mMaxFling);
                    fling(-(vertical ? mVelocity.getYVelocity() : mVelocity.getXVelocity()), vertical);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                stopNestedScroll();
                return false;
        }
        mVelocity.addMovement(e);
        return mDragging;
    }

    private void fling(float velocity, boolean vertical) {
        if (Math.abs(velocity) < mMinFling) {
            return;
        }
        float vx = vertical ? 0 : velocity;
        float vy = vertical ? velocity : 0;
        if (dispatchNestedPreFling(vx, vy)) {
            return;
        }
        int direction = velocity > 0 ? 1 : -1;
        boolean canScroll = vertical ? canScrollVertically(direction) : canScrollHorizontally(direction);
        dispatchNestedFling(vx, vy, canScroll);
        if (canScroll) {
            mScroller.fling(0, mScrollOffset, 0, (int) velocity, 0, 0, 0, maxScroll());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollInternal(mScroller.getCurrY() - mScrollOffset);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(c, this, mState);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // This always gives wrap_content in both directions. The real RecyclerView asks its
        // LayoutManager instead, and throws IllegalStateException when it has none.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * This is the only change notification in this stub. The real adapter also has per-item
         * notify methods, which are absent here.
         */
        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.rebuild();
            }
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            // A null itemView is accepted here, whereas the real ViewHolder throws
            // IllegalArgumentException.
            this.itemView = itemView;
        }
    }

    public static abstract class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** Measures the children (place == false, setting the content size) or lays them out (place == true). */
        abstract void arrange(RecyclerView rv, int widthSpec, int heightSpec, boolean place);
    }

    public static abstract class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /**
     * This is empty here, while the real State carries the item count and other layout information
     * that decorations can query.
     */
    public static class State {
    }
}
