/* Part of the backend stand-in for the app's server: rooms (my rooms, home view, leader, members,
   weekly tasks and team homework, upload, like, comments, review and response, paid videos,
   certificate) and the daily check-in with its weekly task coins. Rooms, their leaders, tasks and
   videos come from backend/data-rooms.json. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static backend.Db.i;
import static backend.Db.l;
import static backend.Db.s;

public class RoomRoutes {
    /** The week tag of the masterpiece entry that opens a room's paid videos. */
    static final String PAY_TAG = "付费视频";
    static final String HOMEWORK = "student_homework";
    /** The comment type of a paid video. */
    static final String MASTERPIECE = "masterpiece";

    static void register(StubServer s) {
        s.route("POST", "room/myRooms", r -> {
            int me = r.userId();
            // rooms of the types the user chose are joined on the way
            List<String> types = UserRoutes.interests(r.user());
            for (JsonObject room : r.db.table("room")) {
                if (types.contains(s(room, "roomType")) && !member(r.db, room, me)) {
                    JsonObject m = new JsonObject();
                    m.addProperty("roomId", i(room, "id"));
                    m.addProperty("userId", me);
                    r.db.insert("roomMember", m);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : r.db.table("room")) {
                if (member(r.db, room, me)) out.add(roomView(r, room));
            }
            return out;
        });
        s.route("GET", "home/view", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject room : r.db.table("room")) out.add(roomView(r, room));
            return r.page(out);
        });
        s.route("POST", "room/participants/{id}", r -> {
            JsonObject room = r.db.get("room", r.integer("id", 0));
            JsonObject o = new JsonObject();
            o.add("leader", memberView(r, r.db.get("user", i(room, "leaderId"))));
            JsonArray members = new JsonArray();
            for (JsonObject u : members(r.db, room)) members.add(memberView(r, u));
            o.add("members", members);
            return o;
        });
        s.route("POST", "room/roomMember/{id}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : members(r.db, r.db.get("room", r.integer("id", 0)))) out.add(memberView(r, u));
            return r.page(out);
        });
        s.route("GET", "room/leader/detail/{roomId}", r -> {
            JsonObject room = r.db.get("room", r.integer("roomId", 0));
            JsonObject u = r.db.get("user", i(room, "leaderId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(u, "id"));
            o.addProperty("groupId", s(room, "groupId"));
            o.addProperty("headerPic", r.server.full(s(u, "avatar")));
            o.addProperty("nickname", s(u, "nickname"));
            o.addProperty("signature", s(u, "signature"));
            o.addProperty("school", s(u, "school"));
            o.add("honor", u.has("honor") ? u.get("honor").deepCopy() : new JsonArray());
            JsonArray certs = new JsonArray();
            if (u.has("certs")) {
                for (JsonElement c : u.getAsJsonArray("certs")) {
                    JsonObject cert = new JsonObject();
                    cert.addProperty("cert", r.server.full(c.getAsString()));
                    certs.add(cert);
                }
            }
            o.add("certs", certs);
            return o;
        });
        // the chat server's record of a room's team group, made with the room: the owner is the
        // leader's chat user name (the phone); the chat stand-in (com.hyphenate.chat) reads it
        s.route("GET", "chat/group/{groupId}", r -> {
            JsonObject room = r.db.first("room", x -> s(x, "groupId").equals(r.s("groupId")));
            if (room == null) throw new Fail("No such group");
            JsonObject o = new JsonObject();
            o.addProperty("groupId", s(room, "groupId"));
            o.addProperty("owner", s(r.db.get("user", i(room, "leaderId")), "phone"));
            return o;
        });

        // weekly tasks and homework
        s.route("GET", "room/task/master/{id}", r -> {
            List<JsonObject> one = new ArrayList<>();
            one.add(r.db.get("masterPiece", r.integer("id", 0)));
            return works(r, one);
        });
        s.route("GET", "room/task/teacher/{teacherId}", r -> {
            List<JsonObject> mps = r.db.where("masterPiece", m -> i(m, "userId") == r.integer("teacherId", 0));
            if (mps.isEmpty()) throw new Fail("No tasks from this teacher");
            return works(r, mps);
        });
        s.route("GET", "room/task/detail", r -> homeworkView(r, r.db.get("homework", r.integer("taskId", 0))));
        s.route("POST", "room/studentTask/upload", r -> {
            int me = r.userId();
            JsonObject mp = r.db.get("masterPiece", r.integer("refId", r.integer("masterPieceId", 0)));
            if (r.db.first("homework", h -> i(h, "masterPieceId") == i(mp, "id") && i(h, "userId") == me) != null) {
                throw new Fail("Homework already uploaded");
            }
            String resource = r.s("resource");
            if (resource.isEmpty() && r.s("content").trim().isEmpty()) throw new Fail("Empty homework");
            JsonObject h = new JsonObject();
            h.addProperty("masterPieceId", i(mp, "id"));
            h.addProperty("roomId", i(mp, "roomId"));
            h.addProperty("userId", me);
            h.addProperty("title", r.str("title") == null ? s(mp, "title") : r.s("title"));
            h.addProperty("content", r.s("content"));
            h.addProperty("resourceType", r.str("resourceType") == null ? "word_and_pic" : r.s("resourceType"));
            h.addProperty("resource", resource);
            h.addProperty("pic", r.str("pic") == null ? resource.split("\\|")[0] : r.s("pic"));
            h.addProperty("review", "");
            h.addProperty("reviewType", "");
            h.addProperty("studentResponse", false);
            r.db.insert("homework", h);
            return null;
        });
        s.route("POST", "room/task/like", r -> {
            int me = r.userId();
            JsonObject h = r.db.get("homework", r.integer("targetId", 0));
            boolean on = r.integer("operator", 0) == 1;
            if (r.db.mark(me, "like", HOMEWORK, i(h, "id"), on) && on) {
                NoticeRoutes.notify(r, i(h, "userId"), "be_good", "be_good_homework", i(h, "id"), 0, null);
            }
            return null;
        });
        s.route("POST", "room/review", r -> {
            JsonObject h = r.db.get("homework", r.integer("taskId", 0));
            if (i(r.db.get("room", i(h, "roomId")), "leaderId") != r.userId()) throw new Fail("Only the room leader can review");
            String type = r.s("type");
            if (!type.equals("audio") && !type.equals("score")) throw new Fail("Unknown review type " + type);
            if (r.s("content").isEmpty()) throw new Fail("Empty review");
            h.addProperty("review", r.s("content"));
            h.addProperty("reviewType", type);
            h.addProperty("reviewTime", System.currentTimeMillis());
            h.addProperty("studentResponse", false);
            return null;
        });
        s.route("POST", "room/review/response", r -> {
            JsonObject h = r.db.get("homework", r.integer("taskId", 0));
            if (i(h, "userId") != r.userId()) throw new Fail("Not your homework");
            if (s(h, "review").isEmpty()) throw new Fail("Not reviewed yet");
            h.addProperty("studentResponse", true);
            h.addProperty("responseTag", r.s("tag"));
            return "success";
        });
        s.route("POST", "room/comment/list", r -> {
            int task = r.integer("targetId", 0);
            String type = r.str("type") == null ? HOMEWORK : r.s("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : LiteraryRoutes.newestFirst(r.db.where("comment", c -> type.equals(s(c, "targetType")) && i(c, "targetId") == task))) {
                out.add(LiteraryRoutes.commentView(r, c));
            }
            return r.page(out);
        });
        s.route("POST", "room/task/comment", r -> {
            // a homework's comment, or (type masterpiece) a paid video's
            String type = r.str("type") == null ? HOMEWORK : r.s("type");
            JsonObject h = r.db.get(type.equals(MASTERPIECE) ? "payVideo" : "homework", r.integer("targetId", 0));
            String content = r.s("content").trim();
            if (content.isEmpty()) throw new Fail("Empty comment");
            JsonObject c = new JsonObject();
            c.addProperty("userId", r.userId());
            c.addProperty("targetType", type);
            c.addProperty("targetId", i(h, "id"));
            c.addProperty("content", content);
            c.addProperty("response", "");
            r.db.insert("comment", c);
            if (!type.equals(MASTERPIECE)) {
                NoticeRoutes.notify(r, i(h, "userId"), "be_comment", "be_comment_homework", i(c, "id"), i(h, "id"), null);
            }
            return null;
        });
        s.route("POST", "room/task/responseComment", r -> {
            JsonObject c = r.db.get("comment", r.integer("operatorId", 0));
            JsonObject h = r.db.get("homework", i(c, "targetId"));
            if (i(h, "userId") != r.userId()) throw new Fail("Only the homework's author can answer");
            if (r.s("content").trim().isEmpty()) throw new Fail("Empty answer");
            c.addProperty("response", r.s("content").trim());
            return null;
        });

        // paid videos
        s.route("GET", "room/payWork", r -> {
            int room = r.integer("roomId", 0);
            List<JsonObject> videos = r.db.where("payVideo", v -> i(v, "roomId") == room);
            List<JsonObject> out = new ArrayList<>();
            if (r.str("index") == null && r.str("userId") == null) {
                // one tab per uploader, the default user's first
                List<Integer> uploaders = new ArrayList<>();
                int first = r.integer("defaultUserId", 0);
                if (first != 0) uploaders.add(first);
                for (JsonObject v : videos) if (!uploaders.contains(i(v, "userId"))) uploaders.add(i(v, "userId"));
                for (int u : uploaders) out.add(uploader(r, u, new ArrayList<>()));
                return out;
            }
            int user = r.integer("userId", 0);
            String text = r.s("searchText").trim();
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject v : videos) {
                if ((user == 0 || i(v, "userId") == user) && (text.isEmpty() || s(v, "title").contains(text) || s(v, "content").contains(text))) {
                    page.add(videoView(r, v));
                }
            }
            out.add(uploader(r, user, r.page(page)));
            return out;
        });
        s.route("GET", "room/payWork/detail", r -> videoView(r, r.db.get("payVideo", r.integer("masterPieceId", 0))));
        s.route("POST", "room/masterPiece/collection", r -> {
            JsonObject v = r.db.get("payVideo", r.integer("targetId", 0));
            r.db.mark(r.userId(), "collection", "payWork", i(v, "id"), r.integer("flag", 0) == 0);
            return null;
        });

        s.route("POST", "certificate/save", r -> {
            JsonObject u = r.user();
            JsonObject c = r.body.deepCopy();
            c.addProperty("userId", i(u, "id"));
            r.db.insert("certificate", c);
            u.addProperty("isCertificate", 1);
            return null;
        });

        // check-in and weekly task coins
        s.route("POST", "user/initCheckIn", RoomRoutes::checkIn);
        s.route("POST", "user/checkIn", r -> {
            int me = r.userId();
            String today = day(System.currentTimeMillis());
            if (r.db.first("checkIn", c -> i(c, "userId") == me && today.equals(s(c, "day"))) != null) throw new Fail("Already checked in today");
            JsonObject c = new JsonObject();
            c.addProperty("userId", me);
            c.addProperty("day", today);
            r.db.insert("checkIn", c);
            return null;
        });
        s.route("POST", "user/fetchTaskCoin", r -> {
            int me = r.userId();
            JsonObject task = r.db.first("checkInTask", t -> s(t, "type").equals(r.s("type")));
            if (task == null) throw new Fail("Unknown task " + r.s("type"));
            JsonObject state = checkIn(r);
            String field = s(task, "field");
            if (state.get("coin" + cap(field)).getAsBoolean()) throw new Fail("Coin already taken this week");
            if (i(state, field) < i(task, "target")) throw new Fail("Task not finished yet");
            JsonObject c = new JsonObject();
            c.addProperty("userId", me);
            c.addProperty("type", s(task, "type"));
            r.db.insert("taskCoin", c);
            JsonObject u = r.user();
            u.addProperty("coin", i(u, "coin") + 1);
            return checkIn(r);
        });
    }

    // --- rooms

    static boolean member(Db db, JsonObject room, int user) {
        return i(room, "leaderId") == user
                || db.first("roomMember", m -> i(m, "roomId") == i(room, "id") && i(m, "userId") == user) != null;
    }

    /** The room's members other than its leader, in joining order. */
    static List<JsonObject> members(Db db, JsonObject room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.where("roomMember", m -> i(m, "roomId") == i(room, "id"))) {
            JsonObject u = db.find("user", i(m, "userId"));
            if (u != null && i(u, "id") != i(room, "leaderId")) out.add(u);
        }
        return out;
    }

    private static JsonObject roomView(Req r, JsonObject room) {
        Db db = r.db;
        int id = i(room, "id");
        int viewer = r.viewer();
        JsonObject v = room.deepCopy();
        for (String k : new String[]{"backgroundPic", "iconPic", "throughPic"}) v.addProperty(k, r.server.full(s(room, k)));
        v.addProperty("throughH5", s(room, "throughH5"));
        String today = day(System.currentTimeMillis());
        v.addProperty("checkIn", db.first("checkIn", c -> i(c, "userId") == viewer && today.equals(s(c, "day"))) != null);
        v.addProperty("upgrade", "true".equals(s(room, "upgrade")));
        v.add("leader", UserRoutes.view(r, db.get("user", i(room, "leaderId"))));
        JsonArray participants = new JsonArray();
        for (JsonObject u : members(db, room)) participants.add(UserRoutes.view(r, u));
        v.add("participant", participants);
        JsonArray pieces = new JsonArray();
        int plays = 0;
        for (JsonObject mp : db.where("masterPiece", m -> i(m, "roomId") == id)) {
            List<JsonObject> hws = db.where("homework", h -> i(h, "masterPieceId") == i(mp, "id"));
            int comments = 0;
            for (JsonObject h : hws) comments += db.where("comment", c -> HOMEWORK.equals(s(c, "targetType")) && i(c, "targetId") == i(h, "id")).size();
            pieces.add(piece(i(mp, "id"), s(mp, "userId"), s(mp, "weekTag"), r.server.full(s(mp, "pic")), hws.size(), comments));
        }
        List<JsonObject> videos = db.where("payVideo", x -> i(x, "roomId") == id);
        for (JsonObject x : videos) plays += i(x, "playCount");
        if (!videos.isEmpty()) {
            pieces.add(piece(0, s(room, "leaderId"), PAY_TAG, r.server.full(s(videos.get(0), "pic")), videos.size(), 0));
        }
        v.add("masterPieces", pieces);
        v.addProperty("playCount", plays);
        JsonArray notices = new JsonArray();
        for (JsonObject n : LiteraryRoutes.newestFirst(db.where("roomNotice", n -> i(n, "roomId") == id))) {
            JsonObject g = new JsonObject();
            g.addProperty("id", i(n, "id"));
            g.addProperty("title", s(n, "title"));
            g.addProperty("dtimeShow", NoticeRoutes.time(l(n, "dateCreate")));
            notices.add(g);
        }
        v.add("grawUps", notices);
        return v;
    }

    private static JsonObject piece(int id, String userId, String weekTag, String pic, int uploads, int comments) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("userId", userId);
        p.addProperty("weekTag", weekTag);
        p.addProperty("pic", pic);
        p.addProperty("uploadCount", uploads);
        p.addProperty("commentCount", comments);
        return p;
    }

    /** A RoomDetailMemberBean: the user with the rooms they are in and whether the viewer follows them. */
    private static JsonObject memberView(Req r, JsonObject u) {
        int id = i(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("headerPic", r.server.full(s(u, "avatar")));
        o.addProperty("nickname", s(u, "nickname"));
        o.addProperty("signature", s(u, "signature"));
        o.addProperty("beLike", LiteraryRoutes.likesReceived(r.db, id) + r.db.where("homework", h -> i(h, "userId") == id)
                .stream().mapToInt(h -> r.db.count("like", HOMEWORK, i(h, "id"))).sum());
        JsonArray rooms = new JsonArray();
        for (JsonObject room : r.db.table("room")) {
            if (member(r.db, room, id)) {
                JsonObject x = new JsonObject();
                x.addProperty("value", s(room, "typeName") + s(room, "levelName"));
                rooms.add(x);
            }
        }
        o.add("rooms", rooms);
        o.addProperty("focuesed", r.db.has(r.viewer(), "follow", "user", id));
        return o;
    }

    // --- tasks and homework

    /** RoomWorks for the tasks (the last is the detail): the viewer's homework, the others', and
     *  all of it split by whether the leader reviewed it. */
    private static JsonObject works(Req r, List<JsonObject> mps) {
        int me = r.viewer();
        JsonObject mp = mps.get(mps.size() - 1);
        JsonObject o = new JsonObject();
        o.add("detail", taskView(r, mp));
        JsonArray others = new JsonArray();
        JsonArray reviewed = new JsonArray();
        JsonArray pending = new JsonArray();
        JsonObject mine = null;
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : mps) ids.add(i(m, "id"));
        for (JsonObject h : LiteraryRoutes.newestFirst(r.db.where("homework", h -> ids.contains(i(h, "masterPieceId"))))) {
            JsonObject v = homeworkView(r, h);
            if (i(h, "userId") == me && mine == null) mine = v;
            else others.add(v);
            (s(h, "review").isEmpty() ? pending : reviewed).add(v.deepCopy());
        }
        o.add("myTask", mine);
        o.add("participantsTask", others);
        o.add("hasComment", reviewed);
        o.add("noComment", pending);
        return o;
    }

    /** The leader's task as a RoomWork. */
    private static JsonObject taskView(Req r, JsonObject mp) {
        JsonObject v = work(r, mp, r.db.find("user", i(mp, "userId")));
        JsonArray pdfs = new JsonArray();
        for (String p : s(mp, "pdf").split("\\|")) if (!p.isEmpty()) pdfs.add(r.server.full(p));
        v.add("fullPdfs", pdfs);
        v.addProperty("taskTitle", s(mp, "title"));
        return v;
    }

    static JsonObject homeworkView(Req r, JsonObject h) {
        Db db = r.db;
        int id = i(h, "id");
        int viewer = r.viewer();
        JsonObject room = db.find("room", i(h, "roomId"));
        JsonObject author = db.find("user", i(h, "userId"));
        JsonObject leader = db.find("user", i(room, "leaderId"));
        JsonObject v = work(r, h, author);
        v.addProperty("taskId", id);
        v.addProperty("roomId", s(h, "roomId"));
        v.addProperty("taskTitle", s(db.find("masterPiece", i(h, "masterPieceId")), "title"));
        v.addProperty("leaderUserId", s(room, "leaderId"));
        v.addProperty("leaderAvatar", r.server.full(s(leader, "avatar")));
        boolean audio = "audio".equals(s(h, "reviewType"));
        v.addProperty("review", audio ? r.server.full(s(h, "review")) : s(h, "review"));
        v.addProperty("reviewType", s(h, "reviewType"));
        v.addProperty("studentResponse", "true".equals(s(h, "studentResponse")));
        v.add("tags", room != null && room.has("tags") ? room.get("tags").deepCopy() : new JsonArray());
        v.addProperty("likeCount", db.count("like", HOMEWORK, id));
        v.addProperty("myLike", db.has(viewer, "like", HOMEWORK, id));
        v.addProperty("commentCount", db.where("comment", c -> HOMEWORK.equals(s(c, "targetType")) && i(c, "targetId") == id).size());
        v.addProperty("hasFocus", db.has(viewer, "follow", "user", i(h, "userId")));
        JsonArray label = new JsonArray();
        if (room != null) label.add(s(room, "typeName") + s(room, "levelName"));
        v.add("label", label);
        v.addProperty("shareLink", r.server.url() + "/wenyi-h5/index.html#/homework?id=" + id);
        return v;
    }

    /** The Literary fields a RoomWork shows, from a task or homework row and its author. */
    private static JsonObject work(Req r, JsonObject row, JsonObject author) {
        JsonObject v = row.deepCopy();
        v.addProperty("userId", s(row, "userId"));
        v.addProperty("nickname", s(author, "nickname"));
        v.addProperty("avatar", r.server.full(s(author, "avatar")));
        v.addProperty("headerPic", r.server.full(s(author, "avatar")));
        if (s(row, "resourceType").isEmpty()) v.addProperty("resourceType", "word_and_pic");
        JsonArray full = new JsonArray();
        for (String k : s(row, "resource").split("\\|")) if (!k.isEmpty()) full.add(r.server.full(k));
        List<String> keys = new ArrayList<>();
        for (JsonElement e : full) keys.add(e.getAsString());
        v.addProperty("resource", String.join("|", keys));
        v.add("fullResource", full);
        v.add("pictures", full.deepCopy());
        v.add("resourceArray", full.deepCopy());
        v.addProperty("pic", r.server.full(s(row, "pic")));
        v.addProperty("fullPic", r.server.full(s(row, "pic")));
        v.addProperty("review", "");
        v.addProperty("reviewType", "");
        v.add("fullPdfs", new JsonArray());
        v.add("literaryCircleLabelRespList", new JsonArray());
        return v;
    }

    // --- paid videos

    private static JsonObject uploader(Req r, int userId, List<JsonObject> page) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(userId));
        o.addProperty("nickname", s(r.db.find("user", userId), "nickname"));
        JsonArray list = new JsonArray();
        for (JsonObject v : page) list.add(v);
        o.add("payWorkResps", list);
        return o;
    }

    /** A paid video as RoomVideo, PayVideo and UserVideo read it. */
    static JsonObject videoView(Req r, JsonObject v) {
        int id = i(v, "id");
        int viewer = r.viewer();
        JsonObject o = v.deepCopy();
        JsonObject u = r.db.find("user", i(v, "userId"));
        o.addProperty("userId", s(v, "userId"));
        o.addProperty("nickname", s(u, "nickname"));
        o.addProperty("avatar", r.server.full(s(u, "avatar")));
        o.addProperty("pic", r.server.full(s(v, "pic")));
        o.addProperty("fullVideo", r.server.full(s(v, "video")));
        o.addProperty("video", r.server.full(s(v, "video")));
        List<String> pdfs = new ArrayList<>();
        for (String p : s(v, "pdf").split("\\|")) if (!p.isEmpty()) pdfs.add(r.server.full(p));
        o.add("fullPdfs", StubServer.GSON.toJsonTree(pdfs));
        o.addProperty("pdf", String.join("|", pdfs));
        o.addProperty("price", s(v, "price"));
        o.addProperty("saleCount", OrderRoutes.paid(r.db, "video", id).size());
        o.addProperty("buy", viewer != 0 && (i(v, "userId") == viewer || OrderRoutes.bought(r.db, viewer, "video", id)));
        o.addProperty("collection", r.db.has(viewer, "collection", "payWork", id));
        o.addProperty("collections", r.db.count("collection", "payWork", id));
        return o;
    }

    // --- check-in

    /** The CheckIn: today's and total check-ins, and each weekly task's count (from what the user
     *  did since Monday), target and whether its coin was taken this week. */
    private static JsonObject checkIn(Req r) {
        Db db = r.db;
        int me = r.userId();
        long week = weekStart();
        String today = day(System.currentTimeMillis());
        List<JsonObject> checks = db.where("checkIn", c -> i(c, "userId") == me);
        JsonObject o = new JsonObject();
        o.addProperty("todayCheckIn", checks.stream().anyMatch(c -> today.equals(s(c, "day"))));
        o.addProperty("totalCheckInCount", checks.size());
        o.addProperty("totalCoin", i(r.user(), "coin"));
        java.util.function.Predicate<JsonObject> mineThisWeek = x -> i(x, "userId") == me && l(x, "dateCreate") >= week;
        int beGood = 0;
        for (JsonObject x : db.where("rel", x -> "like".equals(s(x, "verb")) && l(x, "dateCreate") >= week && i(x, "userId") != me)) {
            String type = s(x, "type");
            String table = type.equals("literary_circle") ? "literary" : type.equals("album") ? "album"
                    : type.equals("literary_circle_comment") ? "comment" : type.equals(HOMEWORK) ? "homework" : null;
            if (table != null && i(db.find(table, i(x, "target")), "userId") == me) beGood++;
        }
        Map<String, Integer> counts = new java.util.HashMap<>();
        counts.put("weekHomeworkUploadCount", db.where("homework", mineThisWeek).size());
        counts.put("wenyiCircleUploadCount", db.where("literary", mineThisWeek).size());
        counts.put("commentCount", db.where("comment", mineThisWeek).size());
        counts.put("toGoodCount", db.where("rel", x -> mineThisWeek.test(x) && "like".equals(s(x, "verb"))).size());
        counts.put("beGoodCount", beGood);
        counts.put("weekCheckInCount", db.where("checkIn", mineThisWeek).size());
        counts.put("shareHomework", db.where("share", x -> mineThisWeek.test(x) && HOMEWORK.equals(s(x, "targetType"))).size());
        for (JsonObject t : db.table("checkInTask")) {
            String field = s(t, "field");
            o.addProperty(field, counts.getOrDefault(field, 0));
            o.addProperty("target" + cap(field), i(t, "target"));
            o.addProperty("coin" + cap(field), db.first("taskCoin", c -> mineThisWeek.test(c) && s(t, "type").equals(s(c, "type"))) != null);
        }
        return o;
    }

    private static String cap(String field) {
        return Character.toUpperCase(field.charAt(0)) + field.substring(1);
    }

    /** Monday 00:00 of this week, local time. */
    static long weekStart() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
