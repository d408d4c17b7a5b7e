package com.lanletor.merged.loans;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.texts;
import static com.lanletor.merged.AppRun.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.LaunchedActivity;
import com.lanletor.merged.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support of the loan and bank-card jobs: the car-loan tab, pickers, results handed back. */
final class LoanRun {

    private LoanRun() {
    }

    /** The program from its start, on the car-loan tab. */
    static MainActivity loanTab() {
        server();
        LaunchedActivity launched = Robolectric.buildActivity(LaunchedActivity.class).setup().get();
        advance(Duration.ofSeconds(2));
        MainActivity main = next(launched, MainActivity.class);
        shadowOf(main).getNextStartedActivity(); // its request for permissions
        press(main.findViewById(R.id.more_Layout));
        return main;
    }

    /**
     * Taps the view, then lets the main looper run: ButterKnife's click listeners take no second
     * tap until it has.
     */
    static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    /** The view with this id that a person sees (it and its parents shown). */
    static View shown(Activity activity, int id) {
        View found = find(activity.getWindow().getDecorView(), id);
        if (found == null) {
            throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id) + " in " + texts(activity.getWindow().getDecorView()));
        }
        return found;
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the wheels of the shown picker (options, or year, month, day) and confirms. */
    static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(root, wheels);
        if (wheels.get(0) instanceof DatePicker) {
            ((DatePicker) wheels.get(0)).updateDate(values[0], values[1] - 1, values[2]);
        } else {
            for (int i = 0; i < values.length; i++) {
                ((NumberPicker) wheels.get(i)).setValue(values[i]);
            }
        }
        click(root, "确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<View> out) {
        if (view instanceof NumberPicker || view instanceof DatePicker) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the button with this text under the view (a dialog's, a picker's). */
    static void click(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.isShown()) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the shown text (a list row, a link): the text, or the nearest parent that takes taps. */
    static void tap(Activity activity, String text) {
        TextView found = text(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no shown text " + text);
        }
        View v = found;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        press(v);
    }

    private static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The alert the screen shows once the server has answered (not the loading one). */
    static AlertDialog alert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen that the activity started for a result, created and shown. */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent intent = request(from);
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The next start of a screen for a result (taken off both of Robolectric's lists of starts). */
    static Intent request(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity();
        return intent;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    static void back(Activity to, Activity finished) {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
