/*
 * Creates an album with two posts as one user. As a second user holding three coins, the test then
 * walks from the author's profile to the album screen. It checks the entry list and its count
 * label, follows the author, gives a coin and reads the new balance from the server. Finally it
 * opens the other album detail screen by id and checks that it shows the same title and coin
 * count.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.LiteraryAlbumDetailActity;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.CircleTest;
import com.selvovel.interest.module.user.activity.UserActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: an author's album opens from the profile's album tab with its entries; follow and a coin reach the server. */
public class LiteraryCircleAlbumActityTest extends CircleTest {

    @Test
    public void albumListsEntriesFollowsAndTakesACoin() throws Exception {
        String t = "J23专辑" + System.nanoTime();
        String author = login(newPhone());
        call(author, "literaryCircle/album/create", "{\"title\":\"" + t + "\",\"descr\":\"d\",\"pic\":\"xq/a.jpg\"}");
        // The album is found by its unique title because the create call's answer is not read.
        int album = Db.i(server.db.first("album", a -> t.equals(Db.s(a, "title"))), "id");
        // The extra argument appends the album id to the publish JSON, so both posts land in this
        // album.
        publish(author, t + "一", ",\"albumId\":" + album);
        publish(author, t + "二", ",\"albumId\":" + album);
        String authorId = info(author).get("userId").getAsString();
        String phone = newPhone();
        String me = login(phone);
        // Edits the user row while holding the server's lock, as the other setup helpers do.
        synchronized (server) {
            server.db.first("user", u -> me.equals(Db.s(u, "token"))).addProperty("coin", 3);
        }
        // The second login with the same phone comes after the coin change, so whatever it loads
        // reflects three coins.
        login(phone);

        UserActivity profile = open(UserActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("userId", authorId));
        waitFor(() -> !profile.getSupportFragmentManager().getFragments().isEmpty());
        Fragment user = profile.getSupportFragmentManager().getFragments().get(0);
        ((TabLayout) user.getView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView albums = user.getView().findViewById(R.id.recyclerView);
        // The wait also requires the first item to be this album, so that a list still loading or
        // holding other data is never tapped.
        waitFor(() -> albums.findViewHolderForAdapterPosition(0) != null
                && t.equals(((Literary) ((BaseQuickAdapter) albums.getAdapter()).getData().get(0)).getTitle()));
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        LiteraryCircleAlbumActity screen = (LiteraryCircleAlbumActity) next(profile);

        RecyclerView entries = screen.findViewById(R.id.recyclerView);
        waitFor(() -> entries.getAdapter().getItemCount() == 2 && "目录(2)".equals(text(screen.findViewById(R.id.count_tv)).trim()));
        // Position 1 holds the post published first, so entries are listed newest first.
        assertEquals(t + "一", ((Literary) ((BaseQuickAdapter) entries.getAdapter()).getData().get(1)).getTitle());
        screen.findViewById(R.id.focus_tv).performClick();
        waitFor(() -> "已关注".equals(((TextView) screen.findViewById(R.id.focus_tv)).getText().toString()));
        assertTrue(server.db.first("rel", r -> Db.i(r, "target") == Integer.parseInt(authorId) && "follow".equals(Db.s(r, "verb"))) != null);
        screen.findViewById(R.id.coin_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // One coin shows as 1 on the album, and the giver's balance drops from 3 to 2.
        waitFor(() -> "投币成功!".equals(ShadowToast.getTextOfLatestToast()) && "1".equals(text(screen.findViewById(R.id.coins_tv)).trim()));
        assertEquals(2, Db.i(server.db.first("user", u -> me.equals(Db.s(u, "token"))), "coin"));

        // the other album screen (from collections and notices) opens on the same album too
        LiteraryAlbumDetailActity detail = open(LiteraryAlbumDetailActity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiteraryAlbumDetailActity.class).putExtra("id", album));
        // This screen is opened directly by id and must show the same title and the coin just
        // given.
        waitFor(() -> t.equals(text(detail.findViewById(R.id.tv_title)).trim()) && "1".equals(text(detail.findViewById(R.id.tv_coins)).trim()));
    }
}
