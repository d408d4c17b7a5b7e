/*
 * Holds three independent int counters: signCount, viewCount and prizeCount. As primitives they
 * read 0 when never set, and nothing here keeps them non-negative.
 */
package com.lanletor.merged.bean;

public class PersonCollentRecordCountBean {

    private int signCount;
    private int viewCount;
    private int prizeCount;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getPrizeCount() {
        return prizeCount;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }
}
