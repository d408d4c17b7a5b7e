package com.lanletor.merged.utils;

import android.util.Log;

/**
 * The app's log: writes to logcat through android.util.Log.
 */
public class TLog {

    public static void i(String tag, String msg) {
        // Log.i rejects a null message, so String.valueOf logs it as "null" instead.
        Log.i(tag, String.valueOf(msg));
    }
}
