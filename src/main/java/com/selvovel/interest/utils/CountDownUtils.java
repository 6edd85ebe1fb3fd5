package com.selvovel.interest.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 s countdown on the "get code" button: while it runs the button is disabled and shows the
 * seconds left, e.g. "59s后重新获取"; when it ends or is stopped the button's own text comes back.
 */
public class CountDownUtils {
    private static final long TOTAL_MILLIS = 60 * 1000;

    private TextView textView;
    private CharSequence originalText;
    private CountDownTimer timer;

    private CountDownUtils(TextView textView) {
        this.textView = textView;
    }

    public static CountDownUtils create(TextView textView) {
        return new CountDownUtils(textView);
    }

    /**
     * Starts again from 60 s; a countdown already running is restarted.
     */
    public void startTiming() {
        if (textView == null) return;
        // On a restart the text saved the first time is kept, since the button now shows the
        // countdown.
        if (timer != null) {
            timer.cancel();
        } else {
            originalText = textView.getText();
        }
        textView.setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick shows 60 and the last one 1.
                long seconds = (millisUntilFinished + 999) / 1000;
                textView.setText(seconds + "s后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public void stopTiming() {
        if (timer != null) {
            timer.cancel();
            // cancel() does not call onFinish, so the text is restored here.
            reset();
        }
    }

    public void onDestory() {
        if (timer != null) timer.cancel();
        timer = null;
        // Drops the view so no later call touches a destroyed screen. The button text is not
        // restored.
        textView = null;
    }

    private void reset() {
        // Cleared first, so the next startTiming saves the button's text afresh.
        timer = null;
        if (textView == null) return;
        textView.setText(originalText);
        textView.setEnabled(true);
    }
}
