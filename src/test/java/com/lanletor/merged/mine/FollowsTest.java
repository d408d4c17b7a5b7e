/*
 * Checks the mine tab's lists of followed shops and viewed shops. Follows and views are made
 * straight through Api.getApiService() and waited on with toBlocking().first(), so they exist on
 * the server before a list loads. One made after a list has loaded appears only after a pull down.
 * drag sends raw touch events to pull a list down or up, and swipeMenu clicks a row's menu button
 * to remove that row.
 */
package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.find;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.mine.MineRun.mineTab;
import static com.lanletor.merged.mine.MineRun.open;
import static com.lanletor.merged.mine.MineRun.screen;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.ui.activity.HistoryRecordActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineCollectActivity;
import com.lanletor.merged.ui.activity.MineFollowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shops followed (on the main server and, in MineFollowActivity, on the loan server) and viewed. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    @Test
    public void followedShopsRefreshLoadMoreAndUnfollow() {
        MainActivity main = mineTab("13920000031").get();
        follow("1");
        follow("2");
        MineCollectActivity collect = open(main, R.id.car_layout, MineCollectActivity.class);
        View shops = collect.getWindow().getDecorView();
        tap(shops, "店铺");
        waitFor(() -> shows(screen(collect), "漕河泾汽修中心") && shows(shops, "张江洁车坊"));
        // Followed after the list loaded, the third shop shows only after the pull down below.
        follow("3");
        View pull = collect.findViewById(R.id.pullToRefreshView);
        drag(pull, 600);
        waitFor(() -> shows(screen(collect), "外滩车饰工坊"));
        drag(pull, -600);
        // Pulling up past the end gives the "没有更多了" toast, which is polled until it appears.
        waitFor(() -> "没有更多了".equals(toast()));
        swipeMenu(shops, "外滩车饰工坊");
        waitFor(() -> !shows(screen(collect), "外滩车饰工坊"));

        // the loan server's list of the same follows: its fields encoded with the app token's secret
        MineFollowActivity follows = open(main, R.id.follow_layout, MineFollowActivity.class);
        View list = follows.getWindow().getDecorView();
        waitFor(() -> shows(screen(follows), "漕河泾汽修中心") && shows(list, "张江洁车坊"));
        // Removing the two shops still followed leaves the empty text, because the third was
        // already removed from the other list.
        swipeMenu(list, "漕河泾汽修中心");
        waitFor(() -> !shows(screen(follows), "漕河泾汽修中心"));
        swipeMenu(list, "张江洁车坊");
        waitFor(() -> shows(screen(follows), "暂无关注"));
    }

    @Test
    public void historyRefreshesAndDeletesOneOrAll() {
        MainActivity main = mineTab("13920000032").get();
        // Each details fetch records a view, so the history holds three shops before it opens.
        Api.getApiService().getMerchantDetails("4").toBlocking().first();
        Api.getApiService().getMerchantDetails("5").toBlocking().first();
        Api.getApiService().getMerchantDetails("6").toBlocking().first();
        HistoryRecordActivity history = open(main, R.id.history_layout, HistoryRecordActivity.class);
        View list = history.getWindow().getDecorView();
        waitFor(() -> shows(screen(history), "西湖汽车美容") && shows(list, "陆家嘴精洗站"));
        swipeMenu(list, "西湖汽车美容");
        waitFor(() -> !shows(screen(history), "西湖汽车美容"));
        assertTrue(shows(list, "苏州园区快修"));
        // Viewed after the history loaded, this shop shows only after the pull down.
        Api.getApiService().getMerchantDetails("7").toBlocking().first();
        drag(history.findViewById(R.id.pullToRefreshView), 600);
        waitFor(() -> shows(screen(history), "海博贝马车品旗舰店"));
        click(history.findViewById(R.id.iv_right));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog clears every entry at once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(screen(history), "暂无浏览记录"));
        assertFalse(shows(list, "陆家嘴精洗站"));
    }

    private static void follow(String shopId) {
        // Blocks on the first emission, so the follow exists on the server before the caller goes
        // on.
        Api.getApiService().markShopAddCollect("1", shopId).toBlocking().first();
    }

    /** Taps the menu button beside the row that shows the text. */
    private static void swipeMenu(View root, String text) {
        // Climbs from the view showing the text up to the row held directly by the
        // SwipeMenuListView, then clicks that row's second child without any swipe.
        View v = find(root, text);
        while (!(v.getParent() instanceof SwipeMenuListView)) {
            v = (View) v.getParent();
        }
        ((ViewGroup) v).getChildAt(1).performClick();
    }

    /** A finger drawn down (dy above 0) or up over the view. */
    private static void drag(View view, float dy) {
        // Events start at the view's centre, 10 ms apart: for dy 600 the moves reach 60 and then
        // 600 pixels below it, and the finger lifts there.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
