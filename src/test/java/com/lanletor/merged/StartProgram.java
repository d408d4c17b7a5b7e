/*
 * Runs the launch path once with Robolectric's native graphics, so views really draw, and keeps
 * what each tab looks like. For each tab id it clicks the tab, lets the looper and the server
 * answers run for three seconds, then renders the window's decor view into a PNG bitmap. TABS and
 * NAMES are parallel arrays: index i pairs a tab's layout id with its file name, so both must keep
 * the same length and order.
 */
package com.lanletor.merged;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanletor.merged.ui.activity.LaunchedActivity;
import com.lanletor.merged.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (README): the stand-in server, then LaunchedActivity as the host starts the
 * launcher, through to MainActivity; each bottom tab is tapped in turn and drawn to
 * screens/&lt;n&gt;-&lt;tab&gt;.png. Not part of the test run (pom: surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class StartProgram {

    /**
     * The loop runs over TABS.length and reads NAMES[i], so a tab added here without a name in
     * NAMES makes the loop throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] TABS = {R.id.home_Layout, R.id.more_Layout, R.id.car_Layout, R.id.master_Layout, R.id.mine_Layout};
    private static final String[] NAMES = {"home", "car-loans", "good-cars", "car-life", "mine"};

    @Test
    public void start() throws Exception {
        // server() sets the lanletor.server property that points the app at the server, so it has
        // to run before LaunchedActivity is built.
        System.out.println("stand-in server on port " + server().getPort());
        LaunchedActivity launched = Robolectric.buildActivity(LaunchedActivity.class).setup().get();
        // Two seconds of looper time let the launcher's delayed start of MainActivity fire;
        // without it next finds no started activity and fails.
        advance(Duration.ofSeconds(2));
        MainActivity main = next(launched, MainActivity.class);
        File dir = new File("screens");
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            main.findViewById(TABS[i]).performClick();
            // A wall-clock deadline three seconds ahead makes waitFor idle the looper every 20 ms
            // for that long, so each tab's server answers land before it is drawn; three seconds
            // stays well under waitFor's 20-second timeout.
            long until = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > until);
            // Files are numbered from 1, so the first tab is written as 1-home.png.
            File file = new File(dir, (i + 1) + "-" + NAMES[i] + ".png");
            draw(main.getWindow().getDecorView(), file);
            System.out.println("tab " + NAMES[i] + ": " + file.getAbsolutePath());
        }
    }

    private static void draw(View root, File file) throws Exception {
        // The bitmap takes the decor view's laid-out size: 360dp by 720dp at hdpi (1.5 px per dp)
        // from @Config gives 540 by 1080 px. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
