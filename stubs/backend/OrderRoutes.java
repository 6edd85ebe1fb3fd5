/* Part of the backend stand-in for the app's server: orders for activity-room slots, parties,
   paid videos and literary works (priced here, coins taken off the balance), the Alipay/WeChat
   forms the app hands to the SDKs, notify (paid), pre-pay, cancel, the buyer's and seller's
   lists, reviews, complaints, addresses, withdrawals and the user centre's collections.
   An order stays unpaid ("10") until notify or the test hook confirmOrder marks it paid ("20"). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static backend.Db.i;
import static backend.Db.l;
import static backend.Db.s;

/**
 * Serves order, payment, review, address, withdrawal and collection routes from an in-memory Db,
 * so the Alipay and WeChat payment forms it returns are built and signed locally rather than
 * issued by those services, and an order becomes paid only through the notify routes, confirmOrder
 * or a zero price left after coins, never through a real payment.
 */
public class OrderRoutes {
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WX_MCH_ID = "1900000109";
    static final String ALIPAY_APP_ID = "2021000000000001";
    /** The withdrawal status shown until someone handles it. */
    static final String WITHDRAW_PENDING = "审核中";

    static void register(StubServer s) {
        String[][] kinds = {{"", "space"}, {"party/", "party"}, {"video/", "video"}, {"literaryCircle/", "literary"}};
        for (String[] k : kinds) {
            s.route("POST", "alipay/" + k[0] + "orderCreate", r -> alipay(r, create(r, k[1])));
            s.route("POST", "wx/" + k[0] + "orderCreate", r -> wx(r, create(r, k[1])));
            s.route("POST", "alipay/" + k[0] + "orderNotify", OrderRoutes::notify);
            s.route("POST", "wx/" + k[0] + "orderNotify", OrderRoutes::notify);
        }
        s.route("POST", "coin/video/orderCreate", r -> {
            JsonObject u = r.user();
            JsonObject v = r.db.get("payVideo", r.integer("videoId", 0));
            int cost = new BigDecimal(s(v, "price")).setScale(0, RoundingMode.CEILING).intValue();
            if (r.integer("coin", 0) < cost || i(u, "coin") < cost) throw new Fail("Not enough coins: the video costs " + cost);
            r.body.addProperty("quCoin", cost);
            JsonObject o = create(r, "video");
            JsonObject out = new JsonObject();
            out.addProperty("orderNo", s(o, "orderNo"));
            out.addProperty("outTradeNo", s(o, "outTradeNo"));
            return out;
        });
        s.route("GET", "alipay/prePay", r -> payData(pending(r)));
        s.route("GET", "wx/prePay", r -> wx(r, pending(r)));
        for (String cancel : new String[]{"order/cancel", "order/party/cancel", "order/video/cancel", "order/literaryCircle/cancel"}) {
            s.route("POST", cancel, r -> {
                JsonObject o = pending(r);
                o.addProperty("orderStatus", "60");
                JsonObject u = r.user();
                u.addProperty("coin", i(u, "coin") + i(o, "coin"));
                return null;
            });
        }

        // the buyer's lists
        s.route("GET", "offlineParty/myList", r -> r.page(mine(r, "party", OrderRoutes::partyRow)));
        s.route("GET", "order/myRooms", r -> r.page(mine(r, "space", OrderRoutes::roomRow)));
        s.route("GET", "order/myVideos", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : newest(r.db.where("order", o -> i(o, "userId") == r.userId() && "video".equals(s(o, "kind")) && o.has("paidTime")))) {
                JsonObject v = RoomRoutes.videoView(r, r.db.get("payVideo", i(o, "targetId")));
                v.addProperty("orderNo", s(o, "orderNo"));
                out.add(v);
            }
            return r.page(out);
        });
        s.route("GET", "offlineAct/myList", r -> {
            int me = r.userId();
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> mine = r.db.where("recruitPosition", p -> i(p, "userId") == me);
            mine.sort((a, b) -> Long.compare(l(b, "signTime"), l(a, "signTime")));
            for (JsonObject p : mine) {
                JsonObject a = r.db.get("offlineAct", i(p, "offlineActId"));
                JsonObject v = PlayRoutes.actView(r, a);
                v.addProperty("myPosition", s(p, "position"));
                v.addProperty("orderNo", s(p, "orderNo"));
                reviewed(r, v, "recruit", s(a, "id"));
                out.add(v);
            }
            return r.page(out);
        });
        s.route("GET", "order/literaryCircle/myList", r -> r.page(literaryRows(r, o -> i(o, "userId") == r.userId())));
        s.route("GET", "order/literaryCircle/mySale", r -> r.page(literaryRows(r, o -> i(o, "sellerId") == r.userId() && o.has("paidTime"))));
        s.route("GET", "order/literaryCircle/{orderNo}", r -> {
            JsonObject o = byNo(r.db, r.s("orderNo"));
            if (o == null || !"literary".equals(s(o, "kind"))) throw new Fail("No such order");
            if (i(o, "userId") != r.userId() && i(o, "sellerId") != r.userId()) throw new Fail("Not your order");
            return literaryRow(r, o);
        });
        s.route("GET", "order/literaryCircle/capitalDetail", r -> {
            int me = r.userId();
            BigDecimal all = money("0"), ongoing = money("0"), handled = money("0");
            for (JsonObject o : r.db.where("order", o -> i(o, "sellerId") == me && o.has("paidTime"))) {
                BigDecimal a = money(s(o, "amount"));
                String st = s(o, "orderStatus");
                if (st.equals("60")) continue;
                all = all.add(a);
                if (st.equals("70")) handled = handled.add(a);
                else ongoing = ongoing.add(a);
            }
            JsonObject out = new JsonObject();
            out.addProperty("allAmount", all.toPlainString());
            out.addProperty("ongoingAmount", ongoing.toPlainString());
            out.addProperty("handledAmount", handled.toPlainString());
            out.addProperty("ableAmount", able(r.db, me).toPlainString());
            return out;
        });
        s.route("POST", "order/literaryCircle/confirmReceipt", r -> {
            JsonObject o = byNo(r.db, r.s("orderNo"));
            if (o == null || i(o, "userId") != r.userId()) throw new Fail("No such order");
            if (!"80".equals(s(o, "orderStatus"))) throw new Fail("The order has not been shipped");
            o.addProperty("orderStatus", "70");
            return null;
        });
        s.route("POST", "order/literaryCircle/setTrackingNumber", r -> {
            JsonObject o = byNo(r.db, r.s("orderNo"));
            if (o == null || i(o, "sellerId") != r.userId()) throw new Fail("No such order");
            if (!o.has("paidTime") || !"20,80".contains(s(o, "orderStatus"))) throw new Fail("The order cannot be shipped");
            if (r.s("trackingNumber").trim().isEmpty()) throw new Fail("Tracking number required");
            o.addProperty("trackingNumber", r.s("trackingNumber").trim());
            o.addProperty("orderStatus", "80");
            return null;
        });

        // reviews and complaints
        s.route("GET", "user/activity/contents", r -> {
            String kind = reviewKind(r.db, r.s("orderNo"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.db.where("evaluateTag", t -> kind.equals(s(t, "kind")))) {
                JsonObject v = new JsonObject();
                v.addProperty("code", s(t, "code"));
                v.addProperty("name", s(t, "name"));
                out.add(v);
            }
            return out;
        });
        s.route("GET", "user/activity/apparise/{offlineId}", r -> {
            String type = r.s("targetType");
            JsonObject review;
            if (type.equals("party") || type.equals("recruit") || type.equals("activity_room")) {
                review = review(r.db, r.userId(), type, r.s("offlineId"));
            } else {
                // the seller's view of a literary order, by the order's id
                JsonObject o = r.db.get("order", r.integer("offlineId", 0));
                review = review(r.db, 0, "literaryCircle", s(o, "orderNo"));
            }
            if (review == null) throw new Fail("Not reviewed yet");
            return evaluate(r.db, review);
        });
        s.route("POST", "user/activity/appariseSubmit", r -> {
            int me = r.userId();
            String type = r.s("targetType"), target = r.s("targetId");
            if (type.equals("literaryCircle")) {
                JsonObject o = byNo(r.db, target);
                if (o == null || i(o, "userId") != me) throw new Fail("No such order");
                if (!"70".equals(s(o, "orderStatus"))) throw new Fail("Confirm receipt first");
            }
            if (review(r.db, me, type, target) != null) throw new Fail("Already reviewed");
            if (r.s("codes").isEmpty() && r.s("content").trim().isEmpty()) throw new Fail("Empty review");
            JsonObject v = new JsonObject();
            v.addProperty("userId", me);
            v.addProperty("targetType", type);
            v.addProperty("targetId", target);
            v.addProperty("content", r.s("content").trim());
            v.addProperty("codes", r.s("codes"));
            v.addProperty("score", r.integer("score", 0));
            r.db.insert("review", v);
            return null;
        });
        s.route("POST", "ordercomplain/save", r -> {
            if (r.s("content").trim().isEmpty()) throw new Fail("Please describe the problem");
            JsonObject c = r.body.deepCopy();
            c.addProperty("userId", r.userId());
            r.db.insert("orderComplain", c);
            return null;
        });

        // addresses
        s.route("GET", "useraddress/list", r -> {
            int me = r.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newest(r.db.where("address", a -> i(a, "userId") == me))) {
                JsonObject v = a.deepCopy();
                v.addProperty("id", s(a, "id"));
                if (i(a, "status") == 1) out.add(0, v);
                else out.add(v);
            }
            return r.page(out);
        });
        s.route("POST", "useraddress/save", r -> {
            int me = r.userId();
            for (String k : new String[]{"name", "phone", "detail"}) if (r.s(k).trim().isEmpty()) throw new Fail("Missing " + k);
            JsonObject a;
            if (r.s("id").isEmpty()) {
                a = new JsonObject();
                a.addProperty("userId", me);
                r.db.insert("address", a);
            } else {
                a = r.db.get("address", r.integer("id", 0));
                if (i(a, "userId") != me) throw new Fail("Not your address");
            }
            for (String k : new String[]{"name", "phone", "province", "city", "area", "detail"}) a.addProperty(k, r.s(k).trim());
            boolean first = r.db.where("address", x -> i(x, "userId") == me).size() == 1;
            a.addProperty("status", first || r.integer("status", 0) == 1 ? 1 : 0);
            if (i(a, "status") == 1) {
                for (JsonObject x : r.db.where("address", x -> i(x, "userId") == me && x != a)) x.addProperty("status", 0);
            }
            a.addProperty("dateUpdate", System.currentTimeMillis());
            return null;
        });
        s.route("POST", "useraddress/delete", r -> {
            int me = r.userId();
            JsonObject a = r.db.get("address", r.integer("id", 0));
            if (i(a, "userId") != me) throw new Fail("Not your address");
            r.db.delete("address", i(a, "id"));
            List<JsonObject> left = newest(r.db.where("address", x -> i(x, "userId") == me));
            if (i(a, "status") == 1 && !left.isEmpty()) left.get(0).addProperty("status", 1);
            return null;
        });

        // withdrawals
        s.route("POST", "orderwithdraw/save", r -> {
            int me = r.userId();
            BigDecimal amount;
            try {
                amount = money(r.s("amount"));
            } catch (NumberFormatException e) {
                throw new Fail("Bad amount");
            }
            if (amount.signum() <= 0) throw new Fail("Bad amount");
            if (amount.compareTo(able(r.db, me)) > 0) throw new Fail("Only " + able(r.db, me).toPlainString() + " can be withdrawn");
            for (String k : new String[]{"name", "account"}) if (r.s(k).trim().isEmpty()) throw new Fail("Missing " + k);
            JsonObject w = new JsonObject();
            w.addProperty("userId", me);
            w.addProperty("amount", amount.toPlainString());
            w.addProperty("name", r.s("name").trim());
            w.addProperty("account", r.s("account").trim());
            w.addProperty("accountType", r.s("accountType"));
            w.addProperty("status", WITHDRAW_PENDING);
            r.db.insert("withdraw", w);
            return null;
        });
        s.route("GET", "orderwithdraw/list", r -> r.page(newest(r.db.where("withdraw", w -> i(w, "userId") == r.userId()))));

        // the user centre's collections
        s.route("POST", "userCenter/collection/album", r -> r.page(collected(r, "album", "album")));
        s.route("POST", "userCenter/collection/literaryCircle", r -> r.page(collected(r, "literary_circle", "literary")));
        s.route("GET", "userCenter/collection/payWork", r -> r.page(collected(r, "payWork", "payVideo")));
    }

    /** Test hook: marks the order (by order or trade number) paid, as the payment notify would. */
    public static void confirmOrder(StubServer server, String orderNo) {
        synchronized (server) {
            JsonObject o = byNo(server.db, orderNo);
            if (o == null) throw new Fail("No such order " + orderNo);
            paid(server.db, o);
        }
    }

    // --- creating and paying

    /** A new unpaid order from the PayEntity: the price worked out from the rows, less the coins
     *  asked for (at most the balance and the price), which leave the balance now. */
    private static JsonObject create(Req r, String kind) {
        JsonObject u = r.user();
        int me = i(u, "id");
        JsonObject o = new JsonObject();
        BigDecimal amount;
        String subject;
        int number = Math.max(1, r.integer("number", 1));
        switch (kind) {
            case "space": {
                JsonObject sub = r.db.get("subActRoom", r.integer("subRoomId", 0));
                JsonArray ids = new JsonArray();
                amount = BigDecimal.ZERO;
                JsonElement sent = r.json("timeIds");
                if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) throw new Fail("Choose a time");
                for (JsonElement e : sent.getAsJsonArray()) {
                    JsonObject slot = r.db.get("actRoomTime", e.getAsInt());
                    if (i(slot, "subRoomId") != i(sub, "id")) throw new Fail("The time is not in this room");
                    if (!PlayRoutes.available(r.db, slot)) throw new Fail("The time " + s(slot, "beginTime") + " is taken");
                    if (ids.contains(slot.get("id"))) continue;
                    ids.add(i(slot, "id"));
                    amount = amount.add(money(s(slot, "amount")));
                }
                o.add("timeIds", ids);
                o.addProperty("subRoomId", i(sub, "id"));
                o.addProperty("targetId", i(sub, "roomId"));
                subject = s(r.db.get("actRoom", i(sub, "roomId")), "title") + " " + s(sub, "title");
                number = 1;
                break;
            }
            case "party": {
                JsonObject p = r.db.get("party", r.integer("partyId", 0));
                if (!PlayRoutes.status(p).equals("10")) throw new Fail("Sign-up has closed");
                int left = i(p, "require") - PlayRoutes.partyPlaces(r.db, i(p, "id"));
                if (number > left) throw new Fail("Only " + Math.max(0, left) + " places left");
                amount = money(s(p, "charge")).multiply(BigDecimal.valueOf(number));
                o.addProperty("targetId", i(p, "id"));
                subject = s(p, "title");
                break;
            }
            case "video": {
                JsonObject v = r.db.get("payVideo", r.integer("videoId", 0));
                if (i(v, "userId") == me || bought(r.db, me, "video", i(v, "id"))) throw new Fail("You already have this video");
                amount = money(s(v, "price"));
                o.addProperty("targetId", i(v, "id"));
                subject = s(v, "title");
                number = 1;
                break;
            }
            default: {
                JsonObject p = r.db.get("literary", r.integer("literaryCircleId", 0));
                if (i(p, "saleType") != 1) throw new Fail("This work is not for sale");
                if (i(p, "userId") == me) throw new Fail("This is your own work");
                for (String k : new String[]{"name", "phone", "address"}) if (r.s(k).trim().isEmpty()) throw new Fail("Missing " + k);
                amount = money(s(p, "price")).multiply(BigDecimal.valueOf(number));
                o.addProperty("targetId", i(p, "id"));
                o.addProperty("sellerId", i(p, "userId"));
                for (String k : new String[]{"name", "phone", "address", "remark"}) o.addProperty(k, r.s(k));
                subject = s(p, "title");
            }
        }
        int coin = Math.max(0, Math.min(r.integer("quCoin", 0), Math.min(i(u, "coin"), amount.setScale(0, RoundingMode.CEILING).intValue())));
        u.addProperty("coin", i(u, "coin") - coin);
        o.addProperty("userId", me);
        o.addProperty("kind", kind);
        o.addProperty("subject", subject);
        o.addProperty("payWay", r.s("payType").isEmpty() ? "QB" : r.s("payType"));
        o.addProperty("number", number);
        o.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("coin", coin);
        o.addProperty("price", amount.subtract(BigDecimal.valueOf(coin)).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("orderStatus", "10");
        r.db.insert("order", o);
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        o.addProperty("orderNo", kind.substring(0, 1).toUpperCase() + stamp + String.format("%05d", i(o, "id")));
        o.addProperty("outTradeNo", "T" + stamp + String.format("%05d", i(o, "id")));
        if (money(s(o, "price")).signum() == 0) paid(r.db, o);
        return o;
    }

    static void paid(Db db, JsonObject o) {
        if ("60".equals(s(o, "orderStatus"))) throw new Fail("The order was cancelled");
        if (o.has("paidTime")) return;
        o.addProperty("orderStatus", "20");
        o.addProperty("paidTime", System.currentTimeMillis());
        if ("party".equals(s(o, "kind"))) {
            JsonObject p = db.find("party", i(o, "targetId"));
            JsonObject x = new JsonObject();
            x.addProperty("userId", i(o, "userId"));
            x.addProperty("targetType", "party");
            x.addProperty("targetId", i(p, "id"));
            x.addProperty("title", s(p, "title"));
            x.addProperty("content", s(p, "descr"));
            x.addProperty("pic", s(p, "picture"));
            db.insert("offline", x);
        }
    }

    /**
     * Marks the order paid from outTradeNo alone, checking no signature, amount or sender, whereas
     * Alipay and WeChat Pay send signed notifications that a merchant server verifies before
     * trusting them.
     */
    private static Object notify(Req r) {
        JsonObject o = byNo(r.db, r.s("outTradeNo"));
        if (o == null) throw new Fail("No such order " + r.s("outTradeNo"));
        paid(r.db, o);
        return null;
    }

    /** The requesting user's unpaid order named by outTradeNo or orderNo (each matched in its own field). */
    private static JsonObject pending(Req r) {
        String key = r.str("outTradeNo") != null ? "outTradeNo" : "orderNo", no = r.s(key);
        JsonObject o = no.isEmpty() ? null : r.db.first("order", x -> no.equals(s(x, key)));
        if (o == null || i(o, "userId") != r.userId()) throw new Fail("No such order");
        if (!"10".equals(s(o, "orderStatus"))) throw new Fail("The order is not awaiting payment");
        return o;
    }

    static JsonObject byNo(Db db, String no) {
        if (no == null || no.isEmpty()) return null;
        return db.first("order", o -> no.equals(s(o, "orderNo")) || no.equals(s(o, "outTradeNo")));
    }

    private static JsonObject alipay(Req r, JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", s(o, "orderNo"));
        out.addProperty("outTradeNo", s(o, "outTradeNo"));
        out.addProperty("payData", payData(o));
        return out;
    }

    /** The order string PayTask.payV2 takes. */
    private static String payData(JsonObject o) {
        String biz = "{\"out_trade_no\":\"" + s(o, "outTradeNo") + "\",\"total_amount\":\"" + s(o, "price")
                + "\",\"subject\":\"" + s(o, "subject").replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "&version=1.0";
        try {
            StringBuilder sb = new StringBuilder();
            for (String pair : unsigned.split("&")) {
                int eq = pair.indexOf('=');
                if (sb.length() > 0) sb.append('&');
                sb.append(pair, 0, eq + 1).append(java.net.URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
            }
            return sb.append("&sign=").append(md5(unsigned)).toString();
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The WxPayBean fields PayReq is filled from. */
    private static JsonObject wx(Req r, JsonObject o) {
        JsonObject w = new JsonObject();
        w.addProperty("appid", WX_APP_ID);
        w.addProperty("mch_id", WX_MCH_ID);
        w.addProperty("prepay_id", "wx" + s(o, "outTradeNo"));
        w.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.addProperty("package", "Sign=WXPay");
        w.addProperty("packageX", "Sign=WXPay");
        w.addProperty("sign", md5("appid=" + WX_APP_ID + "&noncestr=" + s(w, "nonce_str") + "&package=Sign=WXPay&partnerid=" + WX_MCH_ID
                + "&prepayid=" + s(w, "prepay_id") + "&timestamp=" + s(w, "timestamp")).toUpperCase());
        w.addProperty("orderNo", s(o, "orderNo"));
        w.addProperty("outTradeNo", s(o, "outTradeNo"));
        return w;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static BigDecimal money(String v) {
        return new BigDecimal(v.trim().isEmpty() ? "0" : v.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    // --- queries other routes use

    /** Paid (and not cancelled) orders for the target. */
    static List<JsonObject> paid(Db db, String kind, int target) {
        return db.where("order", o -> kind.equals(s(o, "kind")) && i(o, "targetId") == target && o.has("paidTime") && !"60".equals(s(o, "orderStatus")));
    }

    static boolean bought(Db db, int user, String kind, int target) {
        for (JsonObject o : paid(db, kind, target)) if (i(o, "userId") == user) return true;
        return false;
    }

    /** Whether a live (unpaid or paid) order holds the time slot. */
    static boolean slotTaken(Db db, int slot) {
        for (JsonObject o : db.where("order", o -> "space".equals(s(o, "kind")) && !"60".equals(s(o, "orderStatus")))) {
            for (JsonElement e : o.getAsJsonArray("timeIds")) if (e.getAsInt() == slot) return true;
        }
        return false;
    }

    /** What the seller may still withdraw: received sales less withdrawals. */
    private static BigDecimal able(Db db, int user) {
        BigDecimal n = money("0");
        for (JsonObject o : db.where("order", o -> i(o, "sellerId") == user && "70".equals(s(o, "orderStatus")))) n = n.add(money(s(o, "amount")));
        for (JsonObject w : db.where("withdraw", w -> i(w, "userId") == user)) n = n.subtract(money(s(w, "amount")));
        return n;
    }

    // --- list rows

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static List<JsonObject> mine(Req r, String kind, java.util.function.BiFunction<Req, JsonObject, JsonObject> row) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newest(r.db.where("order", o -> i(o, "userId") == r.userId() && kind.equals(s(o, "kind")) && !"60".equals(s(o, "orderStatus"))))) {
            out.add(row.apply(r, o));
        }
        return out;
    }

    /** The order fields every list row carries; a paid order whose event is over reads "30". */
    private static JsonObject orderFields(JsonObject v, JsonObject o, String eventStatus) {
        for (String k : new String[]{"orderNo", "outTradeNo", "payWay", "name", "remark", "trackingNumber"}) {
            if (o.has(k) || !v.has(k)) v.addProperty(k, s(o, k));
        }
        String st = s(o, "orderStatus");
        v.addProperty("orderStatus", st.equals("20") && "30".equals(eventStatus) ? "30" : st);
        v.addProperty("number", Math.max(1, i(o, "number")));
        v.addProperty("price", Double.parseDouble(s(o, "price")));
        v.addProperty("amount", s(o, "amount"));
        v.addProperty("coin", i(o, "coin"));
        v.addProperty("createTimeShow", NoticeRoutes.time(l(o, "dateCreate")));
        v.addProperty("dateCreate", NoticeRoutes.time(l(o, "dateCreate")));
        return v;
    }

    private static void reviewed(Req r, JsonObject v, String type, String target) {
        boolean done = review(r.db, r.viewer(), type, target) != null;
        v.addProperty("hasComment", done);
        v.addProperty("isAppraise", done ? 1 : 0);
    }

    private static JsonObject partyRow(Req r, JsonObject o) {
        JsonObject p = r.db.get("party", i(o, "targetId"));
        JsonObject v = PlayRoutes.partyView(r, p);
        orderFields(v, o, PlayRoutes.status(p));
        v.addProperty("beginTime", s(p, "date") + " " + s(p, "beginTime"));
        v.addProperty("endTime", s(p, "date") + " " + s(p, "endTime"));
        reviewed(r, v, "party", s(p, "id"));
        return v;
    }

    /** The party order as PartyDetail (its party under "activity") with the list row's fields. */
    static JsonObject partyDetail(Req r, JsonObject o) {
        if (i(o, "userId") != r.userId()) throw new Fail("Not your order");
        JsonObject v = partyRow(r, o);
        v.add("activity", PlayRoutes.partyView(r, r.db.get("party", i(o, "targetId"))));
        v.addProperty("name", s(r.user(), "nickname"));
        return v;
    }

    private static JsonObject roomRow(Req r, JsonObject o) {
        JsonObject a = r.db.get("actRoom", i(o, "targetId"));
        JsonObject sub = r.db.get("subActRoom", i(o, "subRoomId"));
        JsonObject v = PlayRoutes.pics(r, a.deepCopy(), "picture", "guidePic", "avatar");
        v.remove("equipment");
        JsonArray details = new JsonArray();
        long first = Long.MAX_VALUE, last = 0;
        for (JsonElement e : o.getAsJsonArray("timeIds")) {
            JsonObject t = r.db.get("actRoomTime", e.getAsInt());
            String d = s(t, "openDate");
            String date = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
            JsonObject x = new JsonObject();
            x.addProperty("date", date);
            x.addProperty("startTimeShow", date + " " + s(t, "beginTime"));
            x.addProperty("endTimeShow", date + " " + s(t, "endTime"));
            details.add(x);
            first = Math.min(first, PlayRoutes.time(s(x, "startTimeShow")));
            last = Math.max(last, PlayRoutes.time(s(x, "endTimeShow")));
        }
        long now = System.currentTimeMillis();
        String status = now < first ? "10" : now <= last ? "20" : "30";
        v.add("details", details);
        v.addProperty("title", s(a, "title") + " " + s(sub, "title"));
        v.addProperty("descr", s(a, "address"));
        v.addProperty("date", s(details.get(0).getAsJsonObject(), "date"));
        v.addProperty("roomStatus", status);
        orderFields(v, o, status);
        reviewed(r, v, "activity_room", s(a, "id"));
        return v;
    }

    private static List<JsonObject> literaryRows(Req r, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newest(r.db.where("order", o -> "literary".equals(s(o, "kind")) && p.test(o)))) out.add(literaryRow(r, o));
        return out;
    }

    private static JsonObject literaryRow(Req r, JsonObject o) {
        JsonObject v = orderFields(new JsonObject(), o, "");
        v.addProperty("id", i(o, "id"));
        v.addProperty("userId", s(o, "userId"));
        v.addProperty("phone", s(o, "phone"));
        v.addProperty("address", s(o, "address"));
        JsonObject post = r.db.find("literary", i(o, "targetId"));
        if (post != null) {
            JsonObject lv = LiteraryRoutes.view(r, post);
            v.add("literaryCircleVO", lv);
            v.addProperty("title", s(lv, "title"));
            v.addProperty("picture", s(lv, "pic"));
        }
        boolean done = review(r.db, 0, "literaryCircle", s(o, "orderNo")) != null;
        v.addProperty("hasComment", done);
        v.addProperty("isAppraise", done ? 1 : 0);
        return v;
    }

    // --- reviews

    /** The review of the target by the user (any user when 0). */
    private static JsonObject review(Db db, int user, String type, String target) {
        return db.first("review", x -> (user == 0 || i(x, "userId") == user) && type.equals(s(x, "targetType")) && target.equals(s(x, "targetId")));
    }

    private static JsonObject evaluate(Db db, JsonObject review) {
        JsonObject v = new JsonObject();
        JsonArray codes = new JsonArray(), names = new JsonArray();
        for (String c : s(review, "codes").split(",")) {
            if (c.trim().isEmpty()) continue;
            JsonObject tag = db.first("evaluateTag", t -> c.trim().equals(s(t, "code")));
            codes.add(c.trim());
            names.add(s(tag, "name"));
        }
        v.add("codes", codes);
        v.add("codeNames", names);
        v.addProperty("content", s(review, "content"));
        v.addProperty("score", i(review, "score"));
        return v;
    }

    /** The evaluation-tag kind of an order number (or a recruitment sign-up number). */
    private static String reviewKind(Db db, String no) {
        JsonObject o = byNo(db, no);
        if (o != null) {
            String kind = s(o, "kind");
            return kind.equals("space") ? "activity_room" : kind.equals("literary") ? "literaryCircle" : kind;
        }
        if (!no.isEmpty() && db.first("recruitPosition", p -> no.equals(s(p, "orderNo"))) != null) return "recruit";
        throw new Fail("No such order " + no);
    }

    // --- collections

    private static List<JsonObject> collected(Req r, String type, String table) {
        List<JsonObject> out = new ArrayList<>();
        List<Integer> ids = r.db.targets(r.userId(), "collection", type);
        Collections.reverse(ids);
        for (int id : ids) {
            JsonObject row = r.db.find(table, id);
            if (row == null) continue;
            if (table.equals("album")) {
                // an album shows as its cover and title: MyCollectAdapter switches on the row's type
                JsonObject v = LiteraryRoutes.actData(LiteraryRoutes.albumView(r, row));
                v.addProperty("resourceType", "word_and_pic");
                out.add(v);
                continue;
            }
            out.add(table.equals("payVideo") ? RoomRoutes.videoView(r, row)
                    : LiteraryRoutes.actData(table.equals("album") ? LiteraryRoutes.albumView(r, row) : LiteraryRoutes.view(r, row)));
        }
        return out;
    }
}
