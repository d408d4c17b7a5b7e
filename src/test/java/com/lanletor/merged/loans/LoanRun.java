package com.lanletor.merged.loans;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.dialog;
import static com.lanletor.merged.AppRun.first;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.start;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.waitFor;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Test support of the loan and bank-card jobs: the car-loan tab, pickers, alerts. */
final class LoanRun {

    private LoanRun() {
    }

    /** The program from its start, on the car-loan tab. */
    static MainActivity loanTab() {
        MainActivity main = start(null).get();
        // The more_Layout tab is the car-loan tab.
        click(main, R.id.more_Layout);
        return main;
    }

    /** Turns the wheels of the picker once shown (options, or year, month, day) and confirms. */
    static void pick(int... values) {
        // The dialog taken is the one holding a wheel, so a loading dialog shown before it is
        // passed over.
        View root = dialog(v -> !wheels(v).isEmpty()).getWindow().getDecorView();
        List<View> wheels = wheels(root);
        // DatePicker months run from 0, so pick(2022, 3, 1) sets 1 March 2022.
        if (wheels.get(0) instanceof DatePicker) {
            ((DatePicker) wheels.get(0)).updateDate(values[0], values[1] - 1, values[2]);
        } else {
            // Values go to the wheels in the order found, outermost first; wheels past the last
            // value keep theirs, and more values than wheels throws.
            for (int i = 0; i < values.length; i++) {
                ((NumberPicker) wheels.get(i)).setValue(values[i]);
            }
        }
        tap(root, "确定");
    }

    private static List<View> wheels(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * A DatePicker is taken whole and not searched into, so its own inner wheels are not counted
     * again.
     */
    private static void collect(View view, List<View> out) {
        if (view instanceof NumberPicker || view instanceof DatePicker) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row of the list that shows the text, once it shows. */
    static View row(ViewGroup list, String text) {
        waitFor(() -> shows(list, text));
        // No bound is needed: the wait above has seen the text, so some row holds it.
        for (int i = 0; ; i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
    }

    /** The alert the screen shows once the server has answered (the loading dialog holds no button). */
    static AlertDialog alert() {
        // Waiting for a button skips the loading dialog and finds the alert that follows.
        return (AlertDialog) dialog(v -> first(v, Button.class) != null);
    }
}
