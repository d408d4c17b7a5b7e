// Stand-in for RongCloud IM's io.rong.imlib.model.Conversation: a private chat, by its target's id and title, with
// the target's user info when it was given.
package io.rong.imlib.model;

public class Conversation {
    private final String targetId;
    private final String conversationTitle;
    private final UserInfo userInfo;

    public Conversation(String targetId, String conversationTitle, UserInfo userInfo) {
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
        this.userInfo = userInfo;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    /** The target's portrait, or null without its user info. */
    public String getPortraitUrl() {
        return userInfo == null ? null : userInfo.portraitUri.toString();
    }
}
