/*
 * Covers the publish screen in four flows. The first publishes a post with two pictures, one
 * label, an @friend and friend-only visibility. The second publishes a vote post, then edits an
 * own post from its detail. The third holds a sale post back until real-name authentication, then
 * activates it from the profile. The fourth creates, renames, deletes and picks albums.
 * Sub-screens are driven directly and their results fed back by hand with back. The helpers tap,
 * row, back, pick and shareSheet are public, and row is also used by the order test.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.module.literarycircle.CircleTest;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: a post with pictures, labels, an @friend and a visibility is published from the main screen's button. */
public class LiteraryCirclePublishActivityTest extends CircleTest {

    @Test
    public void publishesPicturesLabelsFriendsAndVisibility() throws Exception {
        // Camera permission is granted up front, so no permission prompt stands between the photo
        // tap and the picker start that pick answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String friend = login(newPhone());
        String friendId = info(friend).get("userId").getAsString();
        // The second user adds the first as a friend, which is why the @ screen below is expected
        // to list exactly one row.
        call(login(newPhone()), "user/add/" + friendId, "{}");
        LiteraryCirclePublishActivity pub = publishScreen();

        // the code's checks: a title, then a label
        tap(pub, R.id.right_tv);
        assertEquals("请添加标题", ShadowToast.getTextOfLatestToast());
        String t = "J20帖" + System.nanoTime();
        ((EditText) pub.findViewById(R.id.title_edit)).setText(t);
        tap(pub, R.id.right_tv);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());

        tap(pub, R.id.bottom_photo_iv);
        // Two small files are handed to the picker, so the stored resource later holds two names
        // joined by a bar.
        pick(pub, "j20a.jpg", "j20b.jpg");
        label(pub);
        tap(pub, R.id.at_tv);
        Activity friends = next(pub);
        RecyclerView list = friends.findViewById(R.id.content_rcv);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        // Clicking the row selects the friend; right_tv confirms, and back delivers the result
        // that screen set.
        row(list, 0).performClick();
        tap(friends, R.id.right_tv);
        back(pub, friends);
        tap(pub, R.id.show_in_tv);
        Activity visible = next(pub);
        ((RadioGroup) visible.findViewById(R.id.show_in_group)).check(R.id.friend_rb);
        tap(visible, R.id.right_tv);
        back(pub, visible);
        assertEquals("好友可见", ((TextView) pub.findViewById(R.id.show_in_tv)).getText().toString());

        tap(pub, R.id.right_tv);
        // Publishing finishes the screen, and only then is the post looked up by its unique title.
        waitFor(pub::isFinishing);
        JsonObject p = server.db.first("literary", x -> t.equals(Db.s(x, "title")));
        assertEquals(friendId, Db.s(p, "at"));
        assertEquals("friend", Db.s(p, "showIn"));
        assertEquals("word_and_pic", Db.s(p, "resourceType"));
        // split takes a regex, so the bar is escaped; two entries match the two picked files.
        String[] pics = Db.s(p, "resource").split("\\|");
        assertEquals(2, pics.length);
        // The stored picture name, resolved with server.full, must lead to the test server's own
        // address.
        assertTrue(pics[0], server.full("https://oss.example/" + pics[0]).startsWith(server.url()));
        // label picks a single label, so exactly one id is stored.
        assertTrue(p.get("labelIds").getAsJsonArray().size() == 1);
    }

    @Test
    public void publishesAVoteAndEditsAPost() throws Exception {
        String me = login(newPhone());
        LiteraryCirclePublishActivity pub = publishScreen();
        String t = "J20投票" + System.nanoTime();
        ((EditText) pub.findViewById(R.id.title_edit)).setText(t);
        tap(pub, R.id.bottom_vote_iv);
        // The vote button opens a dialog with two option fields; their texts are stored joined by
        // a bar as options.
        Dialog vote = ShadowDialog.getLatestDialog();
        ((EditText) vote.findViewById(R.id.zero_edit)).setText("甲");
        ((EditText) vote.findViewById(R.id.one_edit)).setText("乙");
        vote.findViewById(R.id.confirm_tv).performClick();
        label(pub);
        tap(pub, R.id.right_tv);
        waitFor(pub::isFinishing);
        JsonObject p = server.db.first("literary", x -> t.equals(Db.s(x, "title")));
        assertEquals("choice", Db.s(p, "resourceType"));
        assertEquals("甲|乙", Db.s(p, "options"));

        // editing an own post from its detail's share sheet keeps the row, with the new title
        int post = publish(me, t + "文", ",\"content\":\"c\",\"showIn\":\"self\"");
        LiteraryCircleDetailActity detail = open(LiteraryCircleDetailActity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiteraryCircleDetailActity.class).putExtra("id", post));
        shareSheet(detail).findViewById(R.id.edit_layout).performClick();
        // The 200 ms idle lets the sheet's delayed work start the edit screen before next looks
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        LiteraryCirclePublishActivity edit = (LiteraryCirclePublishActivity) next(detail);
        assertEquals("仅自己可见", ((TextView) edit.findViewById(R.id.show_in_tv)).getText().toString());
        ((EditText) edit.findViewById(R.id.title_edit)).setText(t + "改");
        tap(edit, R.id.right_tv);
        waitFor(edit::isFinishing);
        // The same id now holds the new title, so the edit updated the row rather than adding one.
        assertEquals(t + "改", Db.s(server.db.get("literary", post), "title"));
        assertEquals("c", Db.s(server.db.get("literary", post), "content"));
    }

    /** J21: a sale post waits for real-name authentication, then is published and activated from the profile. */
    @Test
    public void salePostNeedsRealNameThenIsActivated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String phone = newPhone();
        String me = login(phone);
        LiteraryCirclePublishActivity pub = publishScreen();
        String t = "J21作品" + System.nanoTime();
        ((EditText) pub.findViewById(R.id.title_edit)).setText(t);
        label(pub);
        // a vote drawn up before is dropped when the post turns into a sale
        tap(pub, R.id.bottom_vote_iv);
        Dialog vote = ShadowDialog.getLatestDialog();
        ((EditText) vote.findViewById(R.id.zero_edit)).setText("甲");
        ((EditText) vote.findViewById(R.id.one_edit)).setText("乙");
        vote.findViewById(R.id.confirm_tv).performClick();
        assertEquals(View.VISIBLE, pub.findViewById(R.id.vote_layout).getVisibility());
        tap(pub, R.id.bottom_sales_iv);
        assertEquals(View.GONE, pub.findViewById(R.id.vote_layout).getVisibility());
        tap(pub, R.id.sales_tv);
        // The sales dialog's photo option starts the picker that pick answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_layout).performClick();
        pick(pub, "j21.jpg");
        int[] ids = {R.id.sales_material_edit, R.id.sales_size_edit, R.id.sales_shipments_edit, R.id.sales_price_edit};
        // 99.999 is stored as 99.99, so the third decimal is cut off, not rounded: rounding would
        // give 100.00.
        String[] values = {"布面油画", "60x80", "杭州", "99.999"};
        for (int k = 0; k < ids.length; k++) ((EditText) pub.findViewById(ids[k])).setText(values[k]);
        tap(pub, R.id.sales_publish_tv);
        Dialog real = ShadowDialog.getLatestDialog();
        // Without authentication the dialog's ok button is disabled and its real-name button
        // enabled.
        assertTrue(!real.findViewById(R.id.ok_tv).isEnabled() && real.findViewById(R.id.real_tv).isEnabled());
        real.dismiss();

        // isAuthentication is set to 1 under the server's lock, and a fresh login follows; its
        // token is the one used for the profile below.
        synchronized (server) {
            server.db.first("user", u -> me.equals(Db.s(u, "token"))).addProperty("isAuthentication", 1);
        }
        String token = login(phone);
        tap(pub, R.id.sales_publish_tv);
        // With authentication the ok button works, and publishing finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        waitFor(pub::isFinishing);
        JsonObject p = server.db.first("literary", x -> t.equals(Db.s(x, "title")));
        assertEquals("99.99", Db.s(p, "price"));
        assertEquals("all", Db.s(p, "showIn"));
        // The sale post is stored with isActive 0 and becomes 1 only after the activate tap below.
        assertEquals(0, Db.i(p, "isActive"));

        // the own profile's first tab shows the "activate" tag on it
        com.selvovel.interest.module.user.activity.UserActivity profile = open(com.selvovel.interest.module.user.activity.UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.selvovel.interest.module.user.activity.UserActivity.class)
                        .putExtra("userId", info(token).get("userId").getAsString()));
        waitFor(() -> !profile.getSupportFragmentManager().getFragments().isEmpty());
        // The profile's first fragment lists this new user's posts; only the sale post exists.
        RecyclerView posts = profile.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter) posts.getAdapter()).getData().size() == 1);
        row(posts, 0).findViewById(R.id.tag_alive_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.activate_btn).performClick();
        // The current row is fetched by the post's id on each check, so the change of isActive to
        // 1 is seen.
        waitFor(() -> Db.i(server.db.get("literary", Db.i(p, "id")), "isActive") == 1);
    }

    /** J22: albums are created, edited and deleted on the album chooser, and the picked one comes back. */
    @Test
    public void albumsAreCreatedEditedDeletedAndPicked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String me = login(newPhone());
        String t = "J22专辑" + System.nanoTime();
        // With one album made through the API, the chooser shows 2 items; each new album adds one.
        call(me, "literaryCircle/album/create", "{\"title\":\"" + t + "旧\",\"pic\":\"xq/old.jpg\"}");
        LiteraryCirclePublishActivity pub = publishScreen();
        tap(pub, R.id.album_layout);
        LiteraryCirclePublishAlbumChooseActity choose = (LiteraryCirclePublishAlbumChooseActity) next(pub);
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        tap(choose, R.id.create_tv);
        Activity create = next(choose);
        ((EditText) create.findViewById(R.id.title_edit)).setText(t);
        // The first cell of the picture list starts the picker that pick answers.
        row(create.findViewById(R.id.imgs_rcv), 0).performClick();
        pick(create, "j22.jpg");
        tap(create, R.id.commit_tv);
        waitFor(create::isFinishing);
        // back hands the create screen's result to the chooser, after which it lists 3 items.
        back(choose, create);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        JsonObject made = server.db.first("album", a -> t.equals(Db.s(a, "title")));
        assertTrue(server.full("https://oss.example/" + Db.s(made, "pic")).startsWith(server.url()));

        // the older album (second row) is renamed, then deleted
        row(list, 2).findViewById(R.id.edit_tv).performClick();
        Activity edit = next(choose);
        ((EditText) edit.findViewById(R.id.title_edit)).setText(t + "改");
        tap(edit, R.id.commit_tv);
        waitFor(edit::isFinishing);
        back(choose, edit);
        waitFor(() -> text(row(list, 2)).contains(t + "改"));
        // The renamed album's id is taken before deleting, so its absence can be checked
        // afterwards.
        int renamed = Db.i(server.db.first("album", a -> (t + "改").equals(Db.s(a, "title"))), "id");
        row(list, 2).findViewById(R.id.del_tv).performClick();
        // The delete button opens a confirmation dialog, and its delete button makes the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv).performClick();
        waitFor(() -> server.db.find("album", renamed) == null && list.getAdapter().getItemCount() == 2);

        // After the delete, index 1 holds the album created above; tapping it picks that album,
        // and back hands the choice to the publish screen.
        row(list, 1).findViewById(R.id.main_layout).performClick();
        back(pub, choose);
        assertEquals(t, text(pub.findViewById(R.id.album_tv)).trim());
    }

    private static LiteraryCirclePublishActivity publishScreen() {
        // Opens the main screen and taps its publish button; the screen this starts is returned.
        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.publish_iv);
        return (LiteraryCirclePublishActivity) next(main);
    }

    /** Picks the first label of the first top label on the label screen; the tag flow lists it. */
    private static void label(LiteraryCirclePublishActivity pub) {
        tap(pub, R.id.label_layout);
        LiteraryCirclePublishLabelActity labels = (LiteraryCirclePublishLabelActity) next(pub);
        RecyclerView found = labels.findViewById(R.id.recyclerView);
        waitFor(() -> !((BaseQuickAdapter) found.getAdapter()).getData().isEmpty());
        row(found, 0).performClick();
        // The picked label's title is read from the adapter's first item; the flow view lists it
        // followed by a newline.
        String picked = ((LiteraryCircleLabelListBean) ((BaseQuickAdapter) found.getAdapter()).getData().get(0)).getTitle();
        assertEquals(picked + "\n", text(labels.findViewById(R.id.label_flow)));
        tap(labels, R.id.confirm_tv);
        back(pub, labels);
    }

    /** The detail's share sheet, opened with the top-right button once the post has come. */
    public static Dialog shareSheet(Activity detail) {
        Dialog before = ShadowDialog.getLatestDialog();
        // The click sits inside the condition, so it repeats on each check until the latest dialog
        // is a new one holding llReport; comparing with before ignores dialogs shown earlier.
        waitFor(() -> detail.findViewById(R.id.right_iv).performClick() && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.llReport) != null);
        // the sheet is on screen once a frame has drawn it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog();
    }

    /** A click as a user makes it, after the previous one has settled. */
    public static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static android.view.View row(RecyclerView rv, int position) {
        // A RecyclerView binds no holders until it is measured and laid out, so it is given a
        // fixed 600 by 1200 box; only positions laid out inside that box have a holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 600, 1200);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the screen's last for-result start the result the started screen set. */
    public static void back(Activity from, Activity to) {
        // Only from's latest for-result start is answered, so each back must follow the start it
        // belongs to.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Answers the picker the screen opened with files made in its cache dir. */
    public static void pick(Activity screen, String... names) throws Exception {
        // The screen's latest for-result start must be the picker.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        List<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            File f = new File(screen.getCacheDir(), name);
            // Each file holds its own name as bytes, so every file is non-empty and distinct.
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(name.getBytes());
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            media.add(m);
        }
        // PictureSelector.putIntentResult packs the media list the way the picker returns it, sent
        // back with RESULT_OK.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }
}
