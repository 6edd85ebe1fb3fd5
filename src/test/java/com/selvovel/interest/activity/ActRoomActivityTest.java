/*
 * Books a room end to end against the stub backend. Another user first takes one slot. The test
 * user then gets a fixed location and location permissions, lists rooms by distance, opens a room,
 * picks a day and a sub-room and chooses two free slots. On the pay sheet the coin deduction is
 * capped, and the Alipay payment is made. The test ends by checking the order and the user's coins
 * in the server's database.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44: rooms by distance, a room's days and sub-rooms, free slots summed, coins capped, the order paid by Alipay stays unpaid. */
// a tall screen, so the placeholder layouts leave room for the lists
@Config(qualifiers = "h1600dp")
public class ActRoomActivityTest extends PlayTest {

    @Test
    public void booksFreeSlotsAndPays() throws Exception {
        // another user has booked the last slot of A琴房 five days on
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 5 * 86400000L));
        // The day is formatted yyyyMMdd to match openDate; the other user orders the third slot of
        // sub-room 1 on that day, so the booking screen later shows it as taken.
        String other = signIn(0);
        JsonArray slots = call(other, "square/subActRoomSchedule/1?openDate=" + day, null).getAsJsonArray("data");
        call(other, "alipay/orderCreate", "{\"subRoomId\":\"1\",\"payType\":\"ALIPAY\",\"timeIds\":[\""
                + slots.get(2).getAsJsonObject().get("id").getAsString() + "\"]}");
        signIn(100);
        // The distances the room list shows, 0.4km and 5.5km, are measured from this location.
        System.setProperty("interest.location", "31.1900,121.4400,上海市,上海市,徐汇区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);

        ActRoomActivity list = open(ActRoomActivity.class, null);
        RecyclerView rooms = list.findViewById(R.id.recyclerView);
        // Runs tasks posted with a short delay, which a plain idle leaves queued, before polling
        // for the two room rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitFor(() -> rooms.getChildCount() == 2);
        assertEquals("徐汇画室\n上海市徐汇区漕溪北路200号\n0.4km\n", text(rooms.getChildAt(0)));
        assertEquals("静安琴房\n上海市静安区南京西路1000号\n5.5km\n", text(rooms.getChildAt(1)));
        rooms.getChildAt(1).performClick();

        Activity detail = next(list);
        RadioGroup days = detail.findViewById(R.id.rgRoot);
        RecyclerView subRooms = detail.findViewById(R.id.rlList);
        waitFor(() -> days.getChildCount() == 7 && subRooms.getChildCount() == 2);
        assertTrue(text(detail.getWindow().getDecorView()).contains("静安琴房\n上海市静安区南京西路1000号\n活动室面积：120㎡\n拥有设备：3件\n5.5km"));
        // Index 5 is taken as the day five days on, the one booked above, so its first sub-room
        // shows as only partly bookable.
        days.getChildAt(5).performClick();
        waitFor(() -> text(subRooms.getChildAt(0)).equals("A琴房\n开放时间：09:00 - 12:00\n部分可约\n"));
        subRooms.getChildAt(0).performClick();

        Activity booking = next(detail);
        RecyclerView times = booking.findViewById(R.id.rlTimeSelect);
        waitFor(() -> times.getChildCount() == 3);
        CheckBox taken = times.getChildAt(2).findViewById(R.id.cbTime);
        // The slot the other user ordered is disabled, so only the first two are chosen, which
        // together cost 60.00.
        assertFalse(taken.isEnabled());
        times.getChildAt(0).findViewById(R.id.cbTime).performClick();
        times.getChildAt(1).findViewById(R.id.cbTime).performClick();
        assertEquals("60.00", ((TextView) booking.findViewById(R.id.tvMoney)).getText().toString());

        booking.findViewById(R.id.tvPay).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // more digits than a number holds are capped too
        ((EditText) sheet.findViewById(R.id.editQb)).setText("99999999999");
        // Whatever is typed, the field comes back as 30, because coins may cover at most half of
        // the 60.00 total.
        assertEquals("30", ((EditText) sheet.findViewById(R.id.editQb)).getText().toString());
        ((EditText) sheet.findViewById(R.id.editQb)).setText("50");
        assertEquals("30", ((EditText) sheet.findViewById(R.id.editQb)).getText().toString());
        assertEquals("趣币最多只能抵扣50%", toast());
        // 30.00 left to pay is 60.00 less the 30 coins.
        assertEquals("立即支付 ￥ 30.00", ((TextView) sheet.findViewById(R.id.tvPay)).getText().toString());
        sheet.findViewById(R.id.rbAlipay).performClick();
        sheet.findViewById(R.id.tvPay).performClick();

        Activity pay = next(booking);
        // The Alipay attempt ends in the failure toast, and the pay screen closes itself.
        waitFor(() -> "支付失败".equals(toast()));
        assertTrue(pay.isFinishing());
        // The stored order keeps status 10 and only the cash part, 30.00, as its price; the user
        // is expected to have 70 coins after the 30 the sheet used.
        JsonObject order = server.db.first("order", o -> o.get("userId").getAsInt() == me());
        assertEquals("10", order.get("orderStatus").getAsString());
        assertEquals("30.00", order.get("price").getAsString());
        assertEquals(70, server.db.get("user", me()).get("coin").getAsInt());
    }
}
