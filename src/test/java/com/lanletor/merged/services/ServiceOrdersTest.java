/*
 * Robolectric tests of service orders: buying a service that needs an address, paying an unpaid
 * order from its details or from the list, refunding a paid order with coupons, and commenting an
 * order with pictures. Payment always goes through payWithCard, which answers the card-list screen
 * with a card, asks for an SMS code and confirms. An order is paid only when StandInServer.setPaid
 * was called for its id before the confirm, so a first payment with no id ends unpaid and a second
 * one with the id succeeds. Each test signs in its own number and opens screens with
 * ServicesRun.open.
 */
package com.lanletor.merged.services;

import static com.lanletor.merged.AppRun.back;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.dialogWith;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.seen;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.string;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.tapExact;
import static com.lanletor.merged.AppRun.texts;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.services.ServicesRun.answer;
import static com.lanletor.merged.services.ServicesRun.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.ui.activity.AddressManagerActivity;
import com.lanletor.merged.ui.activity.AllCommentActivity;
import com.lanletor.merged.ui.activity.ApplyRefundActivity;
import com.lanletor.merged.ui.activity.LoanMyBankCardActivity;
import com.lanletor.merged.ui.activity.MerchantCommentDetailActivity;
import com.lanletor.merged.ui.activity.MerchantDetailsActivity;
import com.lanletor.merged.ui.activity.MerchantServiceNewDetailActivity;
import com.lanletor.merged.ui.activity.PayResultActivity;
import com.lanletor.merged.ui.activity.PublishCommentActivity;
import com.lanletor.merged.ui.activity.RefundDetailActivity;
import com.lanletor.merged.ui.activity.ServiceOrderDetailsActivity;
import com.lanletor.merged.ui.activity.ServiceOrderListActivity;
import com.lanletor.merged.ui.activity.SumbitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest {

    @Test
    public void aServiceIsBoughtWithAnAddressAndStaysUnpaidUntilTheBillingConfirms() {
        signIn("13917000002");
        // Shop "7" lists "净化器滤芯套装"; tapping it opens that service's details, and buy opens the
        // order form.
        MerchantDetailsActivity shop = open(MerchantDetailsActivity.class, new Intent().putExtra("id", "7"));
        tap(shop.getWindow().getDecorView(), "净化器滤芯套装");
        MerchantServiceNewDetailActivity service = next(shop, MerchantServiceNewDetailActivity.class);
        waitFor(() -> shows(service.getWindow().getDecorView(), "HEPA滤芯2片"));
        click(service, R.id.tv_buy);
        SumbitOrderActivity submit = next(service, SumbitOrderActivity.class);
        View screen = submit.getWindow().getDecorView();

        // No address yet: the form asks for one, then the list gives it back.
        View address = dialogWith(R.id.et_address_name);
        // form and fields are parallel arrays: value i is typed into field i.
        String[] form = {"王先生", "13917000002", "上海", "上海", "闵行区", "虹梅路2000号"};
        int[] fields = {R.id.et_address_name, R.id.et_address_phone, R.id.et_address_province, R.id.et_address_city,
                R.id.et_address_region, R.id.et_address_details};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) address.findViewById(fields[i])).setText(form[i]);
        }
        click(address.findViewById(R.id.btn_address_save));
        waitFor(() -> "地址保存成功".equals(ShadowToast.getTextOfLatestToast()));
        click(submit, R.id.ll_address);
        AddressManagerActivity addresses = next(submit, AddressManagerActivity.class);
        // The list shows an address as province, city, region and details joined with no
        // separator; tapping it picks that address.
        tap(addresses.getWindow().getDecorView(), "上海上海闵行区虹梅路2000号");
        // back returns the pick to the order form, which then shows the same joined address.
        back(submit, addresses);
        assertTrue(shows(screen, "上海上海闵行区虹梅路2000号"));

        // tv_add is clicked once before submitting; the confirm dialog must then show ¥258.00.
        click(submit, R.id.tv_add);
        click(submit, R.id.tv_submit);
        dialogWith("¥258.00");
        // No order id is marked paid, so the payment ends on the failure result with the server's
        // reason shown.
        payWithCard(submit, null);
        PayResultActivity unpaid = next(submit, PayResultActivity.class);
        assertTrue(shows(unpaid.getWindow().getDecorView(), string(R.string.pay_order_fail)));
        assertTrue(shows(unpaid.getWindow().getDecorView(), "支付未完成：结算服务未确认本次付款"));

        click(unpaid, R.id.tv_to_order_details);
        ServiceOrderDetailsActivity order = next(unpaid, ServiceOrderDetailsActivity.class);
        // The details screen is loaded once its pay button shows "付  款", with two spaces.
        waitFor(() -> shows(order.getWindow().getDecorView(), "付  款"));
        assertTrue(shows(order.getWindow().getDecorView(), "上海上海闵行区虹梅路2000号"));
        click(order, R.id.tv_payOrComment);
        dialogWith("¥258.00");
        // The order id is read from the unpaid result's intent; passing it marks that order paid
        // before the confirm, so this second payment succeeds.
        payWithCard(order, unpaid.getIntent().getStringExtra("orderId"));
        PayResultActivity paid = next(order, PayResultActivity.class);
        assertTrue(shows(paid.getWindow().getDecorView(), string(R.string.pay_order_success)));
    }

    /** The card picked in the card list, the SMS code, then the payment; paidOrderId is billed first. */
    private static void payWithCard(Activity host, String paidOrderId) {
        // Clicking the card row starts LoanMyBankCardActivity; answer gives back its result with
        // the card bean under "bankInfoBean".
        View pay = dialogWith(R.id.layout_pay_bank_card);
        click(pay.findViewById(R.id.layout_pay_bank_card));
        TLBankCarInfoBean.BankInfoBean card = new TLBankCarInfoBean.BankInfoBean();
        card.setBankName("工商银行");
        card.setBankCardNo("6222020000001234");
        card.setAgreeid("AG1234");
        card.setPhone("13917000002");
        answer(host, LoanMyBankCardActivity.class, new Intent().putExtra("bankInfoBean", card));
        // The row shows the bank name and the last four digits of the card number:
        // "6222020000001234" gives "工商银行（1234） >".
        assertTrue(shows(pay, "工商银行（1234） >"));
        click(pay.findViewById(R.id.btn_pay_confirm));
        View code = dialogWith(R.id.tv_pay_get_code);
        // payWithCard runs twice in some tests, so the toasts are cleared first and the wait sees
        // a new "获取成功！" rather than one from the earlier run.
        ShadowToast.reset();
        click(code.findViewById(R.id.tv_pay_get_code));
        waitFor(() -> "获取成功！".equals(ShadowToast.getTextOfLatestToast()));
        if (paidOrderId != null) {
            // Marking the order paid comes after the code request and before the confirm.
            StandInServer.setPaid(paidOrderId);
        }
        ((EditText) code.findViewById(R.id.et_pay_code)).setText("123456");
        click(code.findViewById(R.id.btn_pay_code_confirm));
        // peekNextStartedActivity leaves the intent queued, so the caller's next or
        // getNextStartedActivity can still take the result screen.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
    }

    @Test
    public void anOrderPaidFromTheListIsListedOnce() {
        signIn("13917000005");
        // The order form is opened directly for service "601" at 25.0; the first payment leaves
        // the order unpaid.
        SumbitOrderActivity submit = open(SumbitOrderActivity.class, new Intent().putExtra("serviceID", "601").putExtra("servicePrice", 25.0));
        click(submit, R.id.tv_submit);
        payWithCard(submit, null);
        // The unpaid order's id is taken from the result screen's intent so the list payment can
        // mark it paid.
        String orderId = shadowOf(submit).getNextStartedActivity().getStringExtra("orderId");
        ServiceOrderListActivity list = open(ServiceOrderListActivity.class, new Intent());
        View screen = list.getWindow().getDecorView();
        tap(screen, "立即付款");
        payWithCard(list, orderId);
        waitFor(() -> !seen(screen).contains("立即付款"));
        // After payment the row's pay button is gone and "快速洗车" shows once; a reload that added
        // the order again would show it twice.
        assertEquals(1, Collections.frequency(seen(screen), "快速洗车"));
    }

    @Test
    public void aPaidOrderIsRefundedOnceAndItsCouponsShowTheRefund() {
        signIn("13917000003");
        // The position extra picks the list's tab: this test uses 2 for paid orders and 4 for
        // refunds, the comment test 3.
        ServiceOrderListActivity list = open(ServiceOrderListActivity.class, new Intent().putExtra("position", 2));
        tap(list.getWindow().getDecorView(), "标准洗车");
        ServiceOrderDetailsActivity order = next(list, ServiceOrderDetailsActivity.class);
        waitFor(() -> shows(order.getWindow().getDecorView(), "申请退款"));
        // Paid: its two coupon codes show, to be shown at the shop.
        ListView coupons = order.findViewById(R.id.lv_coupon);
        // The coupon texts joined by commas must be the label and a twelve-digit code, twice, so
        // exactly two coupons show.
        waitFor(() -> coupons.isShown() && String.join(",", texts(coupons)).matches("券码：,\\d{12},券码：,\\d{12}"));
        click(order, R.id.tv_refund);
        ApplyRefundActivity refund = next(order, ApplyRefundActivity.class);
        // Two items at ¥39.00 each give the refund amount ¥78.00, and each coupon's refund detail
        // shows ¥39.00.
        assertTrue(seen(refund.getWindow().getDecorView()).contains("共2件  退款金额：¥78.00"));
        click(refund, R.id.tv_submit);
        // Submitting with no reason picked is refused with a toast.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        tap(refund.getWindow().getDecorView(), "预约不上");
        click(refund, R.id.tv_submit);
        waitFor(refund::isFinishing);
        // back returns the refund screen's result to the order, which reloads and no longer offers
        // a refund.
        back(order, refund);
        waitFor(() -> !shows(order.getWindow().getDecorView(), "申请退款"));

        // The order's two coupons are being refunded; each shows its own refund.
        ((ListView) order.findViewById(R.id.lv_coupon)).performItemClick(null, 0, 0);
        RefundDetailActivity detail = next(order, RefundDetailActivity.class);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "预约不上"));
        assertTrue(seen(detail.getWindow().getDecorView()).containsAll(Arrays.asList("张江洁车坊", "¥39.00", "退款处理中")));

        // A second request for the same order: the server's refusal reaches the screen.
        ApplyRefundActivity again = open(ApplyRefundActivity.class, new Intent().putExtras(refund.getIntent()));
        tap(again.getWindow().getDecorView(), "其他");
        click(again, R.id.tv_submit);
        waitFor(() -> "该订单当前不能退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // The refunds tab lists the order once the refund is filed.
        ServiceOrderListActivity refunds = open(ServiceOrderListActivity.class, new Intent().putExtra("position", 4));
        waitFor(() -> seen(refunds.getWindow().getDecorView()).contains("标准洗车"));
    }

    @Test
    public void anOrderWaitingForItsCommentIsCommentedWithPictures() throws Exception {
        signIn("13917000004");
        // Storage read is granted for the picture selection.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ServiceOrderListActivity list = open(ServiceOrderListActivity.class, new Intent().putExtra("position", 3));
        waitFor(() -> seen(list.getWindow().getDecorView()).contains("小保养套餐"));
        tapExact(list.getWindow().getDecorView(), "评价");
        PublishCommentActivity publish = next(list, PublishCommentActivity.class);
        View screen = publish.getWindow().getDecorView();
        click(publish, R.id.tv_right);
        // Submitting with no stars is refused with a toast; all four ratings are then set to 5.
        assertEquals("请评价星级", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.rb_star, R.id.rb_services, R.id.rb_technique, R.id.rb_environment}) {
            ((RatingBar) publish.findViewById(id)).setRating(5);
        }
        ((EditText) publish.findViewById(R.id.et_content)).setText("保养及时，师傅细心。");

        ((GridView) publish.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Two pictures are fetched from the server's /img/ path, taken from the lanletor.server
        // property, and written to the cache directory so the selection holds real files.
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File photo = new File(publish.getCacheDir(), name);
            try (InputStream in = new URL(System.getProperty("lanletor.server") + "/img/" + name).openStream()) {
                Files.write(photo.toPath(), in.readAllBytes());
            }
            photos.add(photo.getPath());
        }
        // answer returns MultiImageSelectorActivity's result with the file paths under
        // "select_result".
        answer(publish, MultiImageSelectorActivity.class, new Intent().putStringArrayListExtra("select_result", photos));
        // The two pictures plus the one other cell, the one clicked at position 0 to start the
        // selector.
        assertEquals(2 + 1, ((GridView) publish.findViewById(R.id.gridview)).getAdapter().getCount());
        click(publish, R.id.tv_right);
        waitFor(publish::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The comments of service "201" with type "02" include the new one; its detail must show
        // both pictures.
        AllCommentActivity comments = open(AllCommentActivity.class, new Intent().putExtra("serviceId", "201").putExtra("commentType", "02"));
        tap(comments.getWindow().getDecorView(), "保养及时，师傅细心。");
        MerchantCommentDetailActivity comment = next(comments, MerchantCommentDetailActivity.class);
        waitFor(() -> ((GridView) comment.findViewById(R.id.gridView)).getAdapter().getCount() == 2);
        ServiceOrderListActivity done = open(ServiceOrderListActivity.class, new Intent().putExtra("position", 3));
        // After the comment the waiting-for-comment tab is empty and shows "暂无订单".
        waitFor(() -> seen(done.getWindow().getDecorView()).contains("暂无订单"));
    }
}
