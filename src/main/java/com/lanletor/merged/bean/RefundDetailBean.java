package com.lanletor.merged.bean;

/**
 * The refund of one coupon, as RefundDetailActivity shows it; refundTime stays empty until the
 * money is back.
 */
public class RefundDetailBean {

    private String couponCode;
    /**
     * The amount is text, not a number, so parse it before any arithmetic. Every field here has a
     * getter only.
     */
    private String refundAmount;
    private String refundCause;
    private String applyTime;
    private String refundTime;

    public String getCouponCode() {
        return couponCode;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundCause() {
        return refundCause;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getRefundTime() {
        return refundTime;
    }
}
