/*
 * Opens the feedback screen from the user menu and checks that submitting with no text shows a
 * toast and keeps the screen open. It then submits a unique text with one picked picture and finds
 * the stored row on the server by that text.
 */
package com.selvovel.interest.activity;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.module.user.UserMenuJob;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J50: feedback from the drawer is sent with its picture; empty text is refused. */
public class SuggestActivityTest extends UserMenuJob {

    @Test
    public void sendsFeedbackWithAPictureAndRefusesEmptyText() throws Exception {
        login(newPhone());
        SuggestActivity screen = (SuggestActivity) fromMenu(R.id.suggest_tv);
        EditText text = screen.findViewById(R.id.edit_title);
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Idles the main looper so that work posted by the refused submit runs before the text is
        // set.
        shadowOf(Looper.getMainLooper()).idle();

        // The nanosecond suffix makes the text unique, so the row lookup cannot match a row made
        // by another test.
        String mark = "J50建议" + System.nanoTime();
        text.setText(mark);
        pickPicture(screen, screen.findViewById(R.id.rlList), "j50.jpg");
        screen.findViewById(R.id.submit).performClick();
        waitFor(screen::isFinishing);
        JsonObject row = server.db.first("suggestion", x -> mark.equals(Db.s(x, "suggestion")));
        // The image field must start with the storage prefix, and stored must confirm that the
        // referenced object exists.
        assertTrue(Db.s(row, "img"), Db.s(row, "img").startsWith("https://oss-bucket.example/xq/image/"));
        assertTrue(stored(Db.s(row, "img")));
    }
}
