/*
 * Checks another user's profile screen and the actions on it against the stub backend. One user is
 * created and publishes a post, and a fresh login becomes the viewer, who opens the profile by
 * that user's id. Following changes the button text and the other user's fan count, while chat and
 * report each start their activity. Blocking finishes the screen and puts the name on the viewer's
 * blacklist. A second test checks that the own tab hides the follow and chat row and that its
 * avatar opens the editor.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.ChatActivity;
import com.selvovel.interest.activity.FriendJob;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.activity.SuggestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30: another user's profile with its posts; follow, chat, report and block from it; the own tab opens the editor. */
public class UserActivityTest extends FriendJob {

    /**
     * Waits until the activity has started something, then takes it off the queue, so a later call
     * sees only the next start; peeking alone would leave it queued.
     */
    private static Intent started(android.app.Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void showsAnotherUserAndActsOnHim() throws Exception {
        String other = user("j30other"), otherId = id(other);
        call(other, "literaryCircle/publish", "{\"title\":\"j30 post\",\"content\":\"c\",\"literaryCircleLabelIdList\":[11]}");
        String me = login(newPhone());
        UserActivity profile = open(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("userId", otherId));
        View page = profile.getWindow().getDecorView();
        waitFor(() -> find(page, "j30other") != null && find(page, "j30 post") != null);

        View focus = profile.findViewById(R.id.focus_tv);
        focus.performClick();
        waitFor(() -> text(focus).startsWith("已关注"));
        // The other user was created in this test, so a fan count of exactly 1 can only come from
        // this follow.
        assertEquals(1, get(other, "user/info").getAsJsonObject("data").get("fance").getAsInt());

        profile.findViewById(R.id.chat_tv).performClick();
        assertEquals(ChatActivity.class.getName(), started(profile).getComponent().getClassName());

        // The menu is opened again for each entry, and ShadowDialog.getLatestDialog returns the
        // dialog that tap just showed.
        profile.findViewById(R.id.right_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvReport).performClick();
        Intent report = started(profile);
        assertEquals(SuggestActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("举报", report.getStringExtra("title"));

        profile.findViewById(R.id.right_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addBlack).performClick();
        // Blocking closes the profile, so the finish is awaited before the toast and the blacklist
        // are checked.
        waitFor(profile::isFinishing);
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        assertTrue(get(me, "user/black/list").get("data").toString().contains("j30other"));
    }

    @Test
    public void ownTabOpensTheProfileEditor() throws Exception {
        login(newPhone());
        MainActivity main = open(MainActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        waitFor(() -> main.findViewById(R.id.header_iv) != null);
        // On the own tab the follow and chat row is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.focus_chat_layout).getVisibility());
        main.findViewById(R.id.header_iv).performClick();
        assertEquals(UserEditActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
