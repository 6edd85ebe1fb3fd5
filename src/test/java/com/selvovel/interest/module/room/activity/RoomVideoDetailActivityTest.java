/*
 * Exercises a paid video's detail screen against the stub server. The first test opens the room's
 * video list and picks the student's video. It posts two comments, earns five coins through the
 * weekly tasks and collects the video. It then tries Alipay, which finishes unpaid, and pays with
 * coins, after which it checks the PDF link and the user's video list. The second test shows that
 * a user without earned coins is refused. pay drives the pay dialog into PayMethodActivity, video
 * and coins read the server's view of a user, and token logs a second user in with server calls
 * alone.
 */
package com.selvovel.interest.module.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.PayMethodActivity;
import com.selvovel.interest.module.room.fragment.RoomVideoListFragment;
import com.selvovel.interest.module.user.activity.UserVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Db;
import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42: a teacher's paid video opened from the list is collected, not bought through Alipay (unpaid), bought with
 *  coins (the server takes them), and then listed under my videos. */
@Config(qualifiers = "w400dp-h1600dp")
public class RoomVideoDetailActivityTest extends AppTest {

    @Test
    public void collectsAndBuysWithCoins() throws Exception {
        // The fan only gives likes through server calls, so it gets a token but never signs the
        // app in.
        String fan = token(newPhone());
        String me = login(newPhone());
        // The server is locked while its db is changed; the PDF path added to video 3 is what the
        // download link is later compared against.
        synchronized (server) {
            server.db.get("payVideo", 3).addProperty("pdf", "xq/video/3.pdf");
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomVideoListActivity.class)
                .putExtra("type", "钢琴  初级班").putExtra("roomId", "1").putExtra("defaultUserId", "901");
        RoomVideoListActivity list = open(RoomVideoListActivity.class, intent);
        // The student's video sits on the second tab and loads later, so the list is polled until
        // that row exists.
        waitFor(() -> studentVideo(list) != null);
        studentVideo(list).performClick();
        Activity detail = next(list);
        waitFor(() -> text(detail.findViewById(R.id.title_tv)).contains("我的练琴日常"));
        // The price is 5.00, the same amount that earnFiveCoins provides and that the refusal
        // toast in the second test quotes.
        assertEquals("5.00", text(detail.findViewById(R.id.price_tv)).trim());

        // two comments show in its list and are kept on the video (no homework has its id yet)
        for (String words : new String[]{"J42一评", "J42二评"}) {
            ((EditText) detail.findViewById(R.id.input_edit)).setText(words);
            detail.findViewById(R.id.send_btn).performClick();
            waitFor(() -> text(detail.findViewById(R.id.recyclerView)).contains(words));
        }
        assertTrue(text(detail.findViewById(R.id.recyclerView)).contains("J42一评"));
        // Both comments are stored with targetType masterpiece and targetId 3, the id of this
        // video.
        assertEquals(2, server.db.where("comment", c -> "masterpiece".equals(Db.s(c, "targetType")) && Db.i(c, "targetId") == 3).size());
        earnFiveCoins(me, fan);
        // Five coins equal the price, so the coin payment below is expected to leave 0.
        assertEquals(5, coins(me));

        detail.findViewById(R.id.collect_tv).performClick();
        waitFor(() -> text(detail.findViewById(R.id.collect_tv)).contains("已收藏"));
        assertTrue(video(me).get("collection").getAsBoolean());

        // Way 1 is Alipay. Here the pay screen finishes with a failure toast, and the server still
        // reports the video as not bought.
        Activity alipay = pay(detail, 1);
        waitFor(alipay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(video(me).get("buy").getAsBoolean());

        Activity coin = pay(detail, 0);
        // The purchase is complete when the pay screen has finished and the pay button has been
        // hidden.
        waitFor(() -> coin.isFinishing() && detail.findViewById(R.id.pay_tv).getVisibility() == View.GONE);
        assertEquals(0, coins(me));
        assertTrue(video(me).get("buy").getAsBoolean());
        // the bought video's PDF opens from this machine
        detail.findViewById(R.id.download_pdf_tv).performClick();
        // The opened address is the stub server's base URL, then its BUCKET, then the PDF path set
        // on video 3 at the start.
        assertEquals(server.url() + "/" + StubServer.BUCKET + "/xq/video/3.pdf", shadowOf(detail).getNextStartedActivity().getDataString());

        Activity mine = open(UserVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserVideoActivity.class));
        // The bought video then appears in the user's own video list.
        waitFor(() -> text(mine.findViewById(R.id.recyclerView)).contains("学员分享：如何坚持每天练琴"));
    }

    @Test
    public void coinsShortOfThePriceAreRefused() throws Exception {
        // This new user earns no task coins, so the coin payment below is refused.
        String me = login(newPhone());
        Activity detail = open(RoomVideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomVideoDetailActivity.class).putExtra("id", 3));
        waitFor(() -> text(detail.findViewById(R.id.title_tv)).contains("我的练琴日常"));
        Activity coin = pay(detail, 0);
        waitFor(coin::isFinishing);
        // The toast gives the price, the pay button stays visible and the server still reports the
        // video as not bought.
        assertEquals("Not enough coins: the video costs 5", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_tv).getVisibility());
        assertFalse(video(me).get("buy").getAsBoolean());
    }

    /** Taps pay and picks the way (0 coins, 1 Alipay, 2 WeChat); returns the pay screen. */
    private static Activity pay(Activity detail, int way) {
        detail.findViewById(R.id.pay_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, way, way);
        Activity pay = next(detail);
        assertEquals(PayMethodActivity.class, pay.getClass());
        return pay;
    }

    /** The student's video (小雨's 5.00 course) in the list's second tab, once shown. */
    private static View studentVideo(RoomVideoListActivity list) {
        // Only RoomVideoListFragment pages that have a view are searched. The result is the first
        // row of the page whose text contains 学员分享, or null until such a page has loaded.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof RoomVideoListFragment) || f.getView() == null) continue;
            RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
            if (rv.getChildCount() > 0 && text(rv).contains("学员分享")) return rv.getChildAt(0);
        }
        return null;
    }

    private static JsonObject video(String token) throws Exception {
        // Reads the server's detail of masterpiece 3 for this token; the test reads its collection
        // and buy flags.
        return call(token, "room/payWork/detail?masterPieceId=3", null).getAsJsonObject("data");
    }

    private static int coins(String token) throws Exception {
        return call(token, "user/info", null).getAsJsonObject("data").get("coin").getAsInt();
    }

    /**
     * Logs a phone number in with the login code that the stub server reports for it and returns
     * the token, all through direct calls.
     */
    private static String token(String phone) throws Exception {
        call(null, "user/getLoginCode", "{\"phone\":\"" + phone + "\"}");
        return call(null, "user/loginWithCode", "{\"phone\":\"" + phone + "\",\"pwd\":\"" + server.loginCode(phone) + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** The weekly task coins, earned as a user does: homework, a post (five), three comments, five likes given
     *  and five received (from the fan). */
    private static void earnFiveCoins(String me, String fan) throws Exception {
        // The user's id is needed to pick this user's posts out of the server's literary table
        // below.
        int id = call(me, "user/info", null).getAsJsonObject("data").get("id").getAsInt();
        // Uploading homework for refId 2 meets TASK_HOMEWORK_UPLOAD.
        call(me, "room/studentTask/upload", "{\"refId\":2,\"content\":\"J42作业\"}");
        for (int k = 0; k < 5; k++) call(me, "literaryCircle/publish", "{\"title\":\"J42帖" + k + "\",\"content\":\"c\"}");
        // Each of the five posts gets a like from this user, a like from the fan and a comment
        // from this user, giving five likes given, five likes received and five comments.
        for (JsonObject post : server.db.where("literary", p -> Db.i(p, "userId") == id)) {
            String like = "{\"targetId\":" + Db.i(post, "id") + ",\"targetType\":\"literary_circle\",\"operator\":\"like\",\"flag\":1}";
            call(me, "literaryCircle/likeAndCollection", like);
            call(fan, "literaryCircle/likeAndCollection", like);
            call(me, "literaryCircle/comment", "{\"targetId\":" + Db.i(post, "id") + ",\"content\":\"好\"}");
        }
        // Each task claim must answer status 200. Together the claims bring the balance to the
        // five coins the caller checks.
        for (String task : new String[]{"TASK_HOMEWORK_UPLOAD", "TASK_WENYI_CIRCLE_PUBLISH", "TASK_COMMENT", "TASK_LIKES", "TASK_BE_LIKES"}) {
            assertEquals("200", call(me, "user/fetchTaskCoin", "{\"type\":\"" + task + "\"}").get("status").getAsString());
        }
    }
}
