/*
 * Checks search using one unique word carried by an author's nickname, a post title and a label
 * title. A full history of ten words is seeded, and the word is searched through the keyboard
 * action. The test then compares the history, the hot words and the three result tabs. listed
 * walks the children of each top fragment to read the text of the chosen results tab once its view
 * exists.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.R;
import com.selvovel.interest.module.literarycircle.CircleTest;
import com.selvovel.interest.module.literarycircle.fragment.LiteraryCircleSearchLabelFragment;
import com.selvovel.interest.module.literarycircle.fragment.LiteraryCircleSearchLiteraryFragment;
import com.selvovel.interest.module.user.fragment.UserSearchFragment;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: search keeps 10 history words, shows the hot words and lists posts, users and labels. */
@Config(qualifiers = "w400dp-h1600dp")
public class LiteraryCircleSearchActivityTest extends CircleTest {

    @Test
    public void searchListsPostsUsersAndLabels() throws Exception {
        String k = "J13" + System.nanoTime();
        String author = login(newPhone());
        call(author, "user/info/update", "{\"nickname\":\"作者" + k + "\"}");
        publish(author, "帖" + k, "");
        call(author, "literarycirclelabel/save", "{\"parentId\":1,\"title\":\"标" + k + "\"}");
        login(newPhone());
        // Ten words are seeded, the most the history keeps, so adding one must push out the
        // oldest, "10".
        List<String> old = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));
        SPUtils.setLiterarySearch(old);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiteraryCircleSearchActivity.start(caller);
        LiteraryCircleSearchActivity search = (LiteraryCircleSearchActivity) next(caller);
        waitFor(() -> !search.searchHotAdapter.getData().isEmpty());
        assertTrue(search.searchHotAdapter.getData().contains("钢琴"));
        EditText input = search.findViewById(R.id.input_edit);
        input.setText(k);
        // The keyboard's search action starts the search, as pressing search on the keyboard
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        List<String> history = SPUtils.getLiterarySearch();
        assertEquals(10, history.size());
        assertEquals(k, history.get(0));
        // The new word goes first and the rest move down one, so "9" ends at index 9 and "10" is
        // gone.
        assertEquals("9", history.get(9));
        assertEquals(history, search.searchAdapter.getData());
        waitFor(() -> listed(search, LiteraryCircleSearchLiteraryFragment.class).contains("帖" + k)
                && listed(search, UserSearchFragment.class).contains("作者" + k)
                && listed(search, LiteraryCircleSearchLabelFragment.class).contains("#标" + k));

        // a history word searched again moves to the front and is not listed twice
        RecyclerView words = search.findViewById(R.id.history_rcv);
        // Position 5 holds "5" (k, 1, 2, 3, 4, 5), so the list becomes 5, k, then the rest without
        // the repeat, still ten words long.
        words.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(Arrays.asList("5", k, "1", "2", "3", "4", "6", "7", "8", "9"), SPUtils.getLiterarySearch());
    }

    /** The text a results tab shows. */
    private static String listed(Activity a, Class<? extends Fragment> tab) {
        for (Fragment tabs : ((LiteraryCircleSearchActivity) a).getSupportFragmentManager().getFragments()) {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                // Only a tab whose view exists is read; "" is returned otherwise, so contains
                // checks fail until the tab appears.
                if (tab.isInstance(f) && f.getView() != null) return text(f.getView());
            }
        }
        return "";
    }
}
