package com.lanletor.merged.carlife;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.LaunchedActivity;
import com.lanletor.merged.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Test support of the car-life tests: the way to the tab, and taps on what a person sees. */
final class CarLifeRun {

    private CarLifeRun() {
    }

    /** Starts the program, signs in and taps the car-life tab. */
    static MainActivity carLifeTab(String mobile) {
        MainActivity main = start(mobile);
        click(main.findViewById(R.id.master_Layout));
        return main;
    }

    /** Starts the program and signs in (a null mobile: not signed in; the first start clears any sign-in). */
    static MainActivity start(String mobile) {
        server();
        LaunchedActivity launched = Robolectric.buildActivity(LaunchedActivity.class).setup().get();
        advance(Duration.ofSeconds(2));
        MainActivity main = next(launched, MainActivity.class);
        // MainActivity's permission request.
        shadowOf(main).clearNextStartedActivities();
        if (mobile != null) {
            signIn(mobile);
        }
        return main;
    }

    /** As AppRun.next, with the controller, for a screen the test later pauses and resumes. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("did not start " + expected.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /**
     * A tap, then the main looper runs: ButterKnife's click listeners ignore every further click
     * (in this test and the next) until their posted re-enabling has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first shown text holding the given text (the clickable view around it). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the list row that shows the text. */
    static void tapRow(View root, String text) {
        View row = find(root, text);
        if (row == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The first view of the type under the root. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
