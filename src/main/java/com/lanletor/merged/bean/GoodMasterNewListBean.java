/*
 * Wraps a list of GoodMasterNewsBean.ArticleBean, the same article type that GoodMasterDetailsBean
 * holds in its articleList.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class GoodMasterNewListBean {

    private List<GoodMasterNewsBean.ArticleBean> articleList;


    public List<GoodMasterNewsBean.ArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<GoodMasterNewsBean.ArticleBean> articleList) {
        this.articleList = articleList;
    }

    }
