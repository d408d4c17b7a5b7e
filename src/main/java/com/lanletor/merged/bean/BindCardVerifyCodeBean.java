/*
 * Payload of ApiService.getBankVerifyCode; it carries one string, thpinfo.
 */
package com.lanletor.merged.bean;

public class BindCardVerifyCodeBean {

    private String thpinfo;

    public String getThpinfo() {
        return thpinfo;
    }

    public void setThpinfo(String thpinfo) {
        this.thpinfo = thpinfo;
    }
}
