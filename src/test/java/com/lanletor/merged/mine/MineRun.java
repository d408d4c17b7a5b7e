package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.LaunchedActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Test support of the mine tab's jobs. */
final class MineRun {

    private MineRun() {
    }

    /**
     * The program from its start: LaunchedActivity (the first start's wipe, the loan server's app
     * token), MainActivity, the sign-in when a mobile is given, then the mine tab tapped.
     */
    static ActivityController<MainActivity> mineTab(String mobile) {
        server();
        LaunchedActivity launched = Robolectric.buildActivity(LaunchedActivity.class).setup().get();
        waitFor(() -> SharedPreferencesUtil.getCarAppInfo(launched) != null);
        advance(Duration.ofSeconds(2));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launched).getNextStartedActivity()).setup();
        if (mobile != null) {
            signIn(mobile);
        }
        click(main.get().findViewById(R.id.mine_Layout));
        return main;
    }

    /**
     * A tap, then the main looper run: ButterKnife's bindings take no tap until the looper has run
     * after the last one.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an entry of the mine tab; the screen it opens, shown. */
    static <T extends Activity> T open(MainActivity main, int entry, Class<T> screen) {
        click(main.findViewById(entry));
        return next(main, screen);
    }

    /** Lets the screen lay out what arrived. */
    static View screen(Activity activity) {
        advance(Duration.ofMillis(50));
        return activity.getWindow().getDecorView();
    }

    /** Taps the shown text as a person does: its row of a list, or the nearest view that takes clicks. */
    static void tap(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("not shown: " + text);
        }
        for (View v = found; v != null; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (v.hasOnClickListeners()) {
                click(v);
                return;
            }
        }
        throw new AssertionError("nothing takes a tap on " + text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page of a tab host's pager that is in sight (the others sit beside it). */
    static View page(Activity host) {
        ViewGroup pager = (ViewGroup) screen(host).findViewById(R.id.vp);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in sight");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
