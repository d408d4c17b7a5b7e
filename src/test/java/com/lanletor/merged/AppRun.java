package com.lanletor.merged;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.ui.activity.LaunchedActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import server.StandInServer;

/**
 * Test support: the stand-in server in-process (once per test run, the app pointed at it through
 * lanletor.server), waiting for the app's server answers, starting the program and the activities the
 * app starts, and finding and tapping what a person sees on a screen.
 */
public final class AppRun {

    private static StandInServer server;

    private AppRun() {
    }

    /**
     * Port 0 takes a free port. The property is set only here, so server() must run before the app
     * reads lanletor.server, as start and signIn make sure.
     */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("lanletor.server", "http://127.0.0.1:" + server.getPort());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (server answers come on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        try {
            while (true) {
                // The looper is idled before each check, so work posted by an answer is done by
                // the time the condition is read.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // The wait is 20 s in all, with a look every 20 ms of wall time.
                if (System.nanoTime() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the app's loading dialog (shown while a request runs) has closed. */
    public static void settle() {
        // Only the latest dialog is looked at. An older loading dialog still showing behind a
        // newer one is not waited for.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lets the main looper run for the given time, as the app's own delays need. */
    public static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * The program from its start: LaunchedActivity (the first start's wipe, the loan server's app
     * token), MainActivity (the starts it makes at once dropped), then the sign-in when a mobile is
     * given, after the launch since the first start wipes a saved login.
     */
    public static ActivityController<MainActivity> start(String mobile) {
        server();
        LaunchedActivity launched = Robolectric.buildActivity(LaunchedActivity.class).setup().get();
        // The launch is over once the car app info is saved. The 2 s that follow let the launch's
        // delayed start of MainActivity run.
        waitFor(() -> SharedPreferencesUtil.getCarAppInfo(launched) != null);
        advance(Duration.ofSeconds(2));
        ActivityController<MainActivity> main = nextController(launched, MainActivity.class);
        // This drops what MainActivity started on its own, so next() in a test returns only what
        // the test caused.
        shadowOf(main.get()).clearNextStartedActivities();
        if (mobile != null) {
            signIn(mobile);
        }
        return main;
    }

    /** The activity the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** As next, with the controller, for a screen the test pauses and resumes. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        return build(shadowOf(from).getNextStartedActivity(), from, expected);
    }

    /** The screen that the activity started last for a result, created and shown. */
    public static <T extends Activity> T started(Activity from, Class<T> expected) {
        return build(request(from), from, expected).get();
    }

    private static <T extends Activity> ActivityController<T> build(Intent intent, Activity from, Class<T> expected) {
        if (intent == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        // The comparison is by class name, so a wrong screen fails naming both classes.
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The last start of a screen for a result (taken off both of Robolectric's lists of starts). */
    public static Intent request(Activity from) {
        // Robolectric also lists a start for a result among plain starts. Taking it off there too
        // keeps a later next() from returning it again.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity();
        return intent;
    }

    /** Hands the finished screen's result back to the screen that started it, and lets it react. */
    public static void back(Activity to, Activity finished) {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap, then the main looper run: ButterKnife's debouncing click listeners take clicks again only
     * once their posted runnable has run, and until then swallow every later click (in later tests too),
     * so the looper runs even when the click throws.
     */
    public static void click(View view) {
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Taps the first shown text holding this text, once it is shown: the nearest view with click
     * listeners around it, or else its row of a list.
     */
    public static void tap(View root, String text) {
        tap(root, text, t -> t.contains(text));
    }

    /** As tap, for a text shown exactly so (where a longer text also holds it). */
    public static void tapExact(View root, String text) {
        tap(root, text, text::equals);
    }

    private static void tap(View root, String text, Predicate<String> matches) {
        // A one-slot array is used because the lambda cannot assign a local variable.
        View[] found = new View[1];
        try {
            waitFor(() -> (found[0] = visit(root, true, v -> v instanceof TextView && matches.test(((TextView) v).getText().toString()))) != null);
        } catch (AssertionError e) {
            // On timeout, the error reports the texts in the window at that moment.
            throw new AssertionError("no \"" + text + "\" in " + seen(root));
        }
        // The walk goes from the text up through its parents. At each level, a view with click
        // listeners wins before a list row.
        for (View v = found[0]; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                click(v);
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                // These are the row's own position and id, as a real tap on the row would pass
                // them to the item click listener.
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing takes a tap on " + text);
    }

    /** The first shown TextView under the root holding the text, or null. */
    public static TextView find(View root, String text) {
        return (TextView) visit(root, true, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** The first view of the type that a person sees under the root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        return type.cast(visit(root, true, type::isInstance));
    }

    /** The view with this id that a person sees on the screen (several of the app's tabs share ids), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity activity, int id) {
        // findViewById could return a hidden tab's view with the same id. visit skips views that
        // are not shown.
        return (T) visit(screen(activity), true, v -> v.getId() == id);
    }

    /** The page in sight of the screen's pager (its other pages sit beside it, out of the window). */
    public static View page(Activity activity) {
        // The page is the first child of the pager that lies in the window. The pager's other
        // pages sit beside it and fail inWindow.
        return visit(screen(activity), true, v -> v.getParent() instanceof ViewPager);
    }

    /**
     * The latest showing dialog whose content passes the test, once there is one: a loading dialog of
     * RxSubscriber shown meanwhile (the latest dialog then) is passed over.
     */
    public static Dialog dialog(Predicate<View> content) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Dialogs are checked newest first and only while showing, so a later loading dialog
            // that fails the test is passed over.
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                if (dialogs.get(i).isShowing() && content.test(dialogs.get(i).getWindow().getDecorView())) {
                    found[0] = dialogs.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The content of the latest showing dialog that holds a view of the type, once it shows. */
    public static View dialogWith(Class<? extends View> type) {
        return dialog(v -> first(v, type) != null).getWindow().getDecorView();
    }

    /** The content of the latest showing dialog that holds the view with this id, once it shows. */
    public static View dialogWith(int id) {
        return dialog(v -> v.findViewById(id) != null).getWindow().getDecorView();
    }

    /** The content of the latest showing dialog that shows the text, once it shows. */
    public static View dialogWith(String text) {
        return dialog(v -> find(v, text) != null).getWindow().getDecorView();
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the shown TextViews under the view, in order. */
    public static List<String> texts(View root) {
        return texts(root, false);
    }

    /** As texts, of what lies within the window: a pager's other pages are not seen, what a scroll brings up is. */
    public static List<String> seen(View root) {
        return texts(root, true);
    }

    private static List<String> texts(View root, boolean inWindow) {
        List<String> out = new ArrayList<>();
        visit(root, inWindow, v -> {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            // This test never matches, so every shown view is visited and its text collected.
            return false;
        });
        return out;
    }

    /** The first view under the root, in layout order, that passes the test: shown (and within the window), or null. */
    private static View visit(View view, boolean inWindow, Predicate<View> test) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never looked at.
        if (view.getVisibility() != View.VISIBLE || inWindow && !inWindow(view)) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = visit(group.getChildAt(i), inWindow, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only the horizontal position counts. A view is in the window when its left edge is
        // before the root's right edge and its right edge is past 0. On a 540-wide root, a page at
        // x = 540 is out, while a row below the bottom is in. A zero-width view needs only the
        // first test.
        return at[0] < view.getRootView().getWidth() && (view.getWidth() == 0 || at[0] + view.getWidth() > 0);
    }

    /** Whether a shown TextView under the view holds the text. */
    public static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Signs in as a person does on LoginActivity: the SMS code (read from the stand-in server, as the
     * person reads it on the phone), then login; returns the finished screen. Each test class should
     * use its own mobile, since the server keeps its users for the whole run.
     */
    public static LoginActivity signIn(String mobile) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.tv_get_code).performClick();
        // The code is read only once the get-code button has turned unclickable, which is taken as
        // the sign that the request was answered.
        waitFor(() -> !login.findViewById(R.id.tv_get_code).isClickable());
        ((EditText) login.findViewById(R.id.et_code)).setText(StandInServer.lastSmsCode(mobile));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        return login;
    }

    public static String string(int id, Object... args) {
        // The string resource is formatted with the arguments.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the TextView with this id. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(screen(activity), id);
    }
}
