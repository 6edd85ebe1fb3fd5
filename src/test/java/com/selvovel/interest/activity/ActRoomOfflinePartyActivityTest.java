/*
 * Signs up for a party against the stub backend as a user who has 30 coins. Three filter tabs
 * narrow four parties down to one. The party's screen shows the paid head count, and the sign-up
 * sheet adds a person and caps the coins at what the user has. The WeChat pay screen stays open
 * with the order unpaid, and once the backend confirms the order, the user's activity list opens
 * its detail.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.dialog.SelectPopUpWindow;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.OrderRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J45: parties filtered by type, level and address; the party's detail; signing up two people pays by WeChat (unpaid);
 *  once the server has the payment the order's detail shows. */
@Config(qualifiers = "h1600dp")
public class ActRoomOfflinePartyActivityTest extends PlayTest {

    @Test
    public void filtersSignsUpAndShowsOrder() throws Exception {
        signIn(30);
        ActRoomOfflinePartyActivity list = open(ActRoomOfflinePartyActivity.class, null);
        RecyclerView cards = list.findViewById(R.id.rlList);
        // There are four parties before filtering; the music tab leaves two, and level plus city
        // leave one.
        waitFor(() -> cards.getAdapter().getItemCount() == 4);
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        pick(tabs, 0, "音乐");
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        pick(tabs, 1, "初级");
        pick(tabs, 2, "上海市");
        waitFor(() -> cards.getAdapter().getItemCount() == 1 && cards.getChildCount() == 1);
        assertTrue(text(cards.getChildAt(0)).contains("周末钢琴沙龙"));
        cards.getChildAt(0).performClick();

        Activity party = next(list);
        // right_iv becoming visible is taken as the sign that the party's detail has loaded.
        waitFor(() -> party.findViewById(R.id.right_iv).getVisibility() == View.VISIBLE);
        String shown = text(party.getWindow().getDecorView());
        // The expected head count sums number over party-1 orders that have a paidTime and a
        // status other than 60, and the screen shows it as that sum over 10.
        int paid = server.db.where("order", o -> o.get("kind").getAsString().equals("party") && o.get("targetId").getAsInt() == 1
                && o.has("paidTime") && !o.get("orderStatus").getAsString().equals("60")).stream().mapToInt(o -> o.get("number").getAsInt()).sum();
        // shown is passed as the failure message, so a mismatch prints the whole screen text.
        assertTrue(shown, shown.contains(paid + "/10") && shown.contains("含茶歇"));
        waitFor(() -> party.findViewById(R.id.jpy).findViewById(R.id.tvName) != null);
        assertEquals("小雨", ((TextView) party.findViewById(R.id.jpy).findViewById(R.id.tvName)).getText().toString());
        party.findViewById(R.id.tvPay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("报名支付 ￥ 50.0", ((TextView) sheet.findViewById(R.id.tvPay)).getText().toString());
        // One person costs 50.0; for two people, 100 less the 30 coins the user actually has, not
        // the 40 typed, gives 70.00.
        sheet.findViewById(R.id.tvAdd).performClick();
        ((EditText) sheet.findViewById(R.id.editQb)).setText("40");
        assertEquals("趣币不足，您只有30趣币", toast());
        assertEquals("报名支付 ￥ 70.00", ((TextView) sheet.findViewById(R.id.tvPay)).getText().toString());
        sheet.findViewById(R.id.tvPay).performClick();

        Activity pay = next(party);
        waitFor(() -> server.db.first("order", o -> o.get("userId").getAsInt() == me()) != null);
        JsonObject order = server.db.first("order", o -> o.get("userId").getAsInt() == me());
        assertEquals("10", order.get("orderStatus").getAsString());
        assertEquals(2, order.get("number").getAsInt());
        assertEquals("70.00", order.get("price").getAsString());
        // Unlike the Alipay case, the WeChat pay screen is expected to stay open.
        assertFalse(pay.isFinishing());

        // The backend confirms the payment directly, so the order then lists under position 0 of
        // MyActivityActivity.
        OrderRoutes.confirmOrder(server, order.get("orderNo").getAsString());
        MyActivityActivity mine = open(MyActivityActivity.class, new Intent().putExtra(MyActivityActivity.PARAM_POSITION, 0));
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Activity detail = next(mine);
        waitFor(() -> text(detail.getWindow().getDecorView()).contains(order.get("orderNo").getAsString()));
        shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周末钢琴沙龙") && shown.contains("70.0"));
    }

    /** Taps the filter tab and the popup's row with the label. */
    private static void pick(TabLayout tabs, int tab, String label) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        // tabs.getChildAt(0) is the tab strip whose children are the tab views; the popup's rows
        // are read from its shared instance.
        RecyclerView items = SelectPopUpWindow.getInstance().getView(R.id.rlList);
        waitFor(() -> items.getChildCount() > 0);
        for (int i = 0; i < items.getChildCount(); i++) {
            // text() ends each TextView with a newline, so label plus a newline matches a row that
            // holds exactly that label.
            if (text(items.getChildAt(i)).equals(label + "\n")) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        // No row matched, so the failure lists every label the popup offered.
        throw new AssertionError(label + " not offered: " + text(items));
    }
}
