/*
 * Checks the room application screen for a new user. Both steps start unfinished, and the
 * real-name step leads to UserRealActivity. The certificate step opens a publish screen, where the
 * test sends a title and one picked image. Once that screen finishes, the stored user info and the
 * server's user record both carry isCertificate 1. After the application screen is paused and
 * resumed, the certificate step reads as sent and is disabled.
 */
package com.selvovel.interest.module.room.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.AccountJobs;
import com.selvovel.interest.module.user.activity.UserRealActivity;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J10: the room application shows both steps; the certificate is saved and the step shows as sent. */
public class RoomOpenActivityTest extends AccountJobs {

    @Test
    public void certificateSavedAndShownSent() throws Exception {
        String token = login(newPhone());
        // Camera permission is granted before the screen is built, so the image step below does
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<RoomOpenActivity> screen = Robolectric.buildActivity(RoomOpenActivity.class).setup();
        RoomOpenActivity open = screen.get();
        assertEquals("去完成", open.real_tv.getText().toString());
        assertEquals("去提交", open.info_tv.getText().toString());
        open.real_layout.performClick();
        assertEquals(UserRealActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        // Pending main-thread work left by the first tap runs before the second tap.
        shadowOf(Looper.getMainLooper()).idle();

        open.info_layout.performClick();
        Activity publish = next(open);
        ((EditText) publish.findViewById(R.id.title_edit)).setText("钢琴十级");
        RecyclerView images = publish.findViewById(R.id.imgs_rcv);
        // The image list is measured and laid out by hand at 600 by 600 so it has a child view.
        // Without a layout pass, getChildAt(0) would return null.
        images.measure(0, 0);
        images.layout(0, 0, 600, 600);
        images.getChildAt(0).performClick();
        pickImage(publish);
        publish.findViewById(R.id.right_tv).performClick();
        // The publish screen finishes only after its upload completes, so both certificate checks
        // wait for it.
        waitFor(publish::isFinishing);
        assertEquals(1, SPUtils.getUserInfo().getIsCertificate());
        assertEquals(1, call(token, "user/info", null).getAsJsonObject("data").get("isCertificate").getAsInt());

        // The checks below expect the step to read as sent only after this pause and resume.
        screen.pause().resume();
        assertEquals("已提交", open.info_tv.getText().toString());
        assertFalse(open.info_layout.isEnabled());
    }
}
