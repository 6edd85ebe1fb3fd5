/*
 * Robolectric test of the face-to-face add-friend screen. Another user reports a position close to
 * a random point. The app's position is then set through the interest.location system property,
 * and the property is cleared in finally so later tests do not inherit it. The scan must show
 * exactly that one user, and tapping it and choosing add in its dialog must leave the user in the
 * friend list.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.selvovel.interest.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27: at a set position the screen shows the nearby users the server finds and adds one. */
public class FaceFriendActivityTest extends FriendJob {

    @Test
    public void listsNearbyUsersAndAddsOne() throws Exception {
        // A random point between 20 and 30 latitude and 100 and 110 longitude keeps users from
        // earlier runs out of range.
        double lat = 20 + Math.random() * 10, lon = 100 + Math.random() * 10;
        String other = user("j27near");
        // The other user reports a position 0.01 degrees north, close enough to count as nearby.
        call(other, "user/nearFriend/list", "{\"lat\":" + (lat + 0.01) + ",\"lon\":" + lon + "}");
        String me = login(newPhone());
        System.setProperty("interest.location", lat + "," + lon + ",上海市,上海市,黄浦区");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
            AddFriendActivity add = open(AddFriendActivity.class, null);
            add.findViewById(R.id.llFace).performClick();
            FrameLayout scan = next(add).findViewById(R.id.flScan);
            waitFor(() -> scan.getChildCount() > 0);
            // Exactly one found user is drawn into the scan area.
            assertEquals(1, scan.getChildCount());
            scan.getChildAt(0).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tvAdd).performClick();
            waitFor(() -> "添加好友成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(get(me, "user/friend/list").get("data").toString().contains("j27near"));
        } finally {
            System.clearProperty("interest.location");
        }
    }
}
