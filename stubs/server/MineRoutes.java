// Stand-in for the app's servers (see StandInServer): the sign-in server (public key, SMS code,
// login), the user's info and centre counts, addresses, followed shops and browsing history,
// feedback, the user's shop comments and dealing records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.*;

final class MineRoutes {

    static void register(final StandInServer s) {
        s.on("GET", "/auth/key/publicKey", r -> ok(s.publicKey));
        s.on("POST", "/auth/sms/code", r -> {
            check(r.p("mobile").matches("1\\d{10}"), "请输入正确的手机号");
            s.sendSms(r.p("mobile"));
            return ok(null, "验证码已发送");
        });
        s.on("POST", "/auth/oauth/token", r -> {
            String mobile = r.p("mobile"), code = r.p("code");
            if (code.isEmpty()) {
                return fail(10004, "请输入验证码");
            }
            if (!code.equals(s.smsCodes.get(mobile))) {
                return fail(10004, "验证码错误");
            }
            s.smsCodes.remove(mobile);
            User u = s.user(mobile);
            String token = token();
            s.tokens.put(token, u);
            return ok(obj("accessToken", token, "userId", u.id, "mobile", mobile), "登录成功");
        });

        s.on("GET", "/app/user/getUserInfo", r -> {
            User u = r.need();
            JsonObject p = u.d.getAsJsonObject("profile");
            return ok(obj("account", u.mobile, "nickname", u.nickname(), "headImg", "/img/head-" + u.id + ".png",
                    "name", s(p, "realname"), "realname", s(p, "realname"), "identify", s(p, "identify"), "identifyId", u.id,
                    "isAuth", 1, "bankFlag", u.list("cards").size() > 0 ? "1" : "0", "companyFlag", "0", "isAdviser", "0",
                    "isRegist", "1", "isSign", "1", "recommendNum", "0", "registType", "01", "role", "01"));
        });
        s.on("GET", "/app/user/center", r -> {
            User u = r.need();
            return ok(obj("signCount", marks(u, "01").size(), "viewCount", marks(u, "02").size(),
                    "prizeCount", ServiceRoutes.unusedCoupons(u)));
        });
        s.on("GET", "/app/user/isMaster", r -> ok(obj("goodmaster", s.find("masters", "mobilephone", r.need().mobile))));
        s.on("POST", "/app/app/changeVersion", r -> ok(null, "版本号修改成功"));

        // No address yet: no list (AddressManagerActivity then offers the first one).
        s.on("GET", "/app/address/list", r -> ok(r.need().list("addresses").size() == 0 ? null : r.need().list("addresses")));
        s.on("GET", "/app/address/default", r -> ok(find(r.need().list("addresses"), "defaultAddress", "1")));
        s.on("POST", "/app/address/add", r -> {
            User u = r.need();
            check(!r.p("receiveName").isEmpty() && r.p("receivePhone").matches("1\\d{10}")
                    && !r.p("receiveAddressDetail").isEmpty(), "请填写完整的收货信息");
            JsonArray all = u.list("addresses");
            boolean isDefault = "1".equals(r.p("flat")) || all.size() == 0;
            if (isDefault) {
                for (JsonObject a : list(all)) {
                    a.addProperty("defaultAddress", "0");
                }
            }
            // An id names the address being edited; without one a new address is added.
            JsonObject a = find(all, "id", r.p("id"));
            if (a == null) {
                a = obj("id", s.id("AD"), "userId", u.id, "createTime", now());
                all.add(a);
            }
            a.addProperty("defaultAddress", isDefault ? "1" : "0");
            for (String key : new String[]{"receiveName", "receivePhone", "receiveProvince", "receiveCity", "receiveZone",
                    "receiveStreet", "receiveAddressDetail"}) {
                a.addProperty(key, r.p(key));
            }
            return ok(null, "地址保存成功");
        });

        s.on("POST", "/app/mark/list", r -> markList(s, r.need(), r.p("type"), r.num("pageNum", 1), r.num("pageSize", 10)));
        s.on("POST", "/app/mark/delete", r -> deleteMark(r.need(), r.p("id")));
        s.on("POST", "/app/mark/deleteAll", r -> {
            User u = r.need();
            for (JsonObject m : marks(u, r.p("type"))) {
                u.list("marks").remove(m);
            }
            return ok(null, "已清空");
        });

        s.on("GET", "/app/feedback/list", r -> ok(obj("feedbackList", page(newestFirst(r.need().list("feedback")), r))));
        s.on("GET", "/app/feedback/detail", r -> {
            JsonObject f = find(r.need().list("feedback"), "id", r.p("feedbackId"));
            check(f != null, "反馈不存在");
            JsonObject shop = s.find("shops", "id", s(f, "shopId"));
            return ok(obj("feedback", f, "shopInfo", shop == null ? null : ServiceRoutes.info(shop)));
        });

        s.on("GET", "/app/comment/mine", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page(ServiceRoutes.comments(s, "userId", r.need().id), r)) {
                JsonObject shop = s.find("shops", "id", s(c, "shopId"));
                JsonObject one = c.deepCopy();
                one.addProperty("foreignKey", s(c, "shopId"));
                one.addProperty("shopName", s(shop, "shop_name"));
                one.addProperty("shopType", s(shop, "shop_type"));
                one.addProperty("shopDesc", s(shop, "shop_desc"));
                one.addProperty("headfigure", s(shop, "headfigure"));
                out.add(one);
            }
            return ok(obj("commentList", out));
        });
        // tag "1": payments, "2": refunds; any other tag: all records.
        s.on("GET", "/app/account/dealingRecord", r -> {
            String tag = r.p("tag");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : newestFirst(r.need().list("records"))) {
                if (!"1".equals(tag) && !"2".equals(tag) || tag.equals(s(d, "tag"))) {
                    out.add(d);
                }
            }
            return ok(obj("accountLogList", page(out, r)));
        });
    }

    static void seed(StandInServer s, User u) {
        for (JsonObject f : list(u.list("feedback"))) {
            f.addProperty("id", s.id("FB"));
            f.addProperty("createTime", s(f, "date"));
            f.addProperty("replyTime", s(f, "reply").isEmpty() ? "" : String.valueOf(System.currentTimeMillis() - 3600000L));
        }
    }

    /** The user's marks of a type ("01" followed shops, "02" browsing history), newest first. */
    static List<JsonObject> marks(User u, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : newestFirst(u.list("marks"))) {
            if (type.equals(s(m, "type"))) {
                l.add(m);
            }
        }
        return l;
    }

    static boolean marked(User u, String type, String shopId) {
        for (JsonObject m : marks(u, type)) {
            if (shopId.equals(s(m, "shopId"))) {
                return true;
            }
        }
        return false;
    }

    static void unmark(User u, String type, String shopId) {
        for (JsonObject m : marks(u, type)) {
            if (shopId.equals(s(m, "shopId"))) {
                u.list("marks").remove(m);
            }
        }
    }

    /** Adds a mark, or moves an existing one to the top. */
    static void mark(StandInServer s, User u, String type, String shopId) {
        unmark(u, type, shopId);
        u.list("marks").add(obj("id", s.id("MK"), "type", type, "shopId", shopId, "createTime", now()));
    }

    static Object markList(StandInServer s, User u, String type, int pageNum, int pageSize) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(marks(u, type), pageNum, pageSize)) {
            JsonObject shop = s.find("shops", "id", s(m, "shopId"));
            out.add(obj("id", s(m, "id"), "shopId", s(m, "shopId"), "createTime", s(m, "createTime"),
                    "headfigure", s(shop, "headfigure"), "shopName", s(shop, "shop_name"), "shopScore", s(shop, "shop_score"),
                    "shopServerType", s(shop, "shop_server_type"), "shopType", s(shop, "shop_type")));
        }
        return ok(obj("markList", out));
    }

    static Object deleteMark(User u, String id) {
        JsonObject m = find(u.list("marks"), "id", id);
        check(m != null, "记录不存在");
        u.list("marks").remove(m);
        return ok(null, "删除成功");
    }

    /** A dealing record: tag "1" a payment, "2" a refund. */
    static void record(StandInServer s, User u, String orderId, String tag, double amount, String remark) {
        u.list("records").add(obj("id", s.id("R"), "orderId", orderId, "tag", tag, "amount", round2(amount),
                "remark", remark, "createTime", now()));
    }
}
