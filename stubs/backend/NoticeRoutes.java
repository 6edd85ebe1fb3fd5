/* Part of the backend stand-in for the app's server: the notices that likes, collects, comments,
   votes, @-mentions and follows create, their counts and read marks, chat summaries and public
   notices. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Db.i;
import static backend.Db.s;

public class NoticeRoutes {
    static final String[] TYPES = {"be_good", "be_collection", "be_comment", "be_focus", "be_at", "be_vote"};

    static void register(StubServer s) {
        list(s, "attention/beLike", "be_good");
        list(s, "attention/beCollection", "be_collection");
        list(s, "attention/beComment", "be_comment");
        list(s, "attention/beFocus", "be_focus");
        list(s, "attention/beAt", "be_at");
        list(s, "attention/beVote", "be_vote");
        s.route("POST", "attention/readed", r -> {
            int me = r.userId();
            int id = r.integer("attentionId", 0);
            for (JsonObject a : r.db.where("attention", a -> i(a, "userId") == me && i(a, "id") == id)) {
                a.addProperty("readed", 1);
            }
            return null;
        });
        s.route("GET", "attention/total", r -> {
            int me = r.userId();
            List<JsonObject> out = new ArrayList<>();
            for (String t : TYPES) out.add(count(t, unread(r.db, me, t)));
            out.add(count("be_publiclist", unreadPublic(r.db, me)));
            return out;
        });
        s.route("POST", "attention/countAlertAndMessage", r -> {
            int me = r.userId();
            JsonObject c = new JsonObject();
            c.addProperty("attention", unread(r.db, me, null) + unreadPublic(r.db, me));
            c.addProperty("message", r.db.where("chat", m -> i(m, "receiveUser") == me && i(m, "readed") == 0).size());
            return c;
        });
        s.route("POST", "attention/myMessage", r -> {
            int me = r.userId();
            // one row per chat partner, newest conversation first
            Map<Integer, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : r.db.where("chat", m -> i(m, "sendUser") == me || i(m, "receiveUser") == me)) {
                int other = i(m, "sendUser") == me ? i(m, "receiveUser") : i(m, "sendUser");
                last.remove(other);
                last.put(other, m);
            }
            List<JsonObject> items = new ArrayList<>();
            for (Map.Entry<Integer, JsonObject> e : last.entrySet()) {
                JsonObject other = r.db.find("user", e.getKey());
                JsonObject v = FriendRoutes.chatView(r, e.getValue(), me);
                v.addProperty("attentionId", 0);
                v.addProperty("name", s(other, "nickname"));
                v.addProperty("icon", r.server.full(s(other, "avatar")));
                v.addProperty("unreadCount", r.db.where("chat", m -> i(m, "sendUser") == e.getKey()
                        && i(m, "receiveUser") == me && i(m, "readed") == 0).size());
                items.add(0, v);
            }
            JsonObject out = new JsonObject();
            out.add("items", StubServer.GSON.toJsonTree(r.page(items)));
            return out;
        });
        s.route("POST", "notice/publiclist", r -> {
            int me = r.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : r.db.table("publicNotice")) {
                r.db.mark(me, "read", "publicNotice", i(n, "id"), true);
                JsonObject v = n.deepCopy();
                v.addProperty("pic", r.server.full(s(n, "pic")));
                v.addProperty("picture", r.server.full(s(n, "pic")));
                v.addProperty("attentionId", 0);
                v.addProperty("timeShow", time(Db.l(n, "dateCreate")));
                v.addProperty("dtimeShow", time(Db.l(n, "dateCreate")));
                out.add(0, v);
            }
            return out;
        });
    }

    private static void list(StubServer s, String path, String type) {
        s.route("POST", path, r -> {
            int me = r.userId();
            List<JsonObject> rows = r.db.where("attention", a -> i(a, "userId") == me && type.equals(s(a, "type")));
            java.util.Collections.reverse(rows);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.page(rows)) out.add(view(r, a, me));
            return out;
        });
    }

    private static JsonObject count(String type, int n) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("countValue", n);
        return c;
    }

    private static int unread(Db db, int me, String type) {
        return db.where("attention", a -> i(a, "userId") == me && i(a, "readed") == 0
                && (type == null || type.equals(s(a, "type")))).size();
    }

    private static int unreadPublic(Db db, int me) {
        return db.where("publicNotice", n -> !db.has(me, "read", "publicNotice", i(n, "id"))).size();
    }

    /**
     * Records a notice for the user "to" about what the requesting user did: type is the list
     * (be_good, be_collection, be_comment, be_focus, be_at, be_vote), targetType what it was on
     * (be_good_wenyi_circle ...), target its id and targetObjectId its parent's (for comments).
     */
    static void notify(Req r, int to, String type, String targetType, int target, int targetObjectId, JsonElement targetObject) {
        int from = r.userId();
        if (to == from || to == 0) return;
        JsonObject a = new JsonObject();
        a.addProperty("userId", to);
        a.addProperty("fromUser", from);
        a.addProperty("type", type);
        a.addProperty("targetType", targetType);
        a.addProperty("target", target);
        a.addProperty("targetObjectId", targetObjectId);
        a.addProperty("readed", 0);
        if (targetObject != null) a.add("targetObject", targetObject);
        r.db.insert("attention", a);
    }

    private static final Map<String, String> WORDS = new LinkedHashMap<>();

    static {
        WORDS.put("be_good_wenyi_circle", "liked your post");
        WORDS.put("be_good_album", "liked your album");
        WORDS.put("be_good_wenyi_circle_comment", "liked your comment");
        WORDS.put("be_collection_topic", "collected your post");
        WORDS.put("be_collection_album", "collected your album");
        WORDS.put("be_comment_topic", "commented on your post");
        WORDS.put("be_vote_wenyi_circle", "voted in your post");
        WORDS.put("be_at_wenyi_circle", "mentioned you in a post");
        WORDS.put("be_focus", "followed you");
    }

    /** A NoticeMsg: the notice with its sender and target filled in. */
    private static JsonObject view(Req r, JsonObject a, int me) {
        JsonObject v = a.deepCopy();
        JsonObject from = r.db.find("user", i(a, "fromUser"));
        String targetType = s(a, "targetType");
        v.addProperty("attentionId", i(a, "id"));
        v.addProperty("fromUser", s(a, "fromUser"));
        v.addProperty("userId", s(a, "fromUser"));
        v.addProperty("fromUserName", s(from, "nickname"));
        v.addProperty("fromUserIcon", r.server.full(s(from, "avatar")));
        v.addProperty("hasFocus", r.db.has(me, "follow", "user", i(a, "fromUser")));
        v.addProperty("typeName", WORDS.getOrDefault(targetType, ""));
        v.addProperty("targetTypeName", targetType.contains("album") ? "album" : targetType.contains("homework") ? "homework" : "post");
        v.addProperty("attentionMessage", "<b>" + s(from, "nickname") + "</b> " + WORDS.getOrDefault(targetType, ""));
        JsonObject post = targetType.contains("album") ? r.db.find("album", i(a, "target"))
                : r.db.find("literary", targetType.contains("comment") ? i(a, "targetObjectId") : i(a, "target"));
        if (post != null && !targetType.contains("homework")) {
            v.addProperty("title", s(post, "title"));
            String pic = s(targetType.contains("album") ? LiteraryRoutes.albumView(r, post) : LiteraryRoutes.view(r, post), "pic");
            v.addProperty("pic", pic);
            v.addProperty("picture", pic);
        }
        if ("be_focus".equals(targetType)) {
            JsonArray names = new JsonArray();
            JsonObject n = new JsonObject();
            n.addProperty("name", s(from, "nickname"));
            names.add(n);
            v.add("targetObject", names);
        }
        v.addProperty("timeShow", time(Db.l(a, "dateCreate")));
        v.addProperty("dtimeShow", time(Db.l(a, "dateCreate")));
        return v;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }
}
