package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.start;

import android.app.Activity;
import android.view.View;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.MainActivity;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Test support of the mine tab's jobs. */
final class MineRun {

    private MineRun() {
    }

    /** The program from its start, signed in when a mobile is given, then the mine tab tapped. */
    static ActivityController<MainActivity> mineTab(String mobile) {
        // A null mobile starts the program signed out.
        ActivityController<MainActivity> main = start(mobile);
        click(main.get().findViewById(R.id.mine_Layout));
        return main;
    }

    /** Taps an entry of the mine tab; the screen it opens, shown. */
    static <T extends Activity> T open(MainActivity main, int entry, Class<T> screen) {
        click(main.findViewById(entry));
        // next returns the screen that the click started.
        return next(main, screen);
    }

    /** Lets the screen lay out what arrived. */
    static View screen(Activity activity) {
        // Every call moves the clock on by 50 ms, so a waitFor condition that calls this also lets
        // time pass.
        advance(Duration.ofMillis(50));
        return activity.getWindow().getDecorView();
    }
}
