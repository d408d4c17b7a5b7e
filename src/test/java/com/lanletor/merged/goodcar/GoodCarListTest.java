/*
 * Robolectric tests of the good-car tab, reached through goodCarTab, covering the new-car list
 * with its search and paging, the used-car and products tabs, the about icon, and how rows open
 * details pages. Each test first waits for a known new car to appear so the list has loaded.
 * Detail screens are checked by the extra they receive and, where shown, by their loaded text.
 */
package com.lanletor.merged.goodcar;

import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.screen;
import static com.lanletor.merged.AppRun.settle;
import static com.lanletor.merged.AppRun.shown;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.tapExact;
import static com.lanletor.merged.AppRun.texts;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.goodcar.GoodCarRun.goodCarTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.activity.GoodCarUsedCarDetailsActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.SchemeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodCarListTest {

    @Test
    public void newCarsListSearchAndOpenADetailsPage() {
        MainActivity main = goodCarTab();
        View tab = screen(main);
        waitFor(() -> shows(tab, "宝马 3系"));
        // The first page shows several makes together with price text and a consulted label.
        assertTrue(shows(tab, "大众 朗逸") && shows(tab, "新车价11.99万") && shows(tab, "已咨询"));

        ((EditText) main.findViewById(R.id.et_carName)).setText("丰田");
        main.findViewById(R.id.iv_search).performClick();
        // Waiting for the old row to disappear proves the search replaced the list rather than
        // appending to it.
        waitFor(() -> !shows(tab, "宝马 3系"));
        assertTrue(shows(tab, "丰田 卡罗拉"));

        tap(tab, "丰田 卡罗拉");
        GoodCarDetailsActivity details = next(main, GoodCarDetailsActivity.class);
        // New-car details receive the car's id in the "id" extra.
        assertEquals("N1002", details.getIntent().getStringExtra("id"));
        waitFor(() -> shows(screen(details), "新车价：13.68万"));
    }

    @Test
    public void aPageBeyondTheLastAddsNothingAndSaysSo() {
        MainActivity main = goodCarTab();
        View tab = screen(main);
        waitFor(() -> shows(tab, "宝马 3系"));
        XRecyclerView list = (XRecyclerView) main.findViewById(R.id.mRecyclerView);
        // A large scroll reaches the bottom and triggers loading the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> "没有更多了".equals(toast()));
        // Once the server has no more cars, the list keeps exactly four new-car rows, counted by
        // their price prefix.
        assertEquals(4, texts(list).stream().filter(t -> t.startsWith("新车价")).count());
    }

    @Test
    public void usedCarsTabListsTheCarsAndOpensOne() {
        MainActivity main = goodCarTab();
        View tab = screen(main);
        waitFor(() -> shows(tab, "宝马 3系"));
        tap(tab, "二手车");
        waitFor(() -> shows(tab, "本田 雅阁"));
        // Used-car rows show year with mileage and a down payment.
        assertTrue(shows(tab, "2019年 | 4.2万公里") && shows(tab, "首付3.84万"));

        tap(tab, "本田 雅阁");
        GoodCarUsedCarDetailsActivity details = next(main, GoodCarUsedCarDetailsActivity.class);
        // Used-car details take their id under "carID", not "id".
        assertEquals("U2001", details.getIntent().getStringExtra("carID"));
    }

    @Test
    public void theAboutIconOpensTheSchemePage() {
        MainActivity main = goodCarTab();
        waitFor(() -> shows(screen(main), "宝马 3系"));
        main.findViewById(R.id.iv_about).performClick();
        SchemeDetailsActivity scheme = next(main, SchemeDetailsActivity.class);
        // The about icon opens the scheme page with type "2".
        assertEquals("2", scheme.getIntent().getStringExtra("type"));
        assertTrue(shows(screen(scheme), "方案详情"));
        assertNotNull(((ImageView) scheme.findViewById(R.id.iv_scheme)).getDrawable());
    }

    @Test
    public void productsTabShowsTheBannerAndTheProducts() {
        MainActivity main = goodCarTab();
        View tab = screen(main);
        waitFor(() -> shows(tab, "宝马 3系"));
        tap(tab, "众信良品");
        waitFor(() -> shows(tab, "车载空气净化器"));
        assertTrue(shows(tab, "内饰清洁套装"));
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.disinfect_purify_x_recycler_view).findViewById(R.id.banner);
        // The products banner is expected to hold exactly one child view.
        assertEquals(1, banner.getChildCount());
        // 新车's page, built again after it was two pages away, keeps its search box
        tapExact(tab, "新车");
        // settle lets the page rebuilt by the tab switch finish before its views are checked.
        settle();
        assertNotNull(shown(main, R.id.et_carName));
    }
}
