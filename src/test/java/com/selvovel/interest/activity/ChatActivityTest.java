/*
 * Robolectric test that drives the chat screen against the stub backend. The first test seeds
 * twelve messages from another user, reaches the chat through that user's profile, and pulls to
 * load older pages. It then sends text, a picked picture and a held voice clip, toggles playback
 * of the clip, and blocks the user from the title bar. The second test shows that an empty message
 * is refused and that a message the server rejects is not appended. Checks that cannot be read off
 * the screen go through conversation(), which reads the server's stored messages.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ChatAdapter;
import com.selvovel.interest.entity.ChatMsg;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.service.PlayVoiceService;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: a chat lists older pages on pull, sends text, a picture and a voice clip, which plays on a tap and stops on the next; blocking ends it. */
public class ChatActivityTest extends FriendJob {

    /**
     * Returns the first page of up to 20 stored messages between the two users as raw JSON text.
     * Checked exceptions are wrapped so the call can sit inside a waitFor lambda.
     */
    private static String conversation(String me, String otherId) {
        try {
            return call(me, "user/conversations?index=1&pageSize=20&friendId=" + otherId, "{}").get("data").toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void pagesSendsAndBlocks() throws Exception {
        // The other user is made first and the own user is logged in last, so the screens act for
        // the own user.
        String other = user("j29other"), otherId = id(other);
        String me = login(newPhone()), myId = id(me);
        // Each content ends in "x" so that find's contains test stays exact. Without it, "old1"
        // would also match "old12"; "old1x" does not match "old12x".
        for (int i = 1; i <= 12; i++) {
            call(other, "user/conversation/add", "{\"friendId\":" + myId + ",\"type\":\"text\",\"content\":\"old" + i + "x\"}");
        }
        Application app = RuntimeEnvironment.getApplication();
        // Camera and microphone are granted up front, so the photo and voice buttons do not stop
        // at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The profile is opened for the other user, and the test waits for its nickname to load
        // before tapping chat.
        UserActivity profile = open(UserActivity.class, new Intent(app, UserActivity.class).putExtra("userId", otherId));
        waitFor(() -> find(profile.findViewById(R.id.title_tv), "j29other") != null);
        profile.findViewById(R.id.chat_tv).performClick();
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        ChatActivity chat = (ChatActivity) next(profile);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        waitFor(() -> find(list, "old12x") != null);
        // Only 10 of the 12 seeded messages are on the first page. The pull-to-refresh below
        // brings the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        ((ZSmartRefreshLayout) chat.findViewById(R.id.refreshview)).autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // find only walks views that exist and are visible, so the oldest row must be scrolled
        // into the bound range first.
        list.scrollToPosition(0);
        waitFor(() -> find(list, "old1x") != null);

        ((EditText) chat.findViewById(R.id.bar_edit_text)).setText("hello j29");
        chat.findViewById(R.id.bar_btn_send).performClick();
        waitFor(() -> find(list, "hello j29") != null);

        chat.findViewById(R.id.iv_publish_photo).performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        // Taking the pending request out of the shadow gives the exact intent that receiveResult
        // needs to route the result back.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(pic.getPath());
        // The picker result carries one LocalMedia whose compress path points at a three-byte temp
        // file.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        // The picture is confirmed on the server, by an "image" type appearing in the stored
        // conversation.
        waitFor(() -> conversation(me, otherId).contains("\"image\""));

        View voice = chat.findViewById(R.id.iv_publish_voice);
        long down = SystemClock.uptimeMillis();
        // Down and up events two seconds apart act as holding the voice button for 2000 ms, then
        // releasing it to send.
        voice.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> conversation(me, otherId).contains("\"voice\""));
        // 12 old messages plus the text, picture and voice messages give 15 rows, so index 14 is
        // the voice clip.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        ChatMsg clip = (ChatMsg) ((ChatAdapter) list.getAdapter()).getData().get(14);
        // ShadowMediaPlayer plays only data sources that have registered media info. The clip's
        // URL is given a 2000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getUrl()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        list.scrollToPosition(14);
        // A view holder exists only once the layout has bound the row after the scroll.
        waitFor(() -> list.findViewHolderForAdapterPosition(14) != null);
        View clipView = list.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.rlRightVoice);
        clipView.performClick();
        // Running the main looper lets posted playback work finish before isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.getPlayVoiceService().isPlaying());
        // A second tap on the same playing clip stops it, and the service returns to STATE_IDLE.
        clipView.performClick();
        assertEquals(PlayVoiceService.STATE_IDLE, MyApplication.getPlayVoiceService().getPlayState());

        // The title bar's right icon opens a dialog. Its addBlack item blocks the user, finishes
        // the chat and shows a toast.
        chat.findViewById(R.id.right_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addBlack).performClick();
        waitFor(chat::isFinishing);
        assertEquals("已加入黑名单", ShadowToast.getTextOfLatestToast());
        assertTrue(get(me, "user/black/list").get("data").toString().contains("j29other"));
    }

    @Test
    public void refusesEmptyTextAndAppendsNothingTheServerRefuses() throws Exception {
        // The other user blacklists the own user before any message is sent, so the server refuses
        // the send.
        String other = user("j29blocker"), otherId = id(other);
        String me = login(newPhone());
        get(other, "user/black/add?userId=" + id(me));
        // The other user's info is fetched and parsed into a UserInfo, so the chat can be opened
        // directly with it as ChatActivity.PARAM.
        UserInfo info = SPUtils.gson.fromJson(get(me, "user/info?userId=" + otherId).get("data"), UserInfo.class);
        ChatActivity chat = open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.PARAM, info));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Sending with an empty field is refused on the client with a toast.
        chat.findViewById(R.id.bar_btn_send).performClick();
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) chat.findViewById(R.id.bar_edit_text)).setText("let me in");
        chat.findViewById(R.id.bar_btn_send).performClick();
        // The server's refusal is seen only through the HttpObserver log tag containing "black
        // list".
        waitFor(() -> ShadowLog.getLogsForTag("HttpObserver").stream().anyMatch(l -> l.msg.contains("black list")));
        // No message is stored, and the refused text never shows in the list.
        assertEquals("[]", conversation(me, otherId));
        assertTrue(find(list, "let me in") == null);
    }
}
