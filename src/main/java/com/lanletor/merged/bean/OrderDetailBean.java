/*
 * Describes one order: ids, status, item count, total amount, creation time and the receiver's
 * name, phone and address split into province, city, zone and detail. totalAmount is a BigDecimal,
 * so money keeps exact decimal digits, unlike a double. Compare amounts with compareTo, since
 * equals also compares scale (1.0 and 1.00 are not equal). The package also has
 * OrderListBean.OrderDetailBean, a nested class with the same simple name, so an import must pick
 * the intended one.
 */
package com.lanletor.merged.bean;

import java.math.BigDecimal;

public class OrderDetailBean {

    private String id;
    private String outTradeNo;
    private String orderStatus;
    /**
     * An int, so it reads 0 when never set rather than null.
     */
    private int count;
    /**
     * Null when never set; calling add, compareTo or similar on it then throws
     * NullPointerException.
     */
    private BigDecimal totalAmount;
    private String createTime;
    private String receiveName;
    private String receivePhone;
    private String receiveProvince;
    private String receiveCity;
    private String receiveZone;
    private String receiveAddressDetail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * outTradeNo has only this getter; nothing in this class assigns it.
     */
    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveZone() {
        return receiveZone;
    }

    public void setReceiveZone(String receiveZone) {
        this.receiveZone = receiveZone;
    }

    public String getReceiveAddressDetail() {
        return receiveAddressDetail;
    }

    public void setReceiveAddressDetail(String receiveAddressDetail) {
        this.receiveAddressDetail = receiveAddressDetail;
    }
}
