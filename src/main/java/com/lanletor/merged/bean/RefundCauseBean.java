/*
 * Plain holder with a mutable selected flag, so a list of causes can be toggled in place without
 * new objects.
 */
package com.lanletor.merged.bean;

/**
 * One refund reason with its checked state.
 */
public class RefundCauseBean {

    private String content;
    /**
     * Starts false for each new instance. Nothing here keeps only one cause selected, so single
     * choice must be enforced by whoever flips the flags.
     */
    private boolean selected;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
