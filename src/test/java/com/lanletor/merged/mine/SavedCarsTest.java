/*
 * Follows a new car and a used car, or asks about both, through the API. Then it checks that the
 * mine tab's list opens the new car's details. opensTheNewCar taps the car's name, checks that a
 * third model is absent, and waits for the details screen to show the price.
 */
package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.text;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.mine.MineRun.mineTab;
import static com.lanletor.merged.mine.MineRun.open;
import static com.lanletor.merged.mine.MineRun.screen;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineCollectActivity;
import com.lanletor.merged.ui.activity.MineReserveCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A new and then a used car followed or reserved earlier: the mine tab's lists (and its 爱车收藏 count) hold the new car, which opens. */
@RunWith(RobolectricTestRunner.class)
public class SavedCarsTest {

    @Test
    public void aSavedCarOpensItsDetails() {
        ActivityController<MainActivity> controller = mineTab("13920000051");
        MainActivity main = controller.get();
        // The tab's purchase-order count must have loaded before the follows are made.
        waitFor(() -> text(main, R.id.tv_buy_car_order).startsWith("购车订单("));
        for (String car : new String[]{"N1002", "U2001"}) {
            Api.getApiService().addFollow(json("{\"carId\":\"" + car + "\",\"oprType\":\"01\",\"userType\":\"00\"}")).toBlocking().first();
        }
        // Pausing and resuming makes the tab read its counts again; "1" is expected although two
        // cars were followed.
        controller.pause().resume();
        waitFor(() -> "1".equals(text(main, R.id.tv_carNumber)));
        opensTheNewCar(open(main, R.id.car_layout, MineCollectActivity.class), "丰田 卡罗拉", "新车价：13.68万");
    }

    @Test
    public void aReservedCarOpensItsDetails() {
        MainActivity main = mineTab("13920000052").get();
        for (String car : new String[]{"N1004", "U2001"}) {
            Api.getApiService().getCarConsult(json("{\"customerId\":\"" + car + "\",\"carSteId\":\"S1\",\"cttPhe\":\"13920000052\"}")).toBlocking().first();
        }
        opensTheNewCar(open(main, R.id.reserve_layout, MineReserveCarActivity.class), "宝马 3系", "新车价：34.89万");
    }

    /**
     * The name is tapped on a screen() that has had 50 ms to lay out the server's list.
     */
    private static void opensTheNewCar(Activity list, String car, String price) {
        tap(screen(list), car);
        assertFalse(shows(screen(list), "本田 雅阁"));
        GoodCarDetailsActivity details = next(list, GoodCarDetailsActivity.class);
        waitFor(() -> shows(screen(details), price));
    }

    /**
     * Wraps a JSON string as a UTF-8 application/json body for the two API calls above.
     */
    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
