/*
 * Robolectric test of the main screen. It seeds an unread message, a post and a claimed task coin,
 * then opens the screen and checks several things. The unread count matches the server, no update
 * dialog appears, and each of the five tabs shows its fragment. It also checks the badge and, in
 * the drawer opened from the own-profile tab, a coin balance of 1. openDrawer and visible are
 * package helpers for finding what the screen shows.
 */
package com.selvovel.interest.activity;

import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.fragment.PlayGroundFragment;
import com.selvovel.interest.module.literarycircle.fragment.LiteraryCircleBoadFragment;
import com.selvovel.interest.module.room.fragment.RoomHomeFragment;
import com.selvovel.interest.module.user.fragment.UserFragment;
import com.selvovel.interest.module.user.fragment.UserMenuFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the five tabs, the drawer with the coin balance, the unread badge and the version check. */
public class MainActivityTest extends AppTest {

    /** Opens the drawer as the own-profile tab's menu icon does, running the frames of its slide. */
    static Fragment openDrawer(MainActivity main) {
        // Tab 4 is the own-profile tab, whose top-right icon opens the drawer.
        RadioGroup tabs = main.findViewById(R.id.tab_group);
        tabs.getChildAt(4).performClick();
        // 100 ms of main-looper time lets the tab switch finish before the icon is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        visible(main).getView().findViewById(R.id.right_iv).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Each pass advances 16 ms and calls computeScroll to step the drawer's slide. It stops
        // once the menu fragment exists or after 100 frames (about 1.6 s).
        for (int i = 0; i < 100 && main.getSupportFragmentManager().findFragmentById(R.id.menu_layout) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // Returns null if the menu fragment never appears within the frames run.
        return main.getSupportFragmentManager().findFragmentById(R.id.menu_layout);
    }

    /**
     * The shown tab is the first fragment in container_layout that is not hidden, or null if there
     * is none.
     */
    static Fragment visible(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.container_layout && !f.isHidden()).findFirst().orElse(null);
    }

    @Test
    public void tabsDrawerBadgeAndVersion() throws Exception {
        String other = login(newPhone());
        String me = login(newPhone());
        String myId = call(me, "user/info", null).getAsJsonObject("data").get("userId").getAsString();
        // A message from the other user gives the own user a non-zero message count.
        call(other, "user/conversation/add", "{\"friendId\":" + myId + ",\"type\":\"txt\",\"content\":\"hi\"}");
        call(me, "literaryCircle/publish", "{\"content\":\"first post\",\"optionsType\":\"word_and_pic\"}");
        // Claiming the publish task's coin is what makes the drawer show a balance of 1.
        call(me, "user/fetchTaskCoin", "{\"type\":\"TASK_WENYI_CIRCLE_PUBLISH\"}");
        JsonObject count = call(me, "attention/countAlertAndMessage", "{}").getAsJsonObject("data");
        // The expected unread total is the server's attention count plus its message count.
        int unread = count.get("attention").getAsInt() + count.get("message").getAsInt();
        assertTrue(count.get("message").getAsInt() > 0);

        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> main.getMsgCount() == unread);
        // the server has no newer version than 3.1: no update dialog
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> text(d.getWindow().getDecorView()).contains("升级提示")));

        // The third tab shows a plain Fragment, so exact class equality is used, not instanceof.
        Class<?>[] shown = {RoomHomeFragment.class, LiteraryCircleBoadFragment.class, Fragment.class,
                PlayGroundFragment.class, UserFragment.class};
        RadioGroup tabs = main.findViewById(R.id.tab_group);
        for (int i = 0; i < shown.length; i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown[i], visible(main).getClass());
        }
        // One second of idle time lets the badge update before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.valueOf(unread), text(visible(main).getView().findViewById(R.id.msgMarkLayout)).trim());

        Fragment menu = openDrawer(main);
        assertTrue(menu instanceof UserMenuFragment);
        assertEquals("1", ((TextView) menu.getView().findViewById(R.id.money_tv)).getText().toString());
        assertFalse(main.isFinishing());
    }
}
