package com.lanletor.merged.bean;

import java.io.Serializable;

/**
 * The signed-in user; SharedPreferencesUtil keeps it as JSON and AppApplication holds it.
 */
public class LoginBean implements Serializable {

    private String accessToken;
    private String userId;
    private String mobile;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
