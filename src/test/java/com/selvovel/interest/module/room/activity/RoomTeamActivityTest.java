/*
 * Plays a room leader managing the team chat. A fresh member saves a real name through
 * authentication/save, and a group text from that member is stored in the local history of
 * room-group-1. The leader then logs in, opens the piano room's week page, taps the team entry,
 * sends a message and mutes the member from the avatar dialog. The muted mark is read from the
 * chat list, and the mute itself from the chat client's group. roomPage builds the week-page
 * intent that the video list test also reuses, while find and button search a view tree depth
 * first.
 */
package com.selvovel.interest.module.room.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.utils.EMClientUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40: the leader opens the team from the room page, joins its group, sends a message and mutes a member. */
@Config(qualifiers = "w400dp-h1600dp")
public class RoomTeamActivityTest extends AppTest {

    @Test
    public void leaderChatsAndMutesAMember() throws Exception {
        String member = newPhone();
        call(login(member), "authentication/save", "{\"name\":\"王同学\",\"creditNumbers\":\"310101200001011234\",\"phone\":\""
                + member + "\",\"frontPic\":\"f.jpg\",\"backPic\":\"b.jpg\"}");
        // The member's chat session is logged out before the leader logs in, so the leader is the
        // signed-in chat user.
        EMClientUtil.logout();
        login("13900000901");
        // the member's message arrives in the room's group
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.addBody(new EMTextMessageBody("老师好"));
        hello.setFrom(member);
        hello.setTo("room-group-1");
        hello.setChatType(EMMessage.ChatType.GroupChat);
        // saveMessage writes the message to local history only, so it shows when the chat opens
        // without anything being sent.
        EMClient.getInstance().chatManager().saveMessage(hello);

        RoomDetailActivity detail = open(RoomDetailActivity.class, roomPage());
        waitFor(() -> text(detail.findViewById(R.id.leader_name_tv)).contains("林老师"));
        detail.findViewById(R.id.team_tv).performClick();
        // The team screen starts after the tap's work completes, so the test waits until a started
        // activity is queued before taking it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity team = next(detail);
        ListView list = find(team.getWindow().getDecorView(), ListView.class);
        find(team.getWindow().getDecorView(), EditText.class).setText("请按时交作业");
        button(team.getWindow().getDecorView(), "发送").performClick();
        // The list must show both the leader's text and the name saved through authentication/save
        // for the member who sent the stored message.
        waitFor(() -> text(list).contains("请按时交作业") && text(list).contains("王同学"));

        // Row 0 holds the member's earlier stored message, so its avatar opens the dialog for that
        // member.
        list.getChildAt(0).findViewById(R.id.iv_userhead).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("禁言", text(dialog.findViewById(R.id.mute_tv)).trim());
        dialog.findViewById(R.id.mute_tv).performClick();
        waitFor(() -> text(list).contains("【已禁言】王同学"));
        // The group kept by the chat client must list the member's phone number, which was the
        // sender id of the stored message, as muted.
        assertTrue(EMClient.getInstance().groupManager().getGroup("room-group-1").getMuteList().contains(member));
    }

    /** The room page as the piano room's "第1周" entry opens it. */
    static Intent roomPage() {
        return new Intent(RuntimeEnvironment.getApplication(), RoomDetailActivity.class).putExtra("type", "钢琴  初级班")
                .putExtra("title", "第1周").putExtra("refId", "1").putExtra("userId", "901").putExtra("roomId", "1");
    }

    /**
     * Returns the first view of the given type in depth-first order, the root included, or null if
     * there is none. The test uses the first EditText and the first ListView this finds.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Uses the same depth-first search as find, but matches a Button whose text equals label
     * exactly. contentEquals compares the label with the CharSequence, and the method returns null
     * when no button matches.
     */
    private static Button button(View v, String label) {
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button found = button(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
