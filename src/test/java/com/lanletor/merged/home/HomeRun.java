package com.lanletor.merged.home;

import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.AppRun.shows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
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
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Test support of the home jobs: the home tab shown, its pages, a person's swipes, the mini-program pages asked of WeChat. */
final class HomeRun {

    private HomeRun() {
    }

    /** MainActivity on its home tab, once the server's products are shown. */
    static MainActivity home() {
        // Called before the activity is built, so its start-up requests find the server.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.view_page);
        // The adapter, the first page's view and its products arrive at different times, so all
        // three are awaited.
        waitFor(() -> pages.getAdapter() != null && page(main, 0) != null && shows(page(main, 0), "车载空气净化器"));
        // Empties the started-activity queue so tests that read the next started activity see only
        // what they caused.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request at start
        }
        return main;
    }

    /** The home tab's product page at the index (0 全部 ... last 新车). */
    static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.view_page);
        // The fragment's view is null until the pager has created that page, which is why callers
        // wait for a non-null page.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** A finger moved from y0 to y1 (window pixels) at x, slowly, then lifted. */
    static void swipe(View root, float y0, float y1) {
        float x = root.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        // Twenty moves 40 ms apart, each a twentieth of the way: from 900 to 500 that is 20 px per
        // step, about 500 px/s.
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 20, 0));
        }
        // The lift comes 100 ms after the last move, at 900 ms.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, y1, 0));
        // Runs the scroll and load work the gesture posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The analytics event last reported under the id: {id, values}; null when none was. */
    static Object[] event(String id) {
        Object[] found = null;
        for (Object[] e : MobclickAgent.EVENTS) {
            // Keeps scanning, so of several matches the one furthest along EVENTS is returned.
            if (e[0].equals(id)) {
                found = e;
            }
        }
        return found;
    }

    /**
     * The mini-program pages asked for from here on: WeChat (with the certificate that the SDK checks) is put on
     * the phone, and its provider,
     * which the WeChat SDK queries to open a mini program, records each page path asked for.
     */
    static List<String> weChatPages() throws ReflectiveOperationException {
        // Reads the signature the SDK expects, so the installed package passes its certificate
        // check.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The SDK queries this authority to launch a mini program.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        // PAGES is static, so it is cleared here to list only the pages asked for from this call
        // on; the live list is returned.
        WeChat.PAGES.clear();
        return WeChat.PAGES;
    }

    /** WeChat's provider as the SDK calls it: {appId, userName, path, type, extData} for a mini program. */
    public static class WeChat extends ContentProvider {
        static final List<String> PAGES = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPath().equals("/launchWXMiniprogram")) {
                // The third query argument is the page path.
                PAGES.add(args[2]);
            }
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
