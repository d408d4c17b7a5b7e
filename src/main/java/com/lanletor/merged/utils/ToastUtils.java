/*
 * Shows toasts from string resources or plain text, optionally formatted with String.format
 * arguments. Every overload ends in the CharSequence-and-duration version, so its empty-message
 * check applies to all of them.
 */
package com.lanletor.merged.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context c, int resid) {
        // getText keeps any styling in the resource, unlike the getString used by the formatting
        // overloads.
        show(c, c.getResources().getText(resid));
    }

    public static void show(Context c, int resid, int duration) {
        show(c, c.getResources().getText(resid), duration);
    }

    public static void show(Context c, CharSequence msg) {
        show(c, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context c, CharSequence msg, int duration) {
        // Null or zero-length text shows nothing, so a blank message never produces an empty
        // toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(c, msg, duration).show();
        }
    }

    /**
     * show(c, id, 5) resolves to the int-duration overload rather than this one, because Java
     * tries non-varargs matches first; a lone int argument is therefore read as a duration.
     */
    public static void show(Context c, int resid, Object... args) {
        Resources resources = c.getResources();
        String msg = String.format(resources.getString(resid), args);
        show(c, msg);
    }

    public static void show(Context c, String msg, Object... args) {
        // Even with no arguments the text goes through String.format, so a literal percent sign
        // must be written as %%.
        String realMsg = String.format(msg, args);
        show(c, realMsg);
    }

    public static void show(Context c, int resid, int duration, Object... args) {
        Resources resources = c.getResources();
        String msg = String.format(resources.getString(resid), args);
        show(c, msg, duration);
    }

    public static void show(Context c, String msg, int duration, Object... args) {
        String realMsg = String.format(msg, args);
        show(c, realMsg, duration);
    }
}
