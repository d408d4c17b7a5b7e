/*
 * Read-only result of the BF, FY, JD and KJT verify-code calls and of the BF, JD and KJT bind
 * calls in ApiService; it has no setters, so its values come from deserialisation.
 */
package com.lanletor.merged.bean;

public class BankCardCodeBean {

    private String unique_code;
    private String agreement_no;
    private String out_trade_no;
    private String tokenId;
    private String subMsg;

    public String getUnique_code() {
        return unique_code;
    }

    public String getAgreement_no() {
        return agreement_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getSubMsg() {
        return subMsg;
    }
}
