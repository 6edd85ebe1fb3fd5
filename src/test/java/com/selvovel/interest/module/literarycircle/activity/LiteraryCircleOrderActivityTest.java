/*
 * Drives a purchase of a sale post from start to finish against the test server. A seller
 * publishes a work priced 12, a buyer with 100 coins opens its detail and taps buy. The buyer then
 * adds and picks a shipping address, enters coins that the order screen caps at half the price,
 * and pays by WeChat. The buyer's screens run under Robolectric, while the server's db is edited
 * and read directly. wechatAnswers fakes the WeChat app's reply so the open pay screen confirms
 * the order, and ordersList reads the order list the order screen then shows.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: a work for sale is bought from its detail with a new address and capped coins, paid through WeChat. */
public class LiteraryCircleOrderActivityTest extends CircleTest {

    @Test
    public void buysWithAddressAndCoinsThenShowsPaid() throws Exception {
        // nanoTime makes the title unique, so the row checks at the end can only match this run's
        // post.
        String t = "J24作品" + System.nanoTime();
        // saleType 1 with a price of 12 makes the post buyable; the extra string starts with a
        // comma because it continues a JSON object.
        int post = publish(login(newPhone()), t, ",\"saleType\":1,\"price\":\"12\",\"material\":\"纸\",\"size\":\"A4\",\"shipments\":\"上海\"");
        String phone = newPhone();
        String token = login(phone);
        // The coin balance is written under the server's lock, so no other thread reading the db
        // sees it half done; 100 is more than the order lets be spent.
        synchronized (server) {
            server.db.first("user", u -> token.equals(Db.s(u, "token"))).addProperty("coin", 100);
        }
        // The same phone logs in again after the coins are set, so the session the screens use
        // begins after the change.
        login(phone);
        LiteraryCircleDetailActity detail = open(LiteraryCircleDetailActity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiteraryCircleDetailActity.class).putExtra("id", post));
        waitFor(() -> detail.findViewById(R.id.buy_tv).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.buy_tv).performClick();
        LiteraryCircleOrderActivity order = (LiteraryCircleOrderActivity) next(detail);

        // no address yet: the empty address page leaves it unset, paying asks for one, and one is
        // added on the address screen and picked
        Dialog loading = ShadowDialog.getLatestDialog();
        // The order screen opens with a loading dialog; pay is tapped only once it closes, so the
        // answer comes from the missing-address check.
        waitFor(() -> !loading.isShowing());
        order.findViewById(R.id.pay_commit_tv).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Idling the main looper lets the toast and any posted work settle before the address row
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.user_layout).performClick();
        UserAddressActivity addresses = (UserAddressActivity) next(order);
        // Robolectric does not record a caller for a started screen, so it is set here;
        // getCallingActivity on the address screen then returns the order screen, as it would when
        // started for a result.
        shadowOf(addresses).setCallingActivity(order.getComponentName());
        addresses.findViewById(R.id.right_tv).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        // ids and values pair by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.name_edit, R.id.phone_edit, R.id.province_edit, R.id.city_edit, R.id.area_edit, R.id.detail_edit};
        String[] values = {"张三", "13900002222", "浙江", "杭州", "西湖", "一号"};
        for (int k = 0; k < ids.length; k++) ((EditText) form.findViewById(ids[k])).setText(values[k]);
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        LiteraryCirclePublishActivityTest.row(list, 0).performClick();
        // The order screen's for-result start is answered with the code and intent the address
        // screen set when its row was clicked, as the system would on finishing it.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("浙江 杭州 西湖 一号", text(order.findViewById(R.id.address_tv)).trim());

        // 10 coins asked, half of the 12.00 price allowed
        ((EditText) order.findViewById(R.id.qb_edit)).setText("10");
        // The screen rewrites 10 to 6: half of 12.00 is 6, which is below the 100 coins held.
        assertEquals("6", ((EditText) order.findViewById(R.id.qb_edit)).getText().toString());
        assertEquals("趣币最多只能抵扣50%", ShadowToast.getTextOfLatestToast());
        // 12.00 less the 6 coins leaves 6.00, so here each coin takes one unit off the price.
        assertEquals("6.00", ((TextView) order.findViewById(R.id.all_pay_tv)).getText().toString());

        // Idling before each tap makes the previous action's posted work finish first.
        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.pay_wechat_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        order.findViewById(R.id.pay_commit_tv).performClick();
        // The pay screen is built from the intent the order screen started, and setup takes it
        // through its lifecycle.
        ActivityController<PayMethodActivity> pay = Robolectric.buildActivity(PayMethodActivity.class,
                shadowOf(order).getNextStartedActivity()).setup();
        // outTradeNo is read by reflection; the wait ends once it is no longer empty, after which
        // the order row is looked up.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(pay.get(), "outTradeNo")));
        JsonObject o = server.db.first("order", x -> Db.s(x, "kind").equals("literary") && Db.i(x, "targetId") == post);
        // Before WeChat's reply, the order is stored with status 10, the 6.00 left after coins,
        // and the name and address that were picked.
        assertEquals("10", Db.s(o, "orderStatus"));
        assertEquals("6.00", Db.s(o, "price"));
        assertEquals("张三", Db.s(o, "name"));
        assertEquals("浙江 杭州 西湖 一号", Db.s(o, "address"));

        // WeChat's answer (0, paid), sent as the WeChat app sends it, brings the open pay screen
        // back, which confirms the order
        Activity answer = wechatAnswers(order, 0);
        assertTrue(answer.isFinishing());
        Intent back = shadowOf(answer).getNextStartedActivity();
        // The entry screen's next start targets a single-task screen, which is why it is handed to
        // the already open pay screen with newIntent instead of building a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, answer.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        pay.newIntent(back);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Both conditions must hold: the pay screen has finished and the stored status has reached
        // 20.
        waitFor(() -> pay.get().isFinishing() && "20".equals(Db.s(o, "orderStatus")));
        UserOrderActivity orders = open(UserOrderActivity.class, null);
        RecyclerView rows = ordersList(orders);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && text(rows.findViewHolderForAdapterPosition(0).itemView).contains(t));
        String row = text(rows.findViewHolderForAdapterPosition(0).itemView);
        // The row text is the assertion message, so a failure shows what the row held.
        assertTrue(row, row.contains(t) && row.contains("待发货"));
    }

    /** Sends WeChat's pay response with the errCode to the app's pay entry screen, and opens it. */
    private static Activity wechatAnswers(Activity from, int errCode) {
        // The message is built as the SDK's sender expects it: the response is packed into the
        // bundle along with the message token, and it is addressed to the package's
        // wxapi.WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = from.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://pay";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // send must report success, else the test stops here; next then gives the entry screen it
        // started.
        assertTrue(MMessageActV2.send(from, args));
        return next(from);
    }

    private static RecyclerView ordersList(UserOrderActivity screen) {
        // The list is in the first fragment, added after the screen starts, so both that fragment
        // and its view must exist before the lookup.
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && screen.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
    }
}
