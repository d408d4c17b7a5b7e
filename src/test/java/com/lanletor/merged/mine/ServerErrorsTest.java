package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.first;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.mine.MineRun.mineTab;
import static com.lanletor.merged.mine.MineRun.screen;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A failed answer (an HTTP error, no network) goes through RxSubscriber to the presenter's error
 * path: MinePresenter's user call reports it to MineFragment, which stops its refresh and keeps the
 * stored user. (A refusal in the wrapper, repCode other than 10000, is in SignInTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorsTest {

    @Test
    public void anHttpErrorOrNoNetworkReachesTheErrorPathOfTheMineTab() {
        ActivityController<MainActivity> main = mineTab("13920000004");
        View tab = screen(main.get());
        waitFor(() -> shows(tab, "车主0004"));
        View mine = main.get().findViewById(R.id.tv_followNum);
        // Climbs from a view of the tab to its SwipeRefreshLayout; if there is none, mine becomes
        // null and this throws.
        while (!(mine instanceof SwipeRefreshLayout)) {
            mine = (View) mine.getParent();
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) mine;
        String good = "http://127.0.0.1:" + server().getPort();
        // a path the server does not know (HTTP 404), then a port where nothing listens
        for (String address : new String[]{good + "/gone", "http://127.0.0.1:1"}) {
            try {
                System.setProperty("lanletor.server", address);
                // Cleared with every change of the property, so that the service is built against
                // the new address.
                Api.apiService = null;
                refresh.setRefreshing(true);
                main.pause().resume();
                // The spinner goes away only once the error path has stopped the refresh.
                waitFor(() -> first(refresh, ProgressBar.class) == null);
                // The stored user is still shown after the failure.
                assertTrue(shows(tab, "车主0004"));
            } finally {
                // Put back even when an assertion fails, so later tests reach the server.
                System.setProperty("lanletor.server", good);
                Api.apiService = null;
            }
        }
    }
}
