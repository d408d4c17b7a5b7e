// Stand-in for Banner 1.x's com.youth.banner.loader.ImageLoader: the app's subclass puts each image in its view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
