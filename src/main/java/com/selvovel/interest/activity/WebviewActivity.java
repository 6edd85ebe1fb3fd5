/*
 * Callers pick an open() overload, which puts the title, the URL and the share flag into the
 * intent. initView reads them back, builds the web view in code, ties page progress to the loading
 * view and loads the URL. Back presses step through the page history before closing, and onDestroy
 * frees the web view.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.utils.ShareUtil;
import com.selvovel.interest.widget.webview.CommonWebChromeClient;
import com.selvovel.interest.widget.webview.CommonWebView;
import com.selvovel.interest.widget.webview.CommonWebViewLoadingView;

/**
 * Shows a web page under a title bar. Opened with isShare true (the business card), the right
 * button shares the page.
 */
public class WebviewActivity extends BaseActivity {

    private static final String PARAM_TITLE = "title";
    private static final String PARAM_URL = "url";
    private static final String PARAM_SHARE = "isShare";

    private CommonWebView webView;
    private CommonWebViewLoadingView loadingView;

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task. This overload never sets the share flag, so sharing stays off.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void open(Activity activity, String title, String url, boolean isShare) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_SHARE, isShare);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    public void initView() {
        String title = getString(PARAM_TITLE);
        String url = getString(PARAM_URL);
        ((TextView) findViewById(R.id.top_title_tv)).setText(title);
        // Going through onBackPressed lets the title-bar back button step back in web history,
        // just like the system back key.
        findViewById(R.id.back_iv).setOnClickListener(v -> onBackPressed());
        View right_tv = findViewById(R.id.right_tv);
        right_tv.setVisibility(getIntent().getBooleanExtra(PARAM_SHARE, false) ? View.VISIBLE : View.GONE);
        // The share call passes the title captured here in both of its first two text arguments,
        // then the URL.
        right_tv.setOnClickListener(v -> ShareUtil.share(activity, title, title, url, null));

        loadingView = findViewById(R.id.loading_view);
        // The three-argument constructor is the one that applies the shared settings and clients.
        webView = new CommonWebView(this, null, 0);
        webView.setWebChromeClient(new CommonWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress of 100 or more finishes the loading view; a lower value, such as 45, is
                // passed on as the bar's progress.
                if (newProgress >= 100) loadingView.finish();
                else loadingView.setProgress(newProgress);
            }
        });
        ((FrameLayout) findViewById(R.id.webview_layout)).addView(webView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) webView.destroy();
        // Clearing the field makes any later onBackPressed skip the destroyed view and fall
        // through to closing the screen.
        webView = null;
        super.onDestroy();
    }
}
