package com.lanletor.merged.carlife;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.start;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.text;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.carlife.CarLifeRun.carLifeTab;
import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class MastersTest {

    @Test
    public void aCategoryListsItsMastersWhosePageShowsCommentsArticlesAndLeadsToChats() {
        MainActivity main = carLifeTab(null);
        click(main.findViewById(R.id.tv_goodMaster));
        GoodMasterActivity masters = next(main, GoodMasterActivity.class);
        View screen = masters.getWindow().getDecorView();
        // 保养护理 (003) loads the market server's masters and keeps those of that field.
        tap(screen, "保养护理");
        waitFor(() -> shows(screen, "郑师傅    擅长:"));
        assertTrue(shows(screen, "周师傅    擅长:大众,奥迪"));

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
        assertEquals("A2", next(details, GoodMasterNewsDetailsActivity.class).getIntent().getStringExtra("id"));
        // Rating and chatting need a sign-in.
        click(details.findViewById(R.id.tv_right));
        next(details, LoginActivity.class);
        click(details.findViewById(R.id.tv_chat));
        next(details, LoginActivity.class);

        click(masters.findViewById(R.id.iv_message_list));
        ConversationListActivity chats = next(masters, ConversationListActivity.class);
        assertTrue(shows(chats.getWindow().getDecorView(), "暂无消息"));
    }

    @Test
    public void aRatingOfAMasterNeedsTextAndStarsAndThenShowsOnThePage() {
        server();
        signIn("13918000012");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodMasterDetailsActivity.class).putExtra("masterId", "M3");
        GoodMasterDetailsActivity details = Robolectric.buildActivity(GoodMasterDetailsActivity.class, open).setup().get();
        View page = details.getWindow().getDecorView();
        waitFor(() -> shows(page, "擅长:"));
        int before = comments(details);
        click(details.findViewById(R.id.tv_right));
        Intent rating = shadowOf(details).peekNextStartedActivity();
        GoodMasterAddCommentActivity add = next(details, GoodMasterAddCommentActivity.class);
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("电池问题讲得很清楚。");
        ((RatingBar) add.findViewById(R.id.rb_star)).setRating(0);
        click(add.findViewById(R.id.tv_submit));
        waitFor(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));

        ((RatingBar) add.findViewById(R.id.rb_star)).setRating(4);
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        shadowOf(details).receiveResult(rating, Activity.RESULT_OK, null);
        waitFor(() -> shows(page, "电池问题讲得很清楚。"));
        assertEquals(before + 1, comments(details));
    }

    private static int comments(GoodMasterDetailsActivity details) {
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
        int likes = Integer.parseInt(text(row, R.id.tv_like).substring(2));
        click(row.findViewById(R.id.tv_like));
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
        shadowOf(article).receiveResult(commenting, shadowOf(comment).getResultCode(), null);
        waitFor(() -> shows(page, "上周刚换了皮带。"));
        assertTrue(shows(page, "车主0013"));
    }

    /** The comment row that shows the text. */
    private static View row(View page, String text) {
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
        MainActivity main = start("14008882608").get();
        click(main.findViewById(R.id.mine_Layout));
        waitFor(() -> main.findViewById(R.id.goodMaster_layout).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.goodMaster_layout));
        GoodMasterManagerActivity own = next(main, GoodMasterManagerActivity.class);
        View screen = own.getWindow().getDecorView();
        waitFor(() -> shows(screen, "故障一次就找到了，很专业。"));
        tap(screen, "收到的留言");
        waitFor(() -> shows(screen, "学到了，谢谢师傅。"));
    }
}
