/*
 * Wraps a mutable list of MerchantCommentBean comments; the setter stores the given list reference
 * as is.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MerchantAllCommentBean {

    private List<MerchantCommentBean> commentList;

    public List<MerchantCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<MerchantCommentBean> commentList) {
        this.commentList = commentList;
    }
}
