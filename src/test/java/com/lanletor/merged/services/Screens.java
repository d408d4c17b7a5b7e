package com.lanletor.merged.services;

import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What a person sees and taps on these screens: shown views within the window's width (a pager's
 * other pages are not seen; what a scroll brings up is).
 */
final class Screens {

    private Screens() {
    }

    /** The texts of the shown TextViews under the view, in order. */
    static List<String> seen(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** Taps the shown view with exactly this text: its nearest clickable parent, or its row of a list. */
    static void tap(View root, String text) {
        try {
            waitFor(() -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + seen(root));
        }
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity with these extras as the app starts it, created and shown. */
    static <T extends Activity> T open(Class<T> type, Intent extras) {
        server();
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).setup().get();
    }

    /** Taps the view with this id (in an activity or a dialog's content) and lets the app react. */
    static void click(Object screen, int id) {
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the finished callee's result to the caller that started it for one. */
    static void back(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Answers the screen the caller started last (a picker of another area) with RESULT_OK and the data. */
    static void answer(Activity caller, Class<? extends Activity> started, Intent data) {
        Intent asked = shadowOf(caller).getNextStartedActivity();
        if (!asked.getComponent().getClassName().equals(started.getName())) {
            throw new AssertionError("started " + asked.getComponent().getClassName());
        }
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the shown dialog that holds the view with this id, once it is shown. */
    static View dialogWith(int id) {
        waitFor(() -> dialog() != null && dialog().findViewById(id) != null);
        return dialog();
    }

    /** The content of the dialog shown last, or null. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** The first on-screen view of the type under the root. */
    static <T extends View> T shown(View root, Class<T> type) {
        if (type.isInstance(root) && inWindow(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), view -> {
            if (found.isEmpty() && text.equals(((TextView) view).getText().toString())) {
                found.add(view);
            }
        });
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] < view.getRootView().getWidth() && (view.getWidth() == 0 || at[0] + view.getWidth() > 0);
    }

    private interface Visitor {
        void visit(View textView);
    }

    private static void collect(View view, List<String> out, Visitor visitor) {
        if (view.getVisibility() != View.VISIBLE || !inWindow(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
            if (visitor != null) {
                visitor.visit(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, visitor);
            }
        }
    }
}
