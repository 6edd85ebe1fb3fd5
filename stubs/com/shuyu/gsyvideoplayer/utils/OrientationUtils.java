/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.OrientationUtils), not served in this form: the
   stand-in players never go full screen, so there is no rotation to follow or undo. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
    }

    /** Returns the delay before the portrait layout is back; nothing was rotated here. */
    public int backToProtVideo() {
        return 0;
    }
}
