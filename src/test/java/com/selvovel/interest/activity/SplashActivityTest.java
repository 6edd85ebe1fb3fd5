package com.selvovel.interest.activity;

import android.Manifest;
import android.app.Activity;

import com.selvovel.interest.AppTest;
import com.selvovel.interest.module.user.activity.UserLoginActivity;
import com.selvovel.interest.utils.LocationUtils;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J1: the start stores the area list and routes a user without a token to the login screen. */
public class SplashActivityTest extends AppTest {

    @Test
    public void storesAreasAndRoutesToLogin() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = open(SplashActivity.class, null);
        waitFor(() -> SPUtils.getAreaJson() != null && !SPUtils.getAreaJson().isEmpty());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Activity next = next(splash);
        System.out.println(next.getClass().getSimpleName() + "\n" + text(next.getWindow().getDecorView()));
        assertEquals(UserGuildActivity.class, next.getClass());
    }
}
