// Stand-in for com.jaydenxiao.common.commonutils.ImageLoaderUtils (jaydenxiao common library).
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderUtils {
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;

    public static void display(Context context, ImageView imageView, String url) {
        // A flat grey is shown where the library shows its own loading and error images.
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    /** Shows defaultRes while loading and when the image cannot be loaded. */
    public static void displayDefaultBg(Context context, ImageView imageView, String url, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }
}
