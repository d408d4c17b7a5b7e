package com.lanletor.merged.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class BaseUtils {

    /** dp to pixels with the screen's density (no context needed). */
    public static int dp2Px(int dp) {
        // Uses the system's density, not a context's, and the cast drops the fraction, so 1 dp at
        // density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Height of the system status bar in pixels, 0 if the system does not name one. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
