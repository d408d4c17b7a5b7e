/*
 * Wraps one UserInfoBean under appUser, which stays null until set.
 */
package com.lanletor.merged.bean;

public class MinePersonBean {

    private UserInfoBean appUser;

    public UserInfoBean getAppUser() {
        return appUser;
    }

    public void setAppUser(UserInfoBean appUser) {
        this.appUser = appUser;
    }
}
