package com.selvovel.interest.utils.map.base.view;

/**
 * 统一成IMap接口
 */
public interface IMap {

    // 设置是否可以显示定位图层
    void setMyLocationEnabled(boolean myLocationEnabled);

    // 设置我的位置图标样式
    void setMyLocationStyle(IMapLocationStyle locationStyle);


}
