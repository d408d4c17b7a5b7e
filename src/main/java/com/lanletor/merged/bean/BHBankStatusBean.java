/*
 * Answer of ApiService.queryBHBankStatus: an int status with identify and iiAccount strings;
 * callers can overwrite status and identify, but iiAccount is read-only.
 */
package com.lanletor.merged.bean;

public class BHBankStatusBean {

    private int status;
    private String identify;
    private String iiAccount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getIiAccount() {
        return iiAccount;
    }
}
