/*
 * Creates one notice of each kind for a fresh user: a second user likes, comments on and votes in
 * the user's new post, and follows the user. The message screen must count one of each. Opening
 * the likes list must show the fan's single entry, and tapping it starts the post detail with the
 * post id. The server's like count then drops to zero. Last, the official notice list must open
 * its notice's page by URL.
 */
package com.selvovel.interest.module.user.activity;

import backend.Db;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.FriendJob;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.net.Constant;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J31: another user's like, comment, follow and vote show as counted notices; opening one marks it read. */
public class UserMsgActivityTest extends FriendJob {

    @Test
    public void countsNoticesAndOpensOne() throws Exception {
        String fan = user("j31fan");
        String me = login(newPhone()), myId = id(me);
        String title = "j31 post " + System.nanoTime();
        call(me, "literaryCircle/publish", "{\"title\":\"" + title + "\",\"content\":\"c\",\"literaryCircleLabelIdList\":[11],\"voteList\":[\"a\",\"b\"]}");
        // The nanoTime suffix on the title lets first find this post and not one left by another
        // test.
        int post = server.db.first("literary", p -> title.equals(Db.s(p, "title"))).get("id").getAsInt();
        call(fan, "literaryCircle/likeAndCollection?targetType=literary_circle&operator=like&flag=1&targetId=" + post, "{}");
        call(fan, "literaryCircle/comment", "{\"targetId\":" + post + ",\"content\":\"nice\"}");
        call(fan, "literaryCircle/focus/addOrRemove?operator=1&focusId=" + myId, "{}");
        call(fan, "literaryCircle/vote?choice=1&literaryCircleId=" + post, "{}");

        UserMsgActivity msg = open(UserMsgActivity.class, null);
        // Only the like counter is polled; the other three are read right after without waiting,
        // so they must be filled by then.
        waitFor(() -> msg.findViewById(R.id.like_tv) != null && "1".equals(text(msg.findViewById(R.id.like_tv)).trim()));
        for (int id : new int[]{R.id.comment_tv, R.id.follow_tv, R.id.tip_tv}) {
            assertEquals("1", text(msg.findViewById(id)).trim());
        }
        msg.findViewById(R.id.like_layout).performClick();
        Activity likes = next(msg);
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        waitFor(() -> find(list, "j31fan") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Read straight after the click with no wait, so the row must start the detail at once.
        Intent detail = shadowOf(likes).getNextStartedActivity();
        assertEquals(LiteraryCircleDetailActity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getIntExtra("id", -1));
        // Polls the server's totals until the like type reads zero, which happens only after the
        // likes list was opened.
        waitFor(() -> get(me, "attention/total").get("data").toString().contains("{\"type\":\"be_good\",\"countValue\":0}"));

        // an official notice opens its page with its whole id
        msg.findViewById(R.id.notice_layout).performClick();
        Activity notices = next(msg);
        RecyclerView official = notices.findViewById(R.id.recyclerView);
        // the list shows its empty view as one child until the notice arrives
        waitFor(() -> official.getChildCount() == 1 && official.getChildAt(0).findViewById(R.id.rlOffical) != null);
        official.getChildAt(0).findViewById(R.id.rlOffical).performClick();
        // The page travels as a url extra built on Constant.BaseH5Url.
        assertEquals(Constant.BaseH5Url + "/noticeDetail?id=1", shadowOf(notices).getNextStartedActivity().getStringExtra("url"));
    }
}
