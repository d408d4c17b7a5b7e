// Stand-in for RongCloud IM's io.rong.imlib.model.UserInfo: a chat user's id, name and portrait (no chat service keeps them).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
