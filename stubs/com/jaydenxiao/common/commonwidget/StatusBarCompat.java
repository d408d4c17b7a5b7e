// Stand-in for com.jaydenxiao.common.commonwidget.StatusBarCompat (jaydenxiao common library).
package com.jaydenxiao.common.commonwidget;

import android.content.Context;

public class StatusBarCompat {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
