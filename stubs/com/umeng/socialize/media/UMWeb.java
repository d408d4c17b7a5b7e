// Stand-in for Umeng share's com.umeng.socialize.media.UMWeb: a link to share (no share goes out, so its parts are not kept).
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
