/*
 * Robolectric test of the friend lists. It creates a friend, a followed user, a blocked user and a
 * fan under a per-run tag, with the own user logged in last. It opens each list kind and checks
 * that its user shows. Unblocking from the black list empties the list on screen and on the
 * server. Unfollowing from a followed user's profile, then pausing and resuming the follow list,
 * drops that user from the list and from the server.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.selvovel.interest.R;
import com.selvovel.interest.module.user.activity.UserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J28: friends, fans, follows and the black list come from the server; unblock and unfollow change them. */
public class MyFriendActivityTest extends FriendJob {

    /**
     * Builds the list screen for a type and user id and waits until a row containing shows
     * appears. It returns the controller so the caller can pause and resume it.
     */
    private static ActivityController<MyFriendActivity> list(MyFriendActivity.Type type, String userId, String shows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFriendActivity.class)
                .putExtra(MyFriendActivity.PARAM, type).putExtra(MyFriendActivity.USER_ID, userId);
        ActivityController<MyFriendActivity> c = Robolectric.buildActivity(MyFriendActivity.class, intent).setup();
        waitFor(() -> find(c.get().findViewById(R.id.recyclerView), shows) != null);
        return c;
    }

    @Test
    public void listsEachKindAndUnblocksAndUnfollows() throws Exception {
        // Every name carries this tag, so a lookup by tag matches only users from this run.
        String tag = "j28" + System.nanoTime() % 100000;
        String friend = id(user(tag + "friend")), followed = id(user(tag + "followed")), black = id(user(tag + "black"));
        String fan = user(tag + "fan");
        String me = login(newPhone()), myId = id(me);
        // operator=1 makes the fan user follow the own user.
        call(fan, "literaryCircle/focus/addOrRemove?operator=1&focusId=" + myId, "{}");
        call(me, "user/add/" + friend, "{}");
        call(me, "literaryCircle/focus/addOrRemove?operator=1&focusId=" + followed, "{}");
        get(me, "user/black/add?userId=" + black);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        // The friend list is opened with a null user id.
        assertEquals("我的好友", text(list(MyFriendActivity.Type.MYFRIEND, null, tag + "friend").get().findViewById(R.id.top_title_tv)).trim());
        list(MyFriendActivity.Type.FANS, myId, tag + "fan");

        MyFriendActivity blacks = list(MyFriendActivity.Type.BLACK, myId, tag + "black").get();
        // findViewById returns the first tv_del in the list, which belongs to the only row.
        blacks.findViewById(R.id.recyclerView).findViewById(R.id.tv_del).performClick();
        waitFor(() -> find(blacks.findViewById(R.id.recyclerView), tag) == null);
        assertEquals("[]", get(me, "user/black/list").get("data").toString());

        ActivityController<MyFriendActivity> follows = list(MyFriendActivity.Type.FOLLOW, myId, tag + "followed");
        // Tapping the followed user's avatar opens that user's profile.
        follows.get().findViewById(R.id.recyclerView).findViewById(R.id.iv_header).performClick();
        UserActivity profile = (UserActivity) next(follows.get());
        View focus = profile.findViewById(R.id.focus_tv);
        // The follow button reads 已关注 while following and 关注 after the tap unfollows.
        waitFor(() -> text(focus).startsWith("已关注"));
        focus.performClick();
        waitFor(() -> text(focus).startsWith("关注"));
        // Pausing and resuming the list makes it reload, so the unfollowed user disappears.
        follows.pause().resume();
        waitFor(() -> find(follows.get().findViewById(R.id.recyclerView), tag) == null);
        assertFalse(get(me, "user/focus?userId=" + myId).get("data").toString().contains(tag));
    }
}
