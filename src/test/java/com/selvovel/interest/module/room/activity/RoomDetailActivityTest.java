/*
 * Drives the week-detail screen end to end. A new user who picked piano taps the first masterpiece
 * on the room tab, and the intent MainActivity started is replayed into a RoomDetailActivity
 * controller so the test can drive its lifecycle by hand. The test checks the leader's name and
 * title, the teammates' homework tab and an empty own-homework tab. It then pauses and stops the
 * screen and checks that the stored study length and the server's record agree.
 */
package com.selvovel.interest.module.room.activity;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.room.RoomScreens;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: a week's masterpiece opens the leader's assignment, the team's and own homework; closing sends study time. */
public class RoomDetailActivityTest extends RoomScreens {

    @Test
    public void showsAssignmentAndHomeworkAndSendsStudyTime() throws Exception {
        // home signs in a fresh phone number, so this user has no homework and the own-homework
        // tab checked below must be empty.
        MainActivity main = home("piano");
        piece(main, 0);
        // The started intent is read from MainActivity's shadow and built directly, so the
        // controller c can pause and stop the screen later.
        ActivityController<RoomDetailActivity> c = Robolectric.buildActivity(RoomDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RoomDetailActivity detail = c.get();
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // The tab label starts with this prefix only once the teammates' homework has loaded, so
        // this wait also covers the list text checked below.
        waitFor(() -> tabs.getTabAt(0).getText().toString().startsWith("队友作业（"));
        assertEquals("林老师", ((TextView) detail.findViewById(R.id.leader_name_tv)).getText().toString());
        assertEquals("认识五线谱", ((TextView) detail.findViewById(R.id.leader_title_tv)).getText().toString());
        assertTrue(text(detail.findViewById(R.id.recyclerview)).contains("音阶写好了，弹得还有点慢。"));
        tabs.getTabAt(1).select();
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter()).getData().size());

        // The screen stays open a full second before it is paused; the check below expects a study
        // length of at least 1 after this.
        Thread.sleep(1000);
        c.pause().stop();
        UserInfo me = SPUtils.getUserInfo();
        assertTrue(me.getStudyLength() >= 1);
        // The server's user row is found by the locally stored user id, and the check is polled
        // because the stored value may lag the local one.
        waitFor(() -> Db.l(server.db.find("user", Integer.parseInt(me.getUserId())), "studyLength") == me.getStudyLength());
    }
}
