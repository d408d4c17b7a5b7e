/*
 * Serializable holder of two string fields, a and b, readable through getters only.
 */
package com.lanletor.merged.bean;

import java.io.Serializable;

public class CarAssessResultBean implements Serializable {

    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
