/*
 * Checks the car-order list reached from the mine tab, where each account starts with one paid
 * order. One test works through the to-be-verified page: its QR voucher, its contracts, the order
 * detail and the step progress, which is lit up to position 4. The other test cancels the order
 * from the all-orders page, backing out of the dialog once, then deletes the closed order. The
 * helpers orders, page and lit serve both tests, and each test signs in with its own number.
 */
package com.lanletor.merged.goodcar;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.dialogWith;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.screen;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.started;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.goodcar.GoodCarRun.goodCarTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AgreementListActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MyOrderActivity;
import com.lanletor.merged.ui.activity.OrderDetailActivity;
import com.lanletor.merged.ui.activity.OrderStepDetailActivity;
import com.lanletor.merged.ui.activity.QRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user holds one paid order (丰田 卡罗拉, status "30": to be verified at the store, contract to sign). */
@RunWith(RobolectricTestRunner.class)
public class CarOrdersTest {

    /** Signs in and opens the car orders from the mine tab's entry with this id. */
    private static MyOrderActivity orders(String mobile, int entry) {
        // Sign-in comes after the tab opens and before the mine tab, so the listed orders belong
        // to this account.
        MainActivity main = goodCarTab();
        signIn(mobile);
        click(main, R.id.mine_Layout);
        click(main, R.id.tv_buy_car_order);
        // The entry sets which page the list opens on: waitUse_Layout for the to-be-verified page,
        // allOrder_layout for all orders.
        click(main, entry);
        return next(main, MyOrderActivity.class);
    }

    /** The tab page at this position. */
    private static View page(MyOrderActivity orders, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position. A
        // page the pager has not yet added is not found, and getView then fails. Here 0 is all
        // orders and 2 is to be verified.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView();
    }

    @Test
    public void ordersByStateWithTheVoucherContractsDetailsAndProgress() {
        MyOrderActivity orders = orders("13916000031", R.id.waitUse_Layout);
        View toVerify = page(orders, 2);
        waitFor(() -> shows(toVerify, "丰田 卡罗拉"));
        assertTrue(shows(toVerify, "待核销") && shows(toVerify, "车身颜色：白") && shows(toVerify, "去签约"));
        // The one paid order appears only on page 2, and pages 1 and 3 show the empty notice.
        waitFor(() -> shows(page(orders, 1), "暂无订单"));
        waitFor(() -> shows(page(orders, 3), "暂无订单"));

        // The QR screen gets the order number as an extra; the same number is then expected on the
        // detail and progress screens.
        toVerify.findViewById(R.id.iv_e_voucher_qr_code).performClick();
        QRActivity qr = next(orders, QRActivity.class);
        String orderNo = qr.getIntent().getStringExtra("orderNo");
        assertTrue(shows(screen(qr), "订单号：" + orderNo));

        // The contracts and the detail both open from this list page, which stays behind them.
        tap(toVerify, "去签约");
        AgreementListActivity contracts = next(orders, AgreementListActivity.class);
        waitFor(() -> shows(screen(contracts), "购车合同"));
        assertTrue(shows(screen(contracts), "车辆交接确认书"));

        tap(toVerify, "丰田 卡罗拉");
        OrderDetailActivity detail = started(orders, OrderDetailActivity.class);
        waitFor(() -> shows(screen(detail), "订单号：" + orderNo));
        assertTrue(shows(screen(detail), "支付购车款") && shows(screen(detail), "¥3,000.00"));
        // Rows 0 to 4 are lit and row 5 is not, both in the detail's step list and on the progress
        // screen, so the paid order stands at its fifth step.
        waitFor(() -> lit(detail.findViewById(R.id.recycler_view), 4, R.id.order_step_left_line));
        assertFalse(lit(detail.findViewById(R.id.recycler_view), 5, R.id.order_step_left_line));
        click(detail, R.id.tv_order_progress);
        OrderStepDetailActivity steps = next(detail, OrderStepDetailActivity.class);
        assertEquals(orderNo, steps.getIntent().getStringExtra("orderNo"));
        waitFor(() -> shows(screen(steps), "订单号：" + orderNo));
        waitFor(() -> lit(steps.findViewById(R.id.recycler_view), 4, R.id.top_line));
        assertFalse(lit(steps.findViewById(R.id.recycler_view), 5, R.id.top_line));
    }

    /** Whether the step at this position of a step list is lit: its line in the colour of the steps reached. */
    private static boolean lit(View list, int position, int line) {
        // A row the list has not laid out yet gives null and counts as unlit, so the waitFor above
        // keeps retrying. Lit means the line's ColorDrawable background equals deep_orange.
        View step = ((ViewGroup) list).getChildAt(position);
        return step != null && ((ColorDrawable) step.findViewById(line).getBackground()).getColor()
                == list.getContext().getColor(R.color.deep_orange);
    }

    @Test
    public void aCancelledOrderIsClosedAndCanThenBeDeleted() {
        MyOrderActivity orders = orders("13916000032", R.id.allOrder_layout);
        View all = page(orders, 0);
        waitFor(() -> shows(all, "丰田 卡罗拉"));
        tap(all, "取消订单");
        // Backing out of the cancel dialog leaves the order to be verified.
        tap(dialogWith(Button.class), "我再想想");
        assertTrue(shows(all, "待核销"));

        tap(all, "取消订单");
        tap(dialogWith(Button.class), "确认取消");
        // After a confirmed cancel the order is closed, the toast starts with the success text and
        // cancel is no longer offered; only then is delete tapped.
        waitFor(() -> shows(all, "交易关闭"));
        assertTrue(toast().startsWith("订单取消成功"));
        assertFalse(shows(all, "取消订单"));

        tap(all, "删除订单");
        tap(dialogWith(Button.class), "确认删除");
        // Deleting the only order leaves the page empty.
        waitFor(() -> shows(all, "暂无订单"));
        assertFalse(shows(all, "丰田 卡罗拉"));
    }
}
