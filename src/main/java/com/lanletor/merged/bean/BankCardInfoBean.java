/*
 * One bank card, used as an element of BankCardBean.bankList and as the payload of
 * ApiService.getBankInfo, with a separate support string for each channel.
 */
package com.lanletor.merged.bean;

public class BankCardInfoBean {

    /**
     * Only id, bankName and cardNo have setters; every other field is read-only after
     * deserialisation.
     */
    private int id;
    private int bankId;
    private String bankCode;
    private String bankName;
    private String cardNo;
    /**
     * supportBank, bfSupportBank, fySupportBank and jdSupportBank are kept as raw strings; this
     * class does not interpret them or pick a channel, so callers read the one for the route they
     * use.
     */
    private String supportBank;
    private String bfSupportBank;
    private String fySupportBank;
    private String jdSupportBank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getSupportBank() {
        return supportBank;
    }

    public String getBfSupportBank() {
        return bfSupportBank;
    }

    public String getFySupportBank() {
        return fySupportBank;
    }

    public String getJdSupportBank() {
        return jdSupportBank;
    }
}
