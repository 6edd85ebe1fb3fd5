/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.LockClickListener), not served in this form. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
