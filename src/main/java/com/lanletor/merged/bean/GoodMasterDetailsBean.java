/*
 * Groups one GoodMasterBean with two lists: comments of the type GoodMasterCommentListBean wraps,
 * and articles of GoodMasterNewsBean.ArticleBean, the type GoodMasterNewListBean wraps.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class GoodMasterDetailsBean {
    private GoodMasterBean goodmaster;

    public GoodMasterBean getGoodmaster() {
        return goodmaster;
    }

    public void setGoodmaster(GoodMasterBean goodmaster) {
        this.goodmaster = goodmaster;
    }

    /**
     * Declared after the goodmaster accessors, which has no effect on access. Each list is stored
     * and returned by reference without copying.
     */
    private List<GoodMasterCommentBean> commentList;
    private List<GoodMasterNewsBean.ArticleBean> articleList;

    public List<GoodMasterCommentBean> getCommentList() {
        return commentList;
    }


    public void setCommentList(List<GoodMasterCommentBean> commentList) {
        this.commentList = commentList;
    }

    public List<GoodMasterNewsBean.ArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<GoodMasterNewsBean.ArticleBean> articleList) {
        this.articleList = articleList;
    }
}
