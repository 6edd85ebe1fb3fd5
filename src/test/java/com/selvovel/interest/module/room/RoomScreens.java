package com.selvovel.interest.module.room;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** The room tab as the room jobs' tests reach it: a new user who picked room types, on MainActivity. */
public abstract class RoomScreens extends AppTest {
    /**
     * Set by home(), so a subclass can keep calling the server as the same new user after the
     * screen is open.
     */
    protected String token;

    /** Logs a new user in with these room types picked and opens the main screen on its room tab. */
    protected MainActivity home(String types) throws Exception {
        token = login(newPhone());
        call(token, "user/simple_info/addRoomType", "{\"type\":\"" + types + "\"}");
        MainActivity main = open(MainActivity.class, null);
        // The room list fills in asynchronously, and piece() needs at least one row to exist.
        waitFor(() -> {
            RecyclerView works = main.findViewById(R.id.works_rcv);
            return works != null && works.getChildCount() > 0;
        });
        return main;
    }

    /** Taps the masterpiece at this position on the (first) room page. */
    protected static void piece(MainActivity main, int position) {
        RecyclerView works = main.findViewById(R.id.works_rcv);
        works.scrollToPosition(position);
        // Idling the main looper lets the scroll lay the row out. Without it,
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the click throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        works.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
