package com.selvovel.interest.utils.map.base.location;

/**
 * 定位的选项配置
 */
public interface IMapLocationClientOption {

    // 设置定位间隔时间，单位毫秒
    void setIntervalTime(int intervalTime);

    // 设置定位模式，目前支持三种：精确、低功耗和仅设备
    void setLocationMode(MapLocationMode mode);

}
