package com.selvovel.interest.module.literarycircle.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.PayMethodActivity;
import com.selvovel.interest.module.literarycircle.CircleTest;
import com.selvovel.interest.module.user.activity.UserAddressActivity;
import com.selvovel.interest.module.user.activity.UserOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Db;
import backend.OrderRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: a work for sale is bought from its detail with a new address and capped coins; paid once confirmed. */
public class LiteraryCircleOrderActivityTest extends CircleTest {

    @Test
    public void buysWithAddressAndCoinsThenShowsPaid() throws Exception {
        String t = "J24作品" + System.nanoTime();
        int post = publish(login(newPhone()), t, ",\"saleType\":1,\"price\":\"12\",\"material\":\"纸\",\"size\":\"A4\",\"shipments\":\"上海\"");
        String phone = newPhone();
        String token = login(phone);
        synchronized (server) {
            server.db.first("user", u -> token.equals(Db.s(u, "token"))).addProperty("coin", 100);
        }
        login(phone);
        LiteraryCircleDetailActity detail = open(LiteraryCircleDetailActity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiteraryCircleDetailActity.class).putExtra("id", post));
        waitFor(() -> detail.findViewById(R.id.buy_tv).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.buy_tv).performClick();
        LiteraryCircleOrderActivity order = (LiteraryCircleOrderActivity) next(detail);

        // no address yet: one is added on the address screen and picked
        order.findViewById(R.id.user_layout).performClick();
        UserAddressActivity addresses = (UserAddressActivity) next(order);
        shadowOf(addresses).setCallingActivity(order.getComponentName());
        addresses.findViewById(R.id.right_tv).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        int[] ids = {R.id.name_edit, R.id.phone_edit, R.id.province_edit, R.id.city_edit, R.id.area_edit, R.id.detail_edit};
        String[] values = {"张三", "13900002222", "浙江", "杭州", "西湖", "一号"};
        for (int k = 0; k < ids.length; k++) ((EditText) form.findViewById(ids[k])).setText(values[k]);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        LiteraryCirclePublishActivityTest.row(list, 0).performClick();
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("浙江 杭州 西湖 一号", text(order.findViewById(R.id.address_tv)).trim());

        // 10 coins asked, half of the 12.00 price allowed
        ((EditText) order.findViewById(R.id.qb_edit)).setText("10");
        assertEquals("6", ((EditText) order.findViewById(R.id.qb_edit)).getText().toString());
        assertEquals("趣币最多只能抵扣50%", ShadowToast.getTextOfLatestToast());
        assertEquals("6.00", ((TextView) order.findViewById(R.id.all_pay_tv)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.pay_commit_tv).performClick();
        Activity pay = next(order);
        assertTrue(pay instanceof PayMethodActivity);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        JsonObject o = server.db.first("order", x -> Db.s(x, "kind").equals("literary") && Db.i(x, "targetId") == post);
        assertEquals("10", Db.s(o, "orderStatus"));
        assertEquals("6.00", Db.s(o, "price"));
        assertEquals("张三", Db.s(o, "name"));
        assertEquals("浙江 杭州 西湖 一号", Db.s(o, "address"));

        OrderRoutes.confirmOrder(server, Db.s(o, "orderNo"));
        UserOrderActivity orders = open(UserOrderActivity.class, null);
        RecyclerView rows = ordersList(orders);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && text(rows.findViewHolderForAdapterPosition(0).itemView).contains(t));
        String row = text(rows.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row, row.contains(t) && row.contains("待发货"));
    }

    private static RecyclerView ordersList(UserOrderActivity screen) {
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && screen.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
    }
}
