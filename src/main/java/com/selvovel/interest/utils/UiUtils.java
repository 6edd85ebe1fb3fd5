/*
 * Converts dp to pixels; adding 0.5 rounds the result, so 3 dp at density 2.75 gives 8.
 */
package com.selvovel.interest.utils;

import android.content.res.Resources;

public class UiUtils {

    private UiUtils() {}

    public static int dip2px(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
