/*
 * One coupon with id, code and status as Strings; code and status have getters only, and the
 * status is unparsed text that callers compare against the values they expect.
 */
package com.lanletor.merged.bean;

public class ServiceCouponBean {

    private String id;
    private String couponCode;
    private String couponStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponStatus() {
        return couponStatus;
    }
}
