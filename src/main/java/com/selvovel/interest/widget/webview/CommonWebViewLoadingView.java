/*
 * A loading overlay that inflates its own layout, plays a frame animation while progress is
 * reported, and hides itself when finish is called. Both setProgress forms start the animation
 * only if it is not already running, so repeated progress calls do not restart it.
 */
package com.selvovel.interest.widget.webview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.interest.R;

public class CommonWebViewLoadingView extends FrameLayout {

    private TextView mWebViewLoadingTv;
    private AnimationDrawable mAnimWhileDrawable;

    public CommonWebViewLoadingView(Context context) {
        super(context);
        init(context);
    }

    public CommonWebViewLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonWebViewLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_web_loading, this, true);
        ImageView iv_webView_loading = loadingView.findViewById(R.id.iv_webView_loading);
        mWebViewLoadingTv = loadingView.findViewById(R.id.tv_webView_loading);
        //  加载动画
        mAnimWhileDrawable =
                (AnimationDrawable) getResources().getDrawable(R.drawable.pull_to_refresh_red, null);
        iv_webView_loading.setImageDrawable(mAnimWhileDrawable);
    }

    public void setProgress(int progress) {
        playAnim();
        // Values over 100 show as 99, so 120 shows "99%", while exactly 100 and negative values
        // pass through unchanged.
        int temp = progress > 100 ? 99 : progress;
        mWebViewLoadingTv.setText("正在加载中 " + temp + "%");
    }

    public void setProgress(String text) {
        playAnim();
        mWebViewLoadingTv.setText(text);
    }

    public void finish() {
        if (mAnimWhileDrawable != null && mAnimWhileDrawable.isRunning()) {
            mAnimWhileDrawable.stop();
        }
        // Nothing here makes the view visible again; a later setProgress restarts the animation
        // but leaves the visibility as it is.
        setVisibility(View.GONE);
    }

    private void playAnim() {
        if (mAnimWhileDrawable != null && !mAnimWhileDrawable.isRunning()) {
            mAnimWhileDrawable.start();
        }
    }
}
