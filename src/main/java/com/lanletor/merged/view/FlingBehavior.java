/*
 * Changes how an AppBarLayout handles nested flings. onNestedPreScroll records the direction of
 * the latest nested scroll, and onNestedFling forces the fling velocity's sign to match that
 * direction. When a RecyclerView flings with negative velocity, the fling is passed to the base
 * behavior as consumed if the first laid-out child is further down the adapter than the threshold.
 * The direction flag is only valid after at least one pre-scroll has run.
 */
package com.lanletor.merged.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 修复AppbarLayout滑动异常
 **/
public final class FlingBehavior extends AppBarLayout.Behavior {

    /**
     * Adapter positions 0 to 3 count as near the top of the list.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float
            velocityX, float velocityY, boolean consumed) {
        // Example: the last pre-scroll had dy>0 (isPositive true) and the fling reports -2000, so
        // -2000 becomes 2000.
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Replaces the incoming consumed flag. With a first visible adapter position of 5 it
            // becomes true, and with 2 it becomes false.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int
            dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Holds the direction for the next fling. dy of 0 counts as not positive.
        isPositive = dy > 0;
    }
}
