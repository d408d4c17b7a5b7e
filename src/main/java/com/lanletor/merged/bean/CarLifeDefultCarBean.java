/*
 * Wraps a single CarLifeDefultCarInfoBean under carInfo, exposed by a getter only.
 */
package com.lanletor.merged.bean;

public class CarLifeDefultCarBean {

    private CarLifeDefultCarInfoBean carInfo;

    public CarLifeDefultCarInfoBean getCarInfo() {
        return carInfo;
    }
}
