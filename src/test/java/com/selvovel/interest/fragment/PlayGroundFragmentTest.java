/*
 * Signs in a user, switches the main screen to its playground tab, and waits for the pager and a
 * category label. It then checks the featured titles, collects the first card and opens the
 * shared-space entry.
 */
package com.selvovel.interest.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.ActRoomActivity;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.activity.PlayTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43: the playground tab shows the server's featured activities and categories; collecting reaches the server. */
public class PlayGroundFragmentTest extends PlayTest {

    @Test
    public void showsActivitiesAndCollects() throws Exception {
        signIn(0);
        MainActivity main = open(MainActivity.class, null);
        RadioGroup tabs = main.findViewById(R.id.tab_group);
        // Index 3 of the radio group is the playground tab.
        tabs.getChildAt(3).performClick();
        // The wait covers both the pager being added and the category text appearing, since both
        // load asynchronously.
        waitFor(() -> main.findViewById(R.id.view_page) != null && ((ViewPager) main.findViewById(R.id.view_page)).getChildCount() > 0
                && text(main.findViewById(R.id.container_layout)).contains("共享空间"));
        ViewPager pager = main.findViewById(R.id.view_page);
        String shown = text(main.findViewById(R.id.container_layout));
        assertTrue(shown.contains("社区音乐节志愿者") && shown.contains("线下派对") && shown.contains("线下招募"));
        View card = pager.getChildAt(0);
        card.findViewById(R.id.tv_collection).performClick();
        // The collect tap must store a collection of offline activity 1 for this user; the wait
        // polls because the request is asynchronous.
        waitFor(() -> server.db.has(me(), "collection", "offlineAct", 1));
        main.findViewById(R.id.cd_shared_space).performClick();
        assertEquals(ActRoomActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
