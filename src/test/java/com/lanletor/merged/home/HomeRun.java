package com.lanletor.merged.home;

import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.AppRun.shows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Test support of the home jobs: the home tab shown, its pages, a person's swipes, WeChat's answers. */
final class HomeRun {

    private HomeRun() {
    }

    /** MainActivity on its home tab, once the server's products are shown. */
    static MainActivity home() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.view_page);
        waitFor(() -> pages.getAdapter() != null && page(main, 0) != null && shows(page(main, 0), "车载空气净化器"));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request at start
        }
        return main;
    }

    /** The home tab's product page at the index (0 全部 ... last 新车). */
    static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.view_page);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** A finger moved from y0 to y1 (window pixels) at x, slowly, then lifted. */
    static void swipe(View root, float y0, float y1) {
        float x = root.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The analytics event last reported under the id: {id, values}; null when none was. */
    static Object[] event(String id) {
        Object[] found = null;
        for (Object[] e : MobclickAgent.EVENTS) {
            if (e[0].equals(id)) {
                found = e;
            }
        }
        return found;
    }

    /** How often the WeChat SDK has refused a request because WeChat is not on the phone. */
    static int weChatRefusals() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq failed")) {
                n++;
            }
        }
        return n;
    }
}
