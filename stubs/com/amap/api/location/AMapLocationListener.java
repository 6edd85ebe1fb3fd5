/* Stand-in for AMap location's AMapLocationListener (the served SDK never delivers a position under
 * Robolectric): receives each fix of AMapLocationClient. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
