// Stand-in for the support library's GridLayoutManager: a LinearLayoutManager that puts spanCount items side by side on each line.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // There is no check here; the library throws for a span count below 1.
        mSpanCount = spanCount;
    }

    @Override
    int spans() {
        return mSpanCount;
    }
}
