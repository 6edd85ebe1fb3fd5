package com.selvovel.interest;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.selvovel.interest.activity.SplashActivity;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: SplashActivity as the launcher opens it, against the stub backend on this
 * machine, with storage granted as a user would; prints the screen it routes to and its text.
 * Not part of the test run (run with -Dtest=AppStart).
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        System.out.println("stub backend: " + server.url());
        // Granted before the splash is created, so the permission state is already in place when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity splash = open(SplashActivity.class, null);
        // the user agrees to the user agreement and privacy policy the first start shows
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // The stored area list marks the startup requests as answered; the 3 s of main-looper time
        // that follows lets the splash's delayed work run.
        waitFor(() -> !TextUtils.isEmpty(SPUtils.getAreaJson()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Fails with "no screen started" if the splash has not moved on.
        Activity screen = next(splash);
        System.out.println("=== " + screen.getClass().getName() + " ===");
        System.out.print(text(screen.getWindow().getDecorView()));
    }
}
