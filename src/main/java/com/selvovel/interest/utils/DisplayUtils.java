/*
 * Converts dp to whole pixels using the system display density.
 */
package com.selvovel.interest.utils;

import android.content.res.Resources;

public class DisplayUtils {

    private DisplayUtils() {}

    public static int dp2px(int dp) {
        // Adding 0.5 rounds: 10 dp at density 2.75 gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
