package com.lanletor.merged.goodcar;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.MainActivity;


/** Test support of the good-car and car-order jobs: the tab, its dialogs, the screens it opens. */
final class GoodCarRun {

    private GoodCarRun() {
    }

    /** The program from its start, on the good-car tab. */
    static MainActivity goodCarTab() {
        MainActivity main = start(null).get();
        click(main, R.id.car_Layout);
        return main;
    }

    /** The root view of the dialog fragment shown under this tag. */
    static View dialog(FragmentActivity activity, String tag) {
        // Throws if no fragment has this tag or its dialog is not yet created, so the dialog must
        // already be shown.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The intent of the screen of this class that the activity started (others skipped), or null. */
    static Intent opened(Activity from, Class<?> screen) {
        // Each getNextStartedActivity call removes the intent it returns, so the skipped screens
        // and the one found are gone for later checks in the same test.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }
}
