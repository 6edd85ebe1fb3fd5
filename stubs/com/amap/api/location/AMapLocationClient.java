/* Stand-in for AMap location's AMapLocationClient. The served SDK (com.amap.api:location) never delivers a
 * position under Robolectric, so this stands in for the device's position and AMap's geocoder: the position
 * set on this machine in the Java system property "interest.location", as
 * "latitude,longitude,province,city,district" (e.g. "31.23,121.47,上海市,上海市,黄浦区"). Each startLocation()
 * reports it once to the listener on the main thread; with none set (or unreadable) the listener gets an
 * AMapLocation whose error code is 12. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String POSITION_PROPERTY = "interest.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = () -> {
        if (listener != null) listener.onLocationChanged(currentPosition());
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentPosition() {
        String setting = System.getProperty(POSITION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return AMapLocation.error(12, "no position set on this machine (" + POSITION_PROPERTY + ")");
        }
        String[] parts = setting.split(",", -1);
        try {
            return AMapLocation.fix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    part(parts, 2), part(parts, 3), part(parts, 4));
        } catch (RuntimeException e) {
            return AMapLocation.error(12, "unreadable " + POSITION_PROPERTY + ": " + setting);
        }
    }

    private static String part(String[] parts, int index) {
        return parts.length > index ? parts[index].trim() : "";
    }
}
