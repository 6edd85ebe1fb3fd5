/* Stand-in for ShareSDK's cn.sharesdk.framework.Platform (not served): a share / sign-in platform. No
 * ShareSDK app key or platform account exists on this machine, so every action answers onError on the main
 * thread. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener == null) return;
        Throwable error = new IllegalStateException("no " + name + " account for ShareSDK on this machine");
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, ACTION_AUTHORIZING, error));
    }
}
