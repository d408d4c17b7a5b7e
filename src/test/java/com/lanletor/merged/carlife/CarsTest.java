/*
 * Drives the car-life tab, and the screens it opens, through their real layouts against the
 * in-process server. Each test signs in with its own mobile, so one test's garage changes (a new
 * default, a deletion, an added car) never reach another. A new test here needs a mobile that no
 * other test uses. Wherever a server answer fills the screen the tests wait with waitFor. They
 * reach the next screen through the intent the current one started, so each next or nextController
 * call takes one start off that activity's list.
 */
package com.lanletor.merged.carlife;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.dialog;
import static com.lanletor.merged.AppRun.first;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.nextController;
import static com.lanletor.merged.AppRun.shows;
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
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AddCarActivity;
import com.lanletor.merged.ui.activity.CarBrandActivity;
import com.lanletor.merged.ui.activity.CarTraceActivity;
import com.lanletor.merged.ui.activity.DriveReportActivity;
import com.lanletor.merged.ui.activity.ExclusiveCounselorActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineCarManagerActivity;
import com.lanletor.merged.ui.activity.ViolationQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CarsTest {

    @Test
    public void theTabShowsTheDefaultCarWithTodaysDriveData() {
        MainActivity main = carLifeTab("13918000001");
        View tab = main.getWindow().getDecorView();
        // Both conditions matter: the plate shows once the car list arrives, but the mileage keeps
        // its "--" placeholder until the drive data comes. Waiting for the plate alone could read
        // "--" below.
        waitFor(() -> shows(tab, "沪A10001") && !"--".equals(text(main, R.id.tv_mileage)));
        assertTrue(shows(tab, "朗逸-2019款 1.5L 自动舒适版"));
        assertTrue(shows(tab, "已认证"));
        // Today's two trips of the car's GPS device: 18.36 + 7.52 km, the last at 32 km/h.
        assertEquals("25.88", text(main, R.id.tv_mileage));
        // The trip count and the last speed come with the mileage, so the wait above covers them
        // too.
        assertEquals("2次", text(main, R.id.tv_driveCount));
        assertEquals("32Km/h", text(main, R.id.tv_carSpeed));
        // The owners' news of the master 14008882608.
        assertTrue(shows(tab, "发动机异响的常见原因"));
        // The certified car's licence reminder.
        click(main.findViewById(R.id.tv_changeAlert));
        // The message is compared exactly, newline included: the VIN on the first line, the expiry
        // date on the second.
        assertEquals("车架号：LSVNV2187N0000001\n证件到期时间：2030-06-30",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withoutSignInTheTabShowsNoCarAndAddingOneOpensLogin() {
        MainActivity main = carLifeTab(null);
        // Checked right after the tab opens, with no wait: signed out, the tab keeps the
        // placeholder and hides the car block.
        assertEquals("--", text(main, R.id.tv_mileage));
        assertEquals(View.GONE, main.findViewById(R.id.carInfo_Layout).getVisibility());
        click(main.findViewById(R.id.tv_addCar));
        // Both the add-car entry and the violation entry need a sign-in. next fails unless
        // LoginActivity was the screen started, and that is the whole check.
        next(main, LoginActivity.class);
        click(main.findViewById(R.id.tv_violation));
        next(main, LoginActivity.class);
        // Calling the traffic police needs none.
        click(main.findViewById(R.id.tv_callPlice));
        // Calling goes through a confirmation dialog; only its positive button starts the intent
        // whose tel: data is checked.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:122", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void theGarageSetsTheDefaultCarWhichTheTabThenShowsAndDeletesAnother() {
        MainActivity main = carLifeTab("13918000002");
        View tab = main.getWindow().getDecorView();
        waitFor(() -> shows(tab, "沪A10001"));
        click(main.findViewById(R.id.tv_mineCar));
        ActivityController<MineCarManagerActivity> garage = nextController(main, MineCarManagerActivity.class);
        ListView list = garage.get().findViewById(R.id.listView);
        // The list is waited on by its children because rows exist only once the answer has filled
        // the adapter and the list has laid them out. This user starts with two cars.
        waitFor(() -> list.getChildCount() == 2);
        // Row 1 is the second car, which is not yet the default, so its button offers to set it.
        assertEquals("车牌号：浙A20002", text(list.getChildAt(1), R.id.tv_carNumber));
        assertEquals("设置为默认", text(list.getChildAt(1), R.id.tv_setDefult));

        // Setting row 1 as default relabels both rows: row 1 then reads as already default and row
        // 0 goes back to the offer.
        click(list.getChildAt(1).findViewById(R.id.tv_setDefult));
        waitFor(() -> "已设置默认".equals(text(list.getChildAt(1), R.id.tv_setDefult)));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("设置为默认", text(list.getChildAt(0), R.id.tv_setDefult));
        // CarLifeFragment hears of it and shows the new default car, which has no GPS.
        waitFor(() -> shows(tab, "浙A20002"));
        // The new default car has no GPS, so the mileage returns to the placeholder.
        assertEquals("--", text(main, R.id.tv_mileage));

        // Row 0 holds the former default, which can now be deleted. The delete asks first, and the
        // positive button confirms it.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // texts also reads rows outside the window, so the deleted plate is absent from the whole
        // list, not only from what is in sight.
        assertFalse(texts(list).contains("车牌号：沪A10001"));
    }

    @Test
    public void aCarAddedInTheGarageJoinsItsListAndTheServerRefusesABadOrKnownVin() {
        MainActivity main = carLifeTab("13918000003");
        waitFor(() -> shows(main.getWindow().getDecorView(), "沪A10001"));
        click(main.findViewById(R.id.tv_mineCar));
        ActivityController<MineCarManagerActivity> garage = nextController(main, MineCarManagerActivity.class);
        ListView list = garage.get().findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 2);
        // The title bar's right-hand action opens the add-car form.
        click(garage.get().findViewById(R.id.tv_right));
        AddCarActivity add = next(garage.get(), AddCarActivity.class);
        ((EditText) add.findViewById(R.id.et_licenseNumber)).setText("苏E30003");
        ((EditText) add.findViewById(R.id.et_engineNumber)).setText("LJO30003");
        ((EditText) add.findViewById(R.id.et_vin)).setText("LSGJA52U0J000003");
        // This VIN has 16 characters, so the form's own length check refuses it before any
        // request. The toast is there at once, without waitFor.
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请输入17位车架号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_vin)).setText("LSGJA52UIJ0000003");
        // The brand picker is not walked through: its start is only checked, and receiveResult
        // hands back the extras it would return.
        click(add.findViewById(R.id.tv_carInfo));
        Intent brand = shadowOf(add).getNextStartedActivity();
        assertEquals(CarBrandActivity.class.getName(), brand.getComponent().getClassName());
        // What CarBrandActivity hands back once brand, series and model are picked.
        shadowOf(add).receiveResult(brand, Activity.RESULT_OK, new Intent().putExtra("modelName", "别克-英朗-2018款 18T")
                .putExtra("carName", "别克").putExtra("typeName", "英朗").putExtra("carInfo", "2018款 18T").putExtra("carImagePath", ""));
        // The form shows the modelName extra as the picked model.
        assertTrue(shows(add.getWindow().getDecorView(), "别克-英朗-2018款 18T"));
        click(add.findViewById(R.id.tv_submit));
        // The VIN set above has 17 characters and passes the local length check, so this refusal
        // comes with the server's answer; that is why it is waited for.
        waitFor(() -> "请输入正确的车架号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.et_vin)).setText("LSVNV2187N0000001");
        click(add.findViewById(R.id.tv_submit));
        waitFor(() -> "该车辆已添加".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) add.findViewById(R.id.et_vin)).setText("LSGJA52U0J0000003");
        // A new 17-character VIN: this time the save succeeds and the form finishes itself, and
        // the toast is checked after that.
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new car arrives as a third row once the garage is paused and resumed.
        garage.pause().resume();
        waitFor(() -> list.getChildCount() == 3);
        // The row joins the brand and series from the picked result with a space.
        assertTrue(texts(list).contains("品牌车型：别克 英朗"));
    }

    @Test
    public void aCarCompletedFromTheDriveReportIsSavedIntoTheSameCarButNotWithAnotherCarsVin() {
        MainActivity main = carLifeTab("13918000006");
        waitFor(() -> shows(main.getWindow().getDecorView(), "沪A10001"));
        // The default car made the one without GPS, whose drive report offers to complete it.
        click(main.findViewById(R.id.tv_mineCar));
        ListView list = next(main, MineCarManagerActivity.class).findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 2);
        click(list.getChildAt(1).findViewById(R.id.tv_setDefult));
        waitFor(() -> shows(main.getWindow().getDecorView(), "浙A20002"));
        click(main.findViewById(R.id.tv_driveReport));
        DriveReportActivity report = next(main, DriveReportActivity.class);
        // The hint on the report opens the add-car form for the default car, with that car's data
        // filled in (see the engine number checked further down).
        click(report.findViewById(R.id.tv_hintText));
        AddCarActivity add = next(report, AddCarActivity.class);
        ((EditText) add.findViewById(R.id.et_vin)).setText("LSVNV2187N0000001");
        click(add.findViewById(R.id.tv_submit));
        waitFor(() -> "该车辆已添加".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) add.findViewById(R.id.et_vin)).setText("LFMAP22C0L0000002");
        ((EditText) add.findViewById(R.id.et_engineNumber)).setText("M20A0000099");
        click(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);

        // A second start with the same mobile, so the default car and the completed data must come
        // back from the server rather than from the first run's screens.
        MainActivity again = carLifeTab("13918000006");
        waitFor(() -> shows(again.getWindow().getDecorView(), "浙A20002"));
        click(again.findViewById(R.id.tv_driveReport));
        DriveReportActivity report2 = next(again, DriveReportActivity.class);
        click(report2.findViewById(R.id.tv_hintText));
        // The engine number saved above fills the form again, which shows the save went into this
        // same car.
        assertEquals("M20A0000099", text(next(report2, AddCarActivity.class), R.id.et_engineNumber));
        click(again.findViewById(R.id.tv_mineCar));
        ListView cars = next(again, MineCarManagerActivity.class).findViewById(R.id.listView);
        // Still two cars: completing the car updated it in place and added no third one.
        waitFor(() -> cars.getChildCount() == 2);
    }

    @Test
    public void theDriveReportShowsTodayAndThenThePickedDay() {
        MainActivity main = carLifeTab("13918000004");
        waitFor(() -> shows(main.getWindow().getDecorView(), "沪A10001"));
        click(main.findViewById(R.id.tv_driveReport));
        DriveReportActivity report = next(main, DriveReportActivity.class);
        // Today's two trips: 1.2 h (0.3 h fast), 1 speeding, 3 sudden starts, 1 sudden stop.
        waitFor(() -> "1H".equals(text(report, R.id.tv_driveDate)));
        assertEquals("0H", text(report, R.id.tv_heightDate));
        assertEquals(Arrays.asList("1次", "3次", "1次"), Arrays.asList(text(report, R.id.tv_speedCount),
                text(report, R.id.tv_upSpeedCount), text(report, R.id.tv_downSpeedCount)));
        // Each rating has its own field. Yesterday's larger figures change the total-time rating
        // and the count rating.
        assertEquals(Arrays.asList("适宜", "正常", "警告"), Arrays.asList(text(report, R.id.tv_totalTime),
                text(report, R.id.tv_topTime), text(report, R.id.tv_topCount)));

        // Yesterday by the device's calendar; Calendar.add rolls month and year over, so the
        // picked date and the expected yyyy-MM-dd text agree on the first of a month too.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        click(report.findViewById(R.id.tv_right));
        // The date picker shows inside a dialog. dialog waits for the one that holds a DatePicker.
        Dialog picker = dialog(v -> first(v, DatePicker.class) != null);
        DatePicker date = first(picker.getWindow().getDecorView(), DatePicker.class);
        date.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // The confirm button is found by its text and tapped. The report's title then shows the
        // picked day.
        tap(picker.getWindow().getDecorView(), "确定");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()), text(report, R.id.tv_right));
        // Yesterday's one trip: 1.6 h (1 h fast), 3 speeding, 2 and 2 sudden starts and stops.
        waitFor(() -> "2H".equals(text(report, R.id.tv_driveDate)));
        // Yesterday's three speeding events raise the count rating above today's.
        assertEquals("需适当减少驾驶量", text(report, R.id.tv_totalTime));
        assertEquals("严重警告", text(report, R.id.tv_topCount));
        assertEquals("2次", text(report, R.id.tv_downSpeedCount));
    }

    @Test
    public void theViolationQueryAndTheTraceShowTheDefaultCars() {
        MainActivity main = carLifeTab("13918000005");
        waitFor(() -> shows(main.getWindow().getDecorView(), "沪A10001"));
        click(main.findViewById(R.id.tv_violation));
        ViolationQueryActivity violations = next(main, ViolationQueryActivity.class);
        ListView list = violations.findViewById(R.id.listView);
        // The adapter count is used rather than the list's children, since the adapter holds every
        // record whether or not its row is laid out.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The count field matches the two records loaded above.
        assertEquals(Arrays.asList("2次", "5分", "300元"), Arrays.asList(text(violations, R.id.tv_count),
                text(violations, R.id.tv_grade), text(violations, R.id.tv_money)));
        assertTrue(shows(list, "不按导向车道行驶"));

        // The click goes to main again, and next reads main's own starts, so starts made by the
        // violation screen do not get in the way.
        click(main.findViewById(R.id.tv_carTrace));
        CarTraceActivity trace = next(main, CarTraceActivity.class);
        // This is the same speed and mileage that the tab shows in the first test: each new user's
        // default car carries the same drive data.
        waitFor(() -> "32Km/h".equals(text(trace, R.id.tv_carSpeed)));
        assertEquals("25.88", text(trace, R.id.tv_mileage));
        assertTrue(shows(trace.getWindow().getDecorView(), "沪A10001"));
    }

    @Test
    public void theExclusiveCounselorsPhoneOpensTheDialer() {
        // Built directly, with neither carLifeTab nor a sign-in, and no wait comes before the
        // checks.
        ExclusiveCounselorActivity counselor = Robolectric.buildActivity(ExclusiveCounselorActivity.class).setup().get();
        assertTrue(shows(counselor.getWindow().getDecorView(), "专属顾问"));
        click(counselor.findViewById(R.id.phone_layout));
        Intent dial = shadowOf(counselor).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
