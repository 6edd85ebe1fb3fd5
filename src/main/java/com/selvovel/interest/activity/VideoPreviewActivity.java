/*
 * A caller starts the screen through open(), which stores the URL as an intent extra. initView
 * hands that extra to the shared player setup. The lifecycle overrides pass pause, back and
 * destroy on to the player manager.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Plays one video, a local file or a URL, full screen and starts it at once.
 */
public class VideoPreviewActivity extends BaseActivity {

    private static final String PARAM_URL = "url";

    public static void open(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra(PARAM_URL, url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_preview_activity;
    }

    @Override
    public void initView() {
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        GSYVideoPlayer player = findViewById(R.id.player);
        // getString(String) is the BaseActivity helper that returns the intent extra, not a string
        // resource.
        GSYVideoPlayerUtil.initGSYVideoPlayer(player, getString(PARAM_URL), null, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it closed a full-screen player window, the back press ends
        // there and the screen stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
