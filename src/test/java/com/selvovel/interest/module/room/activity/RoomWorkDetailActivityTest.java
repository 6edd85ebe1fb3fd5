/*
 * Covers a homework's detail screen from both sides. In the first test a new piano user uploads
 * homework, reaches it through the week page's own-homework tab, likes it, comments on it and
 * replies. The user then shares it to WeChat and claims the weekly share reward on the check-in
 * screen. In the second test a student uploads two homeworks. The leader reviews the first with a
 * score and the second with a recorded voice note, and the student answers the scored review with
 * a tag. send, detail and homework are shared steps: sending a comment, opening a detail by id,
 * and reading a student's homework row for a masterpiece from the stub db.
 */
package com.selvovel.interest.module.room.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.module.room.RoomScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38: a homework's detail: like, comment, reply and share; the leader's review by score or voice; the student's response. */
public class RoomWorkDetailActivityTest extends RoomScreens {

    private static void send(Activity a, String words) {
        ((EditText) a.findViewById(R.id.input_edit)).setText(words);
        a.findViewById(R.id.send_btn).performClick();
        // Returns only once the sent words show in the screen's list, so later steps see the new
        // comment.
        waitFor(() -> text(a.findViewById(R.id.recyclerView)).contains(words));
    }

    private static Activity detail(int taskId) {
        Activity a = open(RoomWorkDetailActivity.class, new Intent().putExtra("id", taskId));
        // A loaded title ends with 的作业; this is also true of 我的作业, so it marks readiness for both
        // viewers.
        waitFor(() -> ((TextView) a.findViewById(R.id.top_title_tv)).getText().toString().endsWith("的作业"));
        return a;
    }

    private static JsonObject homework(int userId, int masterPiece) {
        // Reads the db again on every call, so repeated calls see changes the screens have made to
        // the row.
        return server.db.first("homework", h -> Db.i(h, "userId") == userId && Db.i(h, "masterPieceId") == masterPiece);
    }

    @Test
    public void likeCommentReplyAndShareMyHomework() throws Exception {
        MainActivity main = home("piano");
        // The homework is uploaded through the server before the tap, so the week page lists it
        // under own homework.
        call(token, "room/studentTask/upload", "{\"refId\":\"2\",\"content\":\"第一次弹小星星\"}");
        piece(main, 1);
        Activity week = next(main);
        waitFor(() -> text(week.findViewById(R.id.tabLayout)).contains("队友作业"));
        ((com.google.android.material.tabs.TabLayout) week.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> text(week.findViewById(R.id.recyclerview)).contains("第一次弹小星星"));
        ((RecyclerView) week.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Activity work = next(week);
        waitFor(() -> "我的作业".equals(((TextView) work.findViewById(R.id.top_title_tv)).getText().toString()));
        // The homework's id is read from the intent the week list started, to look up its like and
        // comment rows.
        int taskId = work.getIntent().getIntExtra("id", 0);

        work.findViewById(R.id.like_cb).performClick();
        waitFor(() -> "1".equals(((TextView) work.findViewById(R.id.like_cb)).getText().toString()));
        // One like row exists for student_homework with this id.
        assertEquals(1, server.db.count("like", "student_homework", taskId));
        send(work, "请大家指点");
        ((RecyclerView) work.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Activity reply = next(work);
        waitFor(() -> text(reply.findViewById(R.id.comment_layout)).contains("请大家指点"));
        send(reply, "节奏再稳一点");
        assertEquals("节奏再稳一点", Db.s(server.db.first("comment", c -> "student_homework".equals(Db.s(c, "targetType")) && Db.i(c, "targetId") == taskId), "response"));

        // sharing it to WeChat is stored, and meets the check-in screen's weekly share task
        work.findViewById(R.id.right_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llWechat).performClick();
        int me = Integer.parseInt(com.selvovel.interest.utils.SPUtils.getUserInfo().getUserId());
        // The share is stored after the tap returns, so the test polls for a share row of this
        // user with targetType student_homework.
        waitFor(() -> server.db.first("share", s -> Db.i(s, "userId") == me && "student_homework".equals(Db.s(s, "targetType"))) != null);
        main.findViewById(R.id.check_tv).performClick();
        Activity check = next(main);
        TextView seven = check.findViewById(R.id.tvCheckSeven), claim = check.findViewById(R.id.tvCheckInSeven);
        // The counter must read 1/1 and the claim button must be enabled before it is tapped.
        waitFor(() -> "1/1".equals(seven.getText().toString()) && claim.isEnabled());
        claim.performClick();
        waitFor(() -> "已领取".equals(claim.getText().toString()));
    }

    @Test
    public void leaderReviewsByScoreAndVoiceAndStudentResponds() throws Exception {
        // The student's token is kept for the uploads, because the app later switches to the
        // leader and back.
        String student = token = login(newPhone());
        int me = Integer.parseInt(com.selvovel.interest.utils.SPUtils.getUserInfo().getUserId());
        call(student, "room/studentTask/upload", "{\"refId\":\"1\",\"content\":\"音阶\"}");
        call(student, "room/studentTask/upload", "{\"refId\":\"2\",\"content\":\"小星星\"}");

        login("13900000901");
        // The leader opens the first homework and confirms the score dialog as it is shown, and
        // the stored review becomes 1.
        detail(Db.i(homework(me, 1), "id")).findViewById(R.id.review_score_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> "1".equals(Db.s(homework(me, 1), "review")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View audio = detail(Db.i(homework(me, 2), "id")).findViewById(R.id.review_audio_tv);
        // One down event and one up event with the same down time and a 3000 ms gap make a held
        // press on the voice button; RECORD_AUDIO is granted first.
        long t = SystemClock.uptimeMillis();
        audio.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        audio.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        // Tapping delete_tv in the dialog that follows leads to the review being saved, with
        // reviewType audio and a file name ending in .amr.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv).performClick();
        waitFor(() -> "audio".equals(Db.s(homework(me, 2), "reviewType")));
        assertTrue(Db.s(homework(me, 2), "review").endsWith(".amr"));

        // Logs back in as the student, using the phone number stored for that user id.
        login(phoneOf(me));
        Activity mine = detail(Db.i(homework(me, 1), "id"));
        // The first response tag reads 谢谢老师. Tapping it and confirming stores it as responseTag
        // and hides the response area.
        assertEquals("谢谢老师", ((TextView) mine.findViewById(R.id.review_tag0_tv)).getText().toString());
        mine.findViewById(R.id.review_tag0_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv).performClick();
        waitFor(() -> "谢谢老师".equals(Db.s(homework(me, 1), "responseTag"))
                && mine.findViewById(R.id.review_response_layout).getVisibility() == View.GONE);
    }

    private static String phoneOf(int userId) {
        return Db.s(server.db.find("user", userId), "phone");
    }
}
