/*
 * Callback through which a location client delivers each result; GaodeMapLocationClient passes
 * null on failure.
 */
package com.selvovel.interest.utils.map.base.location;

/**
 * 抽象地图定位监听器
 */
public interface MapLocationListener {

     void onReceiveLocation(IMapLocation mapLocation);

}
