// Stand-in for com.jaydenxiao.common.commonutils.ToastUitl (jaydenxiao common library).
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.widget.Toast;

public class ToastUitl {
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
