/*
 * Wraps one GoodMasterBean under the goodmaster field; getGoodmaster returns null when none was
 * set.
 */
package com.lanletor.merged.bean;

public class UserIsMasterBean {

    private GoodMasterBean goodmaster;

    public GoodMasterBean getGoodmaster() {
        return goodmaster;
    }

    public void setGoodmaster(GoodMasterBean goodmaster) {
        this.goodmaster = goodmaster;
    }
}
