/*
 * Robolectric tests of adding bank cards from the car-loan tab. addCard goes from the bank-card
 * list through the add screen and the bank chooser. It returns the add screen showing the chosen
 * bank and its channel label. Each channel continues in a further activity (BF, JD or FY) that
 * binds with a new SMS code. The AddBankCardLKLActivity form and the more-accounts screen are
 * tested on their own. SMS codes are read from StandInServer.lastSmsCode by mobile number, and
 * wrong() derives a rejected code from a real one.
 */
package com.lanletor.merged.loans;

import static com.lanletor.merged.AppRun.back;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.settle;
import static com.lanletor.merged.AppRun.shown;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.screen;
import static com.lanletor.merged.AppRun.started;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.loans.LoanRun.alert;
import static com.lanletor.merged.loans.LoanRun.loanTab;
import static com.lanletor.merged.loans.LoanRun.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AddBankCardActivity;
import com.lanletor.merged.ui.activity.AddBankCardBFActivity;
import com.lanletor.merged.ui.activity.AddBankCardFYActivity;
import com.lanletor.merged.ui.activity.AddBankCardJDActivity;
import com.lanletor.merged.ui.activity.AddBankCardLKLActivity;
import com.lanletor.merged.ui.activity.BankCardListActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineBankCardActivity;
import com.lanletor.merged.ui.activity.MoreBHCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    /**
     * The given view is set directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code of the SMS just sent, changed in its first digit. */
    private static String wrong(String code) {
        // Only the first digit changes, by one and wrapping modulo 10, so the code keeps its
        // length but can never match. For example, "4821" becomes "5821" and "9035" becomes
        // "0035". The code must start with a digit.
        return (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
    }

    /** My bank cards, from the car-loan tab: none yet, so adding one, choosing the bank; the add screen. */
    private static AddBankCardActivity addCard(MainActivity main, String bank, String channel) {
        // shown() returns the bank-card entry of the loan tab. The new user has no card yet, so
        // the list shows only the add row.
        click(shown(main, R.id.tv_bank_card));
        MineBankCardActivity mine = next(main, MineBankCardActivity.class);
        waitFor(() -> shows(mine.getWindow().getDecorView(), "+ 添加银行卡"));
        click(mine, R.id.addCard_Layout);
        AddBankCardActivity add = next(mine, AddBankCardActivity.class);
        click(add, R.id.bankCard_layout);
        // started() returns the chooser that the add screen started. back() then returns its
        // result to the add screen, which shows the bank name and "验证码(" + channel + ")".
        BankCardListActivity banks = started(add, BankCardListActivity.class);
        waitFor(() -> shows(banks.getWindow().getDecorView(), bank));
        tap(screen(banks), bank);
        back(add, banks);
        assertEquals(bank, ((TextView) add.findViewById(R.id.tv_backName)).getText().toString());
        assertEquals("验证码(" + channel + ")", ((TextView) add.findViewById(R.id.tv_code)).getText().toString());
        return add;
    }

    /** Asks for the SMS code; the code sent. */
    private static String sms(Activity screen, String mobile) {
        click(screen, R.id.tv_getCode);
        // The get-code button must stop being clickable before the "发送成功" toast is read. The last
        // code sent to that mobile is then looked up.
        waitFor(() -> !screen.findViewById(R.id.tv_getCode).isClickable());
        assertEquals("发送成功", toast());
        return StandInServer.lastSmsCode(mobile);
    }

    /** The SMS code asked for and typed in, then binding. */
    private static void bind(Activity screen, String mobile) {
        // A fresh code is requested on this screen; a code from an earlier step is not reused.
        type(screen, R.id.et_phoneCode, sms(screen, mobile));
        click(screen, R.id.tv_submit);
    }

    /**
     * alert() skips any dialog without a button, so it waits for the server's answer. A "绑定成功"
     * title and a tap on the positive button finish the screen.
     */
    private static void boundDialog(Activity screen) {
        AlertDialog dialog = alert();
        assertEquals("绑定成功", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addingACardBindsItThroughEachOfItsChannelsAndAWrongCodeIsRefused() {
        MainActivity main = loanTab();
        signIn("13919000031");
        AddBankCardActivity add = addCard(main, "工商银行", "快捷通");
        type(add, R.id.et_cardNo, "6222020000000001");
        type(add, R.id.et_phoneNum, "13919000031");
        // Submitting with no code is refused at once with "请输入短信验证码", before any request is made.
        click(add, R.id.tv_submit);
        assertEquals("请输入短信验证码", toast());
        String code = sms(add, "13919000031");
        // A wrong code is refused as "验证码错误", and the correct code then finishes the add screen
        // and starts the BF step.
        type(add, R.id.et_phoneCode, wrong(code));
        click(add, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        type(add, R.id.et_phoneCode, code);
        click(add, R.id.tv_submit);
        waitFor(add::isFinishing);

        AddBankCardBFActivity bf = next(add, AddBankCardBFActivity.class);
        // The BF step shows the card number carried over from the add screen.
        assertTrue(shows(bf.getWindow().getDecorView(), "6222020000000001"));
        // A typed code is refused with "请获取短信验证码" until a code has been requested on this screen.
        type(bf, R.id.et_phoneCode, "123456");
        click(bf, R.id.tv_submit);
        assertEquals("请获取短信验证码", toast());
        bind(bf, "13919000031");
        boundDialog(bf);

        // Reopened from the loan tab, the bank-card list shows the bound card masked to its last
        // four digits, "0001".
        click(shown(main, R.id.tv_bank_card));
        MineBankCardActivity mine = next(main, MineBankCardActivity.class);
        waitFor(() -> shows(mine.getWindow().getDecorView(), "工商银行"));
        assertTrue(shows(mine.getWindow().getDecorView(), "**** **** **** 0001"));
        // the bank's icon, past its placeholder
        waitFor(() -> !(((ImageView) mine.findViewById(R.id.iv_bank)).getDrawable() instanceof ColorDrawable));
    }

    @Test
    public void theJdAndFuyouStepsBindWithTheirOwnCodes() {
        MainActivity main = loanTab();
        signIn("13919000032");
        AddBankCardActivity add = addCard(main, "建设银行", "宝付");
        type(add, R.id.et_cardNo, "6217000000000002");
        type(add, R.id.et_phoneNum, "13919000032");
        bind(add, "13919000032");
        waitFor(add::isFinishing);
        AddBankCardJDActivity jd = next(add, AddBankCardJDActivity.class);
        bind(jd, "13919000032");
        boundDialog(jd);

        // A second user signs in on the same MainActivity. Their empty card list makes addCard
        // usable again.
        signIn("13919000033");
        add = addCard(main, "农业银行", "快捷通");
        type(add, R.id.et_cardNo, "6228480000000003");
        type(add, R.id.et_phoneNum, "13919000033");
        bind(add, "13919000033");
        waitFor(add::isFinishing);
        AddBankCardFYActivity fy = next(add, AddBankCardFYActivity.class);
        String code = sms(fy, "13919000033");
        type(fy, R.id.et_phoneCode, wrong(code));
        click(fy, R.id.tv_submit);
        // On the FY step a wrong code fails the binding as a whole ("绑定失败"), and the correct code
        // then binds it.
        waitFor(() -> "绑定失败".equals(toast()));
        type(fy, R.id.et_phoneCode, code);
        click(fy, R.id.tv_submit);
        boundDialog(fy);
    }

    @Test
    public void bindingACardForPaymentAsksForItsFieldsThenTheCode() {
        MainActivity main = loanTab();
        signIn("13919000034");
        // The form is built directly with shouldFinish set to true, and the test ends by waiting
        // for it to finish.
        AddBankCardLKLActivity lkl = Robolectric.buildActivity(AddBankCardLKLActivity.class,
                new Intent(main, AddBankCardLKLActivity.class).putExtra("shouldFinish", true)).setup().get();
        // Asking for a code with an empty form reports the missing card number first.
        click(lkl, R.id.tv_get_code);
        assertEquals("请输入银行卡号", toast());
        type(lkl, R.id.et_card_no, "6214830000000004");
        type(lkl, R.id.et_user_name, "车主");
        click(lkl, R.id.tv_card_type);
        // pick(0) chooses the first card type, shown as "借记卡".
        pick(0);
        assertEquals("借记卡", ((TextView) lkl.findViewById(R.id.tv_card_type)).getText().toString());
        // The ID number ends in a lowercase x and is still accepted, since the code is sent.
        type(lkl, R.id.et_certificate_number, "11010119900101000x");
        type(lkl, R.id.et_phone, "13919000034");
        click(lkl, R.id.tv_get_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        // The code is looked up only after the "验证码已发送" toast, so it is the code just sent.
        type(lkl, R.id.et_phone_code, wrong(StandInServer.lastSmsCode("13919000034")));
        click(lkl, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        type(lkl, R.id.et_phone_code, StandInServer.lastSmsCode("13919000034"));
        click(lkl, R.id.tv_submit);
        waitFor(lkl::isFinishing);
    }

    @Test
    public void moreOpensTheBohaiAccountWhoseAppIsNotThere() {
        MainActivity main = loanTab();
        signIn("13919000035");
        click(shown(main, R.id.tv_bank_card));
        MineBankCardActivity mine = next(main, MineBankCardActivity.class);
        // Camera and phone-state permissions are granted before the more-accounts screen is
        // opened.
        shadowOf(mine.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        waitFor(() -> shows(mine.getWindow().getDecorView(), "+ 添加银行卡"));
        // 更多 reads the Bohai account's status, which comes in its own reply
        settle();
        click(mine, R.id.tv_more);
        MoreBHCardActivity more = next(mine, MoreBHCardActivity.class);
        // The more-accounts screen shows the account's ID number masked.
        assertTrue(shows(more.getWindow().getDecorView(), "证件号码：**** **** **** 0000"));
        click(more, R.id.tv_account);
        // Tapping the account reports that its client app is not installed.
        assertEquals("未安装渤海银行客户端", toast());
    }
}
