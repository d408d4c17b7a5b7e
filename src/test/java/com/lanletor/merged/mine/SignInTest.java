/*
 * Robolectric tests of the mine tab and the login screen, run against the server that server()
 * provides. The first test signs in, checks that the user, counts and portrait show, and checks
 * that the user returns after a fresh launch. The second checks the login form's refusals before
 * and after a code is asked for. The third checks which screen each mine-tab entry starts, before
 * and after sign-in. Server answers arrive after the click, so each check waits with waitFor
 * before asserting, and the steps within a test must run in their written order.
 */
package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.string;
import static com.lanletor.merged.AppRun.text;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.mine.MineRun.mineTab;
import static com.lanletor.merged.mine.MineRun.open;
import static com.lanletor.merged.mine.MineRun.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.app.AppApplication;
import com.lanletor.merged.ui.activity.ContactsWeActivity;
import com.lanletor.merged.ui.activity.DealingRecordActivity;
import com.lanletor.merged.ui.activity.HistoryRecordActivity;
import com.lanletor.merged.ui.activity.LaunchedActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineBankCardActivity;
import com.lanletor.merged.ui.activity.MineCollectActivity;
import com.lanletor.merged.ui.activity.MineCommentActivity;
import com.lanletor.merged.ui.activity.MineFeedbackActivity;
import com.lanletor.merged.ui.activity.MineFollowActivity;
import com.lanletor.merged.ui.activity.MineLanletorNewListActivity;
import com.lanletor.merged.ui.activity.MineReserveCarActivity;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signInShowsTheUserAndCountsAndIsKeptAcrossARestart() {
        // With null, the tab starts signed out, as the "登录/注册" check confirms; tapping the name is
        // what leads to LoginActivity.
        ActivityController<MainActivity> main = mineTab(null);
        View tab = screen(main.get());
        assertTrue(shows(tab, "登录/注册"));
        click(main.get().findViewById(R.id.tv_name));
        next(main.get(), LoginActivity.class);
        // The two API calls that follow run after this sign-in, so the follow and the viewed shop
        // belong to this user and feed the counts of 1 checked below.
        signIn("13920000001");
        // before coming back: a shop followed and one viewed, as the person did elsewhere
        Api.getApiService().markShopAddCollect("1", "2").toBlocking().first();
        Api.getApiService().getMerchantDetails("3").toBlocking().first();
        // Pausing and resuming makes the tab show the counts changed by the direct API calls,
        // without building the activity again.
        main.pause().resume();
        // The wait ends only when both the name and the history count show; the follow count is
        // then read once.
        waitFor(() -> shows(tab, "车主0001") && "1".equals(text(tab, R.id.tv_historyNum)));
        assertEquals("1", text(tab, R.id.tv_followNum));
        // the portrait: the whole URL the server gave
        String portrait = SharedPreferencesUtil.getUserInfo(main.get()).getHeadImg();
        // The portrait counts as loaded only once ImageLoader's memory cache holds a key for the
        // exact URL stored with the user, so a shortened or rebuilt address fails the wait.
        waitFor(() -> !MemoryCacheUtils.findCacheKeysForImageUri(portrait, ImageLoader.getInstance().getMemoryCache()).isEmpty());

        // Dropping the in-memory user means the launch below can only get it back from what
        // sign-in stored on the device.
        AppApplication.getInstance().loginBean = null;
        LaunchedActivity launched = Robolectric.buildActivity(LaunchedActivity.class).setup().get();
        assertEquals("13920000001", AppApplication.getInstance().loginBean.getMobile());
        // The clock is moved on two seconds before MainActivity is expected from the launch
        // screen.
        advance(Duration.ofSeconds(2));
        MainActivity again = next(launched, MainActivity.class);
        click(again.findViewById(R.id.mine_Layout));
        // The relaunched main shows the same user on the mine tab without a second sign-in.
        waitFor(() -> shows(again.getWindow().getDecorView(), "车主0001"));
    }

    @Test
    public void theCodeIsAskedForFirstAndAWrongOrEmptyCodeIsRefused() {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("1392000000");
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号码", toast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13920000002");
        // A valid number but no code requested yet: login is refused with the take-code hint
        // before any check of the code field.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(string(R.string.take_verification_code_hint), toast());
        login.findViewById(R.id.tv_get_code).performClick();
        // The toast comes with the server's answer, so it is waited for rather than read at once.
        waitFor(() -> "验证码已发送".equals(toast()));
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(string(R.string.input_verification_code_hint), toast());
        // a wrong code: the server's refusal (repCode 10004) reaches the screen in its words
        ((EditText) login.findViewById(R.id.et_code)).setText("000000".equals(StandInServer.lastSmsCode("13920000002")) ? "111111" : "000000");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        // After the refusal the screen stays open and nothing is stored as login info.
        assertFalse(login.isFinishing());
        assertNull(SharedPreferencesUtil.getLoginInfo(login));
    }

    @Test
    public void eachEntryOfTheMineTabOpensItsScreen() {
        MainActivity main = mineTab(null).get();
        // Before sign-in the contact entry opens its screen directly, while the wallet entry below
        // is sent to LoginActivity.
        ContactsWeActivity contact = open(main, R.id.contact_layout, ContactsWeActivity.class);
        assertTrue(shows(contact.getWindow().getDecorView(), "联系我们") && shows(contact.getWindow().getDecorView(), "400-000-0000"));
        click(main.findViewById(R.id.wallet_layout));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signIn("13920000003");
        // entries and screens are parallel arrays: the entry at index i must start the activity at
        // index i, so they are edited together; once signed in, the wallet entry starts
        // DealingRecordActivity instead of LoginActivity.
        int[] entries = {R.id.follow_layout, R.id.history_layout, R.id.car_layout, R.id.wallet_layout, R.id.comment_layout,
                R.id.feedback_layout, R.id.bankCard_layout, R.id.reserve_layout, R.id.news_layout};
        Class<?>[] screens = {MineFollowActivity.class, HistoryRecordActivity.class, MineCollectActivity.class,
                DealingRecordActivity.class, MineCommentActivity.class, MineFeedbackActivity.class,
                MineBankCardActivity.class, MineReserveCarActivity.class, MineLanletorNewListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass checks
            // only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
