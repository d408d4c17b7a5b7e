// Stand-in for the app's servers (see StandInServer): service types, merchants (shops) with their
// services, comments and pictures, service orders with their coupons, payments and refunds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static server.StandInServer.*;

final class ServiceRoutes {

    static void register(final StandInServer s) {
        // The services carry what the app reads besides the data file's fields.
        for (JsonObject shop : s.list("shops")) {
            for (JsonObject v : list(shop.getAsJsonArray("services"))) {
                v.addProperty("shop_id", s(shop, "id"));
                v.addProperty("shop_server_type_name", s(s.find("serviceTypes", "param_code", s(v, "shop_server_type")), "param_value"));
                v.addProperty("shop_servser_score", s(shop, "shop_score"));
                v.addProperty("status", "1");
                v.addProperty("buy_sign", s(v, "tips").isEmpty() ? "0" : "1");
                v.addProperty("activity_sign", "0");
                v.addProperty("overdue_sign", "0");
            }
        }
        s.on("GET", "/app/shop/serverTypes", r -> ok(obj("shopServerTypes", s.data.get("serviceTypes"))));
        // Shops by city and service type, nearest first (distance in km) from the given place.
        s.on("POST", "/app/shop/list", r -> {
            String city = r.p("city").replaceAll("市$", ""), code = r.p("code");
            double lat = r.real("latitude"), lng = r.real("longitude");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject shop : s.list("shops")) {
                if ((city.isEmpty() || city.equals(s(shop, "shop_city")))
                        && (code.isEmpty() || Arrays.asList(s(shop, "shop_server_type").split(",")).contains(code))) {
                    JsonObject one = copy(shop, "images", "services");
                    if (!Double.isNaN(lat + lng)) {
                        one.addProperty("distance", String.format(Locale.US, "%.2f",
                                distanceKm(lat, lng, n(shop, "shop_position_lat"), n(shop, "shop_position_lng"))));
                    }
                    out.add(one);
                }
            }
            out.sort((a, b) -> Double.compare(n(a, "distance"), n(b, "distance")));
            return ok(obj("shopList", page(out, r)));
        });
        // Viewing a shop counts a browse and, for a signed-in user, adds it to the browsing history.
        s.on("GET", "/app/shop/detail", r -> {
            JsonObject shop = shop(s, r.p("id"));
            shop.addProperty("shop_browse_count", String.valueOf((int) n(shop, "shop_browse_count") + 1));
            User u = r.user();
            if (u != null) {
                MineRoutes.mark(s, u, "02", s(shop, "id"));
            }
            List<JsonObject> cs = comments(s, "shopId", s(shop, "id"));
            return ok(obj("info", info(shop), "commentList", cs.subList(0, Math.min(3, cs.size())), "count", cs.size(),
                    "signFlag", u != null && MineRoutes.marked(u, "01", s(shop, "id")) ? "1" : "0"));
        });
        s.on("GET", "/app/shop/images", r -> {
            JsonArray images = new JsonArray();
            for (JsonElement path : shop(s, r.p("id")).getAsJsonArray("images")) {
                images.add(obj("img_path", path.getAsString()));
            }
            return ok(obj("shopImgs", images));
        });
        s.on("GET", "/app/shop/serverDetail", r -> {
            JsonObject[] sv = service(s, r.p("serverId"));
            List<JsonObject> cs = comments(s, "shopServerId", s(sv[1], "id"));
            return ok(obj("info", info(sv[0]), "serverInfo", copy(sv[1], "content"), "serverContent", sv[1].get("content").toString(),
                    "commentList", cs, "count", cs.size()));
        });
        // markType "1" follows the shop, "0" unfollows it.
        s.on("POST", "/app/shop/mark", r -> {
            User u = r.need();
            String id = s(shop(s, r.p("shopId")), "id");
            if ("1".equals(r.p("markType"))) {
                MineRoutes.mark(s, u, "01", id);
                return ok(null, "收藏成功");
            }
            MineRoutes.unmark(u, "01", id);
            return ok(null, "已取消收藏");
        });

        // The loan server's calls of AllCommentActivity, SaveFeedbackActivity, ApplyRefundActivity and
        // RefundDetailActivity (plain fields; userToken is the sign-in token).
        s.on("POST", "/v2_api/commentList/commentList", r -> ok(obj("commentList", page("02".equals(r.p("commentType"))
                ? comments(s, "shopServerId", r.p("shopServerId")) : comments(s, "shopId", r.p("shopId")), r))));
        s.on("POST", "/v2_api/feedBack/release", r -> {
            User u = tokenUser(s, r);
            check(!r.p("content").isEmpty(), "请输入反馈内容");
            u.list("feedback").add(obj("id", s.id("FB"), "shopId", r.p("shopId"), "content", r.p("content"),
                    "imgList", s.uploadAll(r.p("imgStr")), "reply", "", "replyTime", "", "createTime", now()));
            return ok(null, "反馈已提交");
        });
        // A paid order ("02") is refunded as a whole: its unused coupons and the order become "07".
        s.on("POST", "/v2_api/order/refundOrder", r -> {
            User u = tokenUser(s, r);
            JsonObject o = order(u, r.p("orderId"));
            check("02".equals(s(o, "orderStatus")), "该订单当前不能退款");
            double each = round2(n(o, "totalAmount") / Math.max(1, n(o, "count"))), amount = 0;
            for (JsonObject c : list(o.getAsJsonArray("coupons"))) {
                if ("02".equals(s(c, "couponStatus"))) {
                    c.addProperty("couponStatus", "07");
                    c.add("refund", obj("couponCode", s(c, "couponCode"), "refundAmount", String.format(Locale.US, "%.2f", each),
                            "refundCause", r.p("refundCause"), "refundExplain", r.p("refundExplain"), "applyTime", now(), "refundTime", ""));
                    amount += each;
                }
            }
            o.addProperty("orderStatus", "07");
            MineRoutes.record(s, u, s(o, "id"), "2", round2(amount), "服务退款");
            return ok(null, "退款申请已提交");
        });
        s.on("POST", "/v2_api/order/refundOrderDetails", r -> {
            for (JsonObject o : list(tokenUser(s, r).list("serviceOrders"))) {
                JsonObject c = find(o.getAsJsonArray("coupons"), "id", r.p("couponId"));
                if (c != null && c.has("refund")) {
                    return ok(c.get("refund"));
                }
            }
            return fail(10001, "退款记录不存在");
        });
        s.on("GET", "/app/comment/detail", r -> {
            JsonObject c = s.find("comments", "id", r.p("id"));
            check(c != null, "评论不存在");
            return ok(obj("commentDtl", c));
        });
        // commentType "02" comments an order waiting for its comment ("04"), which then is "09".
        s.on("POST", "/app/comment/submit", r -> {
            User u = r.need();
            String shopId = r.p("shopId"), serverId = r.p("shopServerId");
            JsonObject o = null;
            if ("02".equals(r.p("commentType"))) {
                o = order(u, r.p("orderId"));
                check("04".equals(s(o, "orderStatus")), "该订单当前不能评价");
                shopId = s(o, "shopId");
                serverId = s(o, "shopServerId");
            }
            JsonObject shop = shop(s, shopId);
            for (String score : new String[]{"compositeScore", "environmentScore", "serviceScore", "skillScore"}) {
                check(r.real(score) > 0 && r.real(score) <= 5, "请评价星级");
            }
            JsonObject c = obj("id", s.id("C"), "shopId", shopId, "shopServerId", serverId, "orderId", r.p("orderId"), "userId", u.id,
                    "account", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7), "nickname", u.nickname(),
                    "headImg", "img/head-" + u.id + ".png", "content", r.p("content"), "imgList", s.uploadAll(r.p("imgStr")),
                    "price", r.p("price"), "reply", "", "replyTime", "", "createTime", now());
            for (String score : new String[]{"compositeScore", "environmentScore", "serviceScore", "skillScore"}) {
                c.addProperty(score, String.format(Locale.US, "%.1f", r.real(score)));
            }
            s.data.getAsJsonArray("comments").add(c);
            double sum = 0;
            List<JsonObject> all = comments(s, "shopId", shopId);
            for (JsonObject one : all) {
                sum += n(one, "compositeScore");
            }
            shop.addProperty("shop_score", String.format(Locale.US, "%.1f", sum / all.size()));
            if (o != null) {
                o.addProperty("orderStatus", "09");
            }
            return ok(null, "评价成功");
        });

        s.on("POST", "/app/order/list", r -> {
            List<String> states = Arrays.asList(r.p("orderStatus").split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : newestFirst(r.need().list("serviceOrders"))) {
                if (r.p("orderStatus").isEmpty() || states.contains("00") || states.contains(s(o, "orderStatus"))) {
                    out.add(copy(o, "coupons"));
                }
            }
            return ok(obj("orderList", page(out, r)));
        });
        s.on("GET", "/app/order/detail", r -> {
            JsonObject o = order(r.need(), r.p("orderId"));
            JsonObject[] sv = service(s, s(o, "shopServerId"));
            return ok(obj("orderDetail", copy(o, "coupons"), "shopInfo", info(sv[0]), "shopServerInfo", server(sv[1]),
                    "orderCouponList", o.get("coupons"), "comment", s.find("comments", "orderId", s(o, "id"))));
        });
        s.on("POST", "/app/order/submit", r -> {
            User u = r.need();
            JsonObject[] sv = service(s, r.p("serverId"));
            check("1".equals(s(sv[1], "buy_sign")), "服务暂不能购买，请联系商家预约");
            int count = r.num("count", 0);
            check(count > 0, "请选择购买数量");
            JsonObject o = newOrder(s, u, sv, count);
            for (String key : new String[]{"receiveName", "receivePhone", "receiveProvince", "receiveCity", "receiveZone", "receiveAddressDetail"}) {
                o.addProperty(key, r.p(key));
            }
            return ok(obj("order", obj("id", s(o, "id"), "serverName", s(o, "serverName"))), "下单成功");
        });
        s.on("POST", "/app/order/pay", r -> {
            User u = r.need();
            JsonObject o = order(u, r.p("orderId"));
            check("01".equals(s(o, "orderStatus")), "订单状态已变更，请刷新后重试");
            return ok(GoodCarRoutes.pay(s, u, s(o, "id"), n(o, "totalAmount"), r.p("agreeid")));
        });
        s.on("POST", "/app/order/updateAddress", r -> {
            JsonObject o = order(r.need(), r.p("orderId"));
            check(!r.p("receiveName").isEmpty() && r.p("receivePhone").matches("1\\d{10}")
                    && !r.p("receiveAddressDetail").isEmpty(), "请填写完整的收货信息");
            for (String key : new String[]{"receiveName", "receivePhone", "receiveProvince", "receiveCity", "receiveZone", "receiveAddressDetail"}) {
                o.addProperty(key, r.p(key));
            }
            return ok(null, "地址修改成功");
        });
    }

    static void seed(StandInServer s, User u) {
        for (JsonObject spec : list((JsonArray) u.d.remove("serviceOrders"))) {
            JsonObject o = newOrder(s, u, service(s, s(spec, "serverId")), (int) n(spec, "count"));
            o.addProperty("createTime", s(spec, "date"));
            paid(s, s(o, "id"));
            if ("04".equals(s(spec, "orderStatus"))) {
                o.addProperty("orderStatus", "04");
                for (JsonObject c : list(o.getAsJsonArray("coupons"))) {
                    c.addProperty("couponStatus", "04");
                }
            }
        }
    }

    private static JsonObject newOrder(StandInServer s, User u, JsonObject[] sv, int count) {
        JsonObject v = sv[1];
        JsonObject o = obj("id", s.id("SO"), "outTradeNo", s.id("T"), "shopId", s(sv[0], "id"), "shopServerId", s(v, "id"),
                "serverName", s(v, "server_name"), "serverType", s(v, "shop_server_type_name"), "imgServer", s(v, "img_server"),
                "orderStatus", "01", "count", count, "totalAmount", round2(n(v, "server_price") * count), "createTime", now(),
                "coupons", new JsonArray());
        u.list("serviceOrders").add(o);
        return o;
    }

    /** setPaid for a service order (id or out trade no) waiting for payment: one coupon per item. */
    static boolean paid(StandInServer s, String orderNo) {
        Random random = new Random();
        for (User u : s.users.values()) {
            for (JsonObject o : list(u.list("serviceOrders"))) {
                if ((orderNo.equals(s(o, "id")) || orderNo.equals(s(o, "outTradeNo"))) && "01".equals(s(o, "orderStatus"))) {
                    o.addProperty("orderStatus", "02");
                    for (int i = 0; i < n(o, "count"); i++) {
                        o.getAsJsonArray("coupons").add(obj("id", s.id("CP"), "couponStatus", "02",
                                "couponCode", String.format("%06d%06d", random.nextInt(1000000), random.nextInt(1000000))));
                    }
                    MineRoutes.record(s, u, s(o, "id"), "1", n(o, "totalAmount"), s(o, "serverName"));
                    GoodCarRoutes.settle(s, s(o, "id"));
                    return true;
                }
            }
        }
        return false;
    }

    static int unusedCoupons(User u) {
        int n = 0;
        for (JsonObject o : list(u.list("serviceOrders"))) {
            for (JsonObject c : list(o.getAsJsonArray("coupons"))) {
                n += "02".equals(s(c, "couponStatus")) ? 1 : 0;
            }
        }
        return n;
    }

    /** Comments whose field has the value, newest first. */
    static List<JsonObject> comments(StandInServer s, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newestFirst(s.data.getAsJsonArray("comments"))) {
            if (value.equals(s(c, field))) {
                out.add(c);
            }
        }
        out.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
        return out;
    }

    /** A shop as the app reads it (MerchantDetailBean): its fields and serverList. */
    static JsonObject info(JsonObject shop) {
        JsonObject i = copy(shop, "images", "services");
        JsonArray servers = new JsonArray();
        for (JsonObject v : list(shop.getAsJsonArray("services"))) {
            servers.add(copy(v, "content"));
        }
        i.add("serverList", servers);
        return i;
    }

    private static JsonObject shop(StandInServer s, String id) {
        JsonObject shop = s.find("shops", "id", id);
        check(shop != null, "商家不存在");
        return shop;
    }

    /** The shop and the service with this id. */
    private static JsonObject[] service(StandInServer s, String serverId) {
        for (JsonObject shop : s.list("shops")) {
            JsonObject v = find(shop.getAsJsonArray("services"), "id", serverId);
            if (v != null) {
                return new JsonObject[]{shop, v};
            }
        }
        throw new Refused(10001, "服务不存在", null);
    }

    /** A service as an order shows it: its content list as the JSON text server_content. */
    private static JsonObject server(JsonObject v) {
        JsonObject c = copy(v, "content");
        c.addProperty("server_content", v.get("content").toString());
        return c;
    }

    /** The user of the loan server's userToken field. */
    private static User tokenUser(StandInServer s, Req r) {
        User u = s.tokens.get(r.p("userToken"));
        if (u == null) {
            throw new Refused(TOKEN_EXPIRED, "登录已失效，请重新登录", null);
        }
        return u;
    }

    private static JsonObject order(User u, String orderId) {
        JsonObject o = find(u.list("serviceOrders"), "id", orderId);
        check(o != null, "订单不存在");
        return o;
    }
}
