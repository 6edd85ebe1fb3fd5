/*
 * Records microphone audio to an AAC file in the cache directory. The record button starts or
 * stops depending on whether a recorder exists. start prepares and starts a recorder and begins a
 * one-second ticker that shows the elapsed seconds. stop reads the duration, stops and releases
 * the recorder and returns the file path. onDestroy stops the ticker and releases the recorder if
 * the screen closes mid-recording.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.ToastUtil;

import java.io.File;

/**
 * Records a voice clip: the first tap starts, the second stops and hands back "path" (the file)
 * and "duration" (whole seconds).
 */
public class RecordActivity extends BaseActivity {

    private TextView record_tv;
    private TextView time_tv;
    /**
     * Non-null exactly while recording; the click handler and release both rely on this.
     */
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private final Handler handler = new Handler();
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The first run is posted at once, so the label reads 0s at start and then goes up by
            // one each second.
            time_tv.setText(String.format("%ds", seconds()));
            handler.postDelayed(this, 1000);
        }
    };

    public static void open(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RecordActivity.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_activity;
    }

    @Override
    public void initView() {
        record_tv = findViewById(R.id.record_tv);
        time_tv = findViewById(R.id.time_tv);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        record_tv.setOnClickListener(v -> {
            if (recorder == null) start();
            else stop();
        });
    }

    private int seconds() {
        // Whole seconds, rounded down: 2.9 s of recording gives 2.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private void start() {
        // Uses the external cache when available, else the internal cache. The millisecond
        // timestamp gives each recording its own name.
        file = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "record_" + System.currentTimeMillis() + ".aac");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtils.e(e);
            // release also sets recorder back to null, so the next tap tries start again instead
            // of calling stop on a failed recorder.
            release();
            ToastUtil.showToast("录音失败");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        record_tv.setText("停止");
        handler.post(ticker);
    }

    private void stop() {
        int duration = seconds();
        handler.removeCallbacks(ticker);
        try {
            recorder.stop();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        release();
        Intent intent = new Intent();
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("duration", duration);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void release() {
        if (recorder != null) recorder.release();
        recorder = null;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(ticker);
        release();
        super.onDestroy();
    }
}
