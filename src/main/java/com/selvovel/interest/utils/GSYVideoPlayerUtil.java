/*
 * Configures a GSYVideoPlayer view for inline playback and offers small video helpers.
 * initGSYVideoPlayer normalizes the URL through Constant, sets it as source and play tag, loads a
 * cover with GlideUtils, hides the title and back controls and wires the fullscreen button. Its
 * callbacks stop the app's audio service once a video is prepared and release all players on
 * errors. An OrientationUtils instance starts disabled, is toggled by the lock button and has
 * backToProtVideo called when fullscreen is left. The other helpers format seconds as clock text
 * and grab a frame from a video file.
 */
package com.selvovel.interest.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import com.selvovel.interest.MyApplication;
import com.selvovel.interest.net.Constant;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoPlayerUtil {

    /**
     * 初始化播放器，不自动播放
     * @param gsyVideoPlayer
     * @param url
     */
    public static void initGSYVideoPlayer(final GSYVideoPlayer gsyVideoPlayer, String url, String imgUrl) {
        // Passes startPlay as false, so the player is only prepared and shows its cover until
        // started.
        initGSYVideoPlayer(gsyVideoPlayer,url,imgUrl,false);
    }

    public static void initGSYVideoPlayer(final GSYVideoPlayer gsyVideoPlayer, String url, String imgUrl, boolean startPlay) {
        // The player's context must be an Activity, or the cast throws; the Activity is needed for
        // OrientationUtils and window fullscreen.
        Activity context = (Activity) gsyVideoPlayer.getContext();
        url= Constant.checkResoureUrl(url);
        // 设置播放URL
        gsyVideoPlayer.setUp(url,true,"");
        // 设置旋转
        final OrientationUtils orientationUtils = new OrientationUtils(context, gsyVideoPlayer);
        orientationUtils.setEnable(false);

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        GlideUtils.loadPic(context, imgUrl, imageView);
        gsyVideoPlayer.setThumbImageView(imageView);
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        gsyVideoPlayer.getFullscreenButton().setOnClickListener(view -> {
            gsyVideoPlayer.startWindowFullscreen(context, false, true);
        });
        // The play tag is the normalized URL, the same string given to setUp.
        gsyVideoPlayer.setPlayTag(url);
        gsyVideoPlayer.setAutoFullWithSize(true);
        // 音频焦点冲突时是否释放
        gsyVideoPlayer.setReleaseWhenLossAudio(false);
        // 全屏动画
        gsyVideoPlayer.setShowFullAnimation(true);
        // 关闭触摸手势
        gsyVideoPlayer.setIsTouchWiget(false);

        // 全屏播放相关监听，用于播放关闭旋转等不同屏幕方向
        gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                MyApplication.getPlayVoiceService().stopAll();// 关闭音频
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Indexes the first two callback arguments, so at least two must be passed when
                // fullscreen is left.
                Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                // 列表返回的样式判断
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }
        });

        // Locking disables orientation following, and unlocking enables it.
        gsyVideoPlayer.setLockClickListener((view, lock) -> {
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        });
        if (startPlay)
            gsyVideoPlayer.startPlayLogic();
    }

    /**
     * 秒数转换为时分秒
     *
     * @param ss
     * @return
     */
    public static String SecFormatMinSec(long ss) {
        // Hours appear only once minutes exceed 60: 3725 s gives 62 minutes and "01:02:05", while
        // exactly 3600 s gives "60:00".
        String result;
        long min = ss / 60;
        if (min > 60) {
            result = String.format("%02d", (min / 60)) + ":" + String.format("%02d", (min % 60)) + ":" + String.format
                            ("%02d", ss % 60);

        } else {
            result = String.format("%02d", min) + ":" + String.format("%02d", ss % 60);
        }
        return result;
    }




    /**
     * 获取视频的一帧图片
     */
    public static Bitmap getVideoThumb(String path) {
        // setDataSource throws IllegalArgumentException for an unusable path; getFrameAtTime with
        // no time lets the retriever pick the frame and returns null if none can be extracted.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

}
