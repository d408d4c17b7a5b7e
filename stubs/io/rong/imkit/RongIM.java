// Stand-in for RongCloud IM's io.rong.imkit.RongIM: connect answers from the token alone; the chats started and the
// user info given are kept in memory, for the conversation list; no chat service or chat screen is rebuilt.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private final List<Conversation> conversations = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread: the user id is the token up to its first ':' (all of it if none). */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // onTokenIncorrect is never called here, unlike RongCloud, whose server rejects a bad
            // token.
            if (TextUtils.isEmpty(token)) {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            } else {
                callback.onSuccess(token.split(":", 2)[0]);
            }
        });
    }

    /** Kept by user id, for the chats with that user. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfos.put(userInfo.getUserId(), userInfo);
    }

    /** Puts the chat with the user first in the conversation list, once (no chat screen is opened). */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        conversations.removeIf(c -> c.getTargetId().equals(targetUserId));
        conversations.add(0, new Conversation(targetUserId, title, userInfos.get(targetUserId)));
    }

    /** The chats started, newest first. */
    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }
}
