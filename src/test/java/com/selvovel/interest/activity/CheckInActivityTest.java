/*
 * Robolectric test of the check-in screen, reached from the home screen's check-in button. One
 * test checks in, then claims the coin for a weekly upload task that was done through the API
 * beforehand. The other test checks in through the API first, so the screen's own check-in is
 * refused and its button keeps its label.
 */
package com.selvovel.interest.activity;

import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.module.room.RoomScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J34: the daily check-in and a weekly task's coin, from the room page's check-in button. */
public class CheckInActivityTest extends RoomScreens {

    /**
     * Opens the home screen on the "piano" path and taps check-in. It returns only once the button
     * reads 立即签到, which means the status has loaded.
     */
    private CheckInActivity checkIn() throws Exception {
        MainActivity main = home("piano");
        main.findViewById(R.id.check_tv).performClick();
        CheckInActivity check = (CheckInActivity) next(main);
        waitFor(() -> text(check.findViewById(R.id.tvCheckIn)).startsWith("立即签到"));
        return check;
    }

    private static String text(CheckInActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void checksInAndClaimsUploadCoin() throws Exception {
        CheckInActivity check = checkIn();
        // The task upload is done before checking in, so the screen shows the upload task as 1/1
        // and claimable.
        call(token, "room/studentTask/upload", "{\"refId\":\"2\",\"content\":\"练了三遍\"}");
        check.findViewById(R.id.tvCheckIn).performClick();
        waitFor(() -> text(check, R.id.tvCheckIn).equals("已签到"));
        assertEquals("已累计签到1天", text(check, R.id.tvCheckDay));
        // The coin balance in tvDb is 0 after checking in and rises to 1 once the task coin is
        // claimed.
        assertEquals("0", text(check, R.id.tvDb));
        assertEquals("1/1", text(check, R.id.tvCheckOne));
        check.findViewById(R.id.tvCheckInOne).performClick();
        waitFor(() -> text(check, R.id.tvCheckInOne).equals("已领取"));
        assertEquals("1", text(check, R.id.tvDb));
    }

    @Test
    public void secondCheckInIsRefused() throws Exception {
        CheckInActivity check = checkIn();
        // Checking in through the API leaves the screen showing the not-checked-in state while the
        // server refuses a second check-in.
        call(token, "user/checkIn", "{}");
        check.findViewById(R.id.tvCheckIn).performClick();
        waitFor(() -> "Already checked in today".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal toast comes from the server, and the button label is left unchanged.
        assertEquals("立即签到", text(check, R.id.tvCheckIn));
    }
}
