/* Part of the backend stand-in for the app's server: in-memory tables of JSON rows, seeded from
   backend/data.json and backend/data-rooms.json on the class path, plus a relation table
   (user, verb, type, target) for likes, collects, follows and the like. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Db {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** Login codes by phone, standing in for the SMS. */
    final Map<String, String> codes = new HashMap<>();
    /** Objects stored by the OSS PutObject, by path ("/bucket/key"). */
    final Map<String, byte[]> objects = new HashMap<>();

    Db() {
        seed("/backend/data.json");
        seed("/backend/data-rooms.json");
    }

    private void seed(String resource) {
        InputStream in = Db.class.getResourceAsStream(resource);
        if (in == null) return;
        try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
            JsonObject all = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    insert(e.getKey(), row.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad seed file " + resource, e);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the row, giving it the next int "id" unless it has one, and dateCreate/dateUpdate (ms). */
    public JsonObject insert(String table, JsonObject row) {
        int last = lastIds.getOrDefault(table, 0);
        int id = row.has("id") ? i(row, "id") : last + 1;
        row.addProperty("id", id);
        lastIds.put(table, Math.max(last, id));
        long now = System.currentTimeMillis();
        if (!row.has("dateCreate")) row.addProperty("dateCreate", now);
        if (!row.has("dateUpdate")) row.addProperty("dateUpdate", now);
        table(table).add(row);
        return row;
    }

    public JsonObject find(String table, int id) {
        for (JsonObject row : table(table)) {
            if (i(row, "id") == id) return row;
        }
        return null;
    }

    /** Like find, failing with a message when there is no such row. */
    public JsonObject get(String table, int id) {
        JsonObject row = find(table, id);
        if (row == null) throw new Fail("No such " + table + ": " + id);
        return row;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (p.test(row)) out.add(row);
        }
        return out;
    }

    public JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject row : table(table)) {
            if (p.test(row)) return row;
        }
        return null;
    }

    public boolean delete(String table, int id) {
        return table(table).removeIf(row -> i(row, "id") == id);
    }

    // --- relations: rows of table "rel" {userId, verb, type, target}

    public JsonObject rel(int userId, String verb, String type, int target) {
        return first("rel", r -> i(r, "userId") == userId && verb.equals(s(r, "verb"))
                && type.equals(s(r, "type")) && i(r, "target") == target);
    }

    public boolean has(int userId, String verb, String type, int target) {
        return rel(userId, verb, type, target) != null;
    }

    /** Sets or clears the relation; true when that changed something. */
    public boolean mark(int userId, String verb, String type, int target, boolean on) {
        JsonObject r = rel(userId, verb, type, target);
        if (on == (r != null)) return false;
        if (on) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("verb", verb);
            row.addProperty("type", type);
            row.addProperty("target", target);
            insert("rel", row);
        } else {
            table("rel").remove(r);
        }
        return true;
    }

    public int count(String verb, String type, int target) {
        return where("rel", r -> verb.equals(s(r, "verb")) && type.equals(s(r, "type")) && i(r, "target") == target).size();
    }

    /** The targets the user has the relation with, oldest first. */
    public List<Integer> targets(int userId, String verb, String type) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject r : where("rel", r -> i(r, "userId") == userId && verb.equals(s(r, "verb")) && type.equals(s(r, "type")))) {
            out.add(i(r, "target"));
        }
        return out;
    }

    /** The users having the relation with the target, oldest first. */
    public List<Integer> subjects(String verb, String type, int target) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject r : where("rel", r -> i(r, "target") == target && verb.equals(s(r, "verb")) && type.equals(s(r, "type")))) {
            out.add(i(r, "userId"));
        }
        return out;
    }

    // --- row field helpers

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject o, String k) {
        String v = s(o, k).trim();
        if (v.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long l(JsonObject o, String k) {
        String v = s(o, k).trim();
        if (v.isEmpty()) return 0;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(v);
        }
    }
}
