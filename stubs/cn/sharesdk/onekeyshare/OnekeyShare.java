/* Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, not served): shares a titled link with a
 * text and a picture on one platform. It answers as the platform does once the user confirms, onComplete on
 * the main thread, with nothing sent anywhere. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback == null) return;
        Platform target = ShareSDK.getPlatform(platform);
        // The title, text, links and picture go unused, and no share screen opens as it would in
        // OnekeyShare.
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(target, Platform.SHARE, new HashMap<>()));
    }
}
