/*
 * Holds static handles that other code reads: the application context, the activity created or
 * resumed last, and the voice player service once it is bound. onCreate first stores the context
 * and then registers lifecycle callbacks that update the current activity. It then starts MobSDK
 * and binds PlayVoiceService. The service handle stays null until the binding connects.
 */
package com.selvovel.interest;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.mob.MobSDK;
import com.selvovel.interest.service.PlayVoiceService;

/**
 * Keeps the application context and the activity in front, starts the share SDK and binds the
 * voice player service that screens share.
 */
public class MyApplication extends Application {

    private static Context context;
    /**
     * Null before the connection arrives and again after onServiceDisconnected, so callers of
     * getPlayVoiceService must check for null.
     */
    private static PlayVoiceService playVoiceService;

    /**
     * The activity created or resumed last.
     */
    public static Activity currentActivity;

    public static Context getContext() {
        return context;
    }

    public static PlayVoiceService getPlayVoiceService() {
        return playVoiceService;
    }

    private final ServiceConnection voiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a PlayVoiceBinder gives the service; any other binder leaves the handle as it
            // was.
            if (service instanceof PlayVoiceService.PlayVoiceBinder) {
                playVoiceService = ((PlayVoiceService.PlayVoiceBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playVoiceService = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Both onActivityCreated and onActivityResumed update currentActivity, so returning to an
        // earlier activity makes it current again.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        MobSDK.init(this);
        // BIND_AUTO_CREATE creates the service if needed. The connection callback fills
        // playVoiceService later, not before onCreate returns.
        bindService(new Intent(this, PlayVoiceService.class), voiceConnection, Context.BIND_AUTO_CREATE);
    }
}
