/*
 * Publishes eleven posts in a unique province by one author and follows that author as a second
 * user. It sets a location in that province, then opens the main screen's board tab. The discover,
 * follow and city tabs are each read to the end of their pages. pages loads more until the refresh
 * layout starts no further load; tab takes a page fragment from a pager's adapter, and board finds
 * the board among the main screen's fragments.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.Manifest;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.CircleTest;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the board's follow, discover and city tabs list the server's posts, page by page. */
public class LiteraryCircleBoadFragmentTest extends CircleTest {

    @Test
    public void tabsListServerPostsPageByPage() throws Exception {
        String province = "J12省" + System.nanoTime();
        String author = login(newPhone());
        // Eleven posts is one more than the ten the follow tab shows first, so a second page is
        // needed.
        for (int k = 1; k <= 11; k++) {
            publish(author, "J12帖" + k + province, ",\"province\":\"" + province + "\"");
        }
        int authorId = info(author).get("id").getAsInt();
        String me = login(newPhone());
        call(me, "literaryCircle/focus/addOrRemove", "{\"focusId\":" + authorId + ",\"operator\":1}");
        // The province in this location is the one the posts carry, so the city tab is expected to
        // list all eleven.
        System.setProperty("interest.location", "31.2,121.4," + province + ",J12市,J12区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);

        MainActivity main = open(MainActivity.class, null);
        RadioGroup tabs = main.findViewById(R.id.tab_group);
        // The second child of the tab group switches the main screen to the board.
        tabs.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> board(main) != null && board(main).getView() != null);
        LiteraryCircleBoadFragment board = board(main);
        TabLayout tabLayout = board.getView().findViewById(R.id.tabLayout);

        // 发现: "全部" then one tab per top label; "全部" lists every post, page by page
        Fragment discover = tab(board, 1);
        waitFor(() -> discover.getView() != null && pager(discover).getAdapter() != null);
        assertEquals("全部", pager(discover).getAdapter().getPageTitle(0));
        // The second discover page is named after the first top label and is expected to list
        // these posts too.
        assertEquals("音乐", pager(discover).getAdapter().getPageTitle(1));
        List<String> all = titles(pages(tab(discover, 0)));
        assertTrue(all.toString(), all.contains("J12帖1" + province) && all.contains("J12帖11" + province));
        List<String> music = titles(pages(tab(discover, 1)));
        assertTrue(music.toString(), music.contains("J12帖1" + province) && music.contains("J12帖11" + province));

        // 关注: the followed author's 11 posts, newest first, 10 then 1
        tabLayout.getTabAt(0).view.performClick();
        List<Literary> followed = pages(tab(board, 0));
        assertEquals(11, followed.size());
        // Newest first, so the last published post, number 11, leads.
        assertEquals("J12帖11" + province, followed.get(0).getTitle());

        // City: after the fix the tab is named after the city and lists that province's posts
        tabLayout.getTabAt(2).view.performClick();
        waitFor(() -> "J12".equals(String.valueOf(pager(board).getAdapter().getPageTitle(2))));
        Fragment city = tab(board, 2);
        waitFor(() -> city.getView() != null && pager(city).getAdapter() != null);
        assertEquals(11, pages(tab(city, 0)).size());
    }

    private static ViewPager pager(Fragment f) {
        return f.getView().findViewById(R.id.viewPager);
    }

    private static Fragment tab(Fragment f, int i) {
        // The fragment comes from the adapter's getItem at that position; pages waits for its view
        // before reading it.
        return ((FragmentStatePagerAdapter) pager(f).getAdapter()).getItem(i);
    }

    private static LiteraryCircleBoadFragment board(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiteraryCircleBoadFragment) return (LiteraryCircleBoadFragment) f;
        }
        return null;
    }

    /** Waits for the first page, then pulls up until no more pages come; returns the listed posts. */
    @SuppressWarnings("unchecked")
    private static List<Literary> pages(Fragment f) {
        waitFor(() -> f.getView() != null);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        ZSmartRefreshLayout refresh = f.getView().findViewById(R.id.refreshview);
        com.chad.library.adapter.base.BaseQuickAdapter a = (com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter();
        waitFor(() -> !a.getData().isEmpty());
        while (refresh.autoLoadMore()) waitFor(() -> !refresh.isLoading());
        // A copy is returned, so loads that come later do not change the list handed back.
        return new ArrayList<>((List<Literary>) a.getData());
    }

    private static List<String> titles(List<Literary> list) {
        List<String> out = new ArrayList<>();
        for (Literary l : list) out.add(l.getTitle());
        return out;
    }
}
