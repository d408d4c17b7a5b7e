/*
 * Robolectric tests of the merchant screens, run against the server that server() provides. They
 * cover the car-service tab, which lists a city's shops nearest first, a page at a time and by
 * kind, and the city picked in good cars, which must reach every merchant tab. They also check
 * that a tab built again lists no shop twice, that the merchant list filters by city and kind, and
 * what a merchant's details screen leads to. Each test opens screens through MainActivity or
 * ServicesRun.open, acts with AppRun helpers, and waits with waitFor until server answers show.
 * carServices() is the shared start for tests that need the Shanghai list already loaded.
 */
package com.lanletor.merged.services;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.dialogWith;
import static com.lanletor.merged.AppRun.first;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.seen;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.shown;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.tapExact;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.services.ServicesRun.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AllCommentActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MerchantAlbumActivity;
import com.lanletor.merged.ui.activity.MerchantCommentDetailActivity;
import com.lanletor.merged.ui.activity.MerchantDetailsActivity;
import com.lanletor.merged.ui.activity.MerchantListActivity;
import com.lanletor.merged.ui.activity.PreviewImageActivity;
import com.lanletor.merged.ui.activity.PreviewNetImageActivity;
import com.lanletor.merged.ui.activity.SaveFeedbackActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MerchantsTest {

    @Test
    public void carServiceTabListsTheCitysMerchantsNearestFirstAPageAtATime() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        // Coarse location is granted so the last known location set below can be read; the
        // car-service list sorts and labels shops by distance from it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The device is placed at 31.2310, 121.4900; "外滩车饰工坊" is expected at "0.00公里", so it sits
        // at this point.
        Location bund = new Location(LocationManager.GPS_PROVIDER);
        bund.setLatitude(31.2310);
        bund.setLongitude(121.4900);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, bund);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // car_Layout opens the good-cars part of main and "汽车服务" its car-service tab, which starts
        // the first page request.
        click(main, R.id.car_Layout);
        tap(screen, "汽车服务");
        waitFor(() -> seen(screen).contains("外滩车饰工坊"));
        List<String> rows = seen(screen);
        // These checks rely on seen returning texts in screen order: the distance must be the text
        // right after the shop name, so it belongs to that row, and the nearer "外滩车饰工坊" must come
        // before "陆家嘴精洗站".
        assertTrue(rows.indexOf("0.00公里") == rows.indexOf("外滩车饰工坊") + 1);
        assertTrue(rows.indexOf("外滩车饰工坊") < rows.indexOf("陆家嘴精洗站"));

        // Scrolling to the end asks for the next page: there is none, the rows stay.
        XRecyclerView list = first(screen, XRecyclerView.class);
        // A very large scroll offset reaches the end whatever the list height, which asks for the
        // next page.
        list.scrollBy(0, 100000);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // Five shop rows plus one more child of the XRecyclerView; a page added twice would raise
        // the count.
        assertEquals(1 + 5, list.getChildCount());

        // Switching to "钣金喷漆" lists that kind's shops; tapping one starts MerchantDetailsActivity
        // with its id in the "id" extra, "2" for "漕河泾汽修中心".
        tap(screen, "钣金喷漆");
        waitFor(() -> seen(screen).contains("漕河泾汽修中心"));
        tap(screen, "漕河泾汽修中心");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
    }

    @Test
    public void theCityPickedInGoodCarsReachesEveryMerchantTab() {
        MainActivity main = carServices();
        View screen = main.getWindow().getDecorView();
        click(shown(main, R.id.tv_address));
        View picker = dialogWith(NumberPicker.class);
        // Value 1 picks the picker's second city, the one whose shops include "西湖汽车美容" and exclude
        // the Shanghai "张江洁车坊".
        first(picker, NumberPicker.class).setValue(1);
        tap(picker, "确定");
        // 清洗养护 was built with Shanghai, 抛光打蜡 is built after the pick.
        for (String tab : new String[]{"清洗养护", "抛光打蜡"}) {
            tapExact(screen, tab);
            waitFor(() -> seen(screen).contains("西湖汽车美容"));
            assertFalse(seen(screen).contains("张江洁车坊"));
        }
    }

    @Test
    public void aMerchantTabBuiltAgainListsEachShopOnce() {
        View screen = carServices().getWindow().getDecorView();
        // Going to "汽车配件" and back to "全部" builds the all tab again; five rows plus the one extra
        // child means each shop is listed once.
        tapExact(screen, "汽车配件");
        waitFor(() -> seen(screen).contains("海博贝马车品旗舰店"));
        tapExact(screen, "全部");
        waitFor(() -> seen(screen).contains("张江洁车坊"));
        assertEquals(1 + 5, first(screen, XRecyclerView.class).getChildCount());
    }

    /** The car services of the good-cars tab, the Shanghai shops listed. */
    private static MainActivity carServices() {
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.car_Layout);
        tap(main.getWindow().getDecorView(), "汽车服务");
        // Returns only after the Shanghai shop "张江洁车坊" shows, so callers start with the first page
        // loaded and the city already set.
        waitFor(() -> seen(main.getWindow().getDecorView()).contains("张江洁车坊"));
        return main;
    }

    @Test
    public void merchantListFiltersByCityAndTheKindPickedInItsTitle() {
        // Nothing in the app starts this screen yet; it is opened with the extras it reads.
        MerchantListActivity list = open(MerchantListActivity.class,
                new Intent().putExtra("title", "全部").putExtra("code", "").putExtra("currentCity", "杭州市"));
        View screen = list.getWindow().getDecorView();
        // Only shops of 杭州市 show: the Hangzhou shop appears and the Shanghai one does not.
        waitFor(() -> seen(screen).contains("西湖汽车美容"));
        assertFalse(seen(screen).contains("张江洁车坊"));

        // Tapping the title opens a popup of kinds; it is found as the application's latest popup
        // window.
        click(list, R.id.title_Layout);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, "汽车维修");
        // The new kind has no shops in this city, so the end toast comes, the title shows "汽车维修"
        // and the earlier shop is gone.
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(seen(screen).contains("汽车维修"));
        assertFalse(seen(screen).contains("西湖汽车美容"));
    }

    @Test
    public void merchantShowsItsServicesCommentsAndAlbum() {
        // Shop "1" loads its address, its service "标准洗车" and one comment on the details screen.
        MerchantDetailsActivity shop = open(MerchantDetailsActivity.class, new Intent().putExtra("id", "1"));
        View screen = shop.getWindow().getDecorView();
        waitFor(() -> seen(screen).contains("张江洁车坊"));
        List<String> seen = seen(screen);
        assertTrue(seen.contains("上海市浦东新区碧波路500号"));
        assertTrue(seen.contains("标准洗车"));
        assertTrue(seen.contains("洗得很干净，等待时间短。"));

        tap(screen, "全部评价");
        // next takes the activity the tap started and builds it, here the list of all comments.
        AllCommentActivity all = next(shop, AllCommentActivity.class);
        waitFor(() -> seen(all.getWindow().getDecorView()).contains("打蜡效果不错，价格实惠。"));
        tap(all.getWindow().getDecorView(), "洗得很干净，等待时间短。");
        MerchantCommentDetailActivity comment = next(all, MerchantCommentDetailActivity.class);
        View detail = comment.getWindow().getDecorView();
        waitFor(() -> seen(detail).contains("感谢支持，欢迎再来！"));
        assertTrue(seen(detail).contains("￥39"));
        ((GridView) comment.findViewById(R.id.gridView)).performItemClick(null, 1, 1);
        PreviewNetImageActivity picture = next(comment, PreviewNetImageActivity.class);
        assertEquals(1, ((ViewPager) picture.findViewById(R.id.view_pager)).getCurrentItem());

        click(shop, R.id.iv_all_image);
        MerchantAlbumActivity album = next(shop, MerchantAlbumActivity.class);
        GridView grid = album.findViewById(R.id.gridView);
        // The album is ready once its grid holds 3 pictures; clicking index 2 passes the whole
        // list, whose third entry is the relative path "upload/shop-1-c.png" as the server gave
        // it.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 2, 2);
        PreviewImageActivity preview = next(album, PreviewImageActivity.class);
        assertEquals("upload/shop-1-c.png", preview.getIntent().getStringArrayListExtra("images").get(2));
    }

    @Test
    public void followingNeedsASignInAndFeedbackNeedsAText() {
        MerchantDetailsActivity shop = open(MerchantDetailsActivity.class, new Intent().putExtra("id", "3"));
        waitFor(() -> seen(shop.getWindow().getDecorView()).contains("外滩车饰工坊"));
        click(shop, R.id.follow_layout);
        // Following while signed out starts LoginActivity instead of following.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        signIn("13917000001");
        // A new details screen is opened after sign-in so the follow click runs with the new user.
        MerchantDetailsActivity again = open(MerchantDetailsActivity.class, new Intent().putExtra("id", "3"));
        waitFor(() -> seen(again.getWindow().getDecorView()).contains("外滩车饰工坊"));
        click(again, R.id.follow_layout);
        ImageView collect = again.findViewById(R.id.iv_collect);
        // The follow is seen through the resource id of the drawable set on iv_collect, switched
        // to the checked icon.
        waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.loan_merchant_collect_checked_icon);
        // A third screen for the same shop shows the checked icon on load, so the follow is kept
        // on the server and not only on the screen that made it.
        MerchantDetailsActivity later = open(MerchantDetailsActivity.class, new Intent().putExtra("id", "3"));
        ImageView collected = later.findViewById(R.id.iv_collect);
        waitFor(() -> shadowOf(collected.getDrawable()).getCreatedFromResId() == R.drawable.loan_merchant_collect_checked_icon);

        click(later, R.id.iv_right);
        // iv_right opens a popup; its feedback entry starts SaveFeedbackActivity with the shop's
        // name shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_feedback).performClick();
        SaveFeedbackActivity feedback = next(later, SaveFeedbackActivity.class);
        assertTrue(seen(feedback.getWindow().getDecorView()).contains("外滩车饰工坊"));
        click(feedback, R.id.tv_right);
        // Submitting with no text is refused with a toast before anything is sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("周末能否延长营业时间？");
        click(feedback, R.id.tv_right);
        waitFor(feedback::isFinishing);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        // With a text, the screen finishes after the server answers and reports RESULT_OK to its
        // caller.
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }
}
