package com.selvovel.interest;

import android.content.ComponentName;
import android.content.Intent;

import com.selvovel.interest.service.PlayVoiceService;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's test twin of MyApplication (found by its name): it hands the voice player service
 * to bindService before MyApplication binds it, as the device would.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        // The service is set up first, and its binder is what MyApplication's bind receives for
        // this component.
        PlayVoiceService voice = Robolectric.setupService(PlayVoiceService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, PlayVoiceService.class), voice.onBind(new Intent()));
        // The bind answer is registered before super.onCreate, where the binding is made.
        super.onCreate();
    }
}
