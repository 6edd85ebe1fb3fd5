/* Part of the backend stand-in for the app's server: the literary circle (posts, votes, likes,
   collects, tips, comments and replies), labels, albums and the user centre's collections. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Db.i;
import static backend.Db.l;
import static backend.Db.s;

public class LiteraryRoutes {
    /** Keys of a post the publish request may set. */
    private static final String[] POST_KEYS = {"title", "content", "pic", "resourceType", "resource", "showIn", "albumId",
            "at", "province", "city", "area", "latitude", "longitude", "saleType", "material", "size", "shipments", "price",
            "optionsType", "options", "duration", "code", "subCode"};

    static void register(StubServer s) {
        // --- posts
        s.route("POST", "literaryCircle/publish", LiteraryRoutes::publish);
        s.route("POST", "literaryCircle/delete", r -> {
            JsonObject p = own(r, "literary", r.integer("id", 0));
            r.db.delete("literary", i(p, "id"));
            r.db.table("comment").removeIf(c -> "literary_circle".equals(s(c, "targetType")) && i(c, "targetId") == i(p, "id"));
            return null;
        });
        s.route("GET", "literaryCircle/detail/{id}", r -> {
            JsonObject p = r.db.get("literary", r.integer("id", 0));
            JsonObject play = new JsonObject();
            play.addProperty("literaryId", i(p, "id"));
            play.addProperty("userId", r.viewer());
            r.db.insert("play", play);
            return view(r, p);
        });
        s.route("POST", "literaryCircle/list", r -> {
            Predicate<JsonObject> f = labelFilter(r);
            String code = r.s("code"), subCode = r.s("subCode");
            return r.page(views(r, order(r, r.db.where("literary", p -> f.test(p)
                    && (code.isEmpty() || code.equals(s(p, "code"))) && (subCode.isEmpty() || subCode.equals(s(p, "subCode"))))), false));
        });
        s.route("POST", "literaryCircle/listByLocation", r -> {
            Predicate<JsonObject> f = labelFilter(r);
            String province = r.s("province");
            return r.page(views(r, order(r, r.db.where("literary", p -> f.test(p) && !s(p, "province").isEmpty()
                    && (province.isEmpty() || s(p, "province").contains(province) || province.contains(s(p, "province"))))), false));
        });
        s.route("POST", "literaryCircle/focus/list", r -> {
            List<Integer> followed = r.db.targets(r.userId(), "follow", "user");
            return r.page(views(r, r.db.where("literary", p -> followed.contains(i(p, "userId"))), true));
        });
        s.route("POST", "literaryCircle/listByFollow", r -> {
            List<Integer> labels = r.db.targets(r.integer("userId", 0), "follow", "label");
            return r.page(views(r, r.db.where("literary", p -> {
                for (int id : labelIds(p)) if (labels.contains(id)) return true;
                return false;
            }), true));
        });
        s.route("GET", "literaryCircle/search", r -> {
            String k = r.s("keyword").trim();
            if (k.isEmpty()) return new ArrayList<>();
            JsonObject w = r.db.first("hotWord", x -> k.equals(s(x, "word")));
            if (w == null) {
                w = new JsonObject();
                w.addProperty("word", k);
                r.db.insert("hotWord", w);
            }
            w.addProperty("count", i(w, "count") + 1);
            return r.page(views(r, r.db.where("literary", p -> s(p, "title").contains(k) || s(p, "content").contains(k)), true));
        });
        s.route("GET", "literaryCircle/hotWord", r -> {
            List<JsonObject> words = new ArrayList<>(r.db.table("hotWord"));
            words.sort(Comparator.comparingInt(w -> -i(w, "count")));
            List<String> out = new ArrayList<>();
            for (JsonObject w : words.subList(0, Math.min(10, words.size()))) out.add(s(w, "word"));
            return out;
        });
        s.route("POST", "literaryCircle/likeAndCollection", r -> {
            int me = r.userId();
            int target = r.integer("targetId", 0);
            String type = r.s("targetType");
            String op = r.s("operator");
            boolean on = r.integer("flag", 0) == 1;
            JsonObject row = r.db.get(type.equals("album") ? "album" : type.equals("literary_circle_comment") ? "comment" : "literary", target);
            if (!op.equals("like") && !op.equals("unlike") && !op.equals("collection")) throw new Fail("Unknown operator " + op);
            boolean changed = r.db.mark(me, op, type, target, on);
            if (on && op.equals("like")) r.db.mark(me, "unlike", type, target, false);
            if (on && op.equals("unlike")) r.db.mark(me, "like", type, target, false);
            if (changed && on && !op.equals("unlike")) {
                boolean like = op.equals("like");
                String notice = type.equals("album") ? (like ? "be_good_album" : "be_collection_album")
                        : type.equals("literary_circle") ? (like ? "be_good_wenyi_circle" : "be_collection_topic")
                        : like ? "be_good_wenyi_circle_comment" : null;
                if (notice != null) {
                    NoticeRoutes.notify(r, i(row, "userId"), like ? "be_good" : "be_collection", notice, target,
                            type.equals("literary_circle_comment") ? postOf(r.db, row) : 0, null);
                }
            }
            return null;
        });
        s.route("POST", "literaryCircle/vote", r -> {
            int me = r.userId();
            JsonObject p = r.db.get("literary", r.integer("literaryCircleId", 0));
            int choice = r.integer("choice", 0);
            if (choice < 1 || choice > options(p).size()) throw new Fail("No such choice");
            if (voted(r.db, me, i(p, "id")) != 0) throw new Fail("Already voted");
            JsonObject v = new JsonObject();
            v.addProperty("userId", me);
            v.addProperty("literaryId", i(p, "id"));
            v.addProperty("choice", choice);
            r.db.insert("vote", v);
            NoticeRoutes.notify(r, i(p, "userId"), "be_vote", "be_vote_wenyi_circle", i(p, "id"), 0, null);
            return null;
        });
        s.route("GET", "literaryCircle/share", r -> {
            JsonObject sh = new JsonObject();
            sh.addProperty("userId", r.userId());
            sh.addProperty("targetType", r.s("targetType"));
            sh.addProperty("targetId", r.s("targetId"));
            r.db.insert("share", sh);
            return UserRoutes.view(r, r.user());
        });
        s.route("POST", "literaryCircle/complain", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("userId", r.userId());
            c.addProperty("targetId", r.db.get("literary", r.integer("targetId", 0)).get("id").getAsInt());
            c.addProperty("content", r.s("content"));
            c.addProperty("proof", r.s("proof"));
            r.db.insert("complain", c);
            return null;
        });
        s.route("POST", "literaryCircle/payCoin", r -> {
            JsonObject p = r.db.get("literary", r.integer("lcId", 0));
            tip(r, "literary", p);
            return null;
        });
        s.route("POST", "literarycirclelabel/activateLiteraryCircle", r -> {
            own(r, "literary", r.integer("id", 0)).addProperty("isActive", 1);
            return null;
        });
        s.route("GET", "literaryCircle/type", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.db.table("literaryType")) {
                JsonObject v = t.deepCopy();
                v.addProperty("pic", r.server.full(s(t, "pic")));
                out.add(v);
            }
            return out;
        });
        s.route("GET", "literaryCircle/type/search", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject t : r.db.table("literaryType")) {
                for (JsonElement c : t.getAsJsonArray("child")) {
                    if (s(c.getAsJsonObject(), "name").contains(r.s("name"))) out.add(c);
                }
            }
            return out;
        });

        // --- comments
        s.route("POST", "literaryCircle/comment", r -> {
            JsonObject p = r.db.get("literary", r.integer("targetId", 0));
            JsonObject c = comment(r, "literary_circle", i(p, "id"));
            JsonObject obj = new JsonObject();
            JsonObject cc = new JsonObject();
            cc.addProperty("content", s(c, "content"));
            obj.add("comment", cc);
            obj.add("comments", new JsonArray());
            NoticeRoutes.notify(r, i(p, "userId"), "be_comment", "be_comment_topic", i(c, "id"), i(p, "id"), obj);
            return null;
        });
        s.route("POST", "literaryCircle/commentsComment", r -> {
            JsonObject parent = r.db.get("comment", r.integer("targetId", 0));
            JsonObject c = comment(r, "comment", i(parent, "id"));
            JsonObject obj = new JsonObject();
            JsonObject cc = new JsonObject();
            cc.addProperty("content", s(parent, "content"));
            obj.add("comment", cc);
            JsonArray replies = new JsonArray();
            JsonObject reply = new JsonObject();
            reply.addProperty("nickName", s(r.user(), "nickname"));
            reply.addProperty("content", s(c, "content"));
            replies.add(reply);
            obj.add("comments", replies);
            if ("literary_circle".equals(s(parent, "targetType"))) {
                NoticeRoutes.notify(r, i(parent, "userId"), "be_comment", "be_comment_topic", i(c, "id"), i(parent, "targetId"), obj);
            }
            return null;
        });
        s.route("POST", "literaryCircle/comment/list", r -> {
            int post = r.integer("targetId", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.db.where("comment", c -> "literary_circle".equals(s(c, "targetType")) && i(c, "targetId") == post)) {
                out.add(0, commentView(r, c));
            }
            return r.page(out);
        });
        s.route("GET", "literaryCircle/commentDetail/{commentId}", r -> commentView(r, r.db.get("comment", r.integer("commentId", 0))));

        // --- albums
        s.route("GET", "literaryCircle/album", r -> r.page(views(r, r.db.where("literary",
                p -> !s(p, "albumId").isEmpty() && i(p, "albumId") == r.integer("album", 0)), true)));
        s.route("POST", "literaryCircle/album/create", r -> {
            if (r.s("title").trim().isEmpty()) throw new Fail("Title required");
            JsonObject a = new JsonObject();
            a.addProperty("userId", r.userId());
            albumFields(r, a);
            r.db.insert("album", a);
            return null;
        });
        s.route("POST", "literaryCircle/album/update", r -> {
            JsonObject a = own(r, "album", r.integer("id", 0));
            albumFields(r, a);
            a.addProperty("dateUpdate", System.currentTimeMillis());
            return null;
        });
        s.route("POST", "literaryCircle/album/delete", r -> {
            JsonObject a = own(r, "album", r.integer("id", 0));
            r.db.delete("album", i(a, "id"));
            for (JsonObject p : r.db.where("literary", p -> !s(p, "albumId").isEmpty() && i(p, "albumId") == i(a, "id"))) {
                p.addProperty("albumId", "");
            }
            return null;
        });
        s.route("GET", "literaryCircle/album/list", r -> r.page(albumViews(r, r.db.table("album"))));
        s.route("POST", "literaryCircle/album/myList", r -> {
            int me = r.userId();
            return r.page(albumViews(r, r.db.where("album", a -> i(a, "userId") == me)));
        });
        s.route("GET", "literaryCircle/albumDetail/{id}", r -> albumView(r, r.db.get("album", r.integer("id", 0))));
        s.route("POST", "literaryCircle/album/payCoin", r -> {
            tip(r, "album", r.db.get("album", r.integer("albumId", 0)));
            return null;
        });

        // --- labels
        s.route("GET", "literarycirclelabel/listLabel", r -> {
            String code = r.s("code"), text = r.s("searchText");
            List<JsonObject> out = new ArrayList<>();
            if (code.isEmpty() && !text.isEmpty()) {
                JsonObject all = new JsonObject();
                all.addProperty("id", "");
                all.addProperty("code", "");
                all.addProperty("name", "");
                all.add("literaryCircleLabelList", children(r, c -> s(c, "title").contains(text)));
                out.add(all);
                return out;
            }
            for (JsonObject top : r.db.where("label", t -> !t.has("parentId") && (code.isEmpty() || code.equals(s(t, "code"))))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", s(top, "id"));
                v.addProperty("code", s(top, "code"));
                v.addProperty("name", s(top, "name"));
                v.addProperty("description", s(top, "description"));
                v.add("literaryCircleLabelList", children(r, c -> s(c, "parentId").equals(s(top, "id")) && s(c, "title").contains(text)));
                out.add(v);
            }
            return out;
        });
        s.route("POST", "literarycirclelabel/save", r -> {
            r.userId();
            JsonObject top = r.db.get("label", r.integer("parentId", 0));
            String title = r.s("title").trim();
            if (title.isEmpty()) throw new Fail("Title required");
            if (r.db.first("label", c -> s(c, "parentId").equals(s(top, "id")) && title.equals(s(c, "title"))) != null) {
                throw new Fail("Label exists");
            }
            JsonObject c = new JsonObject();
            c.addProperty("parentId", s(top, "id"));
            c.addProperty("title", title);
            c.addProperty("pic", "");
            c.addProperty("userId", r.userId());
            r.db.insert("label", c);
            return null;
        });
        s.route("POST", "literarycirclelabel/search", r -> {
            List<Integer> ids = r.db.targets(r.integer("userId", 0), "follow", "label");
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : children(r, c -> ids.contains(i(c, "id")))) out.add(e);
            return out;
        });
        s.route("POST", "follow/save", r -> {
            JsonObject c = r.db.get("label", r.integer("focusId", 0));
            r.db.mark(r.userId(), "follow", "label", i(c, "id"), true);
            return null;
        });
        s.route("POST", "follow/cancel", r -> {
            r.db.mark(r.userId(), "follow", "label", r.integer("focusId", 0), false);
            return null;
        });
    }

    private static Object publish(Req r) {
        int me = r.userId();
        int id = r.integer("id", 0);
        boolean edit = id > 0;
        JsonObject p = edit ? own(r, "literary", id) : new JsonObject();
        if (r.s("title").trim().isEmpty() && r.s("content").trim().isEmpty() && r.s("resource").isEmpty()) {
            throw new Fail("Nothing to publish");
        }
        for (String k : POST_KEYS) {
            JsonElement e = r.json(k);
            if (e != null && !e.isJsonNull()) p.add(k, e);
            else if (r.str(k) != null) p.addProperty(k, r.s(k));
        }
        JsonElement votes = r.json("voteList");
        if (s(p, "options").isEmpty() && votes != null && votes.isJsonArray()) {
            List<String> list = new ArrayList<>();
            for (JsonElement v : votes.getAsJsonArray()) list.add(v.getAsString());
            p.addProperty("options", String.join("|", list));
        }
        JsonElement labels = r.json("literaryCircleLabelIdList");
        if (labels != null && labels.isJsonArray()) p.add("labelIds", labels);
        if (!s(p, "albumId").isEmpty()) own(r, "album", i(p, "albumId"));
        if (edit) {
            p.addProperty("dateUpdate", System.currentTimeMillis());
        } else {
            p.addProperty("userId", me);
            p.addProperty("isActive", 0);
            r.db.insert("literary", p);
        }
        for (String at : s(p, "at").split("[^0-9]+")) {
            if (!at.isEmpty() && r.db.find("user", Integer.parseInt(at)) != null) {
                NoticeRoutes.notify(r, Integer.parseInt(at), "be_at", "be_at_wenyi_circle", i(p, "id"), 0, null);
            }
        }
        return null;
    }

    /** The row of the table with that id, when the requesting user owns it. */
    private static JsonObject own(Req r, String table, int id) {
        JsonObject row = r.db.get(table, id);
        if (i(row, "userId") != r.userId()) throw new Fail("Not yours");
        return row;
    }

    /** A coin from the requesting user to the row's owner, recorded against the row. */
    private static void tip(Req r, String table, JsonObject row) {
        JsonObject me = r.user();
        if (i(me, "coin") < 1) throw new Fail("Not enough coins");
        JsonObject owner = r.db.get("user", i(row, "userId"));
        me.addProperty("coin", i(me, "coin") - 1);
        owner.addProperty("coin", i(owner, "coin") + 1);
        JsonObject t = new JsonObject();
        t.addProperty("userId", i(me, "id"));
        t.addProperty("table", table);
        t.addProperty("target", i(row, "id"));
        t.addProperty("coin", 1);
        r.db.insert("tip", t);
    }

    private static int coins(Db db, String table, int id) {
        int n = 0;
        for (JsonObject t : db.where("tip", t -> table.equals(s(t, "table")) && i(t, "target") == id)) n += i(t, "coin");
        return n;
    }

    private static JsonObject comment(Req r, String targetType, int targetId) {
        String content = r.s("content").trim();
        if (content.isEmpty()) throw new Fail("Empty comment");
        JsonObject c = new JsonObject();
        c.addProperty("userId", r.userId());
        c.addProperty("targetType", targetType);
        c.addProperty("targetId", targetId);
        c.addProperty("content", content);
        return r.db.insert("comment", c);
    }

    /** The post a comment (or a reply) belongs to. */
    private static int postOf(Db db, JsonObject c) {
        while (c != null && "comment".equals(s(c, "targetType"))) c = db.find("comment", i(c, "targetId"));
        return c == null ? 0 : i(c, "targetId");
    }

    static JsonObject commentView(Req r, JsonObject c) {
        int viewer = r.viewer();
        int id = i(c, "id");
        JsonObject author = r.db.find("user", i(c, "userId"));
        JsonObject v = c.deepCopy();
        v.addProperty("userId", s(c, "userId"));
        v.addProperty("nickname", s(author, "nickname"));
        v.addProperty("avatar", r.server.full(s(author, "avatar")));
        int likes = r.db.count("like", "literary_circle_comment", id);
        v.addProperty("likes", likes);
        v.addProperty("type", likes >= 3 ? "" : "normal");
        v.addProperty("like", r.db.has(viewer, "like", "literary_circle_comment", id));
        v.addProperty("unlike", r.db.has(viewer, "unlike", "literary_circle_comment", id));
        JsonArray opds = new JsonArray();
        for (JsonObject reply : r.db.where("comment", x -> "comment".equals(s(x, "targetType")) && i(x, "targetId") == id)) {
            JsonObject u = r.db.find("user", i(reply, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", i(reply, "id"));
            o.addProperty("userId", s(reply, "userId"));
            o.addProperty("nickName", s(u, "nickname"));
            o.addProperty("avator", r.server.full(s(u, "avatar")));
            o.addProperty("content", s(reply, "content"));
            o.addProperty("time", NoticeRoutes.time(l(reply, "dateCreate")));
            opds.add(o);
        }
        v.addProperty("opdsCount", opds.size());
        v.add("opds", opds);
        if (!v.has("response")) v.addProperty("response", "");
        return v;
    }

    private static List<String> options(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (String o : s(p, "options").split("\\|")) if (!o.isEmpty()) out.add(o);
        return out;
    }

    private static int voted(Db db, int user, int post) {
        JsonObject v = db.first("vote", x -> i(x, "userId") == user && i(x, "literaryId") == post);
        return v == null ? 0 : i(v, "choice");
    }

    static List<Integer> labelIds(JsonObject p) {
        List<Integer> out = new ArrayList<>();
        JsonElement ids = p.get("labelIds");
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) out.add((int) e.getAsDouble());
        return out;
    }

    /** The list filters: parentId (top label) and labelId (child label). */
    private static Predicate<JsonObject> labelFilter(Req r) {
        int parent = r.integer("parentId", 0), label = r.integer("labelId", 0);
        return p -> {
            List<Integer> ids = labelIds(p);
            if (label != 0 && !ids.contains(label)) return false;
            if (parent == 0) return true;
            for (int id : ids) {
                JsonObject c = r.db.find("label", id);
                if (c != null && i(c, "parentId") == parent) return true;
            }
            return false;
        };
    }

    /** Orders posts by orderColumn: recent (default), or plays in the last day/week/month/ever. */
    private static List<JsonObject> order(Req r, List<JsonObject> posts) {
        String col = r.s("orderColumn");
        List<JsonObject> out = newestFirst(posts);
        if (!col.startsWith("playCount")) return out;
        long since = col.equals("playCountDay") ? 86400_000L : col.equals("playCountWeek") ? 7 * 86400_000L
                : col.equals("playCountMonth") ? 30 * 86400_000L : Long.MAX_VALUE / 2;
        long from = System.currentTimeMillis() - since;
        out.sort(Comparator.comparingInt(p -> -r.db.where("play", x -> i(x, "literaryId") == i(p, "id") && l(x, "dateCreate") >= from).size()));
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JsonObject x) -> -l(x, "dateCreate")).thenComparingInt(x -> -i(x, "id")));
        return out;
    }

    static List<JsonObject> views(Req r, List<JsonObject> posts, boolean sortNewest) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sortNewest ? newestFirst(posts) : posts) out.add(view(r, p));
        return out;
    }

    private static JsonArray children(Req r, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonObject c : r.db.where("label", c -> c.has("parentId") && p.test(c))) out.add(labelBean(r, c));
        return out;
    }

    private static JsonObject labelBean(Req r, JsonObject c) {
        int id = i(c, "id");
        List<JsonObject> posts = r.db.where("literary", p -> labelIds(p).contains(id));
        int plays = 0;
        for (JsonObject p : posts) plays += r.db.where("play", x -> i(x, "literaryId") == i(p, "id")).size();
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("parentId", s(c, "parentId"));
        v.addProperty("title", s(c, "title"));
        v.addProperty("pic", r.server.full(s(c, "pic")));
        v.addProperty("workCount", posts.size());
        v.addProperty("playCount", plays);
        v.addProperty("focus", r.db.has(r.viewer(), "follow", "label", id));
        return v;
    }

    /** Keys (or URLs) joined by "|" made absolute. */
    private static List<String> fullList(Req r, String joined) {
        List<String> out = new ArrayList<>();
        for (String k : joined.split("\\|")) if (!k.isEmpty()) out.add(r.server.full(k));
        return out;
    }

    /** A post as the app's Literary reads it, with counts and the viewer's flags. */
    static JsonObject view(Req r, JsonObject p) {
        Db db = r.db;
        int id = i(p, "id");
        int viewer = r.viewer();
        int author = i(p, "userId");
        JsonObject u = db.find("user", author);
        JsonObject v = p.deepCopy();
        v.remove("labelIds");
        v.addProperty("userId", String.valueOf(author));
        v.addProperty("nickname", s(u, "nickname"));
        v.addProperty("avatar", r.server.full(s(u, "avatar")));
        String type = s(p, "resourceType");
        String media = s(p, "optionsType").isEmpty() ? type : s(p, "optionsType");
        List<String> resources = media.equals("reurl") ? new ArrayList<>() : fullList(r, s(p, "resource"));
        String pic = s(p, "pic").isEmpty() && media.equals("word_and_pic") && !resources.isEmpty() ? resources.get(0) : r.server.full(s(p, "pic"));
        v.addProperty("pic", pic);
        v.addProperty("fullPic", pic);
        if (!media.equals("reurl")) v.addProperty("resource", String.join("|", resources));
        JsonArray images = new JsonArray();
        if (media.equals("word_and_pic")) for (String x : resources) images.add(x);
        JsonArray fullResource = new JsonArray();
        for (String x : resources) fullResource.add(x);
        v.add("fullResource", fullResource);
        v.add("pictures", images.deepCopy());
        JsonObject detail = new JsonObject();
        detail.add("images", images);
        JsonArray choices = new JsonArray();
        List<String> opts = options(p);
        for (int k = 0; k < opts.size(); k++) {
            int index = k + 1;
            JsonObject c = new JsonObject();
            c.addProperty("index", index);
            c.addProperty("choiceItem", opts.get(k));
            c.addProperty("total", db.where("vote", x -> i(x, "literaryId") == id && i(x, "choice") == index).size());
            choices.add(c);
        }
        detail.add("choiceItems", choices);
        v.add("resourceDetail", detail);
        JsonArray voteList = new JsonArray();
        for (String o : opts) voteList.add(o);
        v.add("voteList", voteList);
        v.addProperty("voted", voted(db, viewer, id));
        JsonArray labels = new JsonArray();
        JsonArray labelNames = new JsonArray();
        for (int lid : labelIds(p)) {
            JsonObject c = db.find("label", lid);
            if (c != null) {
                labels.add(labelBean(r, c));
                labelNames.add(s(c, "title"));
            }
        }
        v.add("literaryCircleLabelRespList", labels);
        v.add("label", labelNames);
        if (!v.has("rooms")) v.add("rooms", new JsonArray());
        List<JsonObject> comments = db.where("comment", c -> "literary_circle".equals(s(c, "targetType")) && i(c, "targetId") == id);
        JsonArray god = new JsonArray();
        List<JsonObject> byLikes = new ArrayList<>(comments);
        byLikes.sort(Comparator.comparingInt(c -> -db.count("like", "literary_circle_comment", i(c, "id"))));
        for (JsonObject c : byLikes.subList(0, Math.min(2, byLikes.size()))) {
            JsonObject cv = commentView(r, c);
            JsonObject g = new JsonObject();
            g.addProperty("avatar", s(cv, "avatar"));
            g.addProperty("nickname", s(cv, "nickname"));
            g.addProperty("content", s(cv, "content"));
            g.addProperty("comments", i(cv, "opdsCount"));
            god.add(g);
        }
        v.add("godComments", god);
        v.addProperty("playCount", db.where("play", x -> i(x, "literaryId") == id).size());
        v.addProperty("likes", db.count("like", "literary_circle", id));
        v.addProperty("collections", db.count("collection", "literary_circle", id));
        v.addProperty("comments", comments.size());
        v.addProperty("coins", coins(db, "literary", id));
        v.addProperty("like", db.has(viewer, "like", "literary_circle", id));
        v.addProperty("unlike", db.has(viewer, "unlike", "literary_circle", id));
        v.addProperty("collection", db.has(viewer, "collection", "literary_circle", id));
        v.addProperty("focus", db.has(viewer, "follow", "user", author));
        v.addProperty("friend", FriendRoutes.friends(db, viewer, author));
        v.addProperty("saleType", i(p, "saleType"));
        v.addProperty("canBuy", i(p, "saleType") == 1 && viewer != author ? 1 : 0);
        v.addProperty("isActive", i(p, "isActive"));
        v.addProperty("duration", i(p, "duration"));
        v.addProperty("shareLink", r.server.url() + "/wenyi-h5/index.html#/literaryCircle?id=" + id);
        JsonObject album = s(p, "albumId").isEmpty() ? null : db.find("album", i(p, "albumId"));
        v.addProperty("albumStr", s(album, "title"));
        return v;
    }

    private static void albumFields(Req r, JsonObject a) {
        for (String k : new String[]{"title", "descr", "pic"}) {
            if (r.str(k) != null) a.addProperty(k, r.s(k));
        }
    }

    private static List<JsonObject> albumViews(Req r, List<JsonObject> albums) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newestFirst(albums)) out.add(albumView(r, a));
        return out;
    }

    /** An album, shaped as the app's Literary reads it. */
    static JsonObject albumView(Req r, JsonObject a) {
        Db db = r.db;
        int id = i(a, "id");
        int viewer = r.viewer();
        JsonObject u = db.find("user", i(a, "userId"));
        List<JsonObject> entries = db.where("literary", p -> !s(p, "albumId").isEmpty() && i(p, "albumId") == id);
        JsonObject v = a.deepCopy();
        v.addProperty("userId", s(a, "userId"));
        v.addProperty("nickname", s(u, "nickname"));
        v.addProperty("avatar", r.server.full(s(u, "avatar")));
        v.addProperty("pic", r.server.full(s(a, "pic")));
        v.addProperty("fullPic", r.server.full(s(a, "pic")));
        Set<String> labels = new LinkedHashSet<>();
        int comments = 0;
        for (JsonObject p : entries) {
            for (int lid : labelIds(p)) {
                JsonObject c = db.find("label", lid);
                if (c != null) labels.add(s(c, "title"));
            }
            comments += db.where("comment", c -> "literary_circle".equals(s(c, "targetType")) && i(c, "targetId") == i(p, "id")).size();
        }
        JsonArray label = new JsonArray();
        for (String x : labels) label.add(x);
        v.add("label", label);
        v.add("literaryCircleLabelRespList", new JsonArray());
        v.addProperty("focus", db.has(viewer, "follow", "user", i(a, "userId")));
        v.addProperty("coins", coins(db, "album", id));
        v.addProperty("total", entries.size());
        v.addProperty("likes", db.count("like", "album", id));
        v.addProperty("comments", comments);
        v.addProperty("collections", db.count("collection", "album", id));
        v.addProperty("like", db.has(viewer, "like", "album", id));
        v.addProperty("collection", db.has(viewer, "collection", "album", id));
        v.addProperty("shareLink", r.server.url() + "/wenyi-h5/index.html#/album?id=" + id);
        return v;
    }

    /** A view as the app's UserActData reads it (adds dateCreateShow). */
    static JsonObject actData(JsonObject v) {
        v.addProperty("dateCreateShow", NoticeRoutes.time(l(v, "dateCreate")));
        if (!v.has("pictures")) {
            JsonArray pics = new JsonArray();
            if (!s(v, "pic").isEmpty()) pics.add(s(v, "pic"));
            v.add("pictures", pics);
        }
        return v;
    }

    /** Likes others gave the user's posts, albums and comments. */
    static int likesReceived(Db db, int user) {
        int n = 0;
        for (JsonObject p : db.where("literary", p -> i(p, "userId") == user)) n += db.count("like", "literary_circle", i(p, "id"));
        for (JsonObject a : db.where("album", a -> i(a, "userId") == user)) n += db.count("like", "album", i(a, "id"));
        for (JsonObject c : db.where("comment", c -> i(c, "userId") == user)) n += db.count("like", "literary_circle_comment", i(c, "id"));
        return n;
    }
}
