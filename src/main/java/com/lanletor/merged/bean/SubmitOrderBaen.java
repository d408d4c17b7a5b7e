/*
 * Holds a single order number String with a getter and setter.
 */
package com.lanletor.merged.bean;

public class SubmitOrderBaen {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
