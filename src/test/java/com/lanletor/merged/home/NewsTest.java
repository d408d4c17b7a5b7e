/*
 * Robolectric tests of the news list and news details screens. They open the list from the home
 * button and check each page against PAGE_1 and PAGE_2, with view counts masked by shown(). They
 * scroll the list to add the second page and pull to refresh back to the first. On the details
 * screen they check the URL loaded into the WebView and that sharing needs a sign-in. Scrolling
 * the list uses the same swipe helper as the home tests, and server() provides the port the URLs
 * are checked against.
 */
package com.lanletor.merged.home;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.texts;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.home.HomeRun.event;
import static com.lanletor.merged.home.HomeRun.home;
import static com.lanletor.merged.home.HomeRun.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineLanletorNewDetailsActivity;
import com.lanletor.merged.ui.activity.MineLanletorNewListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class NewsTest {

    /** The first page (10 items): each day's date above its first item; views (other tests' visits change them) read as "N". */
    private static final List<String> PAGE_1 = Arrays.asList("资讯",
            "2024-04-02", "新能源车长途出行充电攻略", "N人浏览 2024-04-02 15:00", "春季用车养护五件事", "N人浏览 2024-04-02 09:30",
            "2024-03-28", "二手车检测报告怎么看", "N人浏览 2024-03-28 10:00",
            "2024-03-20", "车险续保的三个误区", "N人浏览 2024-03-20 11:20",
            "2024-03-15", "雨天驾驶安全提示", "N人浏览 2024-03-15 08:45",
            "2024-03-12", "自动挡车辆起步技巧", "N人浏览 2024-03-12 09:00",
            "2024-03-08", "如何选择合适的轮胎", "N人浏览 2024-03-08 14:30",
            "2024-03-05", "车内异味的清除方法", "N人浏览 2024-03-05 16:00",
            "2024-03-01", "洗车频率多少合适", "N人浏览 2024-03-01 10:10",
            "2024-02-26", "春节返程错峰出行建议", "N人浏览 2024-02-26 10:00");
    /** The second page goes on the same day as the first ended: no second date above it. */
    private static final List<String> PAGE_2 = Arrays.asList("长途驾驶如何防疲劳", "N人浏览 2024-02-26 09:00",
            "2024-02-20", "冬季车辆防冻指南", "N人浏览 2024-02-20 08:30");

    /**
     * View counts differ between runs, so a leading "<digits>人浏览" is rewritten as "N人浏览". For
     * example, "37人浏览 2024-04-02 15:00" becomes "N人浏览 2024-04-02 15:00". Only the start of each
     * text is replaced, so dates and titles are left as they are.
     */
    private static List<String> shown(View screen) {
        List<String> out = new ArrayList<>();
        for (String t : texts(screen)) {
            out.add(t.replaceFirst("^\\d+人浏览", "N人浏览"));
        }
        return out;
    }

    @Test
    public void newsListsTheDaysAsOneList_anItemOpensInTheWebView() {
        MainActivity main = home();
        click(main.findViewById(R.id.tv_creNews));
        // next() returns the list activity that the button click started.
        MineLanletorNewListActivity list = next(main, MineLanletorNewListActivity.class);
        View screen = list.getWindow().getDecorView();
        // More than one text means items have arrived beyond the "资讯" title.
        waitFor(() -> texts(screen).size() > 1);
        assertEquals(PAGE_1, shown(screen));
        // The list-shown event carries, as Source, the home button the list was opened from.
        assertEquals("首页-众信头条按钮进入", ((Map<?, ?>) event("show-car-life-headlines-list")[1]).get("Source"));

        tap(screen, "春季用车养护五件事");
        MineLanletorNewDetailsActivity details = next(list, MineLanletorNewDetailsActivity.class);
        WebView web = details.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The tapped item has id 1, and the WebView loads /page/news?id=1 from the local server's
        // port. The title-id in the event is 1 as well.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(":" + server().getPort() + "/page/news?id=1"));
        assertEquals(1, ((Map<?, ?>) event("show-headlines-title")[1]).get("title-id"));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPage_pullToRefreshStartsAgainFromTheFirst() {
        // server() runs before the activity is built, so its first request reaches the server.
        server();
        MineLanletorNewListActivity list = Robolectric.buildActivity(MineLanletorNewListActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        // both holds 35 texts: the 30 of PAGE_1 followed by the 5 of PAGE_2.
        List<String> both = new ArrayList<>(PAGE_1);
        both.addAll(PAGE_2);
        waitFor(() -> texts(screen).size() > 1);
        // At most six swipes are made until the second page has been added. The waitFor(() ->
        // true) after each swipe gives one waitFor pass before the size is checked again.
        for (int i = 0; i < 6 && texts(screen).size() < both.size(); i++) {
            swipe(screen, 900, 200);
            waitFor(() -> true);
        }
        waitFor(() -> texts(screen).size() == both.size());
        assertEquals(both, shown(screen));
        // past the last page nothing is added; its (empty) answer, which the list reports as shown, is awaited
        Object[] shownBefore = event("show-car-life-headlines-list");
        swipe(screen, 900, 200);
        // The event arrays are compared by identity, so the wait ends once event() returns a
        // different array than the one recorded before the swipe.
        waitFor(() -> event("show-car-life-headlines-list") != shownBefore);
        assertEquals(both, shown(screen));

        // Pulling down at most eight times ends once the list is back to its first page. Both
        // pages must be dropped, not just added to.
        for (int i = 0; i < 8 && texts(screen).size() > PAGE_1.size(); i++) {
            swipe(screen, 200, 900);
            waitFor(() -> true);
        }
        waitFor(() -> texts(screen).size() == PAGE_1.size());
        assertEquals(PAGE_1, shown(screen));
    }

    @Test
    public void sharingAsksForSignInFirst_thenGoesToTheShareBoard() {
        // The id extra 2 names the news item to open. The intent is built before server() starts.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MineLanletorNewDetailsActivity.class).putExtra("id", 2);
        server();
        MineLanletorNewDetailsActivity details = Robolectric.buildActivity(MineLanletorNewDetailsActivity.class, open).setup().get();
        WebView web = details.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Sharing while signed out starts LoginActivity.
        click(details.findViewById(R.id.iv_right));
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // After signing in, the same share button reaches the share step. No sharing app is
        // installed, so it ends with the "没有安装应用" toast.
        signIn("13915000001");
        click(details.findViewById(R.id.iv_right));
        // the share stand-in finds no sharing app on the phone
        waitFor(() -> "没有安装应用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
