/*
 * Drives one full purchase of a new car through the app. The buy dialog refuses a missing colour
 * and a quantity above one, the store is changed through the store list, and the confirm screen
 * checks the phone number. Payment needs a bank card and an SMS code. The first attempt ends on
 * the failure screen because the billing service has not confirmed it. The retry from the order
 * detail succeeds only after StandInServer.setPaid marks the order paid, and the order then moves
 * on to store verification.
 */
package com.lanletor.merged.goodcar;

import static com.lanletor.merged.AppRun.back;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.dialogWith;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.screen;
import static com.lanletor.merged.AppRun.settle;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.started;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.goodcar.GoodCarRun.dialog;
import static com.lanletor.merged.goodcar.GoodCarRun.goodCarTab;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AddBankCardLKLActivity;
import com.lanletor.merged.ui.activity.CarAddressListActivity;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.activity.LoanMyBankCardActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.OrderConfirmActivity;
import com.lanletor.merged.ui.activity.OrderDetailActivity;
import com.lanletor.merged.ui.activity.PayCarResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BuyCarTest {

    /**
     * The one account used throughout: it is signed in, typed as the order and card phone, and
     * used to fetch the last SMS code.
     */
    private static final String MOBILE = "13916000021";

    @Test
    public void buyingACarOrdersItAndThePaymentStaysUnpaidUntilTheBillingServiceConfirms() {
        MainActivity main = goodCarTab();
        signIn(MOBILE);
        GoodCarDetailsActivity details = NewCarDetailsTest.openDetails(main, "丰田 卡罗拉");
        click(details, R.id.tv_immediate_buy);
        View buy = dialog(details, "immediateBuyDialog");
        // Before any choice, the dialog already shows the price, the stock and the default pickup
        // store.
        assertTrue(shows(buy, "¥3000.00") && shows(buy, "库存") && shows(buy, "浦东张江提车中心"));

        // Buying with no colour chosen is refused with a toast, and "+" is refused because only
        // one car can be bought.
        tap(buy, "立即购买");
        assertTrue("请选择颜色".equals(toast()));
        tap(buy, "+");
        assertTrue("暂不支持多件购买".equals(toast()));
        tap(buy, "灰");
        assertTrue(shows(buy, "车身颜色：灰"));
        // The store list is its own activity; after returning from it, the still-open buy dialog
        // shows the store picked there.
        tap(buy, "更多门店");
        CarAddressListActivity stores = started(details, CarAddressListActivity.class);
        waitFor(() -> shows(screen(stores), "苏州园区门店"));
        tap(screen(stores), "苏州园区门店");
        back(details, stores);
        assertTrue(shows(buy, "苏州园区门店"));
        tap(buy, "立即购买");

        OrderConfirmActivity confirm = started(details, OrderConfirmActivity.class);
        View order = screen(confirm);
        assertTrue(shows(order, "丰田 卡罗拉") && shows(order, "车身颜色：灰") && shows(order, "苏州园区门店"));
        // Three submits are tried: an empty phone, a seven-digit phone and the full number. Only
        // the last passes, and settle() lets the order request finish before the pay dialog is
        // looked up by its tag.
        click(confirm, R.id.order_confirm_bottom);
        assertTrue("请输入手机号码".equals(toast()));
        ((EditText) confirm.findViewById(R.id.et_phone)).setText("1391600");
        click(confirm, R.id.order_confirm_bottom);
        assertTrue("请输入正确手机号码".equals(toast()));
        ((EditText) confirm.findViewById(R.id.et_phone)).setText(MOBILE);
        click(confirm, R.id.order_confirm_bottom);
        settle();

        View pay = dialog(confirm, "confirmPayDialog");
        // Here the amount has a thousands separator, unlike "¥3000.00" in the buy dialog, though
        // the sum is the same.
        assertTrue(shows(pay, "¥3,000.00"));
        tap(pay, "下一步");
        assertTrue("请选择银行卡".equals(toast()));
        // The account has no card yet, so chooseANewCard binds one and hands the pick back to this
        // dialog.
        chooseANewCard(confirm, pay);
        tap(pay, "下一步");

        View code = dialog(confirm, "payPasswordDialog");
        tap(code, "获取验证码");
        settle();
        // The mask keeps MOBILE's first three and last four digits: 13916000021 becomes
        // 139****0021.
        assertTrue(shows(code, "验证码已发送至 139****0021"));
        ((EditText) code.findViewById(R.id.et_pay_code)).setText("123456");
        tap(code, "确认支付");
        settle();
        // The billing service has not confirmed the payment, so the result screen reports failure
        // and the confirm screen is finished; a retry can only start from the order detail.
        PayCarResultActivity failed = next(confirm, PayCarResultActivity.class);
        assertTrue(confirm.isFinishing());
        assertTrue(shows(screen(failed), "支付失败") && shows(screen(failed), "结算服务未确认本次付款"));

        click(failed, R.id.tv_to_order_details);
        OrderDetailActivity detail = next(failed, OrderDetailActivity.class);
        // This order id is the key that setPaid takes further down.
        String orderNo = detail.getIntent().getStringExtra("orderId");
        waitFor(() -> shows(screen(detail), "等待买家支付定金"));
        click(detail, R.id.tv_to_pay);
        View pay2 = dialog(detail, "confirmPayDialog");
        // The card ending 6202 was bound during the first attempt, so this time it is just picked
        // from the list.
        tap(pay2, "请选择银行卡");
        LoanMyBankCardActivity cards = started(detail, LoanMyBankCardActivity.class);
        waitFor(() -> shows(screen(cards), "6202"));
        tap(screen(cards), "6202");
        back(detail, cards);
        tap(pay2, "下一步");
        View code2 = dialog(detail, "payPasswordDialog");
        tap(code2, "获取验证码");
        settle();
        // The order is marked paid after the code is sent and before it is confirmed, and setPaid
        // must return true for this id. That is what makes the second confirmation succeed where
        // the first failed.
        assertTrue(StandInServer.setPaid(orderNo));
        ((EditText) code2.findViewById(R.id.et_pay_code)).setText("123456");
        tap(code2, "确认支付");
        settle();
        PayCarResultActivity paid = next(detail, PayCarResultActivity.class);
        assertTrue(shows(screen(paid), "支付成功"));
        assertFalse(shows(screen(paid), "结算服务未确认"));
        click(paid, R.id.tv_to_order_details);
        OrderDetailActivity verify = next(paid, OrderDetailActivity.class);
        // Once paid, the order waits for verification at the store and no longer offers payment.
        waitFor(() -> shows(screen(verify), "到店核销"));
        assertFalse(shows(screen(verify), "去支付"));
    }

    /** From the pay dialog's card row: no card yet, so one is bound, then chosen from the list. */
    private static void chooseANewCard(FragmentActivity payingScreen, View pay) {
        // The card row opens the card list for a result. The list is built by hand from that
        // intent so that its result can be fed back to the paying screen below.
        tap(pay, "请选择银行卡");
        Intent pick = shadowOf(payingScreen).getNextStartedActivityForResult().intent;
        ActivityController<LoanMyBankCardActivity> controller = Robolectric.buildActivity(LoanMyBankCardActivity.class, pick).setup();
        LoanMyBankCardActivity cards = controller.get();
        // A fresh account has no cards, so tv_right is used to go on and bind one.
        waitFor(() -> shows(screen(cards), "暂无银行卡"));
        click(cards, R.id.tv_right);
        AddBankCardLKLActivity add = next(cards, AddBankCardLKLActivity.class);
        ((EditText) add.findViewById(R.id.et_card_no)).setText("6222021234566202");
        ((EditText) add.findViewById(R.id.et_user_name)).setText("车主");
        // The card type comes from a number-picker dialog, and its preset value is accepted.
        click(add, R.id.tv_card_type);
        tap(dialogWith(NumberPicker.class), "确定");
        ((EditText) add.findViewById(R.id.et_certificate_number)).setText("110101199001010000");
        ((EditText) add.findViewById(R.id.et_phone)).setText(MOBILE);
        // settle() lets the code request finish, so lastSmsCode returns the code sent to MOBILE.
        click(add, R.id.tv_get_code);
        settle();
        ((EditText) add.findViewById(R.id.et_phone_code)).setText(StandInServer.lastSmsCode(MOBILE));
        click(add, R.id.tv_submit);
        waitFor(add::isFinishing);

        // The card list is taken through stop and back to resume, as when returning from the
        // add-card screen, before waiting for the new card to appear.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> shows(screen(cards), "6202"));
        tap(screen(cards), "6202");
        // Picking a card finishes the list with a result. That result is delivered by hand to the
        // paying screen, whose dialog then shows the bank and the last four digits 6202 of the
        // card number typed above.
        assertTrue(cards.isFinishing());
        shadowOf(payingScreen).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        waitFor(() -> shows(pay, "工商银行（6202）"));
    }
}
