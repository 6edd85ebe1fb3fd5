/* Stand-in for ShareSDK's cn.sharesdk.framework.Platform (not served): a share / sign-in platform. It answers
 * a sign-in as the platform does once the user confirms, onComplete on the main thread, with nothing sent
 * anywhere. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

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
        // Never calls onError or onCancel, unlike ShareSDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<>()));
    }
}
