/*
 * Robolectric tests of the three slides of the home centre banner. The first slide opens
 * BMPropagateActivity, whose goods send mini-program page requests. The second, after three
 * seconds, opens NewCarPropagateActivity, whose cars open GoodCarDetailsActivity. The third, after
 * another three seconds, switches home to the car tab. Each test clicks the banner on MainActivity
 * and takes the activity it started with next().
 */
package com.lanletor.merged.home;

import static com.lanletor.merged.AppRun.advance;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.texts;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.home.HomeRun.event;
import static com.lanletor.merged.home.HomeRun.home;
import static com.lanletor.merged.home.HomeRun.weChatPages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.BMPropagateActivity;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.NewCarPropagateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class PropagateTest {

    @Test
    public void firstCentreSlideOpensTheFeaturedProducts_aTapGoesToWeChat() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.centre_banner));
        BMPropagateActivity featured = next(main, BMPropagateActivity.class);
        // The wait is on the grid filling, since it holds the goods listed after the portrait
        // list.
        waitFor(() -> !texts(featured.findViewById(R.id.recycler_view_land)).isEmpty());
        // The portrait list shows the first three goods as name and price pairs, and the grid
        // shows the next two. The "more goods" link is visible.
        assertEquals(Arrays.asList("海博贝马 车载空气净化器", "¥299.00", "海博贝马 内饰清洁套装", "¥89.90", "海博贝马 车载冰箱", "¥599.00"),
                texts(featured.findViewById(R.id.recycler_view_portrait)));
        assertEquals(Arrays.asList("海博贝马 座椅按摩靠垫", "¥329.00", "海博贝马 手持洗车水枪", "¥199.00"),
                texts(featured.findViewById(R.id.recycler_view_land)));
        assertEquals(View.VISIBLE, featured.findViewById(R.id.tv_more_goods).getVisibility());
        assertNotNull(event("show-home-beima-special"));

        // The list is taken before the taps and keeps their order: the grid item's "id=P12" first,
        // then the portrait item's "id=P1". Neither tap starts an activity.
        List<String> pages = weChatPages();
        tap(featured.findViewById(R.id.recycler_view_land), "海博贝马 手持洗车水枪");
        tap(featured.findViewById(R.id.recycler_view_portrait), "海博贝马 车载空气净化器");
        assertEquals(Arrays.asList("pages/goods/detail?id=P12", "pages/goods/detail?id=P1"), pages);
        assertNull(shadowOf(featured).getNextStartedActivity());
    }

    @Test
    public void secondCentreSlideOpensTheNewCars_aTapOpensTheCar() {
        MainActivity main = home();
        // Advancing the clock three seconds moves the centre banner on to its second slide, which
        // the click then opens.
        advance(Duration.ofSeconds(3));
        click(main.findViewById(R.id.centre_banner));
        NewCarPropagateActivity newCars = next(main, NewCarPropagateActivity.class);
        waitFor(() -> !texts(newCars.findViewById(R.id.recycler_view_land)).isEmpty());
        assertTrue(texts(newCars.getWindow().getDecorView()).contains("新车专场"));
        // The new-car screen shows three cars in its portrait list, with prices formatted with
        // thousands separators and two decimals.
        assertEquals(Arrays.asList("大众 朗逸 2023款 1.5L 自动舒适版", "¥119,900.00", "丰田 卡罗拉 2023款 双擎 1.8L 精英版", "¥136,800.00",
                "比亚迪 秦PLUS DM-i 2023款 55km 领先型", "¥109,800.00"), texts(newCars.findViewById(R.id.recycler_view_portrait)));
        assertEquals(Arrays.asList("宝马 3系 2023款 325Li M运动套装", "¥348,900.00"), texts(newCars.findViewById(R.id.recycler_view_land)));

        // the grid starts at the fourth car
        tap(newCars.findViewById(R.id.recycler_view_land), "宝马 3系 2023款 325Li M运动套装");
        // The tapped car's id extra is "N1004", the fourth car of the list.
        Intent details = shadowOf(newCars).getNextStartedActivity();
        assertEquals(GoodCarDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("N1004", details.getStringExtra("id"));

        // the third slide opens the used cars
        advance(Duration.ofSeconds(3));
        // Three more seconds reach the third slide. Clicking it starts no new screen but selects
        // the car tab of MainActivity.
        click(main.findViewById(R.id.centre_banner));
        assertTrue(main.findViewById(R.id.car_Layout).isSelected());
    }
}
