/*
 * Drives the start screen through its gates: the agreement dialog, the storage permission, and the
 * route chosen from the stored guide, login and first-login state. launch grants storage, drains
 * earlier started activities, marks the agreement accepted for the current version code, waits for
 * the area list and a two-second looper advance, and returns the screen the splash started. The
 * route test changes stored flags between launches to reach guide, login, profile edit and main in
 * turn. The other two tests cover the agreement dialog's link and buttons, and a denied permission
 * result.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserEditActivity;
import com.selvovel.interest.module.user.activity.UserLoginActivity;
import com.selvovel.interest.utils.ExampleUtil;
import com.selvovel.interest.utils.LocationUtils;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the start asks for the agreement, stores the area list and routes to the guide (once), login, profile edit or main. */
public class SplashActivityTest extends AppTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Starts the app with storage granted; returns the screen it routes to. */
    private Activity launch() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(STORAGE);
        while (app.getNextStartedActivity() != null) ;
        SPUtils.setAgree(true, ExampleUtil.getAppVersionCode());
        SplashActivity splash = open(SplashActivity.class, null);
        // The area list fills asynchronously; waiting for it first lets the route test assert that
        // it was stored.
        waitFor(() -> !LocationUtils.getInstance().getProvices().isEmpty());
        // Advances the simulated main-looper clock by two seconds so that work the splash posts
        // with a delay runs before the finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> splash.isFinishing() && app.peekNextStartedActivity() != null);
        return next(splash);
    }

    @Test
    public void routesGuideOnceThenLoginEditOrMain() throws Exception {
        // With the guide flag set and no stored user, the first launch is expected at the guide;
        // its start button leads to login, and a second launch goes straight to login.
        SPUtils.setGuide(true, 0);
        SPUtils.clearUserInfo();
        Activity guide = launch();
        assertEquals(UserGuildActivity.class, guide.getClass());
        assertFalse(LocationUtils.getInstance().getProvices().isEmpty());
        guide.findViewById(R.id.start_tv).performClick();
        assertEquals(UserLoginActivity.class, next(guide).getClass());
        assertEquals(UserLoginActivity.class, launch().getClass());

        login(newPhone());
        UserInfo user = SPUtils.getUserInfo();
        // A stored user with the first-login flag set routes to profile editing; clearing the flag
        // routes to main.
        user.setFristLogin(true);
        SPUtils.setUserInfo(user);
        assertEquals(UserEditActivity.class, launch().getClass());
        user.setFristLogin(false);
        SPUtils.setUserInfo(user);
        assertEquals(MainActivity.class, launch().getClass());
    }

    @Test
    public void agreementComesFirstAndLinksItsPages() {
        SPUtils.setAgree(false, 0);
        SplashActivity splash = open(SplashActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView sub = dialog.findViewById(R.id.tv_subTitle);
        Spanned text = (Spanned) sub.getText();
        // Taps the first clickable span in the dialog's subtitle, which must start a page whose
        // title extra matches the expected text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(sub);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals("隐私政策", page.getStringExtra("title"));
        // Refusing the agreement closes the splash, so a fresh splash is opened to test accepting.
        dialog.findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());

        splash = open(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(SPUtils.isAgree(ExampleUtil.getAppVersionCode()));
        // Accepting stores the agreement for the current version code and moves on to a permission
        // request.
        assertTrue(shadowOf(splash).getLastRequestedPermission() != null);
    }

    @Test
    public void refusedStorageShowsToastAndCloses() {
        SPUtils.setAgree(true, ExampleUtil.getAppVersionCode());
        SplashActivity splash = open(SplashActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Feeds two denials back as the result of the splash's own last request.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u6743\u9650\u62d2\u7edd,\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }
}
