/*
 * Holds a single string field with a getter and setter; the field is null until set.
 */
package com.lanletor.merged.bean;

public class SignContractsBean {

    private String fddSignUrl;

    public String getFddSignUrl() {
        return fddSignUrl;
    }

    public void setFddSignUrl(String fddSignUrl) {
        this.fddSignUrl = fddSignUrl;
    }
}
