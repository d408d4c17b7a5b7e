package com.lanletor.merged.bean;

public class CarDriveInfoBean {

    private String currentSpeed;
    private String driveCount;
    private String todayMileage;

    public String getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(String currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public String getDriveCount() {
        return driveCount;
    }

    public void setDriveCount(String driveCount) {
        this.driveCount = driveCount;
    }

    public String getTodayMileage() {
        return todayMileage;
    }

    public void setTodayMileage(String todayMileage) {
        this.todayMileage = todayMileage;
    }
}
