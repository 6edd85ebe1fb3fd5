package com.selvovel.interest.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovel.interest.AppTest;

/** Base of the friends, chat and notice jobs: users made on the server and views found by text. */
public abstract class FriendJob extends AppTest {

    /** Another user with that nickname; returns the token. Log the test's own user in after. */
    protected static String user(String nick) throws Exception {
        String token = login(newPhone());
        // The nickname goes in the query string, and the body is empty.
        call(token, "user/info/update?nickname=" + nick, "{}");
        return token;
    }

    /**
     * The userId, as a string, of the user behind the token.
     */
    protected static String id(String token) {
        return get(token, "user/info").getAsJsonObject("data").get("userId").getAsString();
    }

    /** A GET route of the stub backend (path with its query), returning the whole Result. */
    protected static JsonObject get(String token, String path) {
        try {
            // A null body makes the call a GET. Checked exceptions are wrapped so this can run
            // inside waitFor lambdas.
            return call(token, path, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The shown view whose own text contains s, or null. */
    protected static View find(View v, String s) {
        // A view that is not VISIBLE (INVISIBLE or GONE) hides its whole subtree, visible children
        // included. The search is depth-first, and the first match in child order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }
}
