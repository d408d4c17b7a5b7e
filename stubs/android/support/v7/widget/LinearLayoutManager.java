// Stand-in for the support library's LinearLayoutManager: lays a RecyclerView's children out one after another, vertically or horizontally.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    public static final int VERTICAL = OrientationHelper.VERTICAL;

    private int mOrientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Any int is accepted here, whereas the real method throws IllegalArgumentException for values
     * other than HORIZONTAL and VERTICAL. With such a value, canScrollHorizontally and
     * canScrollVertically both return false.
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPositionWithOffset(position, offset);
        }
    }

    /** Items side by side across the orientation. */
    int spans() {
        return 1;
    }

    /** Lines of spans() items along the orientation; a child that is no adapter item (a header) takes a whole line. */
    @Override
    void arrange(RecyclerView rv, int widthSpec, int heightSpec, boolean place) {
        boolean vertical = mOrientation == VERTICAL;
        int spans = spans();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        int crossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int crossEndPad = vertical ? rv.getPaddingRight() : rv.getPaddingBottom();
        int cross = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossStart - crossEndPad);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int main = (vertical ? rv.getPaddingTop() : rv.getPaddingLeft()) - rv.mScrollOffset;
        int line = 0;
        int col = spans;
        int crossEnd = crossStart;
        Rect in = new Rect();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int span = rv.getChildViewHolder(child) == null ? spans : 1;
            if (col + span > spans) {
                main += line;
                line = 0;
                col = 0;
            }
            rv.getInsets(child, in);
            int insCross = vertical ? in.left + in.right : in.top + in.bottom;
            int insMain = vertical ? in.top + in.bottom : in.left + in.right;
            if (!place) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // Each grid cell gets cross / spans pixels, and the remainder goes unused. For
                // example, 1000 pixels over 3 spans gives cells of 333, 333 and 333 with 1 pixel
                // spare. The real GridLayoutManager spreads that remainder over the cells.
                int cs = ViewGroup.getChildMeasureSpec(span == spans ? View.MeasureSpec.makeMeasureSpec(cross, crossMode)
                        : View.MeasureSpec.makeMeasureSpec(cross / spans, View.MeasureSpec.EXACTLY), insCross, vertical ? lp.width : lp.height);
                int ms = ViewGroup.getChildMeasureSpec(unspecified, insMain, vertical ? lp.height : lp.width);
                child.measure(vertical ? cs : ms, vertical ? ms : cs);
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int at = crossStart + col * (cross / spans);
            if (place && vertical) {
                child.layout(at + in.left, main + in.top, at + in.left + w, main + in.top + h);
            } else if (place) {
                child.layout(main + in.left, at + in.top, main + in.left + w, at + in.top + h);
            }
            line = Math.max(line, (vertical ? h : w) + insMain);
            crossEnd = Math.max(crossEnd, at + (vertical ? w : h) + insCross);
            col += span;
        }
        int mainSize = main + line + rv.mScrollOffset + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        int crossSize = crossEnd + crossEndPad;
        rv.mContentW = vertical ? crossSize : mainSize;
        rv.mContentH = vertical ? mainSize : crossSize;
    }
}
