/* Part of the backend stand-in for the app's server: accounts (login code, login, password,
   logout, token) and users (profile, update, real name, interests, suggestions, profile tabs). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static backend.Db.i;
import static backend.Db.s;

public class UserRoutes {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("POST", "user/getLoginCode", r -> {
            String phone = r.s("phone");
            if (phone.isEmpty()) throw new Fail("Phone number required");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.db.codes.put(phone, code);
            System.out.println("login code for " + phone + ": " + code);
            return null;
        });
        s.route("POST", "user/loginWithCode", r -> {
            String phone = r.s("phone");
            String code = r.db.codes.get(phone);
            if (code == null || !code.equals(r.s("pwd"))) throw new Fail("Wrong or expired code");
            r.db.codes.remove(phone);
            JsonObject u = byPhone(r.db, phone);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("phone", phone);
                u.addProperty("nickname", "user" + phone.substring(Math.max(0, phone.length() - 4)));
                u.addProperty("pwd", "");
                u.addProperty("fristLogin", true);
                u.addProperty("coin", 0);
                u.addProperty("xqNo", String.valueOf(100000 + r.db.table("user").size() + 1));
                r.db.insert("user", u);
            }
            return login(r, u);
        });
        s.route("POST", "user/login", r -> {
            JsonObject u = byPhone(r.db, r.s("phone"));
            if (u == null || s(u, "pwd").isEmpty() || !s(u, "pwd").equals(r.s("pwd"))) throw new Fail("Wrong phone or password");
            return login(r, u);
        });
        s.route("POST", "user/logout", r -> {
            r.user().remove("token");
            return null;
        });
        s.route("POST", "user/password/update", r -> {
            JsonObject u = r.user();
            if (!s(u, "pwd").equals(r.s("pwd"))) throw new Fail("Wrong old password");
            return setPwd(r, u);
        });
        s.route("POST", "user/password/updateFirst", r -> setPwd(r, r.user()));
        s.route("POST", "sys/account/bind/{userId}", r -> {
            r.db.get("user", r.integer("userId", 0));
            return null;
        });

        s.route("GET", "user/info", r -> {
            String id = r.s("userId");
            return view(r, id.isEmpty() ? r.user() : r.db.get("user", r.integer("userId", 0)));
        });
        s.route("GET", "user/infoByPhone", r -> {
            JsonObject u = byPhone(r.db, r.s("phone"));
            if (u == null) throw new Fail("No user with phone " + r.s("phone"));
            return view(r, u);
        });
        s.route("POST", "user/info/update", r -> update(r, r.user()));
        s.route("POST", "user/simple_info/update", r -> {
            JsonObject u = r.user();
            update(r, u);
            u.addProperty("fristLogin", false);
            return "success";
        });
        s.route("POST", "authentication/save", r -> {
            JsonObject u = r.user();
            JsonObject a = new JsonObject();
            for (String k : new String[]{"name", "creditNumbers", "phone", "frontPic", "backPic"}) {
                if (r.s(k).isEmpty()) throw new Fail("Missing " + k);
                a.addProperty(k, r.s(k));
            }
            a.addProperty("userId", i(u, "id"));
            r.db.insert("authentication", a);
            u.addProperty("name", r.s("name"));
            u.addProperty("isAuthentication", 1);
            return null;
        });
        s.route("POST", "user/suggestion", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.userId());
            row.addProperty("suggestion", r.s("suggestion"));
            row.addProperty("img", r.s("img"));
            r.db.insert("suggestion", row);
            return null;
        });

        // interests: the room types a user picks
        s.route("POST", "user/roomtype/list", r -> {
            List<String> mine = interests(r.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.db.table("roomType")) {
                JsonObject v = c.deepCopy();
                for (JsonElement d : v.getAsJsonArray("details")) {
                    d.getAsJsonObject().addProperty("disabled", mine.contains(s(d.getAsJsonObject(), "code")));
                }
                out.add(v);
            }
            return out;
        });
        s.route("GET", "user/roomtype/list/time", r -> {
            List<JsonObject> t = r.db.table("roomTypeTime");
            return t.isEmpty() ? "" : s(t.get(0), "html");
        });
        s.route("POST", "user/simple_info/addRoomType", r -> {
            r.user().addProperty("interests", r.s("type"));
            return null;
        });

        // profile tabs
        s.route("GET", "user/literary", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : LiteraryRoutes.views(r, r.db.where("literary", l -> i(l, "userId") == r.integer("userId", 0)), true)) {
                out.add(LiteraryRoutes.actData(v));
            }
            return r.page(out);
        });
        s.route("GET", "user/album", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : LiteraryRoutes.newestFirst(r.db.where("album", a -> i(a, "userId") == r.integer("userId", 0)))) {
                out.add(LiteraryRoutes.actData(LiteraryRoutes.albumView(r, a)));
            }
            return r.page(out);
        });
        s.route("GET", "user/homework", r -> r.page(tab(r, "homework")));
        s.route("GET", "user/offline", r -> r.page(tab(r, "offline")));
    }

    /** The homework or offline tab: the user's rows of that table (filled by the rooms/activity
     *  routes), newest first, shaped as UserActData. */
    private static List<JsonObject> tab(Req r, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : LiteraryRoutes.newestFirst(r.db.where(table, x -> i(x, "userId") == r.integer("userId", 0)))) {
            JsonObject v = row.deepCopy();
            if (v.has("pic")) v.addProperty("pic", r.server.full(s(v, "pic")));
            out.add(LiteraryRoutes.actData(v));
        }
        return out;
    }

    static JsonObject byPhone(Db db, String phone) {
        return phone.isEmpty() ? null : db.first("user", u -> phone.equals(s(u, "phone")));
    }

    private static JsonObject login(Req r, JsonObject u) {
        // a session lasts until logout, so each device logged in shares it
        String token = s(u, "token");
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            u.addProperty("token", token);
        }
        JsonObject v = view(r, u);
        v.addProperty("token", token);
        return v;
    }

    private static Object setPwd(Req r, JsonObject u) {
        String one = r.s("newPwdOne");
        if (one.isEmpty() || !one.equals(r.s("newPwdTwo"))) throw new Fail("The two new passwords differ");
        u.addProperty("pwd", one);
        return null;
    }

    private static Object update(Req r, JsonObject u) {
        if (r.str("headerIcon") != null) u.addProperty("avatar", r.s("headerIcon"));
        for (String k : new String[]{"nickname", "sex", "birthday", "signature", "xqNo", "type"}) {
            if (r.str(k) != null) u.addProperty(k, r.s(k));
        }
        if (r.str("studyLength") != null) u.addProperty("studyLength", r.integer("studyLength", 0));
        area(r, u, "province", "province", 0);
        area(r, u, "city", "city", 1);
        area(r, u, "town", "town", 2);
        area(r, u, "moreProvice", "moreProvince", 0);
        area(r, u, "moreCity", "moreCity", 1);
        area(r, u, "moreTown", "moreTown", 2);
        u.addProperty("dateUpdate", System.currentTimeMillis());
        return "success";
    }

    /** Stores an area code sent under param as field + "Code", and its name from the area list as field. */
    private static void area(Req r, JsonObject u, String param, String field, int level) {
        String code = r.str(param);
        if (code == null) return;
        u.addProperty(field + "Code", code);
        u.addProperty(field, SysRoutes.areaName(r.db, code, level));
    }

    static List<String> interests(JsonObject u) {
        List<String> out = new ArrayList<>();
        for (String c : s(u, "interests").split(",")) {
            if (!c.trim().isEmpty()) out.add(c.trim());
        }
        return out;
    }

    /** The UserInfo the app reads, with counts and the viewer's flags worked out from the rows. */
    public static JsonObject view(Req r, JsonObject u) {
        Db db = r.db;
        int id = i(u, "id");
        int viewer = r.viewer();
        JsonObject v = u.deepCopy();
        v.remove("pwd");
        v.remove("token");
        v.remove("interests");
        v.addProperty("userId", String.valueOf(id));
        v.addProperty("avatar", r.server.full(s(u, "avatar")));
        v.addProperty("pic", r.server.full(s(u, "pic").isEmpty() ? s(u, "avatar") : s(u, "pic")));
        v.addProperty("firstPassword", s(u, "pwd").isEmpty());
        v.addProperty("fristLogin", "true".equals(s(u, "fristLogin")));
        v.addProperty("isAuthentication", i(u, "isAuthentication"));
        v.addProperty("isCertificate", i(u, "isCertificate"));
        v.addProperty("coin", i(u, "coin"));
        v.addProperty("studyLength", Db.l(u, "studyLength"));
        v.addProperty("focus", String.valueOf(db.targets(id, "follow", "user").size()));
        v.addProperty("fance", db.subjects("follow", "user", id).size());
        v.addProperty("beLike", LiteraryRoutes.likesReceived(db, id));
        v.addProperty("likes", String.valueOf(db.where("rel", x -> i(x, "userId") == id && "like".equals(s(x, "verb"))).size()));
        v.addProperty("hasFocus", viewer != 0 && db.has(viewer, "follow", "user", id));
        v.addProperty("friend", viewer != 0 && FriendRoutes.friends(db, viewer, id));
        v.addProperty("shareUrl", r.server.url() + "/wenyi-h5/index.html#/user?userId=" + id);
        if (!v.has("rooms")) v.add("rooms", new JsonArray());
        if (!v.has("honor")) v.add("honor", new JsonArray());
        JsonArray labels = new JsonArray();
        labels.add(typeName(db, u));
        labels.add(s(u, "city"));
        labels.add(age(s(u, "birthday")));
        v.add("labels", labels);
        return v;
    }

    /** The name of the user's first interest (or the type sent with the profile). */
    private static String typeName(Db db, JsonObject u) {
        List<String> codes = interests(u);
        String code = codes.isEmpty() ? s(u, "type") : codes.get(0);
        for (JsonObject c : db.table("roomType")) {
            for (JsonElement d : c.getAsJsonArray("details")) {
                if (code.equals(s(d.getAsJsonObject(), "code"))) return s(d.getAsJsonObject(), "name");
            }
        }
        return code;
    }

    /** Whole years since a "yyyy-MM-dd" (or epoch-ms) birthday; "" when unknown. */
    static String age(String birthday) {
        if (birthday.isEmpty()) return "";
        Calendar b = Calendar.getInstance();
        try {
            if (birthday.matches("\\d{9,}")) {
                b.setTimeInMillis(Long.parseLong(birthday));
            } else {
                String[] p = birthday.split("-");
                b.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
            }
        } catch (Exception e) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
        return String.valueOf(Math.max(0, age));
    }

    /** Users as a list of views, newest first when asked. */
    static List<JsonObject> views(Req r, List<JsonObject> users, boolean newestFirst) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) out.add(view(r, u));
        if (newestFirst) Collections.reverse(out);
        return out;
    }
}
