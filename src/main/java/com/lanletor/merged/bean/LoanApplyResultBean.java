/*
 * Read-only pair of lowPrice and highPrice, both strings; parse them before comparing.
 */
package com.lanletor.merged.bean;

public class LoanApplyResultBean {

    private String lowPrice;
    private String highPrice;

    public String getLowPrice() {
        return lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }
}
