/*
 * SDK-neutral view of one location result, covering address parts, region codes, coordinates and
 * accuracy radius; it extends Serializable.
 */
package com.selvovel.interest.utils.map.base.location;

import java.io.Serializable;

public interface IMapLocation extends Serializable {

    String getCountry();

    String getProvince();

    String getCity();

    //区
    String getDistrict();

    // 国家编号
    String getCountryCode();

    String getCityCode();

    String getAddrStr();// 地址信息

    double getLongitude();// 获取经度信息

    double getLatitude();// 获取纬度信息

    float getRadius();// 获取定位精准度

}
