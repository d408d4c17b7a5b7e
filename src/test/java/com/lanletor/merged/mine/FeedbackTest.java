/*
 * Checks the mine tab's feedback screens: the list and one item's detail with its reply, then a
 * new feedback that is refused while empty, gets one picture, and shows up in the list with it.
 * The picture picker is never shown. Its result reaches the save screen carrying the path of a
 * small PNG written to the cache directory. The list learns of the save through a RESULT_OK
 * delivered for the intent that opened the save screen.
 */
package com.lanletor.merged.mine;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.mine.MineRun.mineTab;
import static com.lanletor.merged.mine.MineRun.open;
import static com.lanletor.merged.mine.MineRun.screen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.FeedbackDetailActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MineFeedbackActivity;
import com.lanletor.merged.ui.activity.SaveFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void theFeedbackListItsDetailAndANewOneWithAPicture() throws Exception {
        MainActivity main = mineTab("13920000021").get();
        MineFeedbackActivity list = open(main, R.id.feedback_layout, MineFeedbackActivity.class);
        View rows = list.getWindow().getDecorView();
        // screen() advances the clock 50 ms before each read, giving the server's rows time to be
        // laid out.
        waitFor(() -> shows(screen(list), "周末排队时间有点长"));
        tap(rows, "周末排队时间有点长");
        FeedbackDetailActivity detail = next(list, FeedbackDetailActivity.class);
        waitFor(() -> shows(screen(detail), "感谢反馈，周末已增加两个工位。") && shows(screen(detail), "张江洁车坊"));

        click(list.findViewById(R.id.tv_right));
        SaveFeedbackActivity save = next(list, SaveFeedbackActivity.class);
        // Submitting with no content is refused with a toast.
        save.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入反馈内容", toast());
        ((EditText) save.findViewById(R.id.et_content)).setText("洗车后玻璃仍有水印");
        // Storage permission is granted before grid item 0 starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        GridView pictures = (GridView) save.findViewById(R.id.gridview);
        pictures.performItemClick(null, 0, 0);
        Intent picker = shadowOf(save).getNextStartedActivity();
        File picture = new File(save.getCacheDir(), "watermark.png");
        // An 8 by 8 PNG is written so the returned path names a real image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(save).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // One picked picture leaves the grid holding two items.
        assertEquals(2, pictures.getAdapter().getCount());
        save.findViewById(R.id.tv_right).performClick();
        waitFor(save::isFinishing);
        // RESULT_OK for the save screen's intent makes the list show the new feedback.
        shadowOf(list).receiveResult(save.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> shows(screen(list), "洗车后玻璃仍有水印"));
        tap(rows, "洗车后玻璃仍有水印");
        FeedbackDetailActivity mine = next(list, FeedbackDetailActivity.class);
        waitFor(() -> shows(screen(mine), "洗车后玻璃仍有水印"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.image_layout).getVisibility());
        // The new feedback's detail shows its picture area with exactly one image.
        assertEquals(1, ((GridView) mine.findViewById(R.id.gridView)).getAdapter().getCount());
    }
}
