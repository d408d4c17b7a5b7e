// Stand-in for multi-image-selector's me.nereo.multi_image_selector.MultiImageSelector: opens the picker screen and asks for the result.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {
    private final Context context;
    private int count = 9;
    private ArrayList<String> origin;

    private MultiImageSelector(Context context) {
        this.context = context;
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector(context);
    }

    /** The system's picker offers the camera when it has one. */
    public MultiImageSelector showCamera(boolean show) {
        // The flag is ignored and start() never sends it; the library's builder passes it on to
        // its picker screen.
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** Up to count images (the default). */
    public MultiImageSelector multi() {
        return this;
    }

    /** The paths already chosen: the result keeps them and adds the new picks. */
    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        activity.startActivityForResult(intent, requestCode);
    }
}
