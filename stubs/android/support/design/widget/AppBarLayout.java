// Stand-in for the design library's AppBarLayout: a vertical LinearLayout whose "scroll"-flagged children scroll away (down to their minimum height with "exitUntilCollapsed") as the content below scrolls or the bar is dragged.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private float mLastY;
    private boolean mDragging;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /**
     * A listener added twice is kept twice and called twice for each change; the design library
     * skips one that is already added.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        mListeners.add(listener);
    }

    void dispatchOffsetUpdates(int offset) {
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onOffsetChanged(this, offset);
        }
    }

    public final int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams p = child.getLayoutParams();
            int flags = p instanceof LayoutParams ? ((LayoutParams) p).mScrollFlags : 0;
            if ((flags & LayoutParams.SCROLL_FLAG_SCROLL) == 0) {
                break;
            }
            range += child.getMeasuredHeight() + ((LayoutParams) p).topMargin + ((LayoutParams) p).bottomMargin;
            if ((flags & LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED) != 0) {
                range -= child.getMinimumHeight();
                break;
            }
        }
        return Math.max(0, range);
    }

    private Behavior behavior() {
        ViewGroup.LayoutParams p = getLayoutParams();
        return p instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) p).getBehavior() instanceof Behavior
                ? (Behavior) ((CoordinatorLayout.LayoutParams) p).getBehavior() : null;
    }

    /** A vertical drag on the bar itself moves it, while the behavior's DragCallback allows. */
    private boolean drag(MotionEvent e) {
        Behavior behavior = behavior();
        if (behavior == null) {
            return false;
        }
        float y = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(y - mLastY) > mTouchSlop && behavior.canDrag(this)) {
                    mDragging = true;
                    mLastY = y;
                }
                if (mDragging) {
                    behavior.setOffset((CoordinatorLayout) getParent(), this, behavior.mOffset + (int) (y - mLastY));
                    mLastY = y;
                }
                break;
            default:
                mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return behavior() != null;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public static final int SCROLL_FLAG_SCROLL = 0x1;
        public static final int SCROLL_FLAG_EXIT_UNTIL_COLLAPSED = 0x2;

        /**
         * Of these flags, only the scroll and exitUntilCollapsed bits are acted on in this class;
         * enterAlways or snap set in XML change nothing here, while the design library acts on
         * them.
         */
        int mScrollFlags;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = CoordinatorLayout.styled(c, attrs, "layout_scrollFlags");
            mScrollFlags = a.getInt(0, 0);
            a.recycle();
        }
    }

    public static class Behavior extends CoordinatorLayout.Behavior<AppBarLayout> {
        int mOffset;
        private DragCallback mDragCallback;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setDragCallback(DragCallback callback) {
            mDragCallback = callback;
        }

        boolean canDrag(AppBarLayout child) {
            return mDragCallback == null || mDragCallback.canDrag(child);
        }

        /** Moves the bar (and the views below it) to offset, within [-total scroll range, 0]; returns the change. */
        int setOffset(CoordinatorLayout parent, AppBarLayout child, int offset) {
            offset = Math.max(-child.getTotalScrollRange(), Math.min(0, offset));
            int delta = offset - mOffset;
            if (delta != 0) {
                mOffset = offset;
                child.offsetTopAndBottom(delta);
                parent.dispatchDependentViewsChanged(child);
                child.dispatchOffsetUpdates(offset);
            }
            return delta;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
            mOffset = Math.max(mOffset, -child.getTotalScrollRange());
            child.offsetTopAndBottom(mOffset);
            parent.dispatchDependentViewsChanged(child);
            child.dispatchOffsetUpdates(mOffset);
            return true;
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                                           View target, int nestedScrollAxes) {
            // Any vertical nested scroll is taken here, even when the bar has nothing to scroll;
            // the design library also requires scrollable children and content that overflows.
            return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
        }

        /** An upward scroll of the content first collapses the bar. */
        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx,
                                      int dy, int[] consumed) {
            if (dy > 0) {
                consumed[1] = -setOffset(coordinatorLayout, child, mOffset - dy);
            }
        }

        /** A downward scroll the content could not take (it is at its top) expands the bar. */
        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                   int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            if (dyUnconsumed < 0) {
                setOffset(coordinatorLayout, child, mOffset - dyUnconsumed);
            }
        }

        /** Snaps instead of animating: an upward fling collapses the bar, a downward one the content did not consume expands it. */
        @Override
        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                     float velocityX, float velocityY, boolean consumed) {
            if (velocityY > 0) {
                return setOffset(coordinatorLayout, child, -child.getTotalScrollRange()) != 0;
            }
            return !consumed && setOffset(coordinatorLayout, child, 0) != 0;
        }

        public static abstract class DragCallback {
            public abstract boolean canDrag(AppBarLayout appBarLayout);
        }
    }

    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {

        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private static AppBarLayout findAppBar(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof AppBarLayout) {
                    return (AppBarLayout) parent.getChildAt(i);
                }
            }
            return null;
        }

        /** Fills the height left under the bar once it is fully collapsed. */
        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                      int parentHeightMeasureSpec, int heightUsed) {
            AppBarLayout bar = findAppBar(parent);
            if (bar == null) {
                return false;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int height = parent.getMeasuredHeight() - parent.getPaddingTop() - parent.getPaddingBottom()
                    - (bar.getMeasuredHeight() - bar.getTotalScrollRange()) - lp.topMargin - lp.bottomMargin;
            // The child is always measured to an exact height, and to its own last measured width
            // rather than the parent's spec; the design library does this only for match_parent or
            // wrap_content heights, and uses an at-most spec for the latter.
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
            return true;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            AppBarLayout bar = findAppBar(parent);
            return bar != null && onDependentViewChanged(parent, child, bar);
        }

        /** Keeps the view right under the bar. */
        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            if (!(dependency instanceof AppBarLayout)) {
                return false;
            }
            int top = dependency.getBottom() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin;
            child.offsetTopAndBottom(top - child.getTop());
            return true;
        }
    }
}
