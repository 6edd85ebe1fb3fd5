/* Part of the backend stand-in for the app's server: the playground (square windows, activity
   cards, collect), activity rooms (by distance, detail, equipment, open days and sub-rooms,
   time-slot schedule, teacher), offline parties and offline recruitment (positions, sign up).
   The rooms, slots, parties and activities come from backend/data-rooms.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static backend.Db.i;
import static backend.Db.s;

public class PlayRoutes {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    static void register(StubServer s) {
        s.route("GET", "square/windows", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : r.db.table("squareWindow")) out.add(pics(r, w.deepCopy(), "pic"));
            return out;
        });
        s.route("GET", "square/activity/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.db.table("offlineAct")) {
                int id = i(a, "id");
                JsonObject v = actView(r, a);
                v.addProperty("fullVideo", r.server.full(s(a, "video")));
                v.addProperty("collection", r.db.has(r.viewer(), "collection", "offlineAct", id));
                v.addProperty("collections", String.valueOf(r.db.count("collection", "offlineAct", id)));
                v.addProperty("like", false);
                v.addProperty("likes", "0");
                v.addProperty("comments", "0");
                v.addProperty("shares", String.valueOf(r.db.where("share", x -> "offlineAct".equals(s(x, "targetType")) && i(x, "targetId") == id).size()));
                JsonArray people = new JsonArray();
                for (JsonObject p : positions(r.db, id)) if (i(p, "userId") != 0) people.add(person(r, i(p, "userId")));
                v.add("participants", people);
                out.add(v);
            }
            return r.page(out);
        });
        s.route("POST", "offlineAct/collection", r -> {
            JsonObject a = r.db.get("offlineAct", r.integer("targetId", 0));
            r.db.mark(r.userId(), "collection", "offlineAct", i(a, "id"), r.integer("flag", 0) == 0);
            return null;
        });

        // activity rooms
        s.route("GET", "square/actRoom/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.db.table("actRoom")) out.add(actRoomView(r, a));
            if (!r.s("lat").isEmpty() && !r.s("lon").isEmpty()) {
                out.sort(Comparator.comparingDouble(v -> Double.parseDouble(s(v, "distance"))));
            }
            return r.page(out);
        });
        s.route("POST", "square/actRoom/{actRoomId}", r -> actRoomView(r, r.db.get("actRoom", r.integer("actRoomId", 0))));
        s.route("POST", "square/equipment/{actRoomId}", r -> {
            JsonObject a = r.db.get("actRoom", r.integer("actRoomId", 0));
            return a.has("equipment") ? a.get("equipment") : new JsonArray();
        });
        s.route("GET", "square/subActRoom/{actRoomId}", r -> {
            JsonObject a = r.db.get("actRoom", r.integer("actRoomId", 0));
            List<JsonObject> subs = r.db.where("subActRoom", x -> i(x, "roomId") == i(a, "id"));
            List<JsonObject> days = new ArrayList<>();
            Calendar c = dayStart(System.currentTimeMillis());
            for (int d = 0; d < 7; d++) {
                String date = new SimpleDateFormat("yyyyMMdd").format(c.getTime());
                JsonObject day = new JsonObject();
                day.addProperty("openDateValue", RoomRoutes.day(c.getTimeInMillis()));
                day.addProperty("openDateWeek", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
                JsonArray list = new JsonArray();
                for (JsonObject sub : subs) {
                    JsonObject v = pics(r, sub.deepCopy(), "picture");
                    v.remove("slots");
                    v.addProperty("openDate", c.getTimeInMillis());
                    boolean free = false;
                    for (JsonObject slot : schedule(r.db, sub, date)) free |= available(r.db, slot);
                    v.addProperty("available", free ? 1 : 0);
                    list.add(v);
                }
                day.add("subActRoom", list);
                days.add(day);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return r.page(days);
        });
        s.route("GET", "square/subActRoomSchedule/{actRoomId}", r -> {
            JsonObject sub = r.db.get("subActRoom", r.integer("actRoomId", 0));
            String date = r.s("openDate").replace("-", "");
            if (!date.matches("\\d{8}")) throw new Fail("Bad openDate " + r.s("openDate"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject slot : schedule(r.db, sub, date)) {
                JsonObject v = slot.deepCopy();
                v.addProperty("available", available(r.db, slot) ? 1 : 0);
                JsonArray teachers = new JsonArray();
                for (JsonElement t : slot.getAsJsonArray("teachers")) teachers.add(person(r, t.getAsInt()));
                v.add("teachers", teachers);
                out.add(v);
            }
            return out;
        });
        Handler teacher = r -> {
            // the app asks with an empty id; there is then no teacher to show
            if (r.s("teacherId").isEmpty()) return null;
            return UserRoutes.view(r, r.db.get("user", r.integer("teacherId", 0)));
        };
        s.route("GET", "square/teacher/{teacherId}", teacher);
        s.route("GET", "square/teacher", teacher);

        // offline parties
        s.route("GET", "offlineParty/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : filter(r, "party")) out.add(partyView(r, p));
            return r.page(out);
        });
        s.route("GET", "offlineParty/detail/{partyId}", r -> {
            JsonObject p = r.db.get("party", r.integer("partyId", 0));
            JsonObject v = partyView(r, p);
            JsonArray people = new JsonArray();
            for (int u : partyUsers(r.db, i(p, "id"))) people.add(person(r, u));
            v.add("participant", people);
            return v;
        });
        s.route("GET", "offlineAct/typeLevel/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String table : new String[]{"party", "offlineAct"}) {
                for (JsonObject p : r.db.table(table)) {
                    JsonObject t = null;
                    for (JsonObject x : out) if (s(x, "type").equals(s(p, "type"))) t = x;
                    if (t == null) {
                        t = new JsonObject();
                        t.addProperty("type", s(p, "type"));
                        t.add("level", new JsonArray());
                        out.add(t);
                    }
                    JsonArray levels = t.getAsJsonArray("level");
                    if (!s(p, "level").isEmpty() && !levels.contains(p.get("level"))) levels.add(s(p, "level"));
                }
            }
            return out;
        });
        s.route("GET", "offlineAct/address/list", r -> {
            List<String> out = new ArrayList<>();
            for (String table : new String[]{"party", "offlineAct"}) {
                for (JsonObject p : r.db.table(table)) if (!out.contains(s(p, "city"))) out.add(s(p, "city"));
            }
            return out;
        });

        // offline recruitment
        s.route("GET", "offlineAct/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : filter(r, "offlineAct")) out.add(actView(r, a));
            return r.page(out);
        });
        s.route("GET", "offlineAct/detail/{actId}", r -> {
            // the same route takes a party order number (the party's order view) or an activity id
            String key = r.s("actId");
            JsonObject order = r.db.first("order", o -> key.equals(s(o, "orderNo")));
            if (order != null) return OrderRoutes.partyDetail(r, order);
            return actView(r, r.db.get("offlineAct", r.integer("actId", 0)));
        });
        s.route("GET", "offlineAct/recruit/list", r -> {
            JsonObject a = r.db.get("offlineAct", r.integer("offlineActId", 0));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : positions(r.db, i(a, "id"))) {
                JsonObject v = i(p, "userId") == 0 ? new JsonObject() : person(r, i(p, "userId"));
                v.addProperty("positionId", i(p, "id"));
                v.addProperty("position", s(p, "position"));
                v.addProperty("userId", i(p, "userId") == 0 ? "" : s(p, "userId"));
                out.add(v);
            }
            return out;
        });
        s.route("POST", "offlineAct/signUp", r -> {
            int me = r.userId();
            JsonObject a = r.db.get("offlineAct", r.integer("offlineActId", 0));
            if (!status(a).equals("10")) throw new Fail("Sign-up has closed");
            List<JsonObject> slots = positions(r.db, i(a, "id"));
            for (JsonObject p : slots) if (i(p, "userId") == me) throw new Fail("You already hold a position here");
            JsonObject free = null;
            for (JsonObject p : slots) {
                if (s(p, "position").equals(r.s("position")) && i(p, "userId") == 0 && free == null) free = p;
            }
            if (free == null) throw new Fail("This position is taken");
            free.addProperty("userId", me);
            free.addProperty("orderNo", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", i(free, "id")));
            free.addProperty("signTime", System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("userId", me);
            o.addProperty("targetType", "recruit");
            o.addProperty("targetId", i(a, "id"));
            o.addProperty("title", s(a, "title"));
            o.addProperty("content", s(a, "descr"));
            o.addProperty("pic", s(a, "picture"));
            r.db.insert("offline", o);
            return null;
        });
        s.route("POST", "offlineAct/unsignUp", r -> {
            int me = r.userId();
            JsonObject a = r.db.get("offlineAct", r.integer("offlineActId", 0));
            if (!status(a).equals("10")) throw new Fail("The activity has started");
            JsonObject mine = null;
            for (JsonObject p : positions(r.db, i(a, "id"))) if (i(p, "userId") == me) mine = p;
            if (mine == null) throw new Fail("You hold no position here");
            mine.addProperty("userId", "");
            mine.remove("orderNo");
            r.db.table("offline").removeIf(o -> i(o, "userId") == me && "recruit".equals(s(o, "targetType")) && i(o, "targetId") == i(a, "id"));
            return null;
        });
    }

    /** A user as the JoinPlayBean lists (participants, teachers, positions) show them. */
    static JsonObject person(Req r, int userId) {
        JsonObject u = r.db.find("user", userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(userId));
        o.addProperty("userId", String.valueOf(userId));
        o.addProperty("nickname", s(u, "nickname"));
        o.addProperty("name", s(u, "nickname"));
        o.addProperty("avatar", r.server.full(s(u, "avatar")));
        o.addProperty("icon", r.server.full(s(u, "avatar")));
        return o;
    }

    static JsonObject pics(Req r, JsonObject v, String... keys) {
        for (String k : keys) v.addProperty(k, r.server.full(s(v, k)));
        return v;
    }

    private static JsonArray fullList(Req r, JsonObject row, String key) {
        JsonArray out = new JsonArray();
        if (row.has(key)) for (JsonElement e : row.getAsJsonArray(key)) out.add(r.server.full(e.getAsString()));
        return out;
    }

    /** "10" before the event's date and begin time, "20" until its end time, then "30". */
    static String status(JsonObject event) {
        long now = System.currentTimeMillis();
        long begin = time(s(event, "date") + " " + s(event, "beginTime"));
        long end = time(s(event, "date") + " " + s(event, "endTime"));
        return now < begin ? "10" : now <= end ? "20" : "30";
    }

    static long time(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (Exception e) {
            throw new IllegalStateException("bad date " + dateTime, e);
        }
    }

    private static Calendar dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Rows of the table matching the list filters type, level and address (a city or part of the address). */
    private static List<JsonObject> filter(Req r, String table) {
        String type = r.s("type"), level = r.s("level"), address = r.s("address");
        return r.db.where(table, p -> (type.isEmpty() || type.equals(s(p, "type")))
                && (level.isEmpty() || level.equals(s(p, "level")))
                && (address.isEmpty() || address.equals(s(p, "city")) || s(p, "address").contains(address)));
    }

    // --- activity rooms

    private static JsonObject actRoomView(Req r, JsonObject a) {
        JsonObject v = pics(r, a.deepCopy(), "picture", "guidePic", "avatar");
        v.remove("equipment");
        v.addProperty("equipments", a.has("equipment") ? a.getAsJsonArray("equipment").size() : 0);
        v.addProperty("shareLink", r.server.url() + "/wenyi-h5/index.html#/actRoom?id=" + i(a, "id"));
        String lat = r.s("lat"), lon = r.s("lon");
        // in metres: ActRoomAdapter divides it by 1000 for its "km" text
        v.addProperty("distance", lat.isEmpty() || lon.isEmpty() ? ""
                : String.format("%.0f", 1000 * km(Double.parseDouble(lat), Double.parseDouble(lon), Double.parseDouble(s(a, "lat")), Double.parseDouble(s(a, "lon")))));
        return v;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The sub-room's time slots on the date (yyyyMMdd), made from its "slots" the first time
     *  that date is asked for, so each bookable slot has its own id. */
    static List<JsonObject> schedule(Db db, JsonObject sub, String date) {
        List<JsonObject> rows = db.where("actRoomTime", t -> i(t, "subRoomId") == i(sub, "id") && date.equals(s(t, "openDate")));
        if (rows.isEmpty() && sub.has("slots")) {
            for (JsonElement e : sub.getAsJsonArray("slots")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("subRoomId", i(sub, "id"));
                t.addProperty("actRoomId", i(sub, "roomId"));
                t.addProperty("openDate", date);
                if (!t.has("teachers")) t.add("teachers", new JsonArray());
                rows.add(db.insert("actRoomTime", t));
            }
        }
        return rows;
    }

    /** Not held by a live order, and not begun yet. */
    static boolean available(Db db, JsonObject slot) {
        String d = s(slot, "openDate");
        long begin = time(d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6) + " " + s(slot, "beginTime"));
        return begin > System.currentTimeMillis() && !OrderRoutes.slotTaken(db, i(slot, "id"));
    }

    // --- parties and recruitment

    /** Users with a paid order for the party, each once. */
    static List<Integer> partyUsers(Db db, int party) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject o : OrderRoutes.paid(db, "party", party)) if (!out.contains(i(o, "userId"))) out.add(i(o, "userId"));
        return out;
    }

    /** People on the party's live (unpaid or paid) orders. */
    static int partyPlaces(Db db, int party) {
        int n = 0;
        for (JsonObject o : db.where("order", o -> "party".equals(s(o, "kind")) && i(o, "targetId") == party && !"60".equals(s(o, "orderStatus")))) {
            n += Math.max(1, i(o, "number"));
        }
        return n;
    }

    static JsonObject partyView(Req r, JsonObject p) {
        int id = i(p, "id");
        int viewer = r.viewer();
        JsonObject v = pics(r, p.deepCopy(), "picture");
        v.add("images", fullList(r, p, "images"));
        v.addProperty("fullPicture", s(v, "picture"));
        int paidPeople = 0;
        boolean friend = false;
        for (JsonObject o : OrderRoutes.paid(r.db, "party", id)) {
            paidPeople += Math.max(1, i(o, "number"));
            friend |= viewer != 0 && FriendRoutes.friends(r.db, viewer, i(o, "userId"));
        }
        v.addProperty("participants", String.valueOf(paidPeople));
        v.addProperty("hasFriendJoin", friend);
        v.addProperty("charge", Double.parseDouble(s(p, "charge").isEmpty() ? "0" : s(p, "charge")));
        v.addProperty("paryStatus", status(p));
        v.addProperty("beginDateShow", s(p, "date") + " " + s(p, "beginTime"));
        v.addProperty("endDateShow", s(p, "date") + " " + s(p, "endTime"));
        v.addProperty("shareLink", r.server.url() + "/wenyi-h5/index.html#/party?id=" + id);
        return v;
    }

    static List<JsonObject> positions(Db db, int act) {
        return db.where("recruitPosition", p -> i(p, "offlineActId") == act);
    }

    static JsonObject actView(Req r, JsonObject a) {
        int id = i(a, "id");
        JsonObject v = pics(r, a.deepCopy(), "picture");
        v.remove("video");
        v.add("images", fullList(r, a, "images"));
        List<JsonObject> slots = positions(r.db, id);
        v.addProperty("participants", String.valueOf(slots.stream().filter(p -> i(p, "userId") != 0).count()));
        v.addProperty("require", String.valueOf(slots.size()));
        v.addProperty("offlineActStatus", status(a));
        v.addProperty("dateRecruit", s(a, "date"));
        v.addProperty("shareLink", r.server.url() + "/wenyi-h5/index.html#/offlineAct?id=" + id);
        return v;
    }
}
