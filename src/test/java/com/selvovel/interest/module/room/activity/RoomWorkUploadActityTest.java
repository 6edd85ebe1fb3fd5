/*
 * Drives the room homework upload end to end. It opens the piano room from the main screen and
 * waits until the first tab's label shows the loaded title. It taps upload and answers the picture
 * picker with a temporary file, then types a note and submits. The detail activity is then cycled
 * through pause, stop, restart and resume so it shows again. Its second tab must list the note
 * with one picture whose address starts with the stub server's URL.
 */
package com.selvovel.interest.module.room.activity;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.module.room.RoomScreens;
import com.selvovel.interest.module.room.entity.RoomWork;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J37: the week's upload button, a picked picture and a text; the homework then shows as my task. */
public class RoomWorkUploadActityTest extends RoomScreens {

    @Test
    public void uploadsPictureAndTextAsMyTask() throws Exception {
        MainActivity main = home("piano");
        piece(main, 1);
        // The detail is built from the intent the main screen just started, so it gets whatever
        // extras the tapped piece put there.
        ActivityController<RoomDetailActivity> c = Robolectric.buildActivity(RoomDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RoomDetailActivity detail = c.get();
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabAt(0).getText().toString().startsWith("队友作业"));
        // the button waits for the room detail to load
        waitFor(() -> detail.findViewById(R.id.upload_tv).performClick() && shadowOf(detail).peekNextStartedActivity() != null);
        Activity upload = next(detail);

        // The permission is granted before the first grid child is clicked, because the next step
        // reads the started-for-result intent and would get null if the click started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((RecyclerView) upload.findViewById(R.id.imgs_rcv)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        File pic = File.createTempFile("homework", ".jpg");
        // The file only has to exist with some content; the picker result carries just its path
        // inside a LocalMedia.
        Files.write(pic.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) upload.findViewById(R.id.content_edit)).setText("右手旋律练熟了");
        upload.findViewById(R.id.right_tv).performClick();
        waitFor(upload::isFinishing);

        // Cycling the lifecycle brings the detail back to the front after the upload screen
        // finished, the way a user returns to it.
        c.pause().stop().restart().resume();
        tabs.getTabAt(1).select();
        waitFor(() -> text(detail.findViewById(R.id.recyclerview)).contains("右手旋律练熟了"));
        // The adapter's first item is taken as the uploaded work; the cast assumes this list holds
        // RoomWork items.
        RoomWork mine = (RoomWork) ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.recyclerview)).getAdapter()).getData().get(0);
        assertEquals(1, mine.getPictures().size());
        // The picture must be a server URL and not the local temp path, which shows the file went
        // through the upload.
        assertTrue(mine.getPictures().get(0), mine.getPictures().get(0).startsWith(server.url()));
    }
}
