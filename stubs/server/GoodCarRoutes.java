// Stand-in for the app's servers (see StandInServer): cities, new and used cars with their pictures
// and stores, follows and consults, car orders, and the card payments (a billing stand-in: a payment
// is confirmed only after a test's own StandInServer.setPaid call).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.*;

final class GoodCarRoutes {

    /** Picture kinds (cfgType) of a car's gallery: 0000 banner, 0001-0004 tabs, 0006 share, 0007/0008 used-car pages. */
    private static final String[] PICTURES = {"0000", "0000", "0000", "0001", "0001", "0002", "0002", "0003", "0003",
            "0004", "0006", "0007", "0008"};

    static void register(final StandInServer s) {
        s.on("GET", "/app/car/cities", r -> ok(obj("cityData", s.data.get("provinces"))));
        s.on("GET", "/app/car/newCarList", r -> ok(obj("carList", page(summaries(s, "newCars", r.p("name")), r))));
        s.on("GET", "/app/car/usedCarList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : summaries(s, "usedCars", r.p("name"))) {
                out.add(obj("carId", s(c, "carId"), "carName", s(c, "carName"), "photoAddr", s(c, "pteAddr"),
                        "registrationDate", s(c, "registrationDate"), "driveMileage", s(c, "driveMileage"),
                        "totalPrice", n(c, "carPreAll"), "carDonPmt", n(c, "carDonPmt")));
            }
            return ok(obj("secondCarQueryList", page(out, r)));
        });
        s.on("GET", "/app/car/newCarDetail", r -> ok(detail(car(s, "newCars", r.p("carIndexId")))));
        s.on("GET", "/app/car/usedCarDetail", r -> ok(detail(car(s, "usedCars", r.p("carIndexId")))));
        // The car's stores, nearest first; distance in metres.
        s.on("GET", "/app/car/storeAddress", r -> {
            JsonObject car = anyCar(s, r.p("carId"));
            double lat = r.real("latitude"), lng = r.real("longitude");
            check(!Double.isNaN(lat + lng), "定位信息有误");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : car.getAsJsonArray("stores")) {
                JsonObject st = s.find("stores", "steId", id.getAsString());
                out.add(obj("steId", s(st, "steId"), "steName", s(st, "steName"),
                        "distance", (double) Math.round(distanceKm(lat, lng, n(st, "lat"), n(st, "lng")) * 1000)));
            }
            out.sort((a, b) -> Double.compare(n(a, "distance"), n(b, "distance")));
            return ok(obj("steList", page(out, r)));
        });
        // oprType "00" asks whether the car is followed (data true/false), "01" follows, "02" unfollows.
        s.on("POST", "/app/car/follow", r -> {
            JsonArray follows = r.need().list("carFollows");
            String carId = s(anyCar(s, r.p("carId")), "carId");
            JsonObject f = find(follows, "carId", carId);
            switch (r.p("oprType")) {
                case "00":
                    return ok(f != null);
                case "01":
                    if (f == null) {
                        follows.add(obj("carId", carId, "createTime", now()));
                    }
                    return ok(true, "关注成功");
                case "02":
                    if (f != null) {
                        follows.remove(f);
                    }
                    return ok(false, "已取消关注");
                default:
                    return fail(10001, "操作类型有误");
            }
        });
        s.on("POST", "/app/car/consult", r -> {
            JsonObject car = anyCar(s, r.p("customerId"));
            check(s.find("stores", "steId", r.p("carSteId")) != null, "请选择门店");
            check(r.p("cttPhe").matches("1\\d{10}"), "请输入正确的手机号");
            car.addProperty("consultCount", String.valueOf((int) n(car, "consultCount") + 1));
            User u = r.user();
            if (u != null && find(u.list("reserves"), "carId", s(car, "carId")) == null) {
                u.list("reserves").add(obj("carId", s(car, "carId"), "steId", r.p("carSteId"), "phone", r.p("cttPhe"), "createTime", now()));
            }
            return ok(null, "预约咨询成功");
        });
        s.on("GET", "/app/car/collectList", r -> ok(obj("carQueryDtoList", page(carsOf(s, r.need().list("carFollows")), r))));
        s.on("GET", "/app/car/reserveList", r -> ok(obj("carOrderQueryList", page(carsOf(s, r.need().list("reserves")), r))));
        s.on("GET", "/app/car/userCenter", r -> {
            User u = r.need();
            return ok(obj("carCollCount", String.valueOf(carsOf(s, u.list("carFollows")).size()), "carOrderCount", String.valueOf(u.list("marketOrders").size())));
        });

        s.on("GET", "/app/market/orderList", r -> {
            List<String> states = r.all("state");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : newestFirst(r.need().list("marketOrders"))) {
                if (states.isEmpty() || states.contains(s(o, "status"))) {
                    out.add(o);
                }
            }
            return ok(obj("orderList", out));
        });
        s.on("GET", "/app/market/orderDetail", r -> {
            User u = r.need();
            JsonObject o = order(u, r.p("orderNo"));
            JsonObject car = anyCar(s, s(o, "carId")), store = s.find("stores", "steId", s(o, "steId"));
            double sum = n(o, "carPrice") * n(o, "count");
            JsonObject detail = obj("id", s(o, "orderNo"), "orderNo", s(o, "orderNo"), "store", s(store, "steName"),
                    "deliveryAddress", s(store, "steName"), "customerName", u.nickname(), "customerPhone", u.mobile,
                    "carPrice", n(o, "carPrice"), "count", (int) n(o, "count"), "carPriceSum", sum, "deposit", n(o, "deposit"),
                    "tailMoney", sum - n(o, "deposit"), "tailMoneyPayTime", s(o, "tailMoneyPayTime"), "carColor", s(o, "carColour"),
                    "carModel", s(car, "carNamet"), "carBrand", s(car, "carBrank"), "carName", s(o, "carNamet"),
                    "realDeposit", n(o, "realDeposit"), "realBalanceSum", n(o, "realBalanceSum"));
            return ok(obj("carOrder", o, "carOrderDetail", detail, "carImg", s(o, "carImg")));
        });
        s.on("POST", "/app/market/submitOrder", r -> {
            User u = r.need();
            JsonObject car = car(s, "newCars", r.p("carId"));
            int count = r.num("count", 0);
            check(count > 0, "请选择购买数量");
            check(count <= n(car, "carCnt"), "库存不足");
            check(s.find("stores", "steId", r.p("steId")) != null, "请选择提车门店");
            check(r.p("carColour").isEmpty() || Arrays.asList(s(car, "carClr").split("[、/]")).contains(r.p("carColour")), "请选择车身颜色");
            check(r.p("mobile").isEmpty() || r.p("mobile").matches("1\\d{10}"), "请输入正确的手机号");
            car.addProperty("carCnt", (int) n(car, "carCnt") - count);
            return ok(obj("orderNo", s(newOrder(s, u, car, r.p("carColour"), r.p("steId"), count), "orderNo")), "下单成功");
        });
        s.on("POST", "/app/market/cancelOrder", r -> {
            User u = r.need();
            JsonObject o = order(u, r.p("orderNo"));
            check(Arrays.asList("00", "10", "11", "20", "30").contains(s(o, "status")), "当前状态不能取消订单");
            if (!"00".equals(s(o, "status"))) {
                MineRoutes.record(s, u, s(o, "orderNo"), "2", n(o, "realDeposit"), "购车定金退款");
                o.addProperty("flag", "12");
            }
            o.addProperty("status", "01");
            JsonObject car = s.find("newCars", "carId", s(o, "carId"));
            car.addProperty("carCnt", (int) (n(car, "carCnt") + n(o, "count")));
            return ok(null, "订单已取消");
        });
        s.on("POST", "/app/market/deleteOrder", r -> {
            User u = r.need();
            JsonObject o = order(u, r.p("orderNo"));
            check(Arrays.asList("01", "80", "90", "91", "100", "200").contains(s(o, "status")), "当前状态不能删除订单");
            u.list("marketOrders").remove(o);
            return ok(null, "订单已删除");
        });
        // 补款: the balance owed on an order in status "80" with flag "01".
        s.on("POST", "/app/market/orderBK", r -> {
            User u = r.need();
            JsonObject o = order(u, r.p("orderNo"));
            check("80".equals(s(o, "status")) && "01".equals(s(o, "flag")), "该订单无需补款");
            return ok(pay(s, u, s(o, "orderNo"), Math.abs(n(o, "realBalanceSum")), r.p("agreeid")), "验证码已发送");
        });

        s.on("POST", "/app/pay/tl/order", r -> {
            User u = r.need();
            JsonObject o = order(u, r.p("orderno"));
            check("00".equals(s(o, "status")), "订单状态已变更，请刷新后重试");
            return ok(pay(s, u, s(o, "orderNo"), n(o, "deposit"), r.p("agreeid")));
        });
        s.on("POST", "/app/pay/tl/resend", r -> {
            JsonObject p = payment(s, r);
            if (System.currentTimeMillis() - p.get("sentAt").getAsLong() < 60000) {
                return fail(60028, "验证码发送过于频繁，请稍后再试");
            }
            p.addProperty("sentAt", System.currentTimeMillis());
            return ok(payBean(p, "1999", "短信验证码已发送"));
        });
        // Unpaid unless the billing service (a test's setPaid) has confirmed the order.
        s.on("POST", "/app/pay/tl/confirm", r -> {
            JsonObject p = payment(s, r);
            if (r.p("smscode").isEmpty()) {
                return ok(payBean(p, "3057", "请输入短信验证码"));
            }
            return p.has("paid") ? ok(payBean(p, "0000", "交易成功")) : ok(payBean(p, "3999", "支付未完成：结算服务未确认本次付款"));
        });
    }

    static void seed(StandInServer s, User u) {
        for (JsonObject spec : list((JsonArray) u.d.remove("marketOrders"))) {
            JsonObject o = newOrder(s, u, car(s, "newCars", s(spec, "carId")), s(spec, "carColour"), s(spec, "steId"), (int) n(spec, "count"));
            o.addProperty("status", s(spec, "status"));
            o.addProperty("contractStatus", s(spec, "contractStatus"));
            o.addProperty("createTime", s(spec, "date"));
            o.addProperty("payTime", s(spec, "date"));
            o.addProperty("realDeposit", n(o, "deposit"));
            MineRoutes.record(s, u, s(o, "orderNo"), "1", n(o, "deposit"), "购车定金");
        }
    }

    static JsonObject newOrder(StandInServer s, User u, JsonObject car, String colour, String steId, int count) {
        JsonObject o = obj("orderNo", s.id("MO"), "carId", s(car, "carId"), "carNamet", s(car, "carNamet"), "carColour", colour,
                "carImg", picture(car, "0000", 1), "steId", steId, "count", count, "carPrice", n(car, "carPreNew"),
                "deposit", n(car, "deposit"), "realDeposit", 0, "realBalanceSum", 0, "status", "00", "flag", "",
                "contractStatus", "", "createTime", now(), "payTime", "");
        u.list("marketOrders").add(o);
        return o;
    }

    static JsonObject order(User u, String orderNo) {
        JsonObject o = find(u.list("marketOrders"), "orderNo", orderNo);
        check(o != null, "订单不存在");
        return o;
    }

    /** A card payment started for an order: the SMS step, answered "1999" (code sent). */
    static JsonObject pay(StandInServer s, User u, String orderNo, double amount, String agreeid) {
        check(!agreeid.isEmpty(), "请选择支付银行卡");
        JsonObject p = obj("orderid", s.id("TL"), "thpinfo", token().substring(0, 16), "agreeid", agreeid, "orderNo", orderNo,
                "userId", u.id, "amount", amount, "sentAt", System.currentTimeMillis());
        s.payments.put(s(p, "orderid"), p);
        return payBean(p, "1999", "短信验证码已发送");
    }

    private static JsonObject payment(StandInServer s, Req r) {
        JsonObject p = s.payments.get(r.p("orderid"));
        check(p != null && s(p, "userId").equals(r.need().id), "支付订单不存在");
        return p;
    }

    private static JsonObject payBean(JsonObject p, String status, String msg) {
        return obj("orderid", s(p, "orderid"), "thpinfo", s(p, "thpinfo"), "trxstatus", status, "errmsg", msg);
    }

    /** Marks the payments of an order confirmed. */
    static void settle(StandInServer s, String orderNo) {
        for (JsonObject p : s.payments.values()) {
            if (orderNo.equals(s(p, "orderNo"))) {
                p.addProperty("paid", true);
            }
        }
    }

    /** setPaid for a car order: the deposit of an unpaid order, or the balance owed ("80"/"01"). */
    static boolean paid(StandInServer s, String orderNo) {
        for (User u : s.users.values()) {
            JsonObject o = find(u.list("marketOrders"), "orderNo", orderNo);
            if (o == null) {
                continue;
            }
            if ("00".equals(s(o, "status"))) {
                o.addProperty("status", "10");
                o.addProperty("payTime", now());
                o.addProperty("realDeposit", n(o, "deposit"));
                o.addProperty("contractStatus", "02");
                MineRoutes.record(s, u, orderNo, "1", n(o, "deposit"), "购车定金");
            } else if ("80".equals(s(o, "status")) && "01".equals(s(o, "flag"))) {
                MineRoutes.record(s, u, orderNo, "1", Math.abs(n(o, "realBalanceSum")), "购车补款");
                o.addProperty("flag", "");
                o.addProperty("realBalanceSum", 0);
                o.addProperty("tailMoneyPayTime", now());
            } else {
                return false;
            }
            settle(s, orderNo);
            return true;
        }
        return false;
    }

    static JsonObject car(StandInServer s, String kind, String carId) {
        JsonObject c = s.find(kind, "carId", carId);
        check(c != null, "车辆不存在");
        return c;
    }

    static JsonObject anyCar(StandInServer s, String carId) {
        JsonObject c = s.find("newCars", "carId", carId);
        return c != null ? c : car(s, "usedCars", carId);
    }

    private static String picture(JsonObject car, String cfgType, int n) {
        return "/img/car-" + s(car, "carId") + "-" + cfgType + "-" + n + ".png";
    }

    private static JsonObject detail(JsonObject car) {
        JsonObject d = copy(car, "stores");
        JsonArray pictures = new JsonArray();
        Map<String, Integer> count = new HashMap<>();
        for (String type : PICTURES) {
            int n = count.containsKey(type) ? count.get(type) + 1 : 1;
            count.put(type, n);
            pictures.add(obj("id", pictures.size() + 1, "carId", s(car, "carId"), "cfgType", type, "pteType", "01",
                    "pteAdr", picture(car, type, n)));
        }
        d.add("carPicture", pictures);
        return d;
    }

    /** A car as the lists show it (GoodCarBean), with the used-car fields kept for usedCarList. */
    private static JsonObject summary(JsonObject c) {
        JsonElement pmts = c.get("carPmt");
        JsonObject pmt = pmts.isJsonArray() ? pmts.getAsJsonArray().get(0).getAsJsonObject() : pmts.getAsJsonObject();
        return obj("carId", s(c, "carId"), "carName", s(c, "carNamet"), "pteType", "0000", "pteAddr", picture(c, "0000", 1),
                "carDonPmt", (int) n(pmt, "carDonPmt"), "carMonSpy", (int) n(pmt, "carMonSpy"), "consultCount", s(c, "consultCount"),
                "deposit", n(c, "deposit"), "carPreAll", n(c, "carPreAll"), "carPreNew", n(c, "carPreNew"),
                "registrationDate", s(c, "registrationDate"), "driveMileage", s(c, "driveMileage"));
    }

    /** The cars of a kind whose name or brand contains the search text. */
    private static List<JsonObject> summaries(StandInServer s, String kind, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.list(kind)) {
            if (s(c, "carNamet").contains(name) || s(c, "carBrank").contains(name)) {
                out.add(summary(c));
            }
        }
        return out;
    }

    /** The new cars that a user's follows or reservations name, newest first (the screens listing them open new cars only). */
    private static List<JsonObject> carsOf(StandInServer s, JsonArray refs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ref : newestFirst(refs)) {
            JsonObject car = s.find("newCars", "carId", s(ref, "carId"));
            if (car != null) {
                out.add(summary(car));
            }
        }
        return out;
    }
}
