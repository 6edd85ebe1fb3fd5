/*
 * Keeps link navigation inside the same WebView and cancels pages whose certificate fails.
 */
package com.selvovel.interest.widget.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvovel.interest.utils.LogUtils;

public class CommonWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.d("shouldOverrideUrlLoading：" + url);
        // Only http and https links without ".apk" are loaded here; since true is always returned,
        // every other link, such as other schemes or package downloads, is dropped.
        if (url.startsWith("http")) {
            if (!url.contains(".apk")) {
                view.loadUrl(url);
            }
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        //  证书有问题的页面不加载
        handler.cancel();
    }
}
