/*
 * Walks the address book that opens from a service's order form: it adds an address, edits it, and
 * picks it back into the order. Fields of SaveAddressActivity are filled by setting their text
 * directly. Each save is reported to the address list by delivering RESULT_OK for the intent that
 * opened the editor, after which the list shows the change.
 */
package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.back;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.mine.MineRun.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AddressManagerActivity;
import com.lanletor.merged.ui.activity.SaveAddressActivity;
import com.lanletor.merged.ui.activity.SumbitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** Addresses are managed where an order picks one: here the order form of a service. */
    @Test
    public void addEditAndChooseAnAddressForAnOrder() {
        signIn("13920000011");
        // The order form is built straight from an intent carrying "serviceID" and "showAddress"
        // rather than being reached through the tabs.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), SumbitOrderActivity.class)
                .putExtra("serviceID", "701").putExtra("showAddress", true);
        SumbitOrderActivity order = Robolectric.buildActivity(SumbitOrderActivity.class, form).setup().get();
        click(order, R.id.ll_address);
        AddressManagerActivity manager = next(order, AddressManagerActivity.class);
        View list = manager.getWindow().getDecorView();
        waitFor(() -> shows(list, "还没有收货地址，点击添加"));
        click(manager.findViewById(R.id.iv_addAddress2));
        SaveAddressActivity add = next(manager, SaveAddressActivity.class);
        fill(add, R.id.et_name, "王五");
        // A ten-digit number is refused with the toast below, while the eleven-digit number filled
        // next is accepted.
        fill(add, R.id.et_phone, "1392000001");
        add.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确手机号码", toast());
        fill(add, R.id.et_phone, "13920000011");
        fill(add, R.id.et_province, "上海市");
        fill(add, R.id.et_city, "上海市");
        fill(add, R.id.et_zone, "浦东新区");
        fill(add, R.id.et_detail, "世纪大道100号");
        add.findViewById(R.id.tv_submit).performClick();
        waitFor(add::isFinishing);
        // The editor's result is handed to the list by hand, against the intent that started the
        // editor.
        shadowOf(manager).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        // The list runs province, city, zone and detail together with no separator.
        waitFor(() -> shows(screen(manager), "上海市上海市浦东新区世纪大道100号"));
        assertTrue(shows(list, "王五") && shows(list, "默认"));

        tap(list, "编辑");
        SaveAddressActivity edit = next(manager, SaveAddressActivity.class);
        assertTrue(shows(edit.getWindow().getDecorView(), "编辑地址"));
        fill(edit, R.id.et_name, "王小五");
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor(edit::isFinishing);
        shadowOf(manager).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> shows(screen(manager), "王小五"));
        // The old name is gone, so saving from the editor changed the address rather than adding a
        // second one.
        assertFalse(shows(list, "王五"));

        // the address tapped goes back to the order
        tap(list, "王小五");
        // After the tap, the order form shows the full chosen address.
        back(order, manager);
        assertTrue(shows(screen(order), "上海市上海市浦东新区世纪大道100号"));
    }

    /**
     * Sets the field's text in one step, with no key events.
     */
    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
