/*
 * Drives real-name verification. The test fills the form with a 17-digit ID number, both ID photos
 * and the agreement, and checks that submit is refused with a toast. It leaves the screen, saves
 * the draft in the dialog, and checks that reopening restores the name with submit enabled. An
 * 18-digit number then finishes the screen with RESULT_OK. Afterwards the cached user info and the
 * server's user/info both show the user as authenticated under that name.
 */
package com.selvovel.interest.module.user.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.AccountJobs;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: real name with both ID photos; a bad ID number is refused, the draft is kept, submit stores it. */
public class UserRealActivityTest extends AccountJobs {

    @Test
    public void draftKeptThenSubmitted() throws Exception {
        String phone = newPhone();
        String token = login(phone);
        // The camera permission is granted before the screen opens, so the photo steps below run
        // with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserRealActivity real = open(UserRealActivity.class, null);
        real.name_edit.setText("Li Mei");
        // This is 17 digits, one short of the number used at the end, so the first submit must
        // fail the ID check.
        real.id_edit.setText("11010519491231002");
        real.phone_edit.setText(phone);
        real.front_iv.performClick();
        pickImage(real);
        real.reverse_iv.performClick();
        pickImage(real);
        real.agree_iv.performClick();
        // This runs the work the taps queued on the main looper, so submit sees the form in its
        // final state.
        shadowOf(Looper.getMainLooper()).idle();
        real.submit_tv.performClick();
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        // leave keeping the draft, and come back to it
        real.findViewById(R.id.back_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_tv).performClick();
        assertTrue(real.isFinishing());
        UserRealActivity again = open(UserRealActivity.class, null);
        assertEquals("Li Mei", again.name_edit.getText().toString());
        // The restored draft is enough to re-enable submit without picking the photos again.
        assertTrue(again.submit_tv.isEnabled());

        again.id_edit.setText("110105194912310021");
        again.submit_tv.performClick();
        waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(1, SPUtils.getUserInfo().getIsAuthentication());
        JsonObject u = call(token, "user/info", null).getAsJsonObject("data");
        assertEquals(1, u.get("isAuthentication").getAsInt());
        assertEquals("Li Mei", u.get("name").getAsString());
        // A null draft passes, and so does one that no longer holds the name, so either way of
        // discarding the draft after submit is accepted.
        assertFalse(SPUtils.getUserReal() != null && SPUtils.getUserReal().contains("Li Mei"));
    }
}
