package com.lanletor.merged.bean;

import java.io.Serializable;

/**
 * The signed-in user; SharedPreferencesUtil keeps it as JSON and AppApplication holds it.
 */
public class LoginBean implements Serializable {

    /**
     * Only userId has a setter; accessToken and mobile can be read but not replaced through this
     * class.
     */
    private String accessToken;
    private String userId;
    private String mobile;

    public String getAccessToken() {
        return accessToken;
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
}
