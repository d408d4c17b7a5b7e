/*
 * Walks a used car's detail screen, reached through the used-car tab of the good-car page. It
 * checks the record lines, the picture preview intent and the single test-report picture. A
 * consult is then tried twice. With no store chosen it opens no result even with a valid phone.
 * Once a store is picked from the store list, the result shows the car, its down payment and that
 * store.
 */
package com.lanletor.merged.goodcar;

import static com.lanletor.merged.AppRun.back;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.dialogWith;
import static com.lanletor.merged.AppRun.first;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.screen;
import static com.lanletor.merged.AppRun.settle;
import static com.lanletor.merged.AppRun.shown;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.started;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.goodcar.GoodCarRun.goodCarTab;
import static com.lanletor.merged.goodcar.GoodCarRun.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.CarAddressListActivity;
import com.lanletor.merged.ui.activity.CarConsultResultActivity;
import com.lanletor.merged.ui.activity.GoodCarUsedCarDetailsActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.PreviewCarImageActivity;
import com.lanletor.merged.ui.activity.TestReportDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsedCarDetailsTest {

    @Test
    public void aUsedCarsRecordPicturesTestReportAndAConsultAtTheChosenStore() {
        MainActivity main = goodCarTab();
        signIn("13916000041");
        waitFor(() -> shows(screen(main), "本田 雅阁"));
        tap(screen(main), "二手车");
        tap(screen(main), "本田 雅阁");
        GoodCarUsedCarDetailsActivity details = next(main, GoodCarUsedCarDetailsActivity.class);
        View page = screen(details);
        waitFor(() -> shows(page, "全款价:12.8万"));
        // The "￥3.84万" here reappears as "首付3.84万元" on the consult result, and it is 30% of the
        // 12.8 full price.
        assertTrue(shows(page, "￥3.84万") && shows(page, "4.2万公里") && shows(page, "0次过户"));
        assertTrue(shows(page, "检测师: 检测师 王工") && shows(page, "店铺当前在售36辆"));

        click(details, R.id.tv_car_trim);
        waitFor(() -> shown(details, R.id.gridView) != null);
        GridView pictures = shown(details, R.id.gridView);
        waitFor(() -> pictures.getChildCount() == 2);
        // Tapping picture 0 puts the matching file first in the preview's "images" list.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        PreviewCarImageActivity preview = next(details, PreviewCarImageActivity.class);
        assertTrue(preview.getIntent().getStringArrayListExtra("images").get(0).endsWith("car-U2001-0002-1.png"));

        click(details, R.id.tv_details);
        TestReportDetailsActivity report = next(details, TestReportDetailsActivity.class);
        // The report pictures come as a list under the "image_url" extra, and this car has one.
        List<String> reportPictures = report.getIntent().getStringArrayListExtra("image_url");
        assertEquals(1, reportPictures.size());
        assertTrue(reportPictures.get(0).endsWith("car-U2001-0007-1.png"));
        assertTrue(shows(screen(report), "检测报告"));

        click(details, R.id.tv_advisory);
        View noStore = dialogWith(EditText.class);
        // Unlike a new car, the used car's consult dialog has no preset store and asks for one.
        assertTrue(shows(noStore, "请选择咨询门店"));
        first(noStore, EditText.class).setText("13916000041");
        tap(noStore, "立即咨询");
        settle();
        // Even a valid phone gets no result screen while no store is chosen.
        assertNull(opened(details, CarConsultResultActivity.class));

        click(details, R.id.tv_advisory);
        // Tapping the store prompt in the dialog opens the store list. After returning, the dialog
        // shows the store picked there.
        tap(dialogWith(EditText.class), "请选择咨询门店");
        CarAddressListActivity stores = started(details, CarAddressListActivity.class);
        waitFor(() -> shows(screen(stores), "浦东张江提车中心"));
        tap(screen(stores), "浦东张江提车中心");
        back(details, stores);
        View withStore = dialogWith(EditText.class);
        assertTrue(shows(withStore, "浦东张江提车中心"));
        first(withStore, EditText.class).setText("13916000041");
        tap(withStore, "立即咨询");
        settle();
        CarConsultResultActivity result = next(details, CarConsultResultActivity.class);
        // The result shows the down payment rather than the full price.
        assertTrue(shows(screen(result), "本田 雅阁") && shows(screen(result), "首付3.84万元"));
        assertTrue(shows(screen(result), "浦东张江提车中心"));
    }
}
