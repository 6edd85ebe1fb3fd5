package com.selvovel.interest.activity;

import com.google.gson.JsonObject;
import com.selvovel.interest.AppTest;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.utils.SPUtils;

import org.robolectric.shadows.ShadowToast;

/** Base of the playground job tests (J43-J47). */
public abstract class PlayTest extends AppTest {

    /** Logs a new user in with the given coins, stored as the login screen stores the user; returns the token. */
    protected static String signIn(int coins) throws Exception {
        String token = login(newPhone());
        // The server thread reads the same db, so the test changes it only while holding the
        // server lock, as the server's routes do.
        synchronized (server) {
            server.db.get("user", me()).addProperty("coin", coins);
        }
        // The user is read back after the coin change, so the stored info carries the new balance.
        UserInfo user = SPUtils.gson.fromJson(call(token, "user/info", null).get("data"), UserInfo.class);
        // A stored user with fristLogin true is routed to profile edit at start (see
        // SplashActivityTest), so it is cleared here.
        user.setFristLogin(false);
        SPUtils.setUserInfo(user);
        return token;
    }

    /** Adds a row to the server's table (test setup), as the server's own routes do. */
    protected static JsonObject insert(String table, String... keysAndValues) {
        JsonObject row = new JsonObject();
        // Arguments are key, value pairs and every value is stored as a string. An odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) row.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        synchronized (server) {
            return server.db.insert(table, row);
        }
    }

    protected static int me() {
        // Needs a stored user whose id is numeric.
        return Integer.parseInt(SPUtils.getUserInfo().getUserId());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
