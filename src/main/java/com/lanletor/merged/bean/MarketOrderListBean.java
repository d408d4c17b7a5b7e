/*
 * Wraps a mutable list of OrderList entries. Each entry is one order with carNamet, carColour,
 * carImg, deposit, realBalanceSum, three state strings and a qrContent string. OrderList repeats
 * several MarketCarOrderBean fields but is an unrelated nested type, so values must be copied
 * field by field to move between the two.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class MarketOrderListBean {

    private List<OrderList> orderList;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderList> orderList) {
        // Keeps the given list reference, so later edits to that list show through getOrderList.
        this.orderList = orderList;
    }

    public static class OrderList {

        private String orderNo;
        private String carNamet;
        /**
         * carColour is the only entry field without a setter.
         */
        private String carColour;
        private String carImg;
        /**
         * deposit and realBalanceSum are doubles: unset values read as 0.0, and arithmetic between
         * them may show binary rounding error.
         */
        private double deposit;
        private double realBalanceSum;
        private String status;
        private String flag;
        private String contractStatus;
        /**
         * qrContent is a plain string that nothing here checks or encodes.
         */
        private String qrContent;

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

        public String getCarColour() {
            return carColour;
        }

        public String getCarImg() {
            return carImg;
        }

        public void setCarImg(String carImg) {
            this.carImg = carImg;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public double getRealBalanceSum() {
            return realBalanceSum;
        }

        public void setRealBalanceSum(double realBalanceSum) {
            this.realBalanceSum = realBalanceSum;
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

        public String getQrContent() {
            return qrContent;
        }

        public void setQrContent(String qrContent) {
            this.qrContent = qrContent;
        }
    }
}
