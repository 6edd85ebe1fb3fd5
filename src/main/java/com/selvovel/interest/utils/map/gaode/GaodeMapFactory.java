/*
 * Gaode (AMap) implementation of the map factory: each getter builds a new Gaode object, and the
 * view and location client receive the Context stored in AbsMapFactory. Repeated calls return
 * separate instances that share no state, so a caller keeps the one it configures.
 */
package com.selvovel.interest.utils.map.gaode;

import android.content.Context;

import com.selvovel.interest.utils.map.base.AbsMapFactory;
import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.view.IMapLocationStyle;
import com.selvovel.interest.utils.map.base.view.IMapView;
import com.selvovel.interest.utils.map.gaode.location.GaodeMapLocationClient;
import com.selvovel.interest.utils.map.gaode.location.GaodeMapLocationClientOption;
import com.selvovel.interest.utils.map.gaode.view.GaodeMapLocationStyle;
import com.selvovel.interest.utils.map.gaode.view.GaodeMapView;

public class GaodeMapFactory extends AbsMapFactory {

    public GaodeMapFactory(Context context) {
        super(context);
    }

    @Override
    public IMapView getMapView() {
        return new GaodeMapView(getContext());
    }

    @Override
    public IMapLocationClient getMapLocationClient() {
        // Each call wraps a new AMapLocationClient, so an option or listener set on one returned
        // client is not seen by another.
        return new GaodeMapLocationClient(getContext());
    }

    @Override
    public IMapLocationClientOption getMapLocationClientOption() {
        // GaodeMapLocationClient.setLocationOption applies only this option type and ignores any
        // other without error.
        return new GaodeMapLocationClientOption();
    }

    @Override
    public IMapLocationStyle getMapLocationStyle() {
        // GDMap.setMyLocationStyle likewise applies only this style type.
        return new GaodeMapLocationStyle();
    }
}
