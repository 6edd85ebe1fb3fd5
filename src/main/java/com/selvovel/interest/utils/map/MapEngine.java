package com.selvovel.interest.utils.map;

import android.content.Context;

import com.selvovel.interest.utils.map.base.IMapFactory;
import com.selvovel.interest.utils.map.gaode.GaodeMapFactory;

/**
 * Picks the map SDK for the app: Gaode. One factory on the application context serves every
 * screen.
 */
public class MapEngine {

    private static volatile MapEngine instance;

    private final IMapFactory mapFactory;

    private MapEngine(Context context) {
        // The factory lives as long as the application, so it holds only the application context.
        mapFactory = new GaodeMapFactory(context);
    }

    /**
     * Only the first caller's context is used; later calls ignore their argument.
     */
    public static MapEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (MapEngine.class) {
                // volatile plus the second check makes this double-checked creation happen once.
                if (instance == null) instance = new MapEngine(context.getApplicationContext());
            }
        }
        return instance;
    }

    public IMapFactory getMapFactory() {
        return mapFactory;
    }
}
