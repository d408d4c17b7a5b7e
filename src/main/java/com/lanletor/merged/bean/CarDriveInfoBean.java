/*
 * Read-only holder of current speed, drive count and today's mileage, all kept as strings, so
 * callers must parse them before doing arithmetic.
 */
package com.lanletor.merged.bean;

public class CarDriveInfoBean {

    private String currentSpeed;
    private String driveCount;
    private String todayMileage;

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public String getDriveCount() {
        return driveCount;
    }

    public String getTodayMileage() {
        return todayMileage;
    }
}
