/*
 * Opens the piano room's week page as a new user, taps its video button and checks the
 * RoomVideoListActivity that follows. There is one tab per teacher, the leader first and the
 * student second, and each page lists only that teacher's videos. A search then fills the results
 * container with the matching student video and leaves out the leader's. pages collects the list
 * fragments so the text of each tab can be read.
 */
package com.selvovel.interest.module.room.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.module.room.fragment.RoomVideoListFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J41: the room page's video button lists the paid videos per teacher; a search lists the room's matches. */
@Config(qualifiers = "w400dp-h1600dp")
public class RoomVideoListActivityTest extends AppTest {

    @Test
    public void listsVideosPerTeacherAndSearches() throws Exception {
        login(newPhone());
        RoomDetailActivity detail = open(RoomDetailActivity.class, RoomTeamActivityTest.roomPage());
        detail.findViewById(R.id.leader_video_tv).performClick();
        RoomVideoListActivity screen = (RoomVideoListActivity) next(detail);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // The tabs and their fragments arrive after the teacher list loads, so the test polls both
        // counts together.
        waitFor(() -> tabs.getTabCount() == 2 && pages(screen).size() == 2);
        assertEquals("林老师", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("小雨", String.valueOf(tabs.getTabAt(1).getText()));
        List<Fragment> pages = pages(screen);
        // The pages are taken once both exist. Index 0 must show the leader's videos and index 1
        // the student's, matching the tab order asserted above.
        waitFor(() -> text(pages.get(0).getView()).contains("正确的手型") && text(pages.get(1).getView()).contains("学员分享"));
        assertTrue(text(pages.get(0).getView()).contains("十分钟学会看五线谱"));
        assertFalse(text(pages.get(0).getView()).contains("学员分享"));

        EditText search = screen.findViewById(R.id.edit_search);
        search.setText("练琴");
        // Firing the keyboard's search action on the field starts the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = screen.findViewById(R.id.container_layout);
        waitFor(() -> text(results).contains("学员分享"));
        // The leader's staff-notation video does not match the search word, so it must be absent
        // from the results.
        assertFalse(text(results).contains("五线谱"));
    }

    /**
     * Keeps every RoomVideoListFragment in the fragment manager's order, whether or not it has a
     * view yet.
     */
    private static List<Fragment> pages(RoomVideoListActivity screen) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomVideoListFragment) out.add(f);
        }
        return out;
    }
}
