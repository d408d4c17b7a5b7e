/*
 * Wraps a list of GoodMasterCommentBean, the same element type that GoodMasterDetailsBean holds in
 * its own commentList.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class GoodMasterCommentListBean {
    private List<GoodMasterCommentBean> commentList;

    public List<GoodMasterCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<GoodMasterCommentBean> commentList) {
        this.commentList = commentList;
    }
}
