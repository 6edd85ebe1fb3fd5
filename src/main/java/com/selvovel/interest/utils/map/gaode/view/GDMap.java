/*
 * Adapts the AMap 2D map object to IMap, forwarding the my-location layer switch and applying a
 * Gaode location style.
 */
package com.selvovel.interest.utils.map.gaode.view;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.selvovel.interest.utils.map.base.view.AbsMap;
import com.selvovel.interest.utils.map.base.view.IMapLocationStyle;

public class GDMap extends AbsMap<AMap> {

    public GDMap(AMap aMap) {
        super(aMap);
    }


    @Override
    public void setMyLocationEnabled(boolean myLocationEnabled) {
        // Forwarded to the AMap map without further checks.
        getMap().setMyLocationEnabled(myLocationEnabled);
    }

    @Override
    public void setMyLocationStyle(IMapLocationStyle mapLocationStyle) {
        // Only a GaodeMapLocationStyle is applied, by passing its MyLocationStyle to the map; any
        // other style, or null, is ignored.
        if(mapLocationStyle instanceof GaodeMapLocationStyle){
            GaodeMapLocationStyle gaodeMapLocationStyle = (GaodeMapLocationStyle) mapLocationStyle;
            MyLocationStyle locationStyle = gaodeMapLocationStyle.getStyle();
            getMap().setMyLocationStyle(locationStyle);
        }
    }


}
