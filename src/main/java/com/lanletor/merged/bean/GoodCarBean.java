/*
 * Holds ten values, led by carId, each with a getter and setter and no logic between them.
 */
package com.lanletor.merged.bean;

public class GoodCarBean { 

    /**
     * carId is a String, so compare ids with equals, not ==.
     */
    private  String carId;
    private  String carName;
    private  String pteType;
    private  String  pteAddr;
    /**
     * carDonPmt and carMonSpy are int and keep whole numbers only. A fractional value has to be
     * rounded or cast before it reaches their setters, and a plain cast truncates, so 2.9 becomes
     * 2.
     */
    private  int carDonPmt;
    private  int carMonSpy;
    /**
     * consultCount is a String even though its getter is named like a count, so parse it before
     * any arithmetic.
     */
    private  String consultCount;
    /**
     * deposit, carPreAll and carPreNew are double. Sums of doubles can drift, for example 0.1 +
     * 0.2 gives 0.30000000000000004, so round before display.
     */
    private  double deposit;
    private  double carPreAll;
    private  double carPreNew;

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

    public String getPteType() {
        return pteType;
    }

    public void setPteType(String pteType) {
        this.pteType = pteType;
    }

    public String getPteAddr() {
        return pteAddr;
    }

    public void setPteAddr(String pteAddr) {
        this.pteAddr = pteAddr;
    }

    public int getCarDonPmt() {
        return carDonPmt;
    }

    public void setCarDonPmt(int carDonPmt) {
        this.carDonPmt = carDonPmt;
    }

    public int getCarMonSpy() {
        return carMonSpy;
    }

    public void setCarMonSpy(int carMonSpy) {
        this.carMonSpy = carMonSpy;
    }

    public String getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(String consultCount) {
        this.consultCount = consultCount;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getCarPreAll() {
        return carPreAll;
    }

    public void setCarPreAll(double carPreAll) {
        this.carPreAll = carPreAll;
    }

    public double getCarPreNew() {
        return carPreNew;
    }

    public void setCarPreNew(double carPreNew) {
        this.carPreNew = carPreNew;
    }
}
