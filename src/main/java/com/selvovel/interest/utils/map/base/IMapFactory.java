/*
 * Abstract factory through which callers get the map view, location client, location option and
 * location style of one map SDK without naming its classes.
 */
package com.selvovel.interest.utils.map.base;

import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.view.IMapLocationStyle;
import com.selvovel.interest.utils.map.base.view.IMapView;

/**
 * 地图Sdk内各种部件的工厂
 */
public interface IMapFactory {

    IMapView getMapView();

    /**
     * 定位客户端
     * @return
     */
    IMapLocationClient getMapLocationClient();

    /**
     * 定位配置
     * @return
     */
    IMapLocationClientOption getMapLocationClientOption();

    /**
     * 定位效果
     * @return
     */
    IMapLocationStyle getMapLocationStyle();

}
