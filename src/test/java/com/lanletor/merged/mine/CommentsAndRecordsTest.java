/*
 * Robolectric tests of the mine tab's comment and dealing-record screens, opened through MineRun.
 * Each test first creates its data by calling Api directly and blocking until the server answers,
 * then opens the screen and waits for the rows. One test holds back Rx IO work with a
 * TestScheduler so that the answers arrive only after the screen is destroyed. Across the three
 * tests, tab switching, paging by scroll and the empty-state texts are checked.
 */
package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.first;
import static com.lanletor.merged.AppRun.nextController;
import static com.lanletor.merged.AppRun.page;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.mine.MineRun.mineTab;
import static com.lanletor.merged.mine.MineRun.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.ui.activity.DealingRecordActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MerchantCommentDetailActivity;
import com.lanletor.merged.ui.activity.MineCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsAndRecordsTest {

    @Test
    public void theUsersCommentsOnShopsNewsAndMasters() {
        MainActivity main = mineTab("13920000041").get();
        // written earlier by the person: a comment on a shop (the score it already has) and on an article
        Map<String, String> comment = new HashMap<>();
        comment.put("commentType", "01");
        comment.put("shopId", "4");
        comment.put("content", "镀晶做得很均匀");
        // All four scores are set to the same value, so the shop comment carries a complete
        // rating.
        for (String score : new String[]{"compositeScore", "environmentScore", "serviceScore", "skillScore"}) {
            comment.put(score, "4.5");
        }
        // toBlocking().first() waits for the server to store the comment before the screen is
        // opened.
        Api.getApiService().publishComment(comment).toBlocking().first();
        Api.getApiService().addGoodMasterNewsComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"articleid\":\"A3\",\"content\":\"冬天确实掉电快\"}")).toBlocking().first();

        MineCommentActivity comments = open(main, R.id.comment_layout, MineCommentActivity.class);
        View tabs = comments.getWindow().getDecorView();
        // The shop comment row should show both its text and the shop's name.
        waitFor(() -> shows(page(comments), "镀晶做得很均匀") && shows(page(comments), "西湖汽车美容"));
        tap(tabs, "镀晶做得很均匀");
        // getNextStartedActivity removes the intent as it reads it, so it is not left for later
        // checks.
        Intent detail = shadowOf(comments).getNextStartedActivity();
        assertEquals(MerchantCommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        tap(tabs, "资讯");
        waitFor(() -> shows(page(comments), "冬天确实掉电快"));
        tap(tabs, "好师傅");
        // This user wrote no master comments, so the empty text is expected.
        waitFor(() -> shows(page(comments), "暂无评论"));
    }

    @Test
    public void leavingTheCommentsBeforeTheyArriveLeavesTheAnswerUnused() {
        MainActivity main = mineTab("13920000043").get();
        // The TestScheduler replaces Rx's IO scheduler, so requests run only when triggerActions
        // is called.
        TestScheduler io = new TestScheduler();
        List<Throwable> crashes = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        // Uncaught exceptions on the test thread are collected rather than thrown, so a crash
        // caused by a late answer shows up in crashes.
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            click(main.findViewById(R.id.comment_layout));
            // The screen is paused, stopped and destroyed before any of its requests have run.
            nextController(main, MineCommentActivity.class).pause().stop().destroy();
            // the requests go out, and answer, only after the screen has gone
            io.triggerActions();
            // Idling the main looper delivers any callbacks posted back to the UI thread.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Both hooks are restored in finally so that later tests use the normal scheduler and
            // handler.
            RxJavaHooks.setOnIOScheduler(null);
            thread.setUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void dealingRecordsAllIncomeAndSpending() {
        MainActivity main = mineTab("13920000042").get();
        // after the deposits of the user's car orders, a car wash bought and paid 15 times: more than a page
        Map<String, String> wash = new HashMap<>();
        wash.put("serverId", "101");
        wash.put("count", "1");
        for (int i = 0; i < 15; i++) {
            // Each order id returned by checkCarSubmitOrder is passed to StandInServer.setPaid, so
            // all 15 washes count as spending.
            StandInServer.setPaid(Api.getApiService().checkCarSubmitOrder(wash).toBlocking().first().getData().getOrder().getId());
        }
        DealingRecordActivity records = open(main, R.id.wallet_layout, DealingRecordActivity.class);
        View tabs = records.getWindow().getDecorView();
        waitFor(() -> shows(page(records), "标准洗车"));
        // The deposits are older than the washes, so they sit beyond the first page until the list
        // is scrolled.
        assertFalse(shows(page(records), "购车定金"));
        first(page(records), XRecyclerView.class).scrollBy(0, 100000);
        waitFor(() -> shows(page(records), "购车定金") && shows(page(records), "订单号：MO"));
        tap(tabs, "收入");
        waitFor(() -> shows(page(records), "暂无交易记录"));
        tap(tabs, "支出");
        waitFor(() -> shows(page(records), "标准洗车"));
        // With no income at all, no row may show a "+" amount.
        assertFalse(shows(page(records), "+"));
    }
}
