/*
 * Walks a first-login user through the profile editor. It marks the stored user as first login,
 * stores the area list, then picks an avatar and waits for its upload key. It fills the name,
 * accepts the sex, birthday and location pickers as they open, and saves. The editor must finish
 * into the main screen and clear the local first-login flag. The server's user info must hold the
 * name, the sex, the avatar key, a province and a cleared flag.
 */
package com.selvovel.interest.module.user.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.selvovel.interest.activity.AccountJobs;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import backend.StubServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: a first login completes the profile (avatar uploaded) and goes on to the main screen. */
public class UserEditActivityTest extends AccountJobs {

    /** OK on the picker just opened. */
    private static void ok() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the OK click posted, so the picker's value is set
        // before the next field is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLoginCompletesProfile() throws Exception {
        String token = login(newPhone());
        // the area list the start stores (J1)
        SPUtils.setAreaJson(new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + StubServer.PREFIX + "dic/listAllDownload?type=area").build()).execute().body().string());
        // Only the locally stored user is marked; the assertion after saving checks that the
        // editor cleared it.
        UserInfo user = SPUtils.getUserInfo();
        user.setFristLogin(true);
        SPUtils.setUserInfo(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserEditActivity edit = open(UserEditActivity.class, null);
        edit.findViewById(R.id.header_iv).performClick();
        pickImage(edit);
        // Saving waits for this key, since the final check compares the server's avatar with it.
        waitFor(() -> edit.headerPicUrl.startsWith("xq/"));
        edit.name_tv.setText("Mei");
        edit.findViewById(R.id.sex_layout).performClick();
        ok();
        edit.findViewById(R.id.birthday_layout).performClick();
        ok();
        edit.findViewById(R.id.location_layout).performClick();
        ok();
        edit.submit_save_bt.performClick();
        waitFor(edit::isFinishing);
        assertEquals(MainActivity.class, next(edit).getClass());
        assertFalse(SPUtils.getUserInfo().isFristLogin());

        JsonObject u = call(token, "user/info", null).getAsJsonObject("data");
        assertEquals("Mei", u.get("nickname").getAsString());
        // The sex picker was accepted without a change, so the value the server holds comes from
        // its preset choice.
        assertEquals("male", u.get("sex").getAsString());
        assertTrue(u.get("avatar").getAsString().endsWith(edit.headerPicUrl));
        assertFalse(u.get("province").getAsString().isEmpty());
        assertFalse(u.get("fristLogin").getAsBoolean());
    }
}
