/* Stand-in for AMap location's AMapLocationClientOption: the request settings. The stand-in client reports
 * one fix, with its place, per startLocation(), so none of them changes what it reports. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    public void setInterval(long interval) {
    }

    public void setNeedAddress(boolean needAddress) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
    }

    public void setLocationMode(AMapLocationMode locationMode) {
    }
}
