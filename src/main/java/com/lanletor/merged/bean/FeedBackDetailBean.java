/*
 * Bundles a mark string, a MineFeedBackBean.FeedBackDetails under feedback and a
 * MerchantDetailBean under shopInfo. Each is held by reference and is null until set.
 */
package com.lanletor.merged.bean;

public class FeedBackDetailBean {

    private String mark;
    private MineFeedBackBean.FeedBackDetails feedback;
    private MerchantDetailBean shopInfo;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public MineFeedBackBean.FeedBackDetails getFeedback() {
        return feedback;
    }

    public void setFeedback(MineFeedBackBean.FeedBackDetails feedback) {
        this.feedback = feedback;
    }

    /**
     * Returns the stored reference itself, so changes made through it also show up in this bean.
     */
    public MerchantDetailBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(MerchantDetailBean shopInfo) {
        this.shopInfo = shopInfo;
    }


}
