/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.Debuger), not served in this form: error log line. */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfError(String s) {
        Log.e("GSYVideoPlayer", s);
    }
}
