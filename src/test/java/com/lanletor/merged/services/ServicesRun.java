package com.lanletor.merged.services;

import static com.lanletor.merged.AppRun.server;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** ServicesRun of the service jobs opened as the app opens them, and answers of the screens they start. */
final class ServicesRun {

    private ServicesRun() {
    }

    /** Starts the activity with these extras as the app starts it, created and shown. */
    static <T extends Activity> T open(Class<T> type, Intent extras) {
        // Started before the activity, since setup() runs onCreate through onResume.
        server();
        // An explicit intent for the type, so getIntent() in the activity carries both its
        // component and these extras.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).setup().get();
    }

    /** Answers the screen the caller started last (a picker of another area) with RESULT_OK and the data. */
    static void answer(Activity caller, Class<? extends Activity> started, Intent data) {
        // Consumes the started intent; a second answer would see the start after it.
        Intent asked = shadowOf(caller).getNextStartedActivity();
        if (!asked.getComponent().getClassName().equals(started.getName())) {
            throw new AssertionError("started " + asked.getComponent().getClassName());
        }
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, data);
        // receiveResult delivers onActivityResult. Idling the main looper runs what that posted
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
