/*
 * Sets up orders of several kinds through the stub server's API, then checks them in the orders
 * screen reached from the drawer. In the first test a seller's post is bought, confirmed and given
 * a tracking number, and a party is bought and confirmed. A recruit seat is also signed up for and
 * a room slot bought. Tabs 0 to 3 are then checked by their first row: the goods order is received
 * and reviewed, and the room order is cancelled. The second test files a complaint with one
 * picture on a confirmed purchase and checks the stored complaint. The helpers find a tab's loaded
 * first row and create orders.
 */
package com.selvovel.interest.module.user.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.module.user.UserMenuJob;
import com.selvovel.interest.module.user.fragment.UserOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Db;
import backend.OrderRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J48: the four order tabs list the buyer's orders; receipt, review and a room cancel reach the server. */
public class UserOrderActivityTest extends UserMenuJob {

    @Test
    public void listsOrdersConfirmsReviewsAndCancels() throws Exception {
        String seller = login(newPhone());
        String title = "J48作品" + System.nanoTime();
        call(seller, "literaryCircle/publish", "{\"title\":\"" + title + "\",\"saleType\":1,\"price\":\"12\"}");
        // The nanoTime in the title lets first pick this test's post among rows from other tests.
        int post = Db.i(server.db.first("literary", p -> title.equals(Db.s(p, "title"))), "id");
        String me = login(newPhone());
        String sale = buy(me, "literaryCircle/", "\"literaryCircleId\":" + post + ",\"name\":\"n\",\"phone\":\"1\",\"address\":\"a\"");
        // The order is confirmed on the stub server directly; the app's screens are only used
        // later.
        OrderRoutes.confirmOrder(server, sale);
        call(seller, "order/literaryCircle/setTrackingNumber", "{\"orderNo\":\"" + sale + "\",\"trackingNumber\":\"SF1\"}");
        OrderRoutes.confirmOrder(server, buy(me, "party/", "\"partyId\":1,\"number\":1"));
        // This seat row supplies both the act id and the position for the sign-up, and later the
        // act title checked on tab 2.
        JsonObject seat = server.db.first("recruitPosition", p -> Db.s(p, "userId").isEmpty());
        call(me, "offlineAct/signUp", "{\"offlineActId\":" + Db.i(seat, "offlineActId") + ",\"position\":\"" + Db.s(seat, "position") + "\"}");
        int slot = 0;
        // The day of the month is 10 plus nanoTime modulo 18, so from 10 to 27; a remainder of 5
        // gives day 15. The loop keeps the id of the last slot whose available is 1, and slot
        // stays 0 if there is none.
        for (com.google.gson.JsonElement t : call(me, "square/subActRoomSchedule/1?openDate=2030-03-" + (10 + System.nanoTime() % 18), null).getAsJsonArray("data")) {
            if (t.getAsJsonObject().get("available").getAsInt() == 1) slot = t.getAsJsonObject().get("id").getAsInt();
        }
        // With an empty kind the route is the prefix followed directly by orderCreate, used here
        // for the room slot.
        String room = buy(me, "", "\"subRoomId\":1,\"timeIds\":[" + slot + "]");

        UserOrderActivity screen = (UserOrderActivity) fromMenu(R.id.order_tv);
        // Tab 1 must list the party ordered above, matched by the title of party row 1.
        assertTrue(text(row(screen, 1)).contains(server.db.get("party", 1).get("title").getAsString()));
        assertTrue(text(row(screen, 2)).contains(server.db.get("offlineAct", Db.i(seat, "offlineActId")).get("title").getAsString()));
        View sold = row(screen, 0);
        assertTrue(text(sold).contains(title));
        // Tapping the goods row's top-left action receives it; the label change is awaited before
        // the server status is read, so the request has finished.
        sold.findViewById(R.id.top_left_tv).performClick();
        waitFor(() -> "立即评价".equals(text(row(screen, 0).findViewById(R.id.top_left_tv)).trim()));
        assertEquals("70", order(sale, "orderStatus"));
        // The second tap on the same view opens the review dialog; its tag list loads from the
        // server, so submitting waits until it holds more than one item.
        row(screen, 0).findViewById(R.id.top_left_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView tags = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> tags.getAdapter().getItemCount() > 1);
        ((EditText) dialog.findViewById(R.id.content_edit)).setText("好");
        dialog.findViewById(R.id.submit_tv).performClick();
        // The review is found by the order number stored as its target id.
        waitFor(() -> server.db.first("review", x -> sale.equals(Db.s(x, "targetId"))) != null);
        // Tab 3 holds the room order; its bottom-left action is the cancel, whose effect is the
        // server status polled below.
        row(screen, 3).findViewById(R.id.bottom_left_tv).performClick();
        waitFor(() -> "60".equals(order(room, "orderStatus")));
    }

    @Test
    public void complainsWithAPicture() throws Exception {
        String seller = login(newPhone());
        String title = "J48投诉" + System.nanoTime();
        call(seller, "literaryCircle/publish", "{\"title\":\"" + title + "\",\"saleType\":1,\"price\":\"5\"}");
        int post = Db.i(server.db.first("literary", p -> title.equals(Db.s(p, "title"))), "id");
        String me = login(newPhone());
        String sale = buy(me, "literaryCircle/", "\"literaryCircleId\":" + post + ",\"name\":\"n\",\"phone\":\"13900001111\",\"address\":\"a\"");
        OrderRoutes.confirmOrder(server, sale);

        UserOrderActivity orders = (UserOrderActivity) fromMenu(R.id.order_tv);
        row(orders, 0).findViewById(R.id.bottom_left_tv).performClick();
        UserOrderSaveComplainActivity complain = (UserOrderSaveComplainActivity) next(orders);
        // The complaint screen is prefilled with the order number of the tapped row.
        assertEquals(sale, text(complain.findViewById(R.id.number_edit)).trim());
        ((EditText) complain.findViewById(R.id.content_edit)).setText("没收到");
        // With text alone submit stays disabled; the two checks around the pick show that adding a
        // picture enables it.
        assertFalse(complain.findViewById(R.id.submit_tv).isEnabled());
        pickPicture(complain, complain.findViewById(R.id.imgs_rcv), "j48.jpg");
        assertTrue(complain.findViewById(R.id.submit_tv).isEnabled());
        complain.findViewById(R.id.submit_tv).performClick();
        waitFor(complain::isFinishing);
        JsonObject c = server.db.first("orderComplain", x -> sale.equals(Db.s(x, "orderNo")));
        assertEquals("没收到", Db.s(c, "content"));
        // The phone was given only when buying, so the complaint must have taken it from the
        // order.
        assertEquals("13900001111", Db.s(c, "phone"));
        assertEquals("order", Db.s(c, "targetType"));
        // stored checks that the first picture key was uploaded to and is held by the stub server.
        assertTrue(stored(c.getAsJsonArray("picList").get(0).getAsString()));
    }

    /** The first row of the tab's list, once loaded. */
    static View row(UserOrderActivity screen, int tab) {
        // All three conditions are needed: the tab's fragment has a view, its adapter data is
        // non-empty, and the first holder is laid out. findViewHolderForAdapterPosition returns
        // null until layout, so the data check alone is not enough.
        waitFor(() -> list(screen, tab) != null && !((com.chad.library.adapter.base.BaseQuickAdapter) list(screen, tab).getAdapter()).getData().isEmpty()
                && list(screen, tab).findViewHolderForAdapterPosition(0) != null);
        return list(screen, tab).findViewHolderForAdapterPosition(0).itemView;
    }

    private static RecyclerView list(UserOrderActivity screen, int tab) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by the index argument each UserOrderFragment carries; only
            // fragments whose view exists count.
            if (f instanceof UserOrderFragment && f.getArguments().getInt("index") == tab && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    /** Creates an unpaid order through the app's Alipay order route; returns its order number. */
    private static String buy(String token, String kind, String fields) throws Exception {
        // The kind sits between the route prefix and orderCreate: "party/" gives the party route
        // and an empty kind the plain one. The fields are wrapped in braces as one JSON object,
        // and the order number is read from data.orderNo.
        return call(token, "alipay/" + kind + "orderCreate", "{" + fields + "}").getAsJsonObject("data").get("orderNo").getAsString();
    }
}
