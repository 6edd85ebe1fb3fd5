/* Part of the backend stand-in for the app's server: the area list, version check and the OSS
   token (uploads themselves are PUT to this server, see StubServer). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.Db.s;

public class SysRoutes {

    static void register(StubServer s) {
        // bare list, no Result envelope
        s.raw("GET", "dic/listAllDownload", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (!"area".equals(r.s("type"))) return out;
            for (JsonObject p : r.db.table("province")) {
                JsonObject v = new JsonObject();
                v.addProperty("code", s(p, "code"));
                v.addProperty("province", s(p, "province"));
                v.add("cities", p.get("cities"));
                out.add(v);
            }
            return out;
        });
        s.route("GET", "sys/version", r -> {
            JsonObject newest = null;
            for (JsonObject v : r.db.where("version", v -> r.s("device").equals(s(v, "device")))) {
                if (newest == null || compare(s(v, "code"), s(newest, "code")) > 0) newest = v;
            }
            JsonObject out = new JsonObject();
            out.addProperty("update", newest != null && compare(s(newest, "code"), r.s("code")) > 0);
            if (newest != null) {
                JsonObject v = new JsonObject();
                v.addProperty("code", s(newest, "code"));
                v.addProperty("descr", s(newest, "descr"));
                v.addProperty("downloadUrl", r.server.full(s(newest, "downloadUrl")));
                out.add("version", v);
            }
            return out;
        });
        s.route("POST", "oss/token", r -> {
            JsonObject t = new JsonObject();
            t.addProperty("userId", r.userId());
            t.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            t.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            t.addProperty("securityToken", UUID.randomUUID().toString());
            t.addProperty("expiration", System.currentTimeMillis() + 3600_000L);
            r.db.insert("ossToken", t);
            JsonObject out = t.deepCopy();
            for (String k : new String[]{"userId", "id", "dateCreate", "dateUpdate"}) out.remove(k);
            return out;
        });
    }

    /** Compares dotted version numbers ("3.1" < "3.10"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? num(x[k]) : 0, q = k < y.length ? num(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The name of an area code from the area list: level 0 province, 1 city, 2 district. */
    static String areaName(Db db, String code, int level) {
        if (code.isEmpty()) return "";
        for (JsonObject p : db.table("province")) {
            if (level == 0 && code.equals(s(p, "code"))) return s(p, "province");
            for (JsonElement c : p.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (level == 1 && code.equals(s(city, "code"))) return s(city, "city");
                for (JsonElement a : city.getAsJsonArray("areas")) {
                    if (level == 2 && code.equals(s(a.getAsJsonObject(), "code"))) return s(a.getAsJsonObject(), "area");
                }
            }
        }
        return "";
    }
}
