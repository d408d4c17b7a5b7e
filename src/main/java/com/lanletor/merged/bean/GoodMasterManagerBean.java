/*
 * Holds two separate comment lists: userCommentList of UserCommentListBean entries and
 * userArticleCommentList of UserArticleCommentListBean entries. Both lists are read-only from
 * outside, while each entry type has setters for most of its fields. The two entry types share
 * content and createtime fields but have no common supertype, so code that handles both must treat
 * them apart.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class GoodMasterManagerBean {

    /**
     * Neither list has a setter, and this class never assigns them, so callers iterating them need
     * a null check.
     */
    private List<UserCommentListBean> userCommentList;
    private List<UserArticleCommentListBean> userArticleCommentList;

    public List<UserCommentListBean> getUserCommentList() {
        return userCommentList;
    }

    public List<UserArticleCommentListBean> getUserArticleCommentList() {
        return userArticleCommentList;
    }

    /**
     * goodmasterid and goodmastername have getters only; brands, spare2 and the comment fields can
     * be changed in place.
     */
    public static class UserCommentListBean {

        private String goodmasterid;
        private String goodmastername;
        private String brands;
        private String spare2;
        private String commentname;
        private String content;
        /**
         * Grade is a string like the other fields, so parse it before any numeric use.
         */
        private String grade;
        private String createtime;

        public String getGoodmasterid() {
            return goodmasterid;
        }

        public String getGoodmastername() {
            return goodmastername;
        }

        public String getBrands() {
            return brands;
        }

        public void setBrands(String brands) {
            this.brands = brands;
        }

        public String getSpare2() {
            return spare2;
        }

        public void setSpare2(String spare2) {
            this.spare2 = spare2;
        }

        public String getCommentname() {
            return commentname;
        }

        public void setCommentname(String commentname) {
            this.commentname = commentname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * articleid is read-only; title, leavname, content, islike and createtime have setters.
     */
    public static class UserArticleCommentListBean {

        private String articleid;
        private String title;
        private String leavname;
        private String content;
        /**
         * islike is a string, not a boolean, so compare it as text and expect null when unset.
         */
        private String islike;
        private String createtime;

        public String getArticleid() {
            return articleid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLeavname() {
            return leavname;
        }

        public void setLeavname(String leavname) {
            this.leavname = leavname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
