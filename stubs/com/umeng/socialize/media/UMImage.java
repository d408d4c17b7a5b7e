// Stand-in for Umeng share's com.umeng.socialize.media.UMImage: an image to share (a resource or a URL).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resource) {
    }

    public UMImage(Context context, String url) {
    }
}
