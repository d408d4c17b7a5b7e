/*
 * Turns the stored login's mobile number into an id string, or returns an empty string when no
 * login is stored.
 */
package com.lanletor.merged.utils;

import android.content.Context;

import com.lanletor.merged.app.AppApplication;

public class UserUtils {

    public static String getUMPointUserId(Context context) {

        if (context == null) {
            context = AppApplication.getAppContext();
        }

        if (SharedPreferencesUtil.getLoginInfo(context) == null) {
            return "";
        }

        // Example: mobile 13800000000 gives 13800012345; non-digit text makes parseLong throw
        // NumberFormatException.
        return String.valueOf(Long.parseLong(SharedPreferencesUtil.getLoginInfo(context).getMobile())+ 12345);
    }
}
