/*
 * Seeds an album and a post as one user, then has a second user collect both through the server.
 * It then opens the collections screen from the drawer and waits until the album tab and the post
 * tab each show their item. A nanoTime mark keeps the titles unique, so rows left by other tests
 * cannot match.
 */
package com.selvovel.interest.module.user.activity;

import androidx.fragment.app.Fragment;

import com.selvovel.interest.R;
import com.selvovel.interest.module.user.UserMenuJob;
import com.selvovel.interest.module.user.fragment.UserCollectAlbumFragment;
import com.selvovel.interest.module.user.fragment.UserCollectLiteraryFragment;

import org.junit.Test;

import backend.Db;

/** J50: the collections screen lists the albums and posts the user collected. */
public class UserCollectActivityTest extends UserMenuJob {

    @Test
    public void listsCollectedAlbumsAndPosts() throws Exception {
        String author = login(newPhone());
        String mark = "J50" + System.nanoTime();
        call(author, "literaryCircle/album/create", "{\"title\":\"专辑" + mark + "\"}");
        call(author, "literaryCircle/publish", "{\"title\":\"t\",\"content\":\"帖子" + mark + "\",\"resourceType\":\"word_and_pic\"}");
        String me = login(newPhone());
        collect(me, "album", server.db.first("album", a -> ("专辑" + mark).equals(Db.s(a, "title"))));
        collect(me, "literary_circle", server.db.first("literary", p -> ("帖子" + mark).equals(Db.s(p, "content"))));

        UserCollectActivity screen = (UserCollectActivity) fromMenu(R.id.collection_tv);
        waitFor(() -> shows(screen, UserCollectAlbumFragment.class, "专辑" + mark));
        waitFor(() -> shows(screen, UserCollectLiteraryFragment.class, "帖子" + mark));
    }

    /**
     * Sends the collection request for one seeded row as the given user; the row comes from first,
     * so the seeding calls must have run before it.
     */
    private static void collect(String token, String type, com.google.gson.JsonObject row) throws Exception {
        call(token, "literaryCircle/likeAndCollection", "{\"targetId\":" + Db.i(row, "id") + ",\"targetType\":\"" + type
                + "\",\"operator\":\"collection\",\"flag\":1}");
    }

    /**
     * Scans the live fragments for one of the tab's class whose view exists and whose text
     * contains the string. It returns false until that tab is created and its list loaded, so
     * callers poll it.
     */
    private static boolean shows(UserCollectActivity screen, Class<? extends Fragment> tab, String s) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null && text(f.getView()).contains(s)) return true;
        }
        return false;
    }
}
