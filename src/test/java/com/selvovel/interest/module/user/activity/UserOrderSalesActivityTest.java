/*
 * Drives a seller's sales and withdrawal screens end to end. A buyer and a seller log in; the
 * seller publishes a post for sale at 30 and the buyer orders it. The order is confirmed through
 * OrderRoutes, and the sales screen is opened from the menu. The test enters a tracking number and
 * the buyer confirms receipt. It then checks that a withdrawal one cent over the available amount
 * is refused and one of exactly 30 is accepted. Last, it opens the withdrawal records.
 */
package com.selvovel.interest.module.user.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.R;
import com.selvovel.interest.module.user.UserMenuJob;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Db;
import backend.OrderRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J49: the seller's sales and amounts; a tracking number is set; a withdrawal within the available amount is listed. */
public class UserOrderSalesActivityTest extends UserMenuJob {

    @Test
    public void shipsWithdrawsAndListsWithdrawals() throws Exception {
        String buyer = login(newPhone());
        String me = login(newPhone());
        // The nanoTime suffix makes the title unique, so the lookup by title below picks this
        // run's post from any others in the literary table.
        String title = "J49作品" + System.nanoTime();
        call(me, "literaryCircle/publish", "{\"title\":\"" + title + "\",\"saleType\":1,\"price\":\"30\"}");
        int post = Db.i(server.db.first("literary", p -> title.equals(Db.s(p, "title"))), "id");
        String sale = call(buyer, "alipay/literaryCircle/orderCreate", "{\"literaryCircleId\":" + post
                + ",\"name\":\"n\",\"phone\":\"1\",\"address\":\"a\"}").getAsJsonObject("data").get("orderNo").getAsString();
        OrderRoutes.confirmOrder(server, sale);

        UserOrderSalesActivity sales = (UserOrderSalesActivity) fromMenu(R.id.sales_tv);
        // Only the total is polled; once it shows, the ongoing and available amounts are read
        // once. With the sale confirmed but not yet received, all 30.00 counts as ongoing and 0.00
        // as available.
        waitFor(() -> "30.00".equals(text(sales.findViewById(R.id.all_tv)).trim()));
        assertEquals("30.00", text(sales.findViewById(R.id.ongoing_tv)).trim());
        assertEquals("0.00", text(sales.findViewById(R.id.able_tv)).trim());
        RecyclerView list = sales.findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView).contains(title));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.top_left_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.number_edit)).setText(" SF49 ");
        dialog.findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> "80".equals(order(sale, "orderStatus")));
        assertEquals("SF49", order(sale, "trackingNumber"));
        // The buyer's receipt is what the hint on the withdrawal screen must then reflect as 30.00
        // available.
        call(buyer, "order/literaryCircle/confirmReceipt?orderNo=" + sale, "{}");

        sales.findViewById(R.id.right_tv).performClick();
        UserCashActivity cash = (UserCashActivity) next(sales);
        EditText amount = cash.findViewById(R.id.amount_edit);
        waitFor(() -> "可提现 30.00".equals(String.valueOf(amount.getHint())));
        ((TextView) cash.findViewById(R.id.name_edit)).setText("张三");
        ((TextView) cash.findViewById(R.id.account_edit)).setText("pay@example.com");
        // 30.01 is one cent over the 30.00 available. The request must be refused with a toast
        // naming the limit, and the screen must stay open.
        amount.setText("30.01");
        cash.findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("30.00"));
        assertFalse(cash.isFinishing());
        // Exactly the available amount is accepted, so the screen finishes.
        amount.setText("30");
        cash.findViewById(R.id.confirm_tv).performClick();
        waitFor(cash::isFinishing);

        cash.findViewById(R.id.right_tv).performClick();
        UserCashsActivity records = (UserCashsActivity) next(cash);
        waitFor(() -> text(records.getWindow().getDecorView()).contains("pay@example.com"));
        assertTrue(text(records.getWindow().getDecorView()).contains("30.00"));
    }
}
