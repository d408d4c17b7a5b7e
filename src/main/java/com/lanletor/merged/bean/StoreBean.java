/*
 * Wraps a Serializable holder for a list of StoreCommentBean entries, stored and returned by
 * reference and null until set.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;
import java.util.List;

public class StoreBean implements Serializable{

    private List<StoreCommentBean> commentList;

    public List<StoreCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<StoreCommentBean> commentList) {
        this.commentList = commentList;
    }
}
