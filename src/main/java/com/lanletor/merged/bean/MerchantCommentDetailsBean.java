/*
 * Wraps one MerchantCommentBean as commentDtl, which reads null until setCommentDtl stores a
 * reference.
 */
package com.lanletor.merged.bean;

public class MerchantCommentDetailsBean {

    private MerchantCommentBean commentDtl;

    public MerchantCommentBean getCommentDtl() {
        return commentDtl;
    }

    public void setCommentDtl(MerchantCommentBean commentDtl) {
        this.commentDtl = commentDtl;
    }
}
