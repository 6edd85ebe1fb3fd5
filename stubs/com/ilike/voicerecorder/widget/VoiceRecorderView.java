/* Stand-in for VoiceRecorderView (com.ilike.voicerecorder.widget.VoiceRecorderView), not served in this form: the
   microphone is a device that is not rebuilt. Press-to-talk records silence: on release it writes an AMR file of
   silent frames, as long as the press, into the app's cache dir and hands back its path and length in seconds. */
package com.ilike.voicerecorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class VoiceRecorderView extends RelativeLayout {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Release ends the press and reports the file; every event is used (true). */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // At least one second, as a press shorter than that still yields a clip here.
            int seconds = (int) Math.max(1, (event.getEventTime() - event.getDownTime() + 999) / 1000);
            File file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
                // AMR-NB frames last 20 ms; 0x7C is a frame header with no speech data.
                byte[] frames = new byte[seconds * 50];
                Arrays.fill(frames, (byte) 0x7C);
                out.write(frames);
            } catch (IOException e) {
                return true;
            }
            if (recorderCallback != null) recorderCallback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
        }
        return true;
    }
}
