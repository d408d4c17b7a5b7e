/*
 * Holds a payment submission result: an order id, thpinfo, a transaction status and an error
 * message, all Strings. Only thpinfo can be set; the rest have getters only. trxstatus stays text,
 * so success is judged by comparing it with expected values. errmsg is null whenever it was never
 * filled.
 */
package com.lanletor.merged.bean;

public class SubmitPayOrderTLBean {

    private String orderid;
    private String thpinfo;
    private String trxstatus;
    private String errmsg;

    public String getOrderid() {
        return orderid;
    }

    public String getThpinfo() {
        return thpinfo;
    }

    public void setThpinfo(String thpinfo) {
        this.thpinfo = thpinfo;
    }

    public String getTrxstatus() {
        return trxstatus;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
