// Stand-in for AMap location's com.amap.api.location.AMapLocationClientOption: the settings of a location request.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress = true;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /** Every provider is asked, whatever the mode. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** One fix is given per startLocation, so these are accepted as they are. */
    public void setOnceLocation(boolean onceLocation) {
    }

    /**
     * Ignored here, so a mocked last known location is passed on. The AMap client rejects mocked
     * fixes unless mock is enabled.
     */
    public void setMockEnable(boolean mockEnable) {
    }

    public void setInterval(long interval) {
    }
}
