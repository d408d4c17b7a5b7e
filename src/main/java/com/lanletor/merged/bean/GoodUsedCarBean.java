/*
 * Holds one used-car listing: id, name, photo address, registration date, mileage, total price and
 * carDonPmt.
 */
package com.lanletor.merged.bean;

public class GoodUsedCarBean {

    private String carId;
    private String carName;
    private String photoAddr;
    /**
     * registrationDate and driveMileage are strings; parse them before comparing or computing.
     */
    private String registrationDate;
    private String driveMileage;
    /**
     * Prices are doubles, so an unset one reads as 0.0, and arithmetic on them may show binary
     * rounding error.
     */
    private double totalPrice;
    private double carDonPmt;

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getPhotoAddr() {
        return photoAddr;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getDriveMileage() {
        return driveMileage;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getCarDonPmt() {
        return carDonPmt;
    }

    public void setCarDonPmt(double carDonPmt) {
        this.carDonPmt = carDonPmt;
    }
}
