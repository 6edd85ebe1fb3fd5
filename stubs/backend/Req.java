/* Part of the backend stand-in for the app's server: one request, its parameters merged from the
   query, the body (JSON, or form fields) and the path variables. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final StubServer server;
    public final Db db;
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> vars = new HashMap<>();
    public final JsonObject body;
    public final String token;
    public final byte[] bytes;

    Req(StubServer server, String method, String path, String rawQuery, String contentType, String token, byte[] bytes) throws Exception {
        this.server = server;
        this.db = server.db;
        this.method = method;
        this.path = path;
        this.token = token;
        this.bytes = bytes;
        this.query = parseForm(rawQuery);
        String text = new String(bytes, "UTF-8").trim();
        JsonObject b = new JsonObject();
        if (contentType != null && contentType.contains("form-urlencoded")) {
            for (Map.Entry<String, String> e : parseForm(text).entrySet()) {
                b.addProperty(e.getKey(), e.getValue());
            }
        } else if (text.startsWith("{")) {
            b = JsonParser.parseString(text).getAsJsonObject();
        }
        this.body = b;
    }

    static Map<String, String> parseForm(String s) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            if (!m.containsKey(k)) m.put(k, v);
        }
        return m;
    }

    /** A parameter from the query, the body or the path; null when absent. */
    public String str(String name) {
        if (query.containsKey(name)) return query.get(name);
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return vars.get(name);
    }

    /** A parameter, "" when absent. */
    public String s(String name) {
        String v = str(name);
        return v == null ? "" : v;
    }

    public int integer(String name, int def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A body member as it was sent (arrays, objects), or null. */
    public JsonElement json(String name) {
        return body.get(name);
    }

    /** The user named by the _token header; fails with status "401" (log in again) when none. */
    public int userId() {
        int id = viewer();
        if (id == 0) throw new Fail("401", "Please log in again");
        return id;
    }

    public JsonObject user() {
        return db.find("user", userId());
    }

    /** The requesting user's id, 0 when the request carries no known token. */
    public int viewer() {
        if (token == null || token.isEmpty()) return 0;
        for (JsonObject u : db.table("user")) {
            if (token.equals(Db.s(u, "token"))) return Db.i(u, "id");
        }
        return 0;
    }

    /** The page named by index (from 1; or pageNo) and pageSize (10 when absent). */
    public <T> List<T> page(List<T> all) {
        int index = integer("index", integer("pageNo", 1));
        int size = integer("pageSize", 10);
        if (index < 1) index = 1;
        if (size <= 0) return new ArrayList<>(all);
        int from = (index - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
