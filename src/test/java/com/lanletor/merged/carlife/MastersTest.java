/*
 * Robolectric tests that drive the good-master screens through the AppRun helpers and wait for the
 * server's answers with waitFor. They cover the category lists, a master's details page and its
 * comments and articles, sign-in gating for rating and chat, a chat appearing in the message list,
 * the checks on a new rating, likes and comments on an article, and a master's own page.
 * Activities are followed with next, and results from child screens are fed back by hand with
 * receiveResult.
 */
package com.lanletor.merged.carlife;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.page;
import static com.lanletor.merged.AppRun.seen;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.start;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.text;
import static com.lanletor.merged.AppRun.texts;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.carlife.CarLifeRun.carLifeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.ConversationListActivity;
import com.lanletor.merged.ui.activity.GoodMasterActivity;
import com.lanletor.merged.ui.activity.GoodMasterAddCommentActivity;
import com.lanletor.merged.ui.activity.GoodMasterAllCommentActivity;
import com.lanletor.merged.ui.activity.GoodMasterDetailsActivity;
import com.lanletor.merged.ui.activity.GoodMasterManagerActivity;
import com.lanletor.merged.ui.activity.GoodMasterNewListActivity;
import com.lanletor.merged.ui.activity.GoodMasterNewsCommentActivity;
import com.lanletor.merged.ui.activity.GoodMasterNewsDetailsActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MastersTest {

    @Test
    public void eachCategoryListsItsMastersWhosePageShowsCommentsArticlesAndLeadsToChats() {
        // Passing null leaves the run signed out, which the final steps rely on when they expect
        // LoginActivity.
        MainActivity main = carLifeTab(null);
        click(main.findViewById(R.id.tv_goodMaster));
        GoodMasterActivity masters = next(main, GoodMasterActivity.class);
        View screen = masters.getWindow().getDecorView();
        // Each category keeps the market server's masters of its field: 故障咨询 001, 买车卖车 002, 保养护理 003.
        waitFor(() -> masters(screen).equals(Arrays.asList("周师傅", "吴师傅")));
        tap(screen, "买车卖车");
        waitFor(() -> masters(screen).equals(Arrays.asList("周师傅")));
        tap(screen, "保养护理");
        waitFor(() -> masters(screen).equals(Arrays.asList("周师傅", "郑师傅")));
        // A row reads as the name, four spaces, "擅长:" and the brands, which is the shape that
        // masters() parses.
        assertTrue(shows(screen, "周师傅    擅长:大众,奥迪"));
        // 故障咨询's page, built again after it was two pages away, lists its masters once
        tap(screen, "故障咨询");
        waitFor(() -> masters(screen).equals(Arrays.asList("周师傅", "吴师傅")));
        // The adapter count covers every item, including rows not laid out on screen, so it
        // catches duplicates that shows() could miss.
        assertEquals(2, ((ListView) page(masters).findViewById(R.id.listView)).getAdapter().getCount());

        tap(screen, "周师傅");
        GoodMasterDetailsActivity details = next(masters, GoodMasterDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        waitFor(() -> shows(page, "擅长:大众,奥迪"));
        assertTrue(shows(page, "共320人沟通过"));
        assertTrue(shows(page, "自动变速箱多久换一次油"));
        click(details.findViewById(R.id.allComment_layout));
        GoodMasterAllCommentActivity all = next(details, GoodMasterAllCommentActivity.class);
        waitFor(() -> shows(all.getWindow().getDecorView(), "故障一次就找到了，很专业。"));

        tap(page, "自动变速箱多久换一次油");
        // The article tap passes the article's id in the "id" extra.
        assertEquals("A2", next(details, GoodMasterNewsDetailsActivity.class).getIntent().getStringExtra("id"));
        // Rating and chatting need a sign-in.
        click(details.findViewById(R.id.tv_right));
        next(details, LoginActivity.class);
        click(details.findViewById(R.id.tv_chat));
        next(details, LoginActivity.class);
    }

    /** The names of the masters the shown category lists. */
    private static List<String> masters(View screen) {
        // Keeps only texts containing four spaces followed by "擅长:", then takes the part before
        // the first space, so a row "X    擅长:Y" yields X.
        return seen(screen).stream().filter(t -> t.contains("    擅长:")).map(t -> t.split(" ")[0]).collect(Collectors.toList());
    }

    @Test
    public void consultingAMasterListsTheChatInTheMessages() {
        // A signed-in number is used here, because chatting needs a sign-in.
        MainActivity main = carLifeTab("13918000014");
        click(main.findViewById(R.id.tv_goodMaster));
        GoodMasterActivity masters = next(main, GoodMasterActivity.class);
        click(masters.findViewById(R.id.iv_message_list));
        // Before any consultation, the message list shows its empty-state text.
        assertTrue(shows(next(masters, ConversationListActivity.class).getWindow().getDecorView(), "暂无消息"));

        tap(masters.getWindow().getDecorView(), "吴师傅");
        GoodMasterDetailsActivity details = next(masters, GoodMasterDetailsActivity.class);
        waitFor(() -> shows(details.getWindow().getDecorView(), "擅长:丰田,本田"));
        // Being signed in, the chat tap goes through instead of opening LoginActivity, and it
        // should create the conversation.
        click(details.findViewById(R.id.tv_chat));
        click(masters.findViewById(R.id.iv_message_list));
        ConversationListActivity chats = next(masters, ConversationListActivity.class);
        // Exactly one conversation row is expected, named after the consulted master.
        assertEquals(Arrays.asList("吴师傅"), texts(chats.findViewById(R.id.listView)));
        assertFalse(shows(chats.getWindow().getDecorView(), "暂无消息"));
    }

    @Test
    public void aRatingOfAMasterNeedsTextAndStarsAndThenShowsOnThePage() {
        // The server runs before signIn, and the details page is built directly with a masterId
        // extra, without going through MainActivity.
        server();
        signIn("13918000012");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodMasterDetailsActivity.class).putExtra("masterId", "M3");
        GoodMasterDetailsActivity details = Robolectric.buildActivity(GoodMasterDetailsActivity.class, open).setup().get();
        View page = details.getWindow().getDecorView();
        // The count is read only after the page has loaded, so before holds the server's figure
        // and not an empty label.
        waitFor(() -> shows(page, "擅长:"));
        int before = comments(details);
        click(details.findViewById(R.id.tv_right));
        // Peeked rather than taken, so next can still open the rating screen; the intent is kept
        // so the result can be handed back later.
        Intent rating = shadowOf(details).peekNextStartedActivity();
        GoodMasterAddCommentActivity add = next(details, GoodMasterAddCommentActivity.class);
        click(add.findViewById(R.id.tv_submit));
        // The missing-content check fires at once, so the toast is asserted without waiting.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("电池问题讲得很清楚。");
        ((RatingBar) add.findViewById(R.id.rb_star)).setRating(0);
        click(add.findViewById(R.id.tv_submit));
        // Text with zero stars must still be refused; waitFor allows the toast to arrive
        // asynchronously.
        waitFor(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));

        ((RatingBar) add.findViewById(R.id.rb_star)).setRating(4);
        click(add.findViewById(R.id.tv_submit));
        // A valid rating finishes the screen with RESULT_OK.
        waitFor(add::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Robolectric does not return results on its own; receiveResult calls the details page's
        // result handling so it reloads.
        shadowOf(details).receiveResult(rating, Activity.RESULT_OK, null);
        waitFor(() -> shows(page, "电池问题讲得很清楚。"));
        // The comment count must rise by exactly one.
        assertEquals(before + 1, comments(details));
    }

    private static int comments(GoodMasterDetailsActivity details) {
        // Removes every non-digit, so a label holding "12" among other characters gives 12.
        return Integer.parseInt(text(details, R.id.tv_commentNumber).replaceAll("\\D", ""));
    }

    @Test
    public void theOwnersNewsOpenAnArticleWhoseCommentsTakeLikesAndNewComments() {
        MainActivity main = carLifeTab("13918000013");
        waitFor(() -> shows(main.getWindow().getDecorView(), "发动机异响的常见原因"));
        click(main.findViewById(R.id.tv_moreNew));
        GoodMasterNewListActivity news = next(main, GoodMasterNewListActivity.class);
        waitFor(() -> shows(news.getWindow().getDecorView(), "冬季如何保持电池续航"));
        tap(news.getWindow().getDecorView(), "发动机异响的常见原因");
        GoodMasterNewsDetailsActivity article = next(news, GoodMasterNewsDetailsActivity.class);
        View page = article.getWindow().getDecorView();
        waitFor(() -> shows(page, "学到了，谢谢师傅。"));
        assertTrue(shows(page, "发动机异响多与皮带、气门和轴承有关。"));

        View row = row(page, "学到了，谢谢师傅。");
        // The like label reads "赞 N"; substring(2) drops the two leading characters, so "赞 7"
        // gives 7.
        int likes = Integer.parseInt(text(row, R.id.tv_like).substring(2));
        click(row.findViewById(R.id.tv_like));
        // The row is looked up again because the list can rebind its rows when it refreshes.
        waitFor(() -> text(row(page, "学到了，谢谢师傅。"), R.id.tv_like).equals("赞 " + (likes + 1)));

        click(article.findViewById(R.id.tv_comment));
        Intent commenting = shadowOf(article).peekNextStartedActivity();
        GoodMasterNewsCommentActivity comment = next(article, GoodMasterNewsCommentActivity.class);
        click(comment.findViewById(R.id.tv_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_content)).setText("上周刚换了皮带。");
        click(comment.findViewById(R.id.tv_submit));
        waitFor(comment::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The comment screen's real result code is forwarded, rather than assuming RESULT_OK.
        shadowOf(article).receiveResult(commenting, shadowOf(comment).getResultCode(), null);
        waitFor(() -> shows(page, "上周刚换了皮带。"));
        // The new comment's author label is "车主" followed by the last four digits of the signed-in
        // number.
        assertTrue(shows(page, "车主0013"));
    }

    @Test
    public void anArticleOpenedSignedOutTakesALikeOnceSignedIn() {
        server();
        // The article is opened straight by its id while nobody is signed in.
        GoodMasterNewsDetailsActivity article = Robolectric.buildActivity(GoodMasterNewsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodMasterNewsDetailsActivity.class).putExtra("id", "A1")).setup().get();
        View page = article.getWindow().getDecorView();
        waitFor(() -> shows(page, "学到了，谢谢师傅。"));
        int likes = Integer.parseInt(text(row(page, "学到了，谢谢师傅。"), R.id.tv_like).substring(2));
        click(row(page, "学到了，谢谢师傅。").findViewById(R.id.tv_like));
        // A like while signed out leads to LoginActivity instead of counting.
        next(article, LoginActivity.class);
        // Signing in while the article stays open must be enough for the next like to count,
        // without reopening the page.
        signIn("13918000015");
        click(row(page, "学到了，谢谢师傅。").findViewById(R.id.tv_like));
        waitFor(() -> text(row(page, "学到了，谢谢师傅。"), R.id.tv_like).equals("赞 " + (likes + 1)));
    }

    /** The comment row that shows the text. */
    private static View row(View page, String text) {
        // Only the list's current children are searched, so a row scrolled out of view is not
        // found.
        ListView list = page.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void aMastersOwnPageShowsTheCommentsOnThemAndOnTheirArticles() {
        // This number signs in as a master; goodMaster_layout becomes visible only after that
        // status loads, hence the wait before clicking.
        MainActivity main = start("14008882608").get();
        click(main.findViewById(R.id.mine_Layout));
        waitFor(() -> main.findViewById(R.id.goodMaster_layout).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.goodMaster_layout));
        GoodMasterManagerActivity own = next(main, GoodMasterManagerActivity.class);
        View screen = own.getWindow().getDecorView();
        waitFor(() -> shows(screen, "故障一次就找到了，很专业。"));
        // The second tab lists comments left on the master's articles.
        tap(screen, "收到的留言");
        waitFor(() -> shows(screen, "学到了，谢谢师傅。"));
    }
}
