/*
 * Creates a label, finds it through the label search API and opens its page. It then checks the
 * newest tab, the four time windows of the hottest tab, following and unfollowing, and the join
 * button. Plays are inserted straight into the db with past dates, so each window has a different
 * top post. sub finds a tab fragment by its index argument, and first reads that tab's top title.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.CircleTest;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.module.literarycircle.fragment.LiteraryCircleSearchResultSubFragment;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14: a label's page lists its newest and hottest posts, follows the label and posts into it. */
@Config(qualifiers = "w400dp-h1600dp")
public class LiteraryCircleSearchResultActivityTest extends CircleTest {

    @Test
    public void labelPageListsFollowsAndJoins() throws Exception {
        String t = "J14标" + System.nanoTime();
        String author = login(newPhone());
        call(author, "literarycirclelabel/save", "{\"parentId\":1,\"title\":\"" + t + "\"}");
        // The search returns groups of labels; the first label of the first group is taken as the
        // new one, which relies on the unique title.
        JsonElement found = get(author, "literarycirclelabel/listLabel?searchText=" + URLEncoder.encode(t, "UTF-8"));
        LiteraryCircleLabelListBean label = SPUtils.gson.fromJson(found.getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("literaryCircleLabelList").get(0), LiteraryCircleLabelListBean.class);
        // Each post below is published into the label through this id list.
        String labels = ",\"literaryCircleLabelIdList\":[" + label.getId() + "]";
        // plays days back, so that each of 最热's windows has another post on top
        plays(publish(author, "周帖" + t, labels), 3, 2);
        plays(publish(author, "月帖" + t, labels), 20, 3);
        plays(publish(author, "总帖" + t, labels), 100, 4);
        // The hot post gets no inserted plays; the detail call below is all it gets, and it is
        // expected on top of the day window.
        int hot = publish(author, "热帖" + t, labels);
        publish(author, "新帖" + t, labels);
        get(author, "literaryCircle/detail/" + hot);
        String me = login(newPhone());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiteraryCircleSearchResultActivity.start(caller, label);
        Activity page = next(caller);
        // The newest tab must show the last published post first, and the hottest tab the viewed
        // one.
        waitFor(() -> first(page, 0).equals("新帖" + t) && first(page, 1).equals("热帖" + t));
        assertTrue(text(page.getWindow().getDecorView()).contains("#" + t));
        // Only the hottest tab shows the time sort bar.
        assertEquals(View.GONE, sub(page, 0).getView().findViewById(R.id.tab_layout).getVisibility());
        assertEquals(View.VISIBLE, sub(page, 1).getView().findViewById(R.id.tab_layout).getVisibility());
        TabLayout sort = sub(page, 1).getView().findViewById(R.id.tabLayout);
        String[] tops = {"热帖", "周帖", "月帖", "总帖"};
        assertEquals(4, sort.getTabCount());
        // Tabs are visited 1, 2, 3 and then 0, so each selection is a real change, including the
        // return to the first tab. The label at i is the i-th character of the string, and tops[i]
        // names the post expected first.
        for (int i : new int[]{1, 2, 3, 0}) {
            assertEquals("日周月总".charAt(i) + "", sort.getTabAt(i).getText().toString());
            sort.getTabAt(i).select();
            waitFor(() -> first(page, 1).equals(tops[i] + t));
        }

        TextView subscribe = page.findViewById(R.id.input_subscribe_tv);
        assertEquals("+订阅", subscribe.getText().toString());
        subscribe.performClick();
        waitFor(() -> "取消订阅".equals(subscribe.getText().toString()));
        int myId = info(me).get("id").getAsInt();
        // db.has checks for a follow row from this user to the label.
        assertTrue(server.db.has(myId, "follow", "label", (int) label.getId()));
        subscribe.performClick();
        waitFor(() -> "+订阅".equals(subscribe.getText().toString()));
        assertTrue(!server.db.has(myId, "follow", "label", (int) label.getId()));

        page.findViewById(R.id.join_tv).performClick();
        Activity publish = next(page);
        assertEquals(LiteraryCirclePublishActivity.class, publish.getClass());
        // The publish screen opens with this label already filled in.
        assertEquals(t, ((TextView) publish.findViewById(R.id.label_tv)).getText().toString());
    }

    private static void plays(int post, int daysAgo, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject play = new JsonObject();
            play.addProperty("literaryId", post);
            // daysAgo is multiplied by a long, so 100 days (8,640,000,000 ms) does not overflow
            // int.
            play.addProperty("dateCreate", System.currentTimeMillis() - daysAgo * 86400_000L);
            server.db.insert("play", play);
        }
    }

    /** The 最新 (0) or 最热 (1) tab once its view is made, else null. */
    private static Fragment sub(Activity page, int index) {
        for (Fragment tabs : ((LiteraryCircleSearchResultActivity) page).getSupportFragmentManager().getFragments()) {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                // The index argument tells the two tabs apart, and a tab without a view yet is
                // skipped.
                if (f instanceof LiteraryCircleSearchResultSubFragment && f.getArguments().getInt("index") == index && f.getView() != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The title of the first post in the 最新 (0) or 最热 (1) tab, "" while none is listed. */
    @SuppressWarnings("unchecked")
    private static String first(Activity page, int index) {
        Fragment f = sub(page, index);
        if (f == null) return "";
        List<Literary> list = ((com.chad.library.adapter.base.BaseQuickAdapter) ((androidx.recyclerview.widget.RecyclerView)
                f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
        return list.isEmpty() ? "" : list.get(0).getTitle();
    }
}
