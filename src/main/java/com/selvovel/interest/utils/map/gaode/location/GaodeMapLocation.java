/*
 * Adapts an AMap location result to IMapLocation by reading each field from the wrapped
 * AMapLocation on every call; getRadius is not overridden, so it reports 0 from AbsMapLocation.
 */
package com.selvovel.interest.utils.map.gaode.location;

import com.amap.api.location.AMapLocation;
import com.selvovel.interest.utils.map.base.location.AbsMapLocation;

public class GaodeMapLocation extends AbsMapLocation {

    private AMapLocation location;

    /**
     * No null check is made; GaodeMapLocationClient builds this only from a non-null result whose
     * error code is 0.
     */
    public GaodeMapLocation(AMapLocation location) {
        this.location = location;
    }


    @Override
    public double getLatitude() {
        return location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location.getLongitude();
    }

    @Override
    public String getProvince() {
        return location.getProvince();
    }

    @Override
    public String getCity() {
        return location.getCity();
    }

    @Override
    public String getCityCode() {
        return location.getCityCode();
    }

    @Override
    public String getCountry() {
        return location.getCountry();
    }

    @Override
    public String getAddrStr() {
        return location.getAddress();
    }

    @Override
    public String getCountryCode() {
        // The country code is taken from the AMap ad code (getAdCode).
        return location.getAdCode();
    }

    @Override
    public String getDistrict() {
        return location.getDistrict();
    }
}
