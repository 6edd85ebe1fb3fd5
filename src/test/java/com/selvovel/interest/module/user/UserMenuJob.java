package com.selvovel.interest.module.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.module.user.fragment.UserFragment;
import com.selvovel.interest.module.user.fragment.UserMenuFragment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.Db;

import static org.robolectric.Shadows.shadowOf;

/** Base of the drawer jobs: opens the drawer as a user does and follows one of its entries. */
public abstract class UserMenuJob extends AppTest {

    /** 我的 tab, its menu icon, then the drawer entry; returns the screen the entry opens. */
    protected static Activity fromMenu(int entry) {
        // Tab index 4 is the 我的 tab. Its fragment and view are created asynchronously, so the test
        // waits for both.
        MainActivity main = open(MainActivity.class, null);
        ((RadioGroup) main.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        waitFor(() -> find(main, UserFragment.class) != null && find(main, UserFragment.class).getView() != null);
        find(main, UserFragment.class).getView().findViewById(R.id.right_iv).performClick();
        // the drawer slides a step on each drawn frame (computeScroll), as on a device
        View drawer = main.findViewById(R.id.drawerLayout);
        // Up to 100 frames of 16 ms, about 1.6 s. computeScroll is called by hand after each step,
        // and the loop ends early once the menu fragment is attached.
        for (int f = 0; f < 100 && find(main, UserMenuFragment.class) == null; f++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // Runs what the frames left queued before the entry is tapped. If the 100 frames did not
        // attach the menu, find gives null and the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        find(main, UserMenuFragment.class).getView().findViewById(entry).performClick();
        return next(main);
    }

    /** A field of the server's order row with that order number. */
    protected static String order(String no, String field) {
        // Reads under the server's lock, so the read never interleaves with other code holding it.
        synchronized (server) {
            return Db.s(server.db.first("order", o -> no.equals(Db.s(o, "orderNo"))), field);
        }
    }

    /** Taps the grid's add cell and hands back one picture, a file in the cache dir, as the picker does. */
    protected static void pickPicture(Activity screen, RecyclerView grid, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Measured and laid out at 600 by 600 so the grid has view holders.
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) ;
        // The add cell is the grid's last item.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File f = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file holds the bytes of its own name, so pictures with different names differ in
            // content.
            out.write(name.getBytes());
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    /** Whether the server stores the uploaded object of the key or URL. */
    protected static boolean stored(String keyOrUrl) {
        return server.full("https://oss.example/" + keyOrUrl.replaceFirst("^https://[^/]+/", "")).startsWith(server.url());
    }

    /**
     * The first attached fragment of that class, or null if there is none.
     */
    private static <T extends Fragment> T find(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }
}
