/*
 * Bundles a merchant's details, a list of its comments, a count and a sign flag into one
 * Serializable object filled through setters.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantInfoBean implements Serializable{

    /**
     * The setter stores the caller's List reference itself, so later changes to that list show
     * through getCommentList. count is set separately and is not taken from the list's size.
     */
    private List<MerchantCommentBean> commentList;
    private int count;
    private MerchantDetailBean info;
    private String signFlag;

    public List<MerchantCommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<MerchantCommentBean> commentList) {
        this.commentList = commentList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public MerchantDetailBean getInfo() {
        return info;
    }

    public void setInfo(MerchantDetailBean info) {
        this.info = info;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

}
