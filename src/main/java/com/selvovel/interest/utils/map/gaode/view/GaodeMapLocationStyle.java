/*
 * Holds an AMap MyLocationStyle created in the constructor and writes the marker colors into it;
 * GDMap.setMyLocationStyle hands that object to the map.
 */
package com.selvovel.interest.utils.map.gaode.view;

import com.amap.api.maps2d.model.MyLocationStyle;
import com.selvovel.interest.utils.map.base.view.AbsMapLocationStyle;

public class GaodeMapLocationStyle extends AbsMapLocationStyle<MyLocationStyle> {

    public GaodeMapLocationStyle() {
        setStyle(new MyLocationStyle());
    }

    @Override
    public void setFillColor(int color) {
        // The fill color goes to the circle around the position (radiusFillColor).
        getStyle().radiusFillColor(color);
    }

    @Override
    public void setStrokeColor(int color) {
        getStyle().strokeColor(color);

    }
}
