// Stand-in for RongCloud IM's io.rong.imkit.RongIM: connect answers from the token alone; no chat service is rebuilt.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread: the user id is the token up to its first ':' (all of it if none). */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(token)) {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            } else {
                callback.onSuccess(token.split(":", 2)[0]);
            }
        });
    }

    /** Accepted: there is no chat service to cache it for. */
    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    /** Accepted: there is no chat screen to start. */
    public void startPrivateChat(Context context, String targetUserId, String title) {
    }
}
