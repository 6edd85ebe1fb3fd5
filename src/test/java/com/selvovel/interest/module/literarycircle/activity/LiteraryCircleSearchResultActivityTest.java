package com.selvovel.interest.module.literarycircle.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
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
        JsonElement found = get(author, "literarycirclelabel/listLabel?searchText=" + URLEncoder.encode(t, "UTF-8"));
        LiteraryCircleLabelListBean label = SPUtils.gson.fromJson(found.getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("literaryCircleLabelList").get(0), LiteraryCircleLabelListBean.class);
        String labels = ",\"literaryCircleLabelIdList\":[" + label.getId() + "]";
        int hot = publish(author, "热帖" + t, labels);
        publish(author, "新帖" + t, labels);
        get(author, "literaryCircle/detail/" + hot);
        String me = login(newPhone());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiteraryCircleSearchResultActivity.start(caller, label);
        Activity page = next(caller);
        waitFor(() -> first(page, 0).equals("新帖" + t) && first(page, 1).equals("热帖" + t));
        assertTrue(text(page.getWindow().getDecorView()).contains("#" + t));

        TextView subscribe = page.findViewById(R.id.input_subscribe_tv);
        assertEquals("+订阅", subscribe.getText().toString());
        subscribe.performClick();
        waitFor(() -> "取消订阅".equals(subscribe.getText().toString()));
        int myId = info(me).get("id").getAsInt();
        assertTrue(server.db.has(myId, "follow", "label", (int) label.getId()));
        subscribe.performClick();
        waitFor(() -> "+订阅".equals(subscribe.getText().toString()));
        assertTrue(!server.db.has(myId, "follow", "label", (int) label.getId()));

        page.findViewById(R.id.join_tv).performClick();
        Activity publish = next(page);
        assertEquals(LiteraryCirclePublishActivity.class, publish.getClass());
        assertEquals(t, ((TextView) publish.findViewById(R.id.label_tv)).getText().toString());
    }

    /** The title of the first post in the 最新 (0) or 最热 (1) tab, "" while none is listed. */
    @SuppressWarnings("unchecked")
    private static String first(Activity page, int index) {
        for (Fragment f : ((LiteraryCircleSearchResultActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiteraryCircleSearchResultSubFragment && f.getArguments().getInt("index") == index && f.getView() != null) {
                List<Literary> list = ((com.chad.library.adapter.base.BaseQuickAdapter) ((androidx.recyclerview.widget.RecyclerView)
                        f.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
                return list.isEmpty() ? "" : list.get(0).getTitle();
            }
        }
        return "";
    }
}
