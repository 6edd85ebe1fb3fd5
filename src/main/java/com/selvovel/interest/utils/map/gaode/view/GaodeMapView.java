/*
 * Wraps a Gaode 2D MapView in a frame that it fills, forwarding lifecycle calls and handing out
 * the map through the app's own map interfaces. The host calls onCreate first and passes on
 * onResume, onPause and onDestroy at the matching Activity callbacks.
 */
package com.selvovel.interest.utils.map.gaode.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps2d.MapView;
import com.selvovel.interest.utils.map.base.view.IMap;
import com.selvovel.interest.utils.map.base.view.IMapView;

/**
 * Holds a Gaode 2D MapView and passes the Activity lifecycle on to it.
 */
public class GaodeMapView extends FrameLayout implements IMapView {

    private MapView mapView;

    public GaodeMapView(Context context) {
        super(context);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        // Returns the wrapper, so callers add this frame and not the inner MapView.
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public IMap getMap() {
        // A new GDMap is made around the map on every call.
        return new GDMap(mapView.getMap());
    }
}
