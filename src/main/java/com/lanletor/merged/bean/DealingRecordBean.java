/*
 * Holds a list of account log entries. Each entry has an order id, a tag, an amount, a remark and
 * a creation time, all read-only.
 */
package com.lanletor.merged.bean;

import java.util.List;

public class DealingRecordBean {

    private List<AccountLogListBean> accountLogList;

    public List<AccountLogListBean> getAccountLogList() {
        return accountLogList;
    }

    public static class AccountLogListBean {

        private String orderId;
        /** "1" a payment, "2" a refund */
        private String tag;
        /**
         * A double amount, so summing many entries can pick up binary rounding error; round or
         * format the result before display.
         */
        private double amount;
        /** what the money was for, e.g. 购车定金 */
        private String remark;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public String getTag() {
            return tag;
        }

        public double getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
