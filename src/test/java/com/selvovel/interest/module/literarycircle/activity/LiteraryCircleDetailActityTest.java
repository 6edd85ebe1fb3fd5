/*
 * Tests a post's detail screen against the test server in three scenarios: the content, comment
 * and picture viewer; the like, collect, coin and sheet actions; and a two-option poll. detail
 * starts a screen through the static open method of the given class from a bare activity and
 * returns the activity that call started. sheet opens the actions sheet from the top-right icon
 * and taps one entry. Each test publishes posts as fresh users, logs in as the viewer last, and
 * waits for asynchronous loads before asserting on screen text or server rows. The class runs with
 * a tall screen configuration.
 */
package com.selvovel.interest.module.literarycircle.activity;

import backend.Db;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.LiteraryDetailActity;
import com.selvovel.interest.activity.LiteraryDetailImagesActity;
import com.selvovel.interest.adpter.LiteraryVotedAapter;
import com.selvovel.interest.module.literarycircle.CircleTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15-J17: a post's detail, its checks bar and its poll, against the server. */
@Config(qualifiers = "w400dp-h1600dp")
public class LiteraryCircleDetailActityTest extends CircleTest {

    /** Opens a post's detail as the 11 callers do, through LiteraryCircleDetailActity.open. */
    private static Activity detail(Class<? extends Activity> cls, int id) {
        // The bare activity only serves as the caller whose started intent next picks up.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        if (cls == LiteraryDetailActity.class) LiteraryDetailActity.open(caller, id);
        else LiteraryCircleDetailActity.open(caller, id);
        return next(caller);
    }

    /** Taps an entry of the checks bar's sheet once the sheet is on screen. */
    private static void sheet(Activity detail, int entry) {
        detail.findViewById(R.id.right_iv).performClick();
        // Idling lets the sheet dialog appear before its entry is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        // The 200 ms advance runs delayed work posted by the tapped entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static RecyclerView comments(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static String screen(Activity a) {
        // Reads the text under the window's root view, so assertions cover the whole screen.
        return text(a.getWindow().getDecorView());
    }

    @Test
    public void detailShowsPostCommentsAndPicturesFullScreen() throws Exception {
        String author = login(newPhone());
        String title = "J15帖" + System.nanoTime();
        // Two picture paths joined by a bar give the post two pictures, which appear as two banner
        // pages below.
        int id = publish(author, title, ",\"content\":\"J15正文\",\"resource\":\"xq/a.jpg|xq/b.jpg\",\"city\":\"上海市\",\"area\":\"黄浦区\"");
        call(login(newPhone()), "literaryCircle/comment", "{\"targetId\":" + id + ",\"content\":\"J15好评\"}");
        // This third login makes the viewer someone who is neither the author nor the commenter.
        login(newPhone());

        Activity detail = detail(LiteraryCircleDetailActity.class, id);
        waitFor(() -> screen(detail).contains(title) && screen(detail).contains("J15好评"));
        String shown = screen(detail);
        String nickname = info(author).get("nickname").getAsString();
        // Passing each string as the failure message names whichever one is missing.
        for (String s : new String[]{nickname, "J15正文", "上海市黄浦区", "钢琴", "关注"}) assertTrue(s, shown.contains(s));

        ViewPager pictures = detail.findViewById(R.id.imgs_banner);
        assertEquals(2, pictures.getAdapter().getCount());
        // The pager is measured and laid out by hand at 600 pixels so that its first page view
        // exists to be clicked.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 600, 600);
        pictures.getChildAt(0).performClick();
        Activity images = next(detail);
        assertEquals(LiteraryDetailImagesActity.class, images.getClass());
        // The viewer opens at the first of the two pictures.
        assertEquals("1/2", ((TextView) images.findViewById(R.id.tv_index)).getText().toString());

        // the old detail screen shows the same post and comment
        Activity old = detail(LiteraryDetailActity.class, id);
        waitFor(() -> screen(old).contains(title) && screen(old).contains("J15好评"));
    }

    @Test
    public void checksBarReachesServer() throws Exception {
        String author = login(newPhone());
        int post = publish(author, "J16帖" + System.nanoTime(), "");
        String me = login(newPhone());
        int myId = info(me).get("id").getAsInt();
        int mine = publish(me, "J16我的" + System.nanoTime(), "");

        Activity detail = detail(LiteraryCircleDetailActity.class, post);
        waitFor(() -> screen(detail).contains("J16帖"));
        TextView like = detail.findViewById(R.id.like_cb), collect = detail.findViewById(R.id.collection_cb);
        like.performClick();
        // The wait needs the view enabled and showing 1 before the server's count is checked.
        waitFor(() -> like.isEnabled() && "1".equals(like.getText().toString()));
        collect.performClick();
        waitFor(() -> collect.isEnabled() && "1".equals(collect.getText().toString()));
        assertEquals(1, server.db.count("like", "literary_circle", post));
        assertEquals(1, server.db.count("collection", "literary_circle", post));
        // a coin: refused with none in hand (the count stays), given with two
        TextView coins = detail.findViewById(R.id.coins_cb);
        coins.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With no coins the coin is refused and the count stays 0. Setting the user's coin to 2
        // lets the second try succeed, leaving 1.
        assertEquals("0", coins.getText().toString());
        server.db.get("user", myId).addProperty("coin", 2);
        coins.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> "1".equals(coins.getText().toString()));
        assertEquals(1, server.db.get("user", myId).get("coin").getAsInt());

        // share to WeChat: once the platform answers, the share is stored for this post
        sheet(detail, R.id.llWechat);
        // another user's post offers no delete or edit
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.llDel).getVisibility());
        // Both delete and edit are hidden on another user's post.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.edit_layout).getVisibility());
        // The share row is written only once the share answer arrives, so it is awaited rather
        // than read at once.
        waitFor(() -> server.db.where("share", x -> Db.i(x, "userId") == myId && Db.i(x, "targetId") == post
                && "literary_circle".equals(Db.s(x, "targetType"))).size() == 1);
        // off-topic flag after the confirmation
        sheet(detail, R.id.llTopicWrong);
        // The flag asks for confirmation in a second dialog, and its right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one complaint row must exist for the flagged post.
        assertEquals(1, server.db.where("complain", x -> x.get("targetId").getAsInt() == post).size());

        // own post: edit opens publishing with it, delete removes it and closes the screen
        Activity own = detail(LiteraryCircleDetailActity.class, mine);
        waitFor(() -> screen(own).contains("J16我的"));
        sheet(own, R.id.edit_layout);
        // The edit entry starts the publish screen filled with the post's title.
        Activity edit = next(own);
        assertEquals(LiteraryCirclePublishActivity.class, edit.getClass());
        assertTrue(screen(edit).contains("J16我的"));
        sheet(own, R.id.llDel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        // Delete also needs confirmation; after it the screen finishes and the post's row is gone.
        waitFor(own::isFinishing);
        assertNull(server.db.find("literary", mine));
    }

    @Test
    public void voteIsRecordedAndShowsResults() throws Exception {
        // The extra argument appends a choice resourceType and two bar-separated options to the
        // publish JSON.
        int post = publish(login(newPhone()), "J17帖" + System.nanoTime(), ",\"resourceType\":\"choice\",\"options\":\"甲|乙\"");
        int me = info(login(newPhone())).get("id").getAsInt();
        Activity detail = detail(LiteraryCircleDetailActity.class, post);
        RecyclerView votes = detail.findViewById(R.id.vote_rcv);
        waitFor(() -> votes.getAdapter() != null && votes.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the second option, so the stored choice must be 2.
        votes.findViewHolderForAdapterPosition(1).itemView.performClick();
        // After a vote the list switches to the results adapter, which marks the request as done.
        waitFor(() -> votes.getAdapter() instanceof LiteraryVotedAapter);
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.db.first("vote", v -> v.get("literaryId").getAsInt() == post
                && v.get("userId").getAsInt() == me).get("choice").getAsInt());
        // The results show the single vote just cast.
        waitFor(() -> screen(detail).contains("1票"));
    }
}
