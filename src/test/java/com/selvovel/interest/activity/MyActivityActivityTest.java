/*
 * Robolectric test of the "my activities" screen. Through inserts and API calls it seeds a paid
 * past party, two unpaid party orders, a recruitment sign-up and a room booking. It then opens the
 * screen on the recruitment tab and checks each tab's rows. It cancels one unpaid order and
 * retries payment on the other, which fails and leaves it unpaid. Finally it reviews the finished
 * party and checks the stored review.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J47: my parties, recruitments and rooms; an unpaid party cancelled, another paid again (unpaid), a finished one reviewed. */
@Config(qualifiers = "h1600dp")
public class MyActivityActivityTest extends PlayTest {

    @Test
    public void listsCancelsRepaysAndReviews() throws Exception {
        // Status 20 with a paid time marks the order as paid. It is the row later offered for
        // review.
        String token = signIn(0);
        // a paid order for last year's concert, inserted as the server keeps it
        insert("order", "userId", "" + me(), "kind", "party", "targetId", "4", "number", "1", "amount", "20.00", "coin", "0",
                "price", "20.00", "payWay", "ALIPAY", "orderStatus", "20", "paidTime", "1585699200000", "orderNo", "P-" + me());
        // Two unpaid orders, for parties 1 and 2. One is cancelled and the other is paid again.
        JsonObject repaid = call(token, "alipay/party/orderCreate", "{\"partyId\":\"1\",\"number\":\"1\",\"payType\":\"ALIPAY\"}").getAsJsonObject("data");
        JsonObject cancelled = call(token, "alipay/party/orderCreate", "{\"partyId\":\"2\",\"number\":\"1\",\"payType\":\"ALIPAY\"}").getAsJsonObject("data");
        // An open recruiting slot must exist for act 2 before signing up to it.
        insert("recruitPosition", "offlineActId", "2", "position", "签到员", "userId", "");
        call(token, "offlineAct/signUp", "{\"offlineActId\":2,\"position\":\"签到员\"}");
        // The booking day is six days ahead (6 × 86400000 ms), formatted yyyyMMdd as the schedule
        // route expects.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 6 * 86400000L));
        JsonArray slots = call(token, "square/subActRoomSchedule/2?openDate=" + day, null).getAsJsonArray("data");
        // The second slot of that day's schedule is booked.
        call(token, "alipay/orderCreate", "{\"subRoomId\":\"2\",\"payType\":\"ALIPAY\",\"timeIds\":[\""
                + slots.get(1).getAsJsonObject().get("id").getAsString() + "\"]}");

        // the screen as the own slot of a recruitment opens it
        MyActivityActivity mine = open(MyActivityActivity.class, new Intent().putExtra(MyActivityActivity.PARAM_POSITION, 1));
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        // PARAM_POSITION 1 opens the recruitment tab, which shows the one sign-up.
        waitFor(() -> rows.getChildCount() == 1 && text(rows).contains("书法展讲解员"));
        tabs.getTabAt(2).view.performClick();
        waitFor(() -> rows.getChildCount() == 1 && text(rows).contains("静安琴房 B琴房"));
        tabs.getTabAt(0).view.performClick();
        // The party tab holds the three orders: two unpaid and the paid one.
        waitFor(() -> rows.getChildCount() == 3);
        assertTrue(text(rows), text(rows.getChildAt(0)).startsWith("取消订单\n立即支付\n书法雅集"));

        // tvLeft is cancel on an unpaid row. Afterwards one row fewer is shown and the order is
        // stored with status 60.
        rows.getChildAt(0).findViewById(R.id.tvLeft).performClick();
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("60", server.db.first("order", o -> o.get("orderNo").getAsString().equals(cancelled.get("orderNo").getAsString()))
                .get("orderStatus").getAsString());
        // tvRight on the remaining unpaid row opens payment. The payment fails, its screen
        // finishes and the order keeps status 10.
        rows.getChildAt(0).findViewById(R.id.tvRight).performClick();
        Activity pay = next(mine);
        waitFor(() -> "支付失败".equals(toast()));
        assertTrue(pay.isFinishing());
        assertEquals("10", server.db.first("order", o -> o.get("orderNo").getAsString().equals(repaid.get("orderNo").getAsString()))
                .get("orderStatus").getAsString());

        // After the cancel, the finished party is the second row, and its tvRight opens the review
        // dialog.
        View finished = rows.getChildAt(1);
        assertTrue(text(finished), text(finished).startsWith("立即评价\n去年的音乐会"));
        finished.findViewById(R.id.tvRight).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        RecyclerView tags = review.findViewById(R.id.rlList);
        // The dialog's four tags load asynchronously. The second tag is ticked.
        waitFor(() -> tags.getChildCount() == 4);
        tags.getChildAt(1).findViewById(R.id.cbTime).performClick();
        ((EditText) review.findViewById(R.id.edit_title)).setText("很难忘");
        review.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> server.db.first("review", r -> r.get("userId").getAsInt() == me()) != null);
        JsonObject saved = server.db.first("review", r -> r.get("userId").getAsInt() == me());
        // One joined string checks the target type, the target id, the chosen tag code and the
        // text together.
        assertEquals("party 4 P2 很难忘", saved.get("targetType").getAsString() + " " + saved.get("targetId").getAsString()
                + " " + saved.get("codes").getAsString() + " " + saved.get("content").getAsString());
    }
}
