package com.selvovel.interest.module.literarycircle;

import backend.Db;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvovel.interest.AppTest;

/** Base of the literary-circle job tests: a signed-in user and posts made on the server. */
public abstract class CircleTest extends AppTest {

    protected static JsonObject info(String token) throws Exception {
        // user/info's data must be an object; getAsJsonObject throws otherwise.
        return get(token, "user/info").getAsJsonObject();
    }

    /** A GET route's data. */
    protected static JsonElement get(String token, String path) throws Exception {
        return call(token, path, null).get("data");
    }

    /** Publishes a post as that user (fields as the publish screen sends them); returns its id. */
    protected static int publish(String token, String title, String more) throws Exception {
        // title and more go into the JSON unescaped. more must be empty or start with a comma and
        // add fields, e.g. ",\"albumId\":3". Label 11 is always sent.
        call(token, "literaryCircle/publish", "{\"title\":\"" + title + "\",\"resourceType\":\"word_and_pic\",\"literaryCircleLabelIdList\":[11]" + more + "}");
        // The post is found by title, so titles must be unique across tests; callers append
        // nanoTime.
        return server.db.first("literary", p -> title.equals(Db.s(p, "title"))).get("id").getAsInt();
    }
}
