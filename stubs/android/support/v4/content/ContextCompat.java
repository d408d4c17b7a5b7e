// Stand-in for the support library's android.support.v4.content.ContextCompat.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static final int getColor(Context context, int id) {
        // Calls Context.getColor directly, with no fallback for releases before API 23, unlike the
        // support library.
        return context.getColor(id);
    }

    public static final Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
