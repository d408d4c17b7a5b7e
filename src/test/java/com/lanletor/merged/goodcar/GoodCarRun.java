package com.lanletor.merged.goodcar;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.LaunchedActivity;
import com.lanletor.merged.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Test support of the good-car and car-order jobs: the tab, taps on shown texts, results handed back. */
final class GoodCarRun {

    private GoodCarRun() {
    }

    /** The program from its start, on the good-car tab. */
    static MainActivity goodCarTab() {
        server();
        LaunchedActivity launched = Robolectric.buildActivity(LaunchedActivity.class).setup().get();
        advance(Duration.ofSeconds(2));
        MainActivity main = next(launched, MainActivity.class);
        main.findViewById(R.id.car_Layout).performClick();
        return main;
    }

    /** The shown TextView under root whose text contains this text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view with this id under root (hidden pages skipped), or null. */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text: the view itself or, for a row's text, the row (its list's item or clickable parent). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no shown text " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                advance(Duration.ofMillis(10));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        advance(Duration.ofMillis(10));
    }

    /** Taps the view with this id (and lets the tap's follow-up run, as ButterKnife's debouncing needs). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        advance(Duration.ofMillis(10));
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The root view of the dialog fragment shown under this tag. */
    static View dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().getWindow().getDecorView();
    }

    static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Waits until the app's loading dialog (shown while a request runs) has closed. */
    static void settle() {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The first EditText under the view (a dialog's input). */
    static EditText input(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = input(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent of the screen of this class that the activity started (others skipped), or null. */
    static Intent opened(Activity from, Class<?> screen) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The screen that the activity started for a result, created and shown. */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity to, Activity finished) {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        advance(Duration.ofMillis(10));
    }
}
