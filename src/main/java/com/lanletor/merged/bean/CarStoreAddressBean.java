/*
 * One store entry with an id, a name and a distance held as a double.
 */
package com.lanletor.merged.bean;

public class CarStoreAddressBean {

    private String steId;
    private String steName;
    /**
     * A primitive double, so an unset distance reads as 0.0, not null, and a zero can't be told
     * apart from a missing value.
     */
    private double distance;

    public String getSteId() {
        return steId;
    }

    public void setSteId(String steId) {
        this.steId = steId;
    }

    public String getSteName() {
        return steName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
