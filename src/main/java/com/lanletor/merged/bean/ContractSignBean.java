/*
 * Holds one value, contractSignUrl, with a getter and setter; it is null until set.
 */
package com.lanletor.merged.bean;

public class ContractSignBean {

    private String contractSignUrl;

    public String getContractSignUrl() {
        return contractSignUrl;
    }

    public void setContractSignUrl(String contractSignUrl) {
        this.contractSignUrl = contractSignUrl;
    }
}
