/*
 * Searches for a freshly created user by nickname, follows him from the result row, and checks
 * through the backend that he gained a follower and is in the test user's friend list.
 */
package com.selvovel.interest.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvovel.interest.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: a keyword search lists the user; the row's follow button follows and befriends him. */
public class AddFriendActivityTest extends FriendJob {

    @Test
    public void searchesFollowsAndAddsAFriend() throws Exception {
        // The nanoTime suffix keeps the nickname apart from those of other runs that share the
        // server.
        String nick = "j25friend" + System.nanoTime() % 100000;
        String otherToken = user(nick);
        String me = login(newPhone());
        AddFriendActivity screen = open(AddFriendActivity.class, null);
        EditText search = screen.findViewById(R.id.edit_search);
        search.setText(nick);
        // The search is sent through the keyboard's search action, not through a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> text(screen.findViewById(R.id.rlList)).contains(nick));
        View row = screen.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rlList).getChildAt(0);
        assertEquals("关注", text(row.findViewById(R.id.tv_like)).trim());
        row.findViewById(R.id.tv_like).performClick();
        // The follow reply arrives on another thread, so the button's text is polled.
        waitFor(() -> text(row.findViewById(R.id.tv_like)).startsWith("已关注"));
        assertEquals(1, get(otherToken, "user/info").getAsJsonObject("data").get("fance").getAsInt());
        assertTrue(get(me, "user/friend/list").get("data").toString().contains(nick));
    }
}
