/*
 * Plain holder of the account details that ApiService.getBHBankInfo returns for an applyNo; every
 * field is a String, so numbers, dates and photos arrive as text and nothing here parses or checks
 * them.
 */
package com.lanletor.merged.bean;

public class BHBankCardInfoBean {

    /**
     * accountName, bankNo, bankBranch, cardPhotoZ and cardPhotoF have getters only, so after
     * deserialisation they can't be changed through this class, while the other seven fields have
     * setters.
     */
    private String accountName;
    private String identify;
    private String phone;
    private String cardNo;
    private String bankNo;
    private String bankBranch;
    private String address;
    private String profession;
    /**
     * visaDate and losDate are kept as the raw strings that were sent; no date format is checked
     * or converted here.
     */
    private String visaDate;
    private String losDate;
    /**
     * cardPhotoZ and cardPhotoF are only stored as strings; this class does not load or decode
     * them.
     */
    private String cardPhotoZ;
    private String cardPhotoF;

    public String getAccountName() {
        return accountName;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getVisaDate() {
        return visaDate;
    }

    public void setVisaDate(String visaDate) {
        this.visaDate = visaDate;
    }

    public String getLosDate() {
        return losDate;
    }

    public void setLosDate(String losDate) {
        this.losDate = losDate;
    }

    public String getCardPhotoZ() {
        return cardPhotoZ;
    }

    public String getCardPhotoF() {
        return cardPhotoF;
    }
}
