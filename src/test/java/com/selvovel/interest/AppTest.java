package com.selvovel.interest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ConcurrentModificationException;
import java.util.function.BooleanSupplier;

import backend.StubServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: one stub backend for the whole run, the app pointed at it, and helpers
 * to wait for replies, log a user in and follow the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public abstract class AppTest {
    protected static StubServer server;
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int phones;

    @Before
    public void backend() throws Exception {
        // Started once per JVM and kept for every test class; port 0 lets the system pick a free
        // port.
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set before every test because the port is only known once the server has started.
        System.setProperty("interest.baseUrl", server.url());
        System.setProperty("interest.ossEndpoint", "http://localhost:" + server.port());
        // the voice player service connects as the app starts
        waitFor(() -> MyApplication.getPlayVoiceService() != null);
    }

    /** Runs what the test left posted, such as the re-enabling of ButterKnife's shared click guard. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new phone number for each call, so tests share the server without meeting. */
    protected static String newPhone() {
        // 139 plus 8 digits: microseconds plus a call counter, modulo 10^8 and zero-padded.
        // Example: (123456789012 + 1) % 100000000 = 56789013 gives "13956789013". The counter
        // keeps two calls in the same microsecond apart.
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    /** Calls a route of the stub backend directly (test setup), returning the Result; a null
     *  body makes it a GET. */
    protected static JsonObject call(String token, String path, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(server.url() + StubServer.PREFIX + path);
        if (token != null) b.header("_token", token);
        if (json != null) b.post(RequestBody.create(MediaType.get("application/json"), json));
        // A non-JSON or non-object reply throws here, failing the setup instead of returning a
        // partial Result.
        String body = HTTP.newCall(b.build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** Creates a user with a login code and stores its token and info as the login screen does. */
    protected static String login(String phone) throws Exception {
        // Asks for the code first so the server holds one for this phone, which loginCode reads
        // back.
        call(null, "user/getLoginCode", "{\"phone\":\"" + phone + "\"}");
        JsonObject r = call(null, "user/loginWithCode",
                "{\"phone\":\"" + phone + "\",\"pwd\":\"" + server.loginCode(phone) + "\"}");
        String token = r.getAsJsonObject("data").get("token").getAsString();
        SPUtils.setUserToken(token);
        JsonObject info = call(token, "user/info", null).getAsJsonObject("data");
        UserInfo user = SPUtils.gson.fromJson(info, UserInfo.class);
        // Stored with setFristLogin(false); in that flag alone it differs from the server's reply.
        user.setFristLogin(false);
        SPUtils.setUserInfo(user);
        return token;
    }

    /** Runs the main looper until the condition holds (replies come on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        // A 20 s wall-clock limit; after that the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        // Idles once before the first check, so a condition that work already posted can meet
        // needs no sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!holds(done)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Gives the reply threads time between main-looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The condition, read as not yet met while the server is changing what it reads. */
    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (ConcurrentModificationException e) {
            return false;
        }
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // setup runs create, start, postCreate, resume and visible, as a launched screen would.
        return c.setup().get();
    }

    /** Opens the screen that the activity started last. */
    protected static Activity next(Activity from) {
        // The started intent is taken from the queue, so each started screen is returned at most
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The visible text of a view tree, a line per TextView. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Invisible and gone views hide their whole subtree. Text is gathered depth-first in child
        // order, and empty TextViews add no line.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
