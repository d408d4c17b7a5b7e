/*
 * Holds the user's feedback entries, each with its text, images, reply and two timestamps, all
 * kept as Strings; getFeedbackList returns null when no list was set.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MineFeedBackBean {

    private List<FeedBackDetails> feedbackList;

    public List<FeedBackDetails> getFeedbackList() {
        return feedbackList;
    }

    /**
     * One feedback entry. Every field has a getter and a setter, none is checked, and a screen
     * must allow reply and replyTime to be null or empty.
     */
    public static class FeedBackDetails {

        private String id;
        private String content;
        /**
         * imgList is a single String, not a list; splitting it into separate images, if it holds
         * several, is left to the caller.
         */
        private String imgList;
        private String reply;
        private String replyTime;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgList() {
            return imgList;
        }

        public void setImgList(String imgList) {
            this.imgList = imgList;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
