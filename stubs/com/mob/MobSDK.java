/* Stand-in for MobTech's com.mob.MobSDK (core of ShareSDK, not served): holds the application context it is
 * given, as the SDK does once it starts. */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
