package com.lanletor.merged.bean;

import java.util.List;

public class DealingRecordBean {

    private List<AccountLogListBean> accountLogList;

    public List<AccountLogListBean> getAccountLogList() {
        return accountLogList;
    }

    public void setAccountLogList(List<AccountLogListBean> accountLogList) {
        this.accountLogList = accountLogList;
    }

    public static class AccountLogListBean {

        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
