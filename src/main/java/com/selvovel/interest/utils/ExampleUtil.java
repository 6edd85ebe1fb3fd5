/*
 * Reads the running app's version code from the package manager, using the context that
 * MyApplication supplies.
 */
package com.selvovel.interest.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.selvovel.interest.MyApplication;

public class ExampleUtil {

    private ExampleUtil() {}

    /**
     * The installed app's versionCode; 0 when the package cannot be read.
     */
    public static int getAppVersionCode() {
        try {
            Context context = MyApplication.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is a checked exception, so it must be caught here; callers get
            // 0 instead.
            return 0;
        }
    }
}
