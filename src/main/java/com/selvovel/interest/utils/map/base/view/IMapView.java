/*
 * Wraps an SDK map view; the host calls the lifecycle methods from the matching Activity callbacks
 * and reaches the map through getMap.
 */
package com.selvovel.interest.utils.map.base.view;

import android.os.Bundle;
import android.view.View;

/**
 *  Activity和地图视图的生命周期关联
 */
public interface IMapView {

    View getView();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onPause();

    void onResume();

    IMap getMap();

}
