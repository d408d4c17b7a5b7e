// Stand-in for RongCloud IM's io.rong.imlib.model.UserInfo: a chat user's id and portrait (the name is not kept; a
// chat's title names the user).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    /**
     * Package-private with no getter here; RongCloud's UserInfo exposes it through
     * getPortraitUri().
     */
    final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }
}
