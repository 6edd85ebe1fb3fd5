/*
 * Checks that the push-routing activity, launched with a push payload as JSON in the push extra,
 * starts the matching screen and finishes itself. tap builds the launch intent, waits until the
 * router has queued a start, asserts that the router is finishing and returns the started intent;
 * opens compares that intent's component class with the expected screen. The single test feeds six
 * payload types in turn and checks each target class and the ids copied from the payload into
 * extras.
 */
package com.selvovel.interest.activity;

import android.content.Intent;

import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.room.activity.RoomDetailActivity;
import com.selvovel.interest.module.room.activity.RoomWorkDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32: a tapped push of each routed type opens its screen with the pushed ids, and the router closes. */
public class PushHanderActivityTest extends FriendJob {

    private static Intent tap(String json) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushHanderActivity.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, json);
        PushHanderActivity router = open(PushHanderActivity.class, push);
        // The router may start its target only after asynchronous work, so the wait polls for a
        // queued start; peek leaves the intent queued for the get below.
        waitFor(() -> shadowOf(router).peekNextStartedActivity() != null);
        assertTrue(router.isFinishing());
        return shadowOf(router).getNextStartedActivity();
    }

    private static void opens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        // The sender must exist on the server before the private-message push, because the chat
        // screen is expected to receive that user's nickname.
        String sender = id(user("j32sender"));
        login(newPhone());
        Intent chat = tap("{\"type\":\"private_message\",\"userId\":\"" + sender + "\"}");
        opens(ChatActivity.class, chat);
        assertEquals("j32sender", ((com.selvovel.interest.entity.UserInfo) chat.getSerializableExtra(ChatActivity.PARAM)).getNickname());
        Intent post = tap("{\"type\":\"literary_circle\",\"id\":7}");
        opens(LiteraryCircleDetailActity.class, post);
        // A numeric JSON id arrives here as an int extra, while the masterpiece, activity and
        // party ids below are checked as string extras.
        assertEquals(7, post.getIntExtra("id", 0));
        Intent work = tap("{\"type\":\"masterpiece\",\"id\":5,\"roomId\":\"2\",\"title\":\"w\",\"userId\":\"901\"}");
        opens(RoomDetailActivity.class, work);
        assertEquals("5", work.getStringExtra("refId"));
        assertEquals("2", work.getStringExtra("roomId"));
        Intent act = tap("{\"type\":\"activity\",\"id\":3}");
        opens(ActRoomEventRecruitmentZmActivity.class, act);
        assertEquals("3", act.getStringExtra(ActRoomEventRecruitmentZmActivity.ACT_DETAIL_ID));
        Intent party = tap("{\"type\":\"party\",\"id\":4}");
        opens(ActRoomOfflinePartyZmActivity.class, party);
        assertEquals("4", party.getStringExtra(ActRoomOfflinePartyZmActivity.ACT_DETAIL_ID));
        Intent homework = tap("{\"type\":\"student_homework\",\"id\":6}");
        opens(RoomWorkDetailActivity.class, homework);
        assertEquals(6, homework.getIntExtra("id", 0));
    }
}
