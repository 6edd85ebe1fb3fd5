/*
 * Shows a page's full-screen custom view, such as video, by adding it over the activity's decor
 * view in landscape, and removes it again in portrait. The shown view and its callback are kept in
 * fields between the show and hide calls, so only one custom view is on screen at a time.
 */
package com.selvovel.interest.widget.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.selvovel.interest.utils.LogUtils;

public class CommonWebChromeClient extends WebChromeClient {

    private Activity activity;
    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;

    public CommonWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback viewCallback) {
        super.onShowCustomView(view, viewCallback);
        LogUtils.d("onShowCustomView");
        // Tearing down the previous view first notifies that view's own callback, before the
        // fields are overwritten with the new ones.
        if (mCustomView != null) {
            onHideCustomView();
        }
        mCustomView = view;
        mCustomViewCallback = viewCallback;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((FrameLayout) activity.getWindow().getDecorView()).addView(view);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        LogUtils.d("onHideCustomView");
        try {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //    竖屏
            ((FrameLayout) activity.getWindow().getDecorView()).removeView(mCustomView);
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
