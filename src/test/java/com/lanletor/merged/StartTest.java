/*
 * Checks the plain launch without a sign-in: after the launcher's two-second delay MainActivity
 * opens, and the home tab fills from the server's answers. The last check shows the launch also
 * stored a non-empty AUTH_PUBLIC_KEY in shared preferences.
 */
package com.lanletor.merged;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanletor.merged.ui.activity.LaunchedActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchOpensMainShowingTheHomeTabWithTheServersData() {
        server();
        LaunchedActivity launched = Robolectric.buildActivity(LaunchedActivity.class).setup().get();
        advance(Duration.ofSeconds(2));
        MainActivity main = next(launched, MainActivity.class);
        View screen = main.getWindow().getDecorView();
        // The wait comes first because this text arrives with a server answer on another thread;
        // once it shows, the next check needs no wait of its own.
        waitFor(() -> shows(screen, "车载空气净化器"));
        assertTrue(shows(screen, "优选好物"));
        assertFalse(((String) SharedPreferencesUtil.getData(main, "AUTH_PUBLIC_KEY", "")).isEmpty());
    }
}
