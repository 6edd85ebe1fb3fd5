package com.selvovel.interest.activity;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvovel.interest.AppTest;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** Base of the account jobs' tests: the picture picker's answer. */
public abstract class AccountJobs extends AppTest {

    /** Answers the picker the activity started last with one picked image. */
    protected static void pickImage(Activity activity) throws Exception {
        File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The picker must have been started for result, or this is null and the next line throws.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // PictureSelector opens again only 800 ms (real time) after it last opened
        Thread.sleep(850);
        // Runs the result handling that receiveResult posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
