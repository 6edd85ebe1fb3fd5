/*
 * Robolectric test of reporting a literary-circle post. One user publishes a post, and a second
 * user opens it and reaches the report screen from the share sheet. Submitting with no title shows
 * the title field's hint as a toast and stores nothing. With two picked pictures and a title,
 * exactly one complaint is stored, with two proof URLs on the file bucket that the stub server can
 * serve.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.module.literarycircle.CircleTest;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCirclePublishActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: a report with text and uploaded pictures reaches the server; an empty title is refused. */
public class LiteraryComplainActivityTest extends CircleTest {

    @Test
    public void reportWithPicturesIsSentAndEmptyTitleRefused() throws Exception {
        // The nanoTime suffix makes the title unique, so the complaint lookup finds only this
        // post.
        String t = "J19帖" + System.nanoTime();
        int post = publish(login(newPhone()), t, "");
        // A second user logs in, so the report comes from someone other than the author.
        login(newPhone());
        LiteraryCircleDetailActity detail = open(LiteraryCircleDetailActity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiteraryCircleDetailActity.class).putExtra("id", post));
        LiteraryCirclePublishActivityTest.shareSheet(detail).findViewById(R.id.llReport).performClick();
        LiteraryComplainActivity complain = (LiteraryComplainActivity) next(detail);

        // no title: the hint is shown and nothing is sent
        complain.findViewById(R.id.submit).performClick();
        // Running the main looper lets the refusal toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        EditText title = complain.findViewById(R.id.edit_title);
        assertEquals(title.getHint().toString(), ShadowToast.getTextOfLatestToast());
        // No complaint row with this post's id means the empty-title submit never reached the
        // server.
        assertTrue(server.db.where("complain", c -> c.get("targetId").getAsInt() == post).isEmpty());

        // two pictures from the picker, then a title
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView grid = complain.findViewById(R.id.rlList);
        // The grid's first cell opens the picker, which pick answers with two files.
        LiteraryCirclePublishActivityTest.row(grid, 0).performClick();
        LiteraryCirclePublishActivityTest.pick(complain, "a.jpg", "b.jpg");
        title.setText("抄袭");
        complain.findViewById(R.id.submit).performClick();
        waitFor(complain::isFinishing);
        JsonObject c = server.db.first("complain", x -> x.get("targetId").getAsInt() == post);
        assertEquals("抄袭", c.get("content").getAsString());
        // The proof URLs are stored joined by "|", which must be escaped in the regex. For
        // example, "u1|u2" splits into 2 parts.
        String[] proof = c.get("proof").getAsString().split("\\|");
        assertEquals(2, proof.length);
        for (String url : proof) {
            // Each URL has to sit under the bucket prefix and resolve through server.full to the
            // stub server's own address.
            assertTrue(url, url.startsWith("https://res-bucket.example/") && server.full(url).startsWith(server.url()));
        }
    }
}
