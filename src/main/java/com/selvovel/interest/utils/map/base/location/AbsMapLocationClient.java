/*
 * Base for location clients that stores the Context given to the constructor so subclasses can
 * pass it to their SDK client.
 */
package com.selvovel.interest.utils.map.base.location;

import android.content.Context;

public abstract class AbsMapLocationClient implements IMapLocationClient {

    private Context context;

    public AbsMapLocationClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
