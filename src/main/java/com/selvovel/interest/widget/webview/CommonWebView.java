/*
 * A WebView subclass that turns on JavaScript, DOM storage, app cache, geolocation and image
 * loading, and installs this package's chrome and page clients. destroy blanks the page and
 * detaches the view before the platform teardown.
 */
package com.selvovel.interest.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selvovel.interest.MyApplication;

/**
 * Applies the shared settings and clients in the three-argument constructor; the one- and
 * two-argument constructors delegate to it.
 */
public class CommonWebView extends WebView {

    private Activity activity;
    private WebView mWebView;

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.webViewStyle);
    }

    public CommonWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mWebView = this;
        // The context must be an Activity or this cast throws; the chrome client needs the
        // activity to change orientation and reach the decor view.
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
        webSettings.setLoadsImagesAutomatically(true);
        // File access stays on, but scripts in file URLs may read neither other files nor other
        // origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Compatibility mode lets the platform allow some insecure subresources on secure pages
        // instead of blocking every one.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAppCachePath(MyApplication.getContext().getCacheDir().getAbsolutePath());

        mWebView.setWebChromeClient(new CommonWebChromeClient(activity));
        mWebView.setWebViewClient(new CommonWebViewClient());
    }

    @Override
    public void destroy() {
        try {
            // Loading a blank page stops the current content. With no parent, the removeView call
            // throws, the exception is caught, and super.destroy still runs.
            loadUrl("about:blank");
            ((ViewGroup) getParent()).removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }
}
