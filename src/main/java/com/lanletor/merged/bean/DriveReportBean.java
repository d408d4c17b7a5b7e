/*
 * Groups the five driving statistics described in the comment below as plain int fields with
 * getters and setters. A new instance has every value at 0 until it is set, so 0 can mean either
 * no events or no data.
 */
package com.lanletor.merged.bean;

public class DriveReportBean {

    /**
     * totalDuration :      累计时长
     * topDuration :        最高一天时长
     * overSpeedCount :     高速行驶
     * fastAccCount :       急加速次数
     * fastDecCount :       急减速次数
     */

    private int totalDuration;
    /**
     * Each setter writes only its own field, so nothing here checks that topDuration stays within
     * totalDuration or that counts stay non-negative.
     */
    private int topDuration;
    private int overSpeedCount;
    private int fastAccCount;
    private int fastDecCount;

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getTopDuration() {
        return topDuration;
    }

    public void setTopDuration(int topDuration) {
        this.topDuration = topDuration;
    }

    public int getOverSpeedCount() {
        return overSpeedCount;
    }

    public void setOverSpeedCount(int overSpeedCount) {
        this.overSpeedCount = overSpeedCount;
    }

    public int getFastAccCount() {
        return fastAccCount;
    }

    public void setFastAccCount(int fastAccCount) {
        this.fastAccCount = fastAccCount;
    }

    public int getFastDecCount() {
        return fastDecCount;
    }

    public void setFastDecCount(int fastDecCount) {
        this.fastDecCount = fastDecCount;
    }
}
