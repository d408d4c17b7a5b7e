/*
 * Holds an app token and a secret, both read-only through getters.
 */
package com.lanletor.merged.bean;

public class CarAppInfoBean {

    private String appToken;
    private String secret;

    public String getAppToken() {
        return appToken;
    }

    public String getSecret() {
        return secret;
    }
}
