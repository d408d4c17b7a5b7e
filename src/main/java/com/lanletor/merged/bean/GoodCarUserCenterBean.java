/*
 * Carries two counts, carCollCount and carOrderCount, as Strings. They are null when unset and
 * must be parsed before any arithmetic.
 */
package com.lanletor.merged.bean;

public class GoodCarUserCenterBean {

    private String carCollCount;
    private String carOrderCount;

    public String getCarCollCount() {
        return carCollCount;
    }

    public void setCarCollCount(String carCollCount) {
        this.carCollCount = carCollCount;
    }

    public String getCarOrderCount() {
        return carOrderCount;
    }

    public void setCarOrderCount(String carOrderCount) {
        this.carOrderCount = carOrderCount;
    }
}
