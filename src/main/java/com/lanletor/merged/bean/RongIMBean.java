/*
 * Holds one token String with only a getter, so it stays null unless filled from outside this
 * class's methods.
 */
package com.lanletor.merged.bean;

public class RongIMBean {

    private String token;

    public String getToken() {
        return token;
    }
}
