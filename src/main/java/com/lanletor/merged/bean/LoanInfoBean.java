/*
 * Holds two independent lists: loan applications as LoanApplyListForNewBean and loan refunds as
 * LoanRefundBean, each list with its own getter and setter. The two entry types share applyNo,
 * productName, amount and period, but nothing here links an application to a refund, so any
 * matching by applyNo is up to callers. status is an int on applications, while loanStatus is a
 * string on refunds.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class LoanInfoBean {

    private List<LoanApplyListForNewBean> loanApplyListForNew;
    private List<LoanRefundBean> loanRefund;

    public List<LoanApplyListForNewBean> getLoanApplyListForNew() {
        return loanApplyListForNew;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getLoanApplyListForNew.
     */
    public void setLoanApplyListForNew(List<LoanApplyListForNewBean> loanApplyListForNew) {
        this.loanApplyListForNew = loanApplyListForNew;
    }

    public List<LoanRefundBean> getLoanRefund() {
        return loanRefund;
    }

    public void setLoanRefund(List<LoanRefundBean> loanRefund) {
        this.loanRefund = loanRefund;
    }

    public static class LoanApplyListForNewBean {

        /**
         * loanId and loanChannel are read-only; the other fields have setters.
         */
        private String loanId;
        private String applyNo;
        private String productName;
        private double amount;
        private int period;
        /**
         * A primitive int, so an unset status reads as 0 and can't be told apart from a real
         * status of 0.
         */
        private int status;
        private String loanChannel;

        public String getLoanId() {
            return loanId;
        }

        public String getLoanChannel() {
            return loanChannel;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class LoanRefundBean {

        private String applyNo;
        private String productName;
        private double amount;
        /**
         * A primitive int, so an unset period reads as 0.
         */
        private int period;
        /**
         * loanStatus is a string here, unlike the int status on applications, so the two can't be
         * compared directly.
         */
        private String loanStatus;
        /**
         * repayDateValue is text; parse it before any date arithmetic.
         */
        private String repayDateValue;

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public void setLoanStatus(String loanStatus) {
            this.loanStatus = loanStatus;
        }

        public String getRepayDateValue() {
            return repayDateValue;
        }

        public void setRepayDateValue(String repayDateValue) {
            this.repayDateValue = repayDateValue;
        }
    }
}
