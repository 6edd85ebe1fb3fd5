/*
 * A WebView with the same settings and clients as CommonWebView plus a wide viewport, which also
 * switches the activity window between full screen and normal as the orientation changes.
 * CommonWebChromeClient requests landscape when a custom view is shown and portrait when it is
 * hidden, so a configuration change that reaches this view afterwards hides or restores the status
 * bar.
 */
package com.selvovel.interest.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selvovel.interest.MyApplication;

public class LiteraryMainWebView extends WebView {

    private Activity activity;
    /**
     * A field initializer runs after the WebView super constructor returns and before the rest of
     * the constructor body, so this is set by the time the settings below use it.
     */
    private WebView mWebView = this;

    public LiteraryMainWebView(Context context) {
        this(context, null);
    }

    public LiteraryMainWebView(Context context, AttributeSet attributeSet) {
        // Unlike CommonWebView, this passes 0 as the default style attribute, so no theme style is
        // looked up.
        this(context, attributeSet, 0);
    }

    public LiteraryMainWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        activity = (Activity) getContext();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true);
        // Wide viewport honours the page's viewport meta tag; together with overview mode, the
        // page is zoomed out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAppCachePath(MyApplication.getContext().getCacheDir().getAbsolutePath());

        mWebView.setWebChromeClient(new CommonWebChromeClient(activity));
        mWebView.setWebViewClient(new CommonWebViewClient());
    }

    private Window getWindow() {
        return activity.getWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            // Each case clears the opposite flag before adding its own, so this method never
            // leaves the full-screen and force-not-full-screen flags set together.
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                //清除全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //取消状态栏全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        try {
            // Same teardown as CommonWebView: blank the page, detach from the parent (the
            // exception when there is no parent is caught), then destroy.
            loadUrl("about:blank");
            ((ViewGroup) getParent()).removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }
}
