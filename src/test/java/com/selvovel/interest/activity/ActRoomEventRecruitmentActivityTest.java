/*
 * Inserts two free recruitment positions. A second user then takes the camera position straight
 * through the backend while the screen still shows it as open. The test checks that the test
 * user's tap on that position is refused and that the usher position is granted.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J46: a free recruitment position is signed up for; one another user took meanwhile is refused. */
@Config(qualifiers = "h1600dp")
public class ActRoomEventRecruitmentActivityTest extends PlayTest {

    @Test
    public void signsUpAndTakenPositionIsRefused() throws Exception {
        JsonObject usher = position("检票员"), camera = position("摄像");
        String other = signIn(0);
        // otherId is captured before the second signIn, after which me() is expected to give the
        // test user's id.
        int otherId = me();
        signIn(0);
        ActRoomEventRecruitmentActivity list = open(ActRoomEventRecruitmentActivity.class, null);
        RecyclerView cards = list.findViewById(R.id.rlList);
        // Items can be counted before their rows are laid out, so the card view itself is awaited
        // too.
        waitFor(() -> cards.getAdapter().getItemCount() == 3 && card(cards) != null);
        card(cards).performClick();

        Activity act = next(list);
        View slots = act.findViewById(R.id.jpy);
        waitFor(() -> slot(slots, "摄像") != null);
        call(other, "offlineAct/signUp", "{\"offlineActId\":2,\"position\":\"摄像\"}");
        tap(slot(slots, "摄像"));
        // The refusal shows only as the server's message logged under HttpObserver.
        waitFor(() -> ShadowLog.getLogsForTag("HttpObserver").stream().anyMatch(l -> "This position is taken".equals(l.msg)));
        assertEquals(otherId, camera.get("userId").getAsInt());
        tap(slot(slots, "检票员"));
        // The inserted position object is read for the new user id; it is polled because the reply
        // comes on another thread.
        waitFor(() -> usher.get("userId").getAsString().equals(String.valueOf(me())));
    }

    private static JsonObject position(String name) {
        return insert("recruitPosition", "offlineActId", "2", "position", name, "userId", "");
    }

    private static View card(RecyclerView cards) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (text(cards.getChildAt(i)).contains("书法展讲解员")) return cards.getChildAt(i);
        }
        return null;
    }

    /** The icon of the position's slot in the JoinPlayView. */
    private static View slot(View slots, String name) {
        // findViewById also checks the view itself; the first touchable with a matching tvName is
        // returned, or null if none has one.
        for (View v : slots.getTouchables()) {
            TextView label = v.findViewById(R.id.tvName);
            if (label != null && label.getText().toString().equals(name)) return v;
        }
        return null;
    }

    /** Taps the slot and confirms the sign-up dialog. */
    private static void tap(View slot) {
        slot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
    }
}
