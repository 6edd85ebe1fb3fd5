/*
 * Robolectric test of commenting on a literary-circle post. One user publishes and a second user
 * opens the detail screen, posts a comment and sees it listed, with exactly one stored comment on
 * the post. Tapping that comment opens the comment screen, where a reply is posted. The reply
 * count, both texts and one stored reply are then checked.
 */
package com.selvovel.interest.activity;

import backend.Db;
import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.R;
import com.selvovel.interest.module.literarycircle.CircleTest;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J18: a comment on a post and a reply to it are posted and listed. */
@Config(qualifiers = "w400dp-h1600dp")
public class LiteraryDetailCommentActityTest extends CircleTest {

    @Test
    public void commentAndReplyArePostedAndListed() throws Exception {
        // The post gets a unique title, and the commenter logs in after the author.
        int post = publish(login(newPhone()), "J18帖" + System.nanoTime(), "");
        login(newPhone());
        // A bare Activity is the launcher, because LiteraryCircleDetailActity.open needs a caller
        // to start from.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiteraryCircleDetailActity.open(caller, post);
        Activity detail = next(caller);
        waitFor(() -> text(detail.getWindow().getDecorView()).contains("J18帖"));

        ((EditText) detail.findViewById(R.id.input_edit)).setText("J18评论");
        detail.findViewById(R.id.send_btn).performClick();
        EditText input = detail.findViewById(R.id.input_edit);
        // The field is cleared and the comment is shown only after the send succeeds.
        waitFor(() -> input.length() == 0 && text(detail.getWindow().getDecorView()).contains("J18评论"));
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // Exactly one comment is stored, with targetType literary_circle and this post's id.
        assertEquals(1, server.db.where("comment", c -> "literary_circle".equals(Db.s(c, "targetType")) && Db.i(c, "targetId") == post).size());

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The row at adapter position 1 is the new comment. Tapping it opens the comment screen,
        // as the next assertion checks.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity comment = next(detail);
        assertEquals(LiteraryDetailCommentActity.class, comment.getClass());
        ((EditText) comment.findViewById(R.id.input_edit)).setText("J18回复");
        comment.findViewById(R.id.send_btn).performClick();
        waitFor(() -> text(comment.getWindow().getDecorView()).contains("共 1 条回复"));
        String shown = text(comment.getWindow().getDecorView());
        assertTrue(shown, shown.contains("J18评论") && shown.contains("J18回复"));
        // The reply is stored with targetType comment, which separates it from the post's comment.
        assertEquals(1, server.db.where("comment", c -> "comment".equals(c.get("targetType").getAsString())
                && c.get("content").getAsString().equals("J18回复")).size());
    }
}
