/* Part of the backend stand-in for the app's server: follows, fans, friends, black list, nearby
   users, contacts matching and chat messages. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Db.i;
import static backend.Db.s;

public class FriendRoutes {

    static void register(StubServer s) {
        s.route("POST", "literaryCircle/focus/addOrRemove", r -> {
            int me = r.userId();
            int other = r.integer("focusId", 0);
            r.db.get("user", other);
            if (other == me) throw new Fail("You cannot follow yourself");
            boolean on = r.integer("operator", 0) == 1;
            if (r.db.mark(me, "follow", "user", other, on) && on) {
                NoticeRoutes.notify(r, other, "be_focus", "be_focus", me, 0, null);
            }
            return null;
        });
        s.route("GET", "user/fans", r -> UserRoutes.views(r, users(r.db, r.db.subjects("follow", "user", r.integer("userId", 0))), true));
        s.route("GET", "user/focus", r -> UserRoutes.views(r, users(r.db, r.db.targets(r.integer("userId", 0), "follow", "user")), true));

        s.route("POST", "user/add/{friendId}", r -> {
            int me = r.userId();
            int other = r.integer("friendId", 0);
            r.db.get("user", other);
            if (other == me) throw new Fail("You cannot add yourself");
            if (r.db.has(other, "black", "user", me)) throw new Fail("This user does not accept you");
            r.db.mark(me, "friend", "user", other, true);
            r.db.mark(other, "friend", "user", me, true);
            return null;
        });
        s.route("GET", "user/friend/list", r -> UserRoutes.views(r, users(r.db, r.db.targets(r.userId(), "friend", "user")), false));
        s.route("POST", "user/friend/list", r -> {
            int me = r.userId();
            Set<String> phones = new HashSet<>();
            JsonElement contacts = r.json("contacts");
            if (contacts != null && contacts.isJsonArray()) {
                for (JsonElement c : contacts.getAsJsonArray()) collectPhones(c, phones);
            }
            return UserRoutes.views(r, r.db.where("user", u -> i(u, "id") != me && phones.contains(s(u, "phone"))), false);
        });
        s.route("GET", "user/friend/searchForAdd", r -> {
            int me = r.viewer();
            String k = r.s("keyword").trim();
            if (k.isEmpty()) return new ArrayList<>();
            return UserRoutes.views(r, r.db.where("user", u -> i(u, "id") != me
                    && (s(u, "nickname").contains(k) || s(u, "phone").equals(k) || s(u, "xqNo").equals(k))), false);
        });
        s.route("POST", "user/nearFriend/list", r -> {
            JsonObject me = r.user();
            double lat = Double.parseDouble(r.s("lat")), lon = Double.parseDouble(r.s("lon"));
            me.addProperty("lat", lat);
            me.addProperty("lon", lon);
            me.addProperty("positionTime", System.currentTimeMillis());
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject u : r.db.where("user", u -> u != me && u.has("lat") && !r.db.has(i(u, "id"), "black", "user", i(me, "id")))) {
                double km = km(lat, lon, u.get("lat").getAsDouble(), u.get("lon").getAsDouble());
                if (km > 10) continue;
                JsonObject v = UserRoutes.view(r, u);
                v.addProperty("distance", String.format("%.2f", km));
                near.add(v);
            }
            near.sort(Comparator.comparingDouble(v -> Double.parseDouble(s(v, "distance"))));
            return near;
        });

        s.route("GET", "user/black/add", r -> {
            int me = r.userId();
            int other = r.integer("userId", 0);
            r.db.get("user", other);
            r.db.mark(me, "black", "user", other, true);
            r.db.mark(me, "friend", "user", other, false);
            r.db.mark(other, "friend", "user", me, false);
            return null;
        });
        s.route("GET", "user/black/remove", r -> {
            r.db.mark(r.userId(), "black", "user", r.integer("userId", 0), false);
            return null;
        });
        s.route("GET", "user/black/list", r -> UserRoutes.views(r, users(r.db, r.db.targets(r.userId(), "black", "user")), true));

        s.route("POST", "user/conversation/add", r -> {
            int me = r.userId();
            int other = r.integer("friendId", 0);
            r.db.get("user", other);
            if (r.db.has(other, "black", "user", me)) throw new Fail("You are on this user's black list");
            if (r.s("content").isEmpty()) throw new Fail("Empty message");
            JsonObject m = new JsonObject();
            m.addProperty("sendUser", me);
            m.addProperty("receiveUser", other);
            m.addProperty("type", r.s("type"));
            m.addProperty("content", r.s("content"));
            m.addProperty("duration", r.integer("duration", 0));
            m.addProperty("readed", 0);
            return chatView(r, r.db.insert("chat", m), me);
        });
        s.route("POST", "user/conversations", r -> {
            int me = r.userId();
            int other = r.integer("friendId", 0);
            List<JsonObject> all = chats(r.db, me, other);
            for (JsonObject m : all) {
                if (i(m, "receiveUser") == me) m.addProperty("readed", 1);
            }
            List<JsonObject> newestFirst = new ArrayList<>(all);
            java.util.Collections.reverse(newestFirst);
            List<JsonObject> page = r.page(newestFirst);
            java.util.Collections.reverse(page);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : page) out.add(chatView(r, m, me));
            return out;
        });
    }

    static boolean friends(Db db, int a, int b) {
        return db.has(a, "friend", "user", b);
    }

    static List<JsonObject> users(Db db, List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject u = db.find("user", id);
            if (u != null) out.add(u);
        }
        return out;
    }

    /** The messages between two users, oldest first. */
    static List<JsonObject> chats(Db db, int a, int b) {
        return db.where("chat", m -> (i(m, "sendUser") == a && i(m, "receiveUser") == b)
                || (i(m, "sendUser") == b && i(m, "receiveUser") == a));
    }

    /** A ChatMsg as the viewer sees it. */
    static JsonObject chatView(Req r, JsonObject m, int viewer) {
        JsonObject v = m.deepCopy();
        JsonObject sender = r.db.find("user", i(m, "sendUser"));
        int other = i(m, "sendUser") == viewer ? i(m, "receiveUser") : i(m, "sendUser");
        String content = s(m, "content");
        v.addProperty("sendUser", s(m, "sendUser"));
        v.addProperty("receiveUser", s(m, "receiveUser"));
        v.addProperty("url", content.startsWith("http") || content.startsWith("xq/") ? r.server.full(content) : "");
        v.addProperty("icon", r.server.full(s(sender, "avatar")));
        v.addProperty("name", s(sender, "nickname"));
        v.addProperty("belongLoginUser", i(m, "sendUser") == viewer);
        v.addProperty("friend", friends(r.db, viewer, other));
        v.addProperty("timeShow", NoticeRoutes.time(Db.l(m, "dateCreate")));
        return v;
    }

    /** Every phone-like string (digits, "+86", spaces and dashes dropped) found in a contact. */
    private static void collectPhones(JsonElement e, Set<String> phones) {
        if (e.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) collectPhones(m.getValue(), phones);
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectPhones(x, phones);
        } else if (e.isJsonPrimitive()) {
            String p = e.getAsString().replaceAll("[\\s-]", "");
            if (p.startsWith("+86")) p = p.substring(3);
            if (p.matches("\\d{5,}")) phones.add(p);
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180;
        double a = Math.sin((lat2 - lat1) * p / 2) * Math.sin((lat2 - lat1) * p / 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.sin((lon2 - lon1) * p / 2) * Math.sin((lon2 - lon1) * p / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
