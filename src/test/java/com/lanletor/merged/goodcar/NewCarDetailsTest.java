/*
 * Exercises a new car's detail screen opened from the good-car tab. The first test checks the
 * price lines, the details web page, the pictures and their preview, the scheme screen, and the
 * store list with the nearest store first. It also checks that a share with no app to take it
 * shows nothing. The second shows that saving a car needs sign-in and that a second save removes
 * the car. The third shows that a consult with a short phone opens nothing, while a full one opens
 * the result and lists the car as reserved. BuyCarTest reuses openDetails.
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
import static com.lanletor.merged.AppRun.texts;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.goodcar.GoodCarRun.goodCarTab;
import static com.lanletor.merged.goodcar.GoodCarRun.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.CarAddressListActivity;
import com.lanletor.merged.ui.activity.CarConsultResultActivity;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineCollectActivity;
import com.lanletor.merged.ui.activity.MineReserveCarActivity;
import com.lanletor.merged.ui.activity.PreviewCarImageActivity;
import com.lanletor.merged.ui.activity.SchemeDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewCarDetailsTest {

    /** The good-car tab, then the new car's row. */
    static GoodCarDetailsActivity openDetails(MainActivity main, String carName) {
        // The row appears only once the tab's list has loaded, so the test waits before tapping
        // it.
        waitFor(() -> shows(screen(main), carName));
        tap(screen(main), carName);
        GoodCarDetailsActivity details = next(main, GoodCarDetailsActivity.class);
        // The details count as ready once the consult count shows and the store address is filled;
        // the store checks that follow depend on it.
        waitFor(() -> shows(screen(details), "咨询人数") && !((TextView) details.findViewById(R.id.tv_storeAddress)).getText().toString().isEmpty());
        return details;
    }

    @Test
    public void picturesSchemeAndTheStoreChosenFromTheNearestFirstList() {
        GoodCarDetailsActivity details = openDetails(goodCarTab(), "大众 朗逸");
        View page = screen(details);
        assertTrue(shows(page, "新车价：11.99万") && shows(page, "订金：¥2,000.00") && shows(page, "需向门店支付GPS费800元"));
        assertTrue(shows(page, "浦东张江提车中心"));

        click(details, R.id.tv_carDetails);
        WebView pages = shown(details, R.id.webView);
        // The details tab loads its page as HTML data, so the image name is looked for in the last
        // loaded data.
        assertTrue(shadowOf(pages).getLastLoadDataWithBaseURL().data.contains("car-N1001-0004-1.png"));
        click(details, R.id.tv_carFacade);
        waitFor(() -> shown(details, R.id.gridView) != null);
        GridView pictures = shown(details, R.id.gridView);
        // Tapping item 1 passes the whole list to the preview: 2 images and position 1, the second
        // picture.
        waitFor(() -> pictures.getChildCount() == 2);
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        PreviewCarImageActivity preview = next(details, PreviewCarImageActivity.class);
        List<String> images = preview.getIntent().getStringArrayListExtra("images");
        assertEquals(2, images.size());
        assertTrue(images.get(1).endsWith("car-N1001-0001-2.png"));
        assertEquals(1, preview.getIntent().getIntExtra("position", 0));

        click(details, R.id.tv_details);
        SchemeDetailsActivity scheme = next(details, SchemeDetailsActivity.class);
        assertTrue(scheme.getIntent().getStringExtra("image_url").endsWith("car-N1001-0006-1.png"));

        click(details, R.id.tv_moreAddress);
        CarAddressListActivity stores = started(details, CarAddressListActivity.class);
        waitFor(() -> shows(screen(stores), "杭州滨江门店"));
        // texts keeps screen order, so comparing indexes checks that the three stores are listed
        // from the default store down to the farthest.
        List<String> rows = texts(screen(stores));
        assertTrue(rows.indexOf("浦东张江提车中心") < rows.indexOf("徐汇漕河泾门店"));
        assertTrue(rows.indexOf("徐汇漕河泾门店") < rows.indexOf("杭州滨江门店"));
        tap(screen(stores), "徐汇漕河泾门店");
        // Choosing a store finishes the list, and after returning the chosen store replaces the
        // default one on the details page.
        assertTrue(stores.isFinishing());
        back(details, stores);
        assertTrue(shows(page, "徐汇漕河泾门店"));
        assertFalse(shows(page, "浦东张江提车中心"));

        // the share fails (no sharing app): the app says nothing and the car stays shown
        int toasts = ShadowToast.shownToastCount();
        // The toast count is taken before the click and compared after the main looper is drained,
        // so any toast from the failed share would show up.
        click(details, R.id.tv_share);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(details.isFinishing());
    }

    @Test
    public void followingNeedsSignInThenTheCarIsAmongTheSavedCars() {
        MainActivity main = goodCarTab();
        GoodCarDetailsActivity details = openDetails(main, "比亚迪 秦PLUS");
        click(details, R.id.tv_collect);
        // When signed out, the save button starts the login screen instead of saving.
        assertNotNull(opened(details, LoginActivity.class));

        signIn("13916000011");
        // After sign-in the details are opened again from the tab rather than reusing the first
        // screen.
        GoodCarDetailsActivity again = openDetails(main, "比亚迪 秦PLUS");
        click(again, R.id.tv_collect);
        MineCollectActivity saved = savedCars(main);
        waitFor(() -> shows(screen(saved), "比亚迪 秦PLUS"));
        tap(screen(saved), "比亚迪 秦PLUS");
        // The saved-car row opens the details with the car's id, "N1003".
        assertEquals("N1003", opened(saved, GoodCarDetailsActivity.class).getStringExtra("id"));

        // Clicking save again on the same screen removes the car, and a new saved-cars screen no
        // longer lists it.
        click(again, R.id.tv_collect);
        MineCollectActivity after = savedCars(main);
        settle();
        assertFalse(shows(screen(after), "比亚迪 秦PLUS"));
    }

    private static MineCollectActivity savedCars(MainActivity main) {
        // settle() lets the pending save request finish before the saved list is loaded.
        settle();
        click(main, R.id.mine_Layout);
        // R.id.car_layout, in lower case, is the mine tab's saved-cars entry; R.id.car_Layout is
        // what opens the good-car tab.
        click(main, R.id.car_layout);
        return next(main, MineCollectActivity.class);
    }

    @Test
    public void consultingAtTheDefaultStoreOpensTheResultAndReservesTheCar() {
        MainActivity main = goodCarTab();
        signIn("13916000012");
        GoodCarDetailsActivity details = openDetails(main, "宝马 3系");
        click(details, R.id.tv_advisory);
        View dialog = dialogWith(EditText.class);
        // The consult dialog comes with the details page's default store already set.
        assertTrue(shows(dialog, "浦东张江提车中心"));
        first(dialog, EditText.class).setText("1391600");
        tap(dialog, "立即咨询");
        settle();
        // A seven-digit phone starts no result screen; opened drains the started intents and finds
        // none of that class.
        assertNull(opened(details, CarConsultResultActivity.class));

        click(details, R.id.tv_advisory);
        View dialog2 = dialogWith(EditText.class);
        first(dialog2, EditText.class).setText("13916000012");
        tap(dialog2, "立即咨询");
        settle();
        // With the full number, the result names the store and the car, and the car is then listed
        // among the reserved cars.
        CarConsultResultActivity result = next(details, CarConsultResultActivity.class);
        assertTrue(shows(screen(result), "浦东张江提车中心") && shows(screen(result), "宝马 3系"));

        click(main, R.id.mine_Layout);
        click(main, R.id.reserve_layout);
        MineReserveCarActivity reserved = next(main, MineReserveCarActivity.class);
        waitFor(() -> shows(screen(reserved), "宝马 3系"));
    }
}
