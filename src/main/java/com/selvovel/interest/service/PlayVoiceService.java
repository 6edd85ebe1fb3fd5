package com.selvovel.interest.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.utils.LogUtils;

import java.io.File;

/**
 * The app's one audio player: voice clips of chats, posts and reviews, and the audio of a post
 * (Literary). A clip path is a local file, a URL or a resource key on the resource host. The
 * player needs no Context, so MyApplication may bind it or create it directly. Times are in ms.
 */
public class PlayVoiceService extends Service {
    /** Nothing loaded. */
    public static final int STATE_IDLE = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    /** Loading the source; it starts on its own when ready. */
    public static final int STATE_PREPARING = 4;

    private MediaPlayer player;
    private int playState = STATE_IDLE;
    private String playingPath;
    /** The tapped voice icon; an AnimationDrawable runs while its clip plays. */
    private Drawable playingDrawable;

    private final IBinder binder = new PlayVoiceBinder();

    public class PlayVoiceBinder extends Binder {
        public PlayVoiceService getService() {
            return PlayVoiceService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }

    /**
     * Plays the post's audio (its resource) from the start.
     */
    public void play(Literary literary) {
        // This always restarts from the start, even when this audio is already playing, unlike the
        // clip overload.
        start(resolve(literary.getResource()), null);
    }

    /**
     * Plays a clip and animates its icon. Tapping the clip that is playing stops it.
     */
    public void play(Object path, Drawable drawable) {
        String source = resolve(path == null ? null : path.toString());
        // Compared after resolve, as playingPath is stored resolved. A clip still preparing counts
        // too, so a second tap cancels its load.
        if (playState != STATE_IDLE && TextUtils.equals(source, playingPath)) {
            stop();
            return;
        }
        start(source, drawable);
    }

    private void start(String source, Drawable drawable) {
        // Releases any earlier player and resets its icon first. An empty source therefore just
        // stops what was playing.
        stop();
        if (TextUtils.isEmpty(source)) return;
        playingPath = source;
        playingDrawable = drawable;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        playState = STATE_PREPARING;
        mediaPlayer.setOnPreparedListener(mp -> {
            // Callbacks from a player already replaced by stop() or a newer start() are ignored.
            if (player != mp) return;
            mp.start();
            playState = STATE_PLAYING;
            animate(true);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (player == mp) stop();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            LogUtils.e("PlayVoiceService error", what, extra, playingPath);
            if (player == mp) stop();
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(source);
            // prepareAsync keeps network loading off the caller's thread. The state stays
            // PREPARING until onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(e);
            stop();
        }
    }

    /**
     * Pauses what plays, or resumes what is paused; otherwise does nothing.
     */
    public void playOrPause() {
        if (playState == STATE_PLAYING) {
            // player is never null in PLAYING or PAUSED, because stop() clears both together.
            player.pause();
            playState = STATE_PAUSED;
            animate(false);
        } else if (playState == STATE_PAUSED) {
            player.start();
            playState = STATE_PLAYING;
            animate(true);
        }
    }

    public void seekTo(int millis) {
        if (playState == STATE_PLAYING || playState == STATE_PAUSED) player.seekTo(millis);
    }

    /**
     * Stops and releases the player; the state goes back to idle.
     */
    public void stop() {
        // This must run before playingDrawable is cleared below, or the old icon keeps animating.
        animate(false);
        if (player != null) {
            MediaPlayer mediaPlayer = player;
            player = null;
            try {
                // MediaPlayer.stop() is only called once started or paused. A player still
                // preparing is just released.
                if (playState == STATE_PLAYING || playState == STATE_PAUSED) mediaPlayer.stop();
            } catch (Exception e) {
                LogUtils.e(e);
            }
            mediaPlayer.release();
        }
        playState = STATE_IDLE;
        playingPath = null;
        playingDrawable = null;
    }

    /**
     * Clips and post audio share the one player, so this is the same as stop().
     */
    public void stopAll() {
        stop();
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getPlayState() {
        return playState;
    }

    public long getCurrentPosition() {
        // 0 while idle or preparing, since there is no prepared player to ask.
        return playState == STATE_PLAYING || playState == STATE_PAUSED ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return playState == STATE_PLAYING || playState == STATE_PAUSED ? player.getDuration() : 0;
    }

    private void animate(boolean run) {
        if (!(playingDrawable instanceof AnimationDrawable)) return;
        AnimationDrawable animation = (AnimationDrawable) playingDrawable;
        if (run) {
            animation.start();
        } else {
            animation.stop();
            // Back to the first frame, so a stopped icon always looks the same.
            animation.selectDrawable(0);
        }
    }

    /**
     * A path that is not an existing file goes through the resource-host completion.
     */
    private static String resolve(String path) {
        // Empty or null input gives null, which start() treats as nothing to play.
        if (TextUtils.isEmpty(path)) return null;
        // An existing local file is used as is. Anything else goes to the resource host.
        if (new File(path).exists()) return path;
        return Constant.checkResoureUrl(path);
    }
}
