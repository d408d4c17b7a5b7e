/*
 * Pairs one article with its list of GoodMasterNewsCommentBean comments; both are read-only from
 * outside.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class GoodMasterNewsBean {

    private ArticleBean article;
    /**
     * Uses the standalone GoodMasterNewsCommentBean type rather than a nested class, so changes to
     * that type also reach this list.
     */
    private List<GoodMasterNewsCommentBean> comments;

    public ArticleBean getArticle() {
        return article;
    }

    public List<GoodMasterNewsCommentBean> getComments() {
        return comments;
    }

    /**
     * Article entry: id, title, content and createtime have setters, readcount does not.
     */
    public static class ArticleBean {

        private String id;
        private String title;
        private String content;
        /**
         * readcount is a string, so incrementing or comparing it needs parsing first.
         */
        private String readcount;
        private String createtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReadcount() {
            return readcount;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
