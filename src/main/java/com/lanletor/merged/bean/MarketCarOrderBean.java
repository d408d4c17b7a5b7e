/*
 * Holds one car order: orderNo, carNamet, status, flag, contractStatus, count, deposit and two
 * time strings, all mutable except payTime.
 */
package com.lanletor.merged.bean;

public class MarketCarOrderBean {

    private String orderNo;
    private String carNamet;
    /**
     * status, flag and contractStatus are three separate strings, and nothing here keeps them
     * consistent with one another.
     */
    private String status;
    private String flag;
    private String contractStatus;
    /**
     * count is a string, not a number, so parse it before arithmetic.
     */
    private String count;
    /**
     * A double, so an unset deposit reads as 0.0, and sums may show binary rounding error.
     */
    private double deposit;
    private String createTime;
    /**
     * payTime has no setter, so from outside it can only be read.
     */
    private String payTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCarNamet() {
        return carNamet;
    }

    public void setCarNamet(String carNamet) {
        this.carNamet = carNamet;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }
}
