/*
 * Walks from a room member's home page through four screens. Tapping the member area opens
 * RoomDetailMemberActivity, whose leader row opens the leader's page with certificates and videos.
 * Tapping the notice list on the room page opens the notice screen, whose first entry starts
 * WebviewActivity. The fixed phone number signs in an existing account whose room data the
 * assertions name. roomPage digs the room sub-page out of MainActivity's nested fragments, and the
 * test polls it until the fragment has a view, since every tap below goes through that view.
 */
package com.selvovel.interest.module.room.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.activity.WebviewActivity;
import com.selvovel.interest.module.room.fragment.RoomHomeFragment;
import com.selvovel.interest.module.room.fragment.RoomHomeSubFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39: from a member's room page, the member list, the leader's page (certificates, videos) and the notices. */
@Config(qualifiers = "w400dp-h1600dp")
public class RoomDetailLeaderActivityTest extends AppTest {

    @Test
    public void membersLeaderAndNotices() throws Exception {
        login("13900000903");
        MainActivity main = open(MainActivity.class, null);
        // Both conditions are needed: the sub-page can exist before its view does, and the clicks
        // below use the view.
        waitFor(() -> roomPage(main) != null && roomPage(main).getView() != null);
        RoomHomeSubFragment room = roomPage(main);

        room.getView().findViewById(R.id.member_layout).performClick();
        // next returns the activity that the given one started, and the class check confirms that
        // the member area leads to the member list.
        Activity members = next(main);
        assertEquals(RoomDetailMemberActivity.class, members.getClass());
        waitFor(() -> text(members.findViewById(R.id.recyclerView)).contains("阿杰") && text(members.findViewById(R.id.leader_name_tv)).contains("林老师"));
        assertTrue(text(members.findViewById(R.id.recyclerView)).contains("小雨"));

        members.findViewById(R.id.leader_layout).performClick();
        Activity leader = next(members);
        // The leader's page fills its video list after it opens, so the test waits for a known
        // video title before reading the whole window.
        waitFor(() -> text(leader.findViewById(R.id.recyclerView)).contains("十分钟学会看五线谱"));
        String page = text(leader.getWindow().getDecorView());
        assertTrue(page, page.contains("上海音乐学院") && page.contains("全国钢琴比赛金奖") && page.contains("正确的手型"));
        // A student's shared video must not appear, so the page lists only the leader's own
        // videos.
        assertFalse(page, page.contains("学员分享"));
        // Two certificate rows are laid out, one for each certificate text checked above.
        assertEquals(2, ((RecyclerView) leader.findViewById(R.id.certs_rcv)).getChildCount());

        room.getView().findViewById(R.id.notice_rcv).performClick();
        // The notice screen is started from the room page inside MainActivity, so next is asked of
        // main, not of the leader page.
        Activity notices = next(main);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // The notices load after the screen opens, so the test waits for exactly two rows before
        // reading them.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(text(list).contains("第2周作业已发布") && text(list).contains("本周六线上答疑"));
        list.getChildAt(0).performClick();
        Intent web = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
    }

    /**
     * Returns the first RoomHomeSubFragment found among the child fragments of a RoomHomeFragment
     * that has a view, or null. A RoomHomeFragment without a view is skipped.
     */
    private static RoomHomeSubFragment roomPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof RoomHomeFragment) || f.getView() == null) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof RoomHomeSubFragment) return (RoomHomeSubFragment) c;
            }
        }
        return null;
    }
}
