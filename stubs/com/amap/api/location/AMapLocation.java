// Stand-in for AMap location's com.amap.api.location.AMapLocation: a fix with its place names, or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No location could be had (the code reads only zero for success). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;
    private int errorCode;
    private String province = "";
    private String city = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    void setPlace(String province, String city) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
    }
}
