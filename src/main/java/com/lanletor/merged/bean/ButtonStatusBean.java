/*
 * Pairs a data string with a checked flag that starts false; nothing here keeps only one button
 * checked, so callers must clear the others.
 */
package com.lanletor.merged.bean;

/**
 * One selectable term button of the loan calculator.
 */
public class ButtonStatusBean {

    private String data;
    private boolean checked;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
