/*
 * Opens the interest picker after a fresh login and collects its tag views once the server's list
 * has filled the layout. Completing with nothing picked must toast and leave the screen open.
 * Picking the first and third tags then finishes the screen, and the server's grouped room-type
 * list must mark exactly two details as disabled.
 */
package com.selvovel.interest.module.user.activity;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.selvovel.interest.AppTest;
import com.selvovel.interest.widget.tagfollow.TagView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: the server's interests are listed; none picked is refused, two picked are stored. */
public class UserInterestActivityTest extends AppTest {

    @Test
    public void picksAreStored() throws Exception {
        String token = login(newPhone());
        UserInterestActivity screen = open(UserInterestActivity.class, null);
        waitFor(() -> screen.followLayout.getChildCount() > 0);
        // Only TagView children are kept, so the indexes below count tags and skip any other child
        // of the layout.
        List<TagView> tags = new ArrayList<>();
        for (int i = 0; i < screen.followLayout.getChildCount(); i++) {
            if (screen.followLayout.getChildAt(i) instanceof TagView) tags.add((TagView) screen.followLayout.getChildAt(i));
        }
        assertTrue(text(screen.followLayout).contains("钢琴"));

        screen.complete.performClick();
        assertEquals("必须选择一个", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Runs what the refused click posted before the tags are tapped.
        shadowOf(Looper.getMainLooper()).idle();

        tags.get(0).performClick();
        tags.get(2).performClick();
        screen.complete.performClick();
        waitFor(screen::isFinishing);
        List<String> picked = new ArrayList<>();
        for (JsonElement group : call(token, "user/roomtype/list", "{}").getAsJsonArray("data")) {
            for (JsonElement d : group.getAsJsonObject().getAsJsonArray("details")) {
                // Counts the details flagged disabled across every group; the test expects exactly
                // the two picked.
                if (d.getAsJsonObject().get("disabled").getAsBoolean()) picked.add(d.getAsJsonObject().get("code").getAsString());
            }
        }
        assertEquals(2, picked.size());
    }
}
