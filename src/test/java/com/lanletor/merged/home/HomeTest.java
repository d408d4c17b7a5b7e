/*
 * Robolectric tests of the home screen of MainActivity at one fixed screen size. They check that
 * the banners and tabs follow the server's data, that the goods grid pages and refreshes, and that
 * items and the top banner send mini-program page requests. They also cover the entry buttons
 * switching to the good-car tab, the notice leading to the about page, and the city picker. Each
 * test starts from home() and reads the screen through the AppRun and HomeRun helpers. Events and
 * mini-program requests are checked through event() and the list weChatPages() returns.
 */
package com.lanletor.merged.home;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.dialog;
import static com.lanletor.merged.AppRun.first;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.texts;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.home.HomeRun.event;
import static com.lanletor.merged.home.HomeRun.home;
import static com.lanletor.merged.home.HomeRun.page;
import static com.lanletor.merged.home.HomeRun.swipe;
import static com.lanletor.merged.home.HomeRun.weChatPages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AboutCarActivity;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The qualifiers fix a 360×720 dp screen at hdpi, about 540×1080 px. This is the size that the
 * swipe positions such as 900, 500 and 300 in the tests below are given for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class HomeTest {

    @Test
    public void homeShowsTheServersBannersAndTabs_aNewCarOpensItsDetails() {
        MainActivity main = home();
        // The top banner has a single child and the centre banner has three. PropagateTest clicks
        // through those three centre slides one after another.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.centre_banner)).getChildCount());
        // the server's tabs by their sort order, between 全部 and 新车
        assertEquals(Arrays.asList("全部", "优选好物", "车载好物", "出行必备", "清洁养护", "焕然一新", "安全防护", "一路平安", "新车", "超值好车"),
                texts(main.findViewById(R.id.tab_layout)));
        // Tab pages load asynchronously, so the test waits until page 1 exists and shows one of
        // its goods. The next assertion then checks that goods from another category are left out
        // of that tab.
        waitFor(() -> page(main, 1) != null && shows(page(main, 1), "车载香氛摆件"));
        assertFalse(shows(page(main, 1), "纳米镀晶漆面养护剂"));

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The click goes to the parent of the tab's custom view, because the custom view sits
        // inside the tab's own clickable view.
        click((View) tabs.getTabAt(4).getCustomView().getParent());
        waitFor(() -> page(main, 4) != null && shows(page(main, 4), "宝马 3系 2023款 325Li M运动套装"));
        tap(page(main, 4), "丰田 卡罗拉 2023款 双擎 1.8L 精英版");
        // The tap starts GoodCarDetailsActivity rather than a mini-program page. Its id extra
        // "N1002" and its sourceString come from the tapped car.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodCarDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("N1002", details.getStringExtra("id"));
        assertEquals("首页-热卖推荐点击进入", details.getStringExtra("sourceString"));
    }

    @Test
    public void gridAddsPagesOfTenAsItScrolls_theBarFadesInItsNavLayer_pullToRefreshStartsAgain() {
        // The grid on page 0 starts with only its first page of ten. The item "海博贝马 车载吸尘器" appears
        // only once a second page has been added, which the later checks rely on.
        MainActivity main = home();
        View screen = main.getWindow().getDecorView();
        View nav = main.findViewById(R.id.nac_layout);
        View all = page(main, 0);
        // At the top of the list the nav layer is fully transparent.
        assertEquals(0f, nav.getAlpha(), 0f);
        assertTrue(shows(all, "海博贝马 车载冰箱"));
        assertFalse(shows(all, "海博贝马 车载吸尘器"));

        // Scrolling down makes the nav layer fully opaque and disables pull-to-refresh, so the
        // refresh gesture only works at the top.
        swipe(screen, 900, 500);
        assertTrue(nav.getAlpha() >= 1f);
        assertFalse(main.findViewById(R.id.mRefreshLayout).isEnabled());
        // The loop stops after at most four swipes so that a page that never loads fails the later
        // waitFor instead of looping forever.
        for (int i = 0; i < 4 && !shows(all, "海博贝马 车载吸尘器"); i++) {
            swipe(screen, 900, 300);
            waitFor(() -> true);
        }
        waitFor(() -> shows(all, "海博贝马 车载吸尘器"));
        // One more swipe past the last page adds nothing and shows the "没有更多了" toast.
        swipe(screen, 900, 300);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

        // The list is scrolled back up until the layer is transparent again, for at most six
        // swipes. Back at the top, refresh is enabled again.
        for (int i = 0; i < 6 && nav.getAlpha() > 0; i++) {
            swipe(screen, 300, 900);
        }
        assertEquals(0f, nav.getAlpha(), 0f);
        assertTrue(main.findViewById(R.id.mRefreshLayout).isEnabled());
        // Two pulls in a row each reload only the first page. After each pull the second-page item
        // is gone while the first-page item is still shown.
        for (int pull = 0; pull < 2; pull++) {
            swipe(screen, 300, 900);
            // the first page again (a second pull used to reach pages that were never shown)
            waitFor(() -> !shows(all, "海博贝马 车载吸尘器") && shows(all, "海博贝马 车载冰箱"));
        }
    }

    @Test
    public void itemsAndTheTopBannerAskWeChatForTheirMiniProgramPage() throws Exception {
        MainActivity main = home();
        // The pages list is taken before the taps and fills in the order the requests are made.
        List<String> pages = weChatPages();
        tap(page(main, 0), "高清行车记录仪");
        // an item without a mini-program page is not sent
        tap(page(main, 0), "汽车应急启动电源");
        // The banner's request ("id=P1") follows the item's request ("id=P5"). Items without a
        // page add nothing, and the test also checks that no activity is started.
        click(main.findViewById(R.id.banner));
        assertEquals(Arrays.asList("pages/goods/detail?id=P5", "pages/goods/detail?id=P1"), pages);
        assertNotNull(event("click-home-top-slide"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void entryButtonsOpenTheirGoodCarTabs() {
        MainActivity main = home();
        ViewPager goodCarPages = main.findViewById(R.id.good_car_view_pager);
        // The buttons and pages arrays are matched by index: tv_newCar opens page 0, tv_oldCar
        // page 1 and tv_carServer page 3.
        int[] buttons = {R.id.tv_newCar, R.id.tv_oldCar, R.id.tv_carServer};
        int[] pages = {0, 1, 3};
        for (int i = 0; i < buttons.length; i++) {
            // The home tab is selected again before each button, since the previous pass left the
            // car tab selected.
            click(main.findViewById(R.id.home_Layout));
            click(main.findViewById(buttons[i]));
            // One second of clock time passes before the car tab and the pager's current item are
            // checked.
            advance(Duration.ofSeconds(1));
            assertTrue(main.findViewById(R.id.car_Layout).isSelected());
            assertEquals(pages[i], goodCarPages.getCurrentItem());
        }
    }

    @Test
    public void theNoticeOpensTheAboutPage_whichReportsItsSourceAndTimeShown() {
        MainActivity main = home();
        click(main.findViewById(R.id.tv_notification));
        assertNotNull(event("click-home-statement"));
        // The about page is built from the intent MainActivity started, so it receives the same
        // extras, including its source.
        ActivityController<AboutCarActivity> about = Robolectric.buildActivity(AboutCarActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertTrue(shows(about.get().getWindow().getDecorView(), "关于我们"));
        assertEquals("首页-声明轮播进入", ((Map<?, ?>) event("show-about-us")[1]).get("Source"));
        click(about.get().findViewById(R.id.iv_back));
        assertTrue(about.get().isFinishing());
        // The time-shown event is recorded only once the about page is paused after finishing. The
        // time is "0" or hh:mm:ss, and user-id is empty because this test never signs in.
        about.pause();
        Map<?, ?> time = (Map<?, ?>) event("show-time-about-us")[1];
        assertEquals("", time.get("user-id"));
        assertTrue(((String) time.get("time")).matches("0|\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void cityPickerOffersTheServersProvincesAndShowsTheChosenCity() {
        MainActivity main = home();
        // The address view is found inside the first child of content_layout and starts at the
        // server's default city.
        TextView address = ((ViewGroup) main.findViewById(R.id.content_layout)).getChildAt(0).findViewById(R.id.tv_address);
        assertEquals("上海市", address.getText().toString());
        click(address);
        // The picker is the dialog that contains a NumberPicker.
        Dialog picker = dialog(v -> first(v, NumberPicker.class) != null);
        NumberPicker provinces = first(picker.getWindow().getDecorView(), NumberPicker.class);
        assertEquals(Arrays.asList("上海", "浙江", "江苏", "北京"), Arrays.asList(provinces.getDisplayedValues()));
        // Value 1 is the second province, 浙江. Confirming it sets the address to 杭州市 and dismisses
        // the picker.
        provinces.setValue(1);
        tap(picker.getWindow().getDecorView(), "确定");
        assertEquals("杭州市", address.getText().toString());
        assertFalse(picker.isShowing());
    }
}
