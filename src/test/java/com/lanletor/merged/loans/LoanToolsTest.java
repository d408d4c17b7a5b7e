/*
 * Robolectric tests of the car-loan tab's tools: the banner's scheme and calculator slides, the
 * loan application and the car valuation. chooseCar selects brand, series and model through
 * CarBrandActivity and CarTypeActivity, adding date and mileage when asked. It then passes the
 * results back and checks the joined text on the form. chooseCity fills the region through the
 * LoanRun picker. The application and valuation tests both use these helpers and check the
 * server's answer shown in an alert or in AssessResultActivity.
 */
package com.lanletor.merged.loans;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.back;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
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
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AssessResultActivity;
import com.lanletor.merged.ui.activity.CarAssessActivity;
import com.lanletor.merged.ui.activity.CarBrandActivity;
import com.lanletor.merged.ui.activity.CarTypeActivity;
import com.lanletor.merged.ui.activity.ExclusiveCounselorActivity;
import com.lanletor.merged.ui.activity.LoanApplyActivity;
import com.lanletor.merged.ui.activity.LoanCalculateActivity;
import com.lanletor.merged.ui.activity.LoanRecordActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.SchemeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoanToolsTest {

    @Test
    public void bannerOpensTheSchemeThenTheCalculatorWhichComputesTheMonthlyPayment() {
        MainActivity main = loanTab();
        click(shown(main, R.id.banner));
        SchemeDetailsActivity scheme = next(main, SchemeDetailsActivity.class);
        assertTrue(shows(scheme.getWindow().getDecorView(), "方案详情"));

        // Three seconds on, the banner's next slide opens the calculator instead of the scheme
        // details.
        advance(Duration.ofSeconds(3));
        click(shown(main, R.id.banner));
        LoanCalculateActivity calc = next(main, LoanCalculateActivity.class);
        TextView money = calc.findViewById(R.id.tv_money);
        assertEquals("1.8", ((TextView) calc.findViewById(R.id.tv_rate)).getText().toString());
        ((EditText) calc.findViewById(R.id.et_loan_money)).setText("10000");
        // The figures match principal / months + principal × rate%: 10000 / 3 + 180 = 3513.33.
        assertEquals("3513.33元", money.getText().toString());

        RecyclerView terms = calc.findViewById(R.id.rv);
        // The third term item sets the rate to 1.4. This gives 10000 / 12 + 140 = 973.33.
        terms.getChildAt(2).findViewById(R.id.tv_month).performClick();
        assertEquals("1.4", ((TextView) calc.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("973.33元", money.getText().toString());

        ((EditText) calc.findViewById(R.id.et_loan_money)).setText("20000000");
        assertEquals("超出额度", toast());
        assertEquals("973.33元", money.getText().toString());
    }

    /** CarBrandActivity (its letter index, a brand), CarTypeActivity (a type, a model; date and mileage when asked). */
    private static void chooseCar(Activity form, boolean withDateAndMileage) {
        click(form, R.id.tv_carInfo);
        CarBrandActivity brands = started(form, CarBrandActivity.class);
        waitFor(() -> shows(brands.getWindow().getDecorView(), "宝马"));
        View index = brands.findViewById(R.id.indexBar);
        // A touch-down at 7/8 of the index bar's height, near its right-hand letters, shows "F" as
        // the hint.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, index.getHeight() * 7 / 8f, 0));
        assertEquals("F", ((TextView) brands.findViewById(R.id.tvSideBarHint)).getText().toString());
        tap(screen(brands), "宝马");
        CarTypeActivity types = started(brands, CarTypeActivity.class);
        waitFor(() -> shows(types.getWindow().getDecorView(), "宝马3系"));
        tap(screen(types), "宝马3系");
        waitFor(() -> shows(types.getWindow().getDecorView(), "2022款 325Li M运动套装"));
        tap(screen(types), "2022款 325Li M运动套装");
        // With date and mileage asked for, confirming first reports the missing date. pick() takes
        // the month 1-based, so (2022, 3, 1) is 1 March 2022. Mileage option 3 then shows "3".
        if (withDateAndMileage) {
            click(types, R.id.but_confirm);
            assertEquals("请选择上牌时间", toast());
            click(types, R.id.tv_choose_date);
            pick(2022, 3, 1);
            click(types, R.id.tv_choose_mile);
            pick(3);
            assertTrue(shows(types.getWindow().getDecorView(), "3"));
            click(types, R.id.but_confirm);
        }
        // Without date and mileage, tapping the model finishes the type screen by itself.
        assertTrue(types.isFinishing());
        // Results go back innermost first: from the type screen to the brand screen, then from the
        // brand screen to the form.
        back(brands, types);
        back(form, brands);
        // The form shows brand, series and model joined with hyphens.
        assertEquals("宝马-宝马3系-2022款 325Li M运动套装", ((TextView) form.findViewById(R.id.tv_carInfo)).getText().toString());
    }

    /** The city picker: province and city (the region list is asked for at the first tap). */
    private static void chooseCity(Activity form, int province, int city) {
        click(form, R.id.tv_area);
        // Province and city are wheel indexes: (1, 0) gives "浙江杭州" and (0, 0) gives the first city
        // of the first province.
        pick(province, city);
    }

    @Test
    public void applyingForALoanSubmitsTheCarAndShowsItsValuationThenTheCounsellor() {
        MainActivity main = loanTab();
        // Applying while signed out opens LoginActivity, and after signIn the same button opens
        // the form.
        click(shown(main, R.id.tv_apply));
        next(main, LoginActivity.class);
        signIn("13919000011");
        click(shown(main, R.id.tv_apply));
        LoanApplyActivity apply = next(main, LoanApplyActivity.class);
        // An empty form reports the missing car before anything else.
        click(apply, R.id.but_confirm);
        assertEquals("请选择车辆信息", toast());

        click(apply, R.id.tv_date);
        // Option 2 of this picker shows "100000". The loan records later list it as "100000.0".
        pick(2);
        assertEquals("100000", ((TextView) apply.findViewById(R.id.tv_date)).getText().toString());
        chooseCar(apply, true);
        click(apply, R.id.but_confirm);
        assertEquals("请选择所在区域", toast());
        chooseCity(apply, 1, 0);
        assertEquals("浙江杭州", ((TextView) apply.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_brand_num)).setText("浙a12345");
        click(apply, R.id.but_confirm);
        assertEquals("请输入正确车牌", toast());

        ((EditText) apply.findViewById(R.id.et_brand_num)).setText("浙A12345");
        click(apply, R.id.but_confirm);
        AlertDialog result = alert();
        // The valuation message must match "low万~high万" exactly, with low below high.
        Matcher m = Pattern.compile("您的车辆估值：([\\d.]+)万~([\\d.]+)万").matcher(shadowOf(result).getMessage());
        assertTrue(m.matches());
        assertTrue(Double.parseDouble(m.group(1)) < Double.parseDouble(m.group(2)));
        // Confirming the alert finishes the form and opens the counsellor screen.
        click(result.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(apply.isFinishing());
        ExclusiveCounselorActivity counsellor = next(apply, ExclusiveCounselorActivity.class);
        assertTrue(shows(counsellor.getWindow().getDecorView(), "专属顾问"));

        click(shown(main, R.id.tv_loans));
        LoanRecordActivity records = next(main, LoanRecordActivity.class);
        waitFor(() -> shows(records.getWindow().getDecorView(), "100000.0"));
    }

    @Test
    public void valuingACarShowsTheRangeFromLowToHigh() throws Exception {
        MainActivity main = loanTab();
        click(shown(main, R.id.tv_assess));
        CarAssessActivity assess = next(main, CarAssessActivity.class);
        chooseCar(assess, false);
        // With car and city chosen but no date, the first missing field reported is the mileage.
        chooseCity(assess, 0, 0);
        click(assess, R.id.tv_assess);
        assertEquals("请选择行驶里程", toast());
        click(assess, R.id.tv_date);
        pick(2022, 3, 1);
        click(assess, R.id.tv_mileage);
        pick(3);
        ((EditText) assess.findViewById(R.id.et_number)).setText("沪A12345");
        click(assess, R.id.tv_assess);
        // The result screen opens only after the server answers, so the test waits for a started
        // activity.
        waitFor(() -> shadowOf(assess).peekNextStartedActivity() != null);
        AssessResultActivity result = next(assess, AssessResultActivity.class);
        // The server's formula: the model's price new (34.89), times 0.85 a year since 2022-03-01, less 2% per 10,000 km (3).
        double years = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse("2022-03-01").getTime()) / (365.25 * 86400000L);
        double value = 34.89 * Math.pow(0.85, years) * (1 - 3 * 0.02);
        // The shown range is 0.92 to 1.05 times the value. For example, after 2 years: 34.89 ×
        // 0.7225 × 0.94 ≈ 23.70, shown as "21.80万~24.88万".
        assertEquals(String.format(Locale.US, "%.2f万~%.2f万", value * 0.92, value * 1.05),
                ((TextView) result.findViewById(R.id.tv_price)).getText().toString());

        // The car chosen again after the date and mileage keeps them.
        chooseCar(assess, false);
        // The valuation goes through with no toast, because the date and mileage chosen before are
        // kept.
        click(assess, R.id.tv_assess);
        waitFor(() -> shadowOf(assess).peekNextStartedActivity() != null);
        next(assess, AssessResultActivity.class);
    }
}
