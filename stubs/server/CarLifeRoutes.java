// Stand-in for the app's servers (see StandInServer): the user's cars with their drive data and
// violations, the masters (market server list, details, comments) with their articles and article
// comments, and the IM token.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import static server.StandInServer.*;

final class CarLifeRoutes {

    static void register(final StandInServer s) {
        s.on("GET", "/app/carLife/defaultCar", r -> {
            JsonArray cars = r.need().list("cars");
            JsonObject car = find(cars, "defaultCar", "1");
            return ok(obj("carInfo", car != null || cars.size() == 0 ? car : cars.get(0)));
        });
        // Today's trips of the car's device: mileage, count and the speed of the last trip.
        s.on("POST", "/app/carLife/driveInfo", r -> {
            User u = r.need();
            JsonObject car = car(u, r.p("vin"));
            check(!r.p("imei").isEmpty() && s(car, "imeis").contains(r.p("imei")), "车辆未绑定该设备");
            double km = 0;
            int speed = 0;
            List<JsonObject> trips = trips(u, r.p("vin"), now().substring(0, 10));
            for (JsonObject t : trips) {
                km += n(t, "km");
                speed = (int) n(t, "speed");
            }
            return ok(obj("todayMileage", String.format(Locale.US, "%.2f", km), "driveCount", String.valueOf(trips.size()),
                    "currentSpeed", String.valueOf(speed)));
        });
        // The day's trips summed: hours driven, hours at high speed and the counts.
        s.on("POST", "/app/carLife/driveReport", r -> {
            User u = r.need();
            car(u, r.p("vin"));
            double hours = 0, high = 0;
            int over = 0, acc = 0, dec = 0;
            for (JsonObject t : trips(u, r.p("vin"), r.p("reportDate"))) {
                hours += n(t, "hours");
                high += n(t, "highHours");
                over += (int) n(t, "overSpeed");
                acc += (int) n(t, "fastAcc");
                dec += (int) n(t, "fastDec");
            }
            return ok(obj("totalDuration", Math.round(hours), "topDuration", Math.round(high), "overSpeedCount", over,
                    "fastAccCount", acc, "fastDecCount", dec));
        });
        s.on("POST", "/app/carLife/violationSX", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : violations(r.need(), r.p("plateNumber"), r.p("engineNumber"))) {
                out.add(copy(v, "plate"));
            }
            return ok(obj("resultInfo", out));
        });
        s.on("POST", "/app/carLife/violationALi", r -> {
            JsonArray out = new JsonArray();
            int score = 0, price = 0;
            for (JsonObject v : violations(r.need(), r.p("lsprefix") + r.p("lsnum"), r.p("engineno"))) {
                out.add(obj("time", s(v, "date"), "address", s(v, "address"), "content", s(v, "action"),
                        "price", (int) n(v, "money"), "score", (int) n(v, "score")));
                score += (int) n(v, "score");
                price += (int) n(v, "money");
            }
            return ok(obj("msg", out.size() == 0 ? "暂无违章记录" : "查询成功",
                    "result", obj("totalscore", score, "totalprice", price, "list", out)));
        });
        s.on("GET", "/app/carLife/carList", r -> ok(obj("carList", r.need().list("cars"))));
        s.on("POST", "/app/carLife/addCar", r -> {
            User u = r.need();
            check(r.p("vin").matches("[A-HJ-NPR-Z0-9]{17}"), "请输入正确的车架号");
            check(!r.p("licenseNumber").isEmpty() && !r.p("engineNumber").isEmpty(), "请填写车牌号和发动机号");
            // A car being completed (oldVin, its VIN before) is updated; the VIN of any other car is refused.
            JsonObject old = r.p("oldVin").isEmpty() ? null : car(u, r.p("oldVin"));
            JsonObject known = find(u.list("cars"), "vin", r.p("vin"));
            check(known == null || known == old, "该车辆已添加");
            JsonObject car = old != null ? old : obj("defaultCar", u.list("cars").size() == 0 ? "1" : "0", "imeis", "", "gpsStatus", "0",
                    "authenStatus", "0", "cardExpiryTime", "");
            for (String key : new String[]{"vin", "licenseNumber", "engineNumber", "carBrand", "carModel", "carStyle", "carLogoPicture"}) {
                car.addProperty(key, r.p(key));
            }
            if (old == null) {
                u.list("cars").add(car);
            }
            return ok(null, old == null ? "添加成功" : "修改成功");
        });
        s.on("POST", "/app/carLife/setDefaultCar", r -> {
            User u = r.need();
            car(u, r.p("vin"));
            for (JsonObject c : list(u.list("cars"))) {
                c.addProperty("defaultCar", r.p("vin").equals(s(c, "vin")) ? "1" : "0");
            }
            return ok(null, "设置成功");
        });
        s.on("POST", "/app/carLife/deleteCar", r -> {
            JsonObject car = car(r.need(), r.p("vin"));
            check(!"1".equals(s(car, "defaultCar")), "默认车辆不能删除");
            r.need().list("cars").remove(car);
            return ok(null, "删除成功");
        });

        s.on("GET", "/market/goodMaster/list", r -> obj("success", true, "data", s.data.get("masters")));
        s.on("GET", "/app/goodMaster/detail", r -> {
            JsonObject m = master(s, r.p("masterId"));
            return ok(obj("goodmaster", m, "commentList", newest(s, "masterComments", "masterId", s(m, "id")),
                    "articleList", newest(s, "articles", "masterId", s(m, "id"))));
        });
        // A master's articles; for a telephone of no master (the owners' news list) all articles.
        s.on("GET", "/app/goodMaster/news", r -> {
            JsonObject m = s.find("masters", "mobilephone", r.p("telephone"));
            return ok(obj("articleList", m == null ? newestFirst(s.data.getAsJsonArray("articles")) : newest(s, "articles", "masterId", s(m, "id"))));
        });
        s.on("GET", "/app/goodMaster/newsDetail", r -> {
            JsonObject a = article(s, r.p("id"));
            a.addProperty("readcount", String.valueOf((int) n(a, "readcount") + 1));
            User u = r.user();
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : newest(s, "articleComments", "articleid", s(a, "id"))) {
                boolean liked = u != null && c.has("likedBy") && c.getAsJsonArray("likedBy").contains(new JsonPrimitive(u.id));
                comments.add(obj("id", s(c, "id"), "leavname", s(c, "leavname"), "content", s(c, "content"),
                        "islike", String.valueOf(likes(c)), "islikeStatus", liked ? "1" : "0", "createtime", s(c, "createtime")));
            }
            return ok(obj("article", a, "comments", comments));
        });
        s.on("POST", "/app/goodMaster/newsComment", r -> {
            User u = r.need();
            article(s, r.p("articleid"));
            check(!r.p("content").isEmpty(), "请输入评论内容");
            s.data.getAsJsonArray("articleComments").add(obj("id", s.id("AC"), "articleid", r.p("articleid"), "userId", u.id,
                    "leavname", r.p("commentorname").isEmpty() ? u.nickname() : r.p("commentorname"), "headImg", r.p("headImageUrl"),
                    "content", r.p("content"), "likes", 0, "createtime", now()));
            return ok(null, "评论成功");
        });
        // islike "add" likes the comment, anything else takes the like back.
        s.on("POST", "/app/goodMaster/commentLike", r -> {
            User u = r.need();
            JsonObject c = s.find("articleComments", "id", r.p("commentid"));
            check(c != null, "评论不存在");
            if (!c.has("likedBy")) {
                c.add("likedBy", new JsonArray());
            }
            JsonArray by = c.getAsJsonArray("likedBy");
            JsonPrimitive me = new JsonPrimitive(u.id);
            by.remove(me);
            if ("add".equals(r.p("islike"))) {
                by.add(me);
            }
            return ok(obj("islike", likes(c)));
        });
        s.on("POST", "/app/goodMaster/comment", r -> {
            User u = r.need();
            JsonObject m = master(s, r.p("masterId"));
            check(!r.p("content").isEmpty(), "请输入评价内容");
            check(r.real("grade") >= 1 && r.real("grade") <= 5, "请选择评分");
            s.data.getAsJsonArray("masterComments").add(obj("id", s.id("MC"), "masterId", s(m, "id"), "userId", u.id,
                    "commentname", u.nickname(), "content", r.p("content"), "grade", r.p("grade"), "createtime", now()));
            double sum = 0;
            List<JsonObject> all = newest(s, "masterComments", "masterId", s(m, "id"));
            for (JsonObject c : all) {
                sum += n(c, "grade");
            }
            m.addProperty("commentgrade", String.format(Locale.US, "%.1f", sum / all.size()));
            return ok(null, "评价成功");
        });
        s.on("GET", "/app/goodMaster/mine", r -> {
            User u = r.need();
            return ok(obj("userCommentList", masterComments(s, "userId", u.id), "userArticleCommentList", articleComments(s, "userId", u.id)));
        });
        // A master's own page: the comments on the master and on the master's articles.
        s.on("GET", "/app/goodMaster/commentAndMsg", r -> {
            JsonObject m = master(s, r.p("id"));
            check(s(m, "mobilephone").equals(r.need().mobile), "无权查看");
            List<JsonObject> onArticles = new ArrayList<>();
            for (JsonObject a : newest(s, "articles", "masterId", s(m, "id"))) {
                onArticles.addAll(articleComments(s, "articleid", s(a, "id")));
            }
            return ok(obj("userCommentList", masterComments(s, "masterId", s(m, "id")), "userArticleCommentList", onArticles));
        });
        s.on("POST", "/app/user/rongIMToken", r -> {
            User u = r.need();
            // This made-up string is not a token issued by RongCloud's server API, which the real
            // IM connect requires.
            return ok(obj("token", Base64.getEncoder().encodeToString(("im:" + u.id + ":" + u.mobile).getBytes("UTF-8"))));
        });
    }

    private static JsonObject car(User u, String vin) {
        JsonObject car = find(u.list("cars"), "vin", vin);
        check(car != null, "车辆不存在");
        return car;
    }

    private static List<JsonObject> trips(User u, String vin, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(u.list("trips"))) {
            if (vin.equals(s(t, "vin")) && s(t, "date").startsWith(day)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The violations of the user's car with this plate, whose engine number must match. */
    private static List<JsonObject> violations(User u, String plate, String engineNumber) {
        JsonObject car = find(u.list("cars"), "licenseNumber", plate);
        check(car != null && s(car, "engineNumber").equalsIgnoreCase(engineNumber), "车辆信息有误，请核对后查询");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list(u.list("violations"))) {
            if (plate.equals(s(v, "plate"))) {
                out.add(v);
            }
        }
        return out;
    }

    private static JsonObject master(StandInServer s, String id) {
        JsonObject m = s.find("masters", "id", id);
        check(m != null, "师傅不存在");
        return m;
    }

    private static JsonObject article(StandInServer s, String id) {
        JsonObject a = s.find("articles", "id", id);
        check(a != null, "文章不存在");
        return a;
    }

    private static int likes(JsonObject c) {
        return (int) n(c, "likes") + (c.has("likedBy") ? c.getAsJsonArray("likedBy").size() : 0);
    }

    /** Items of a data list whose field has the value, newest first. */
    private static List<JsonObject> newest(StandInServer s, String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(s.data.getAsJsonArray(key))) {
            if (value.equals(s(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> masterComments(StandInServer s, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newest(s, "masterComments", field, value)) {
            JsonObject m = s.find("masters", "id", s(c, "masterId"));
            out.add(obj("goodmasterid", s(m, "id"), "goodmastername", s(m, "name"), "brands", s(m, "brands"), "spare2", s(m, "spare2"),
                    "commentname", s(c, "commentname"), "content", s(c, "content"), "grade", s(c, "grade"), "createtime", s(c, "createtime")));
        }
        return out;
    }

    private static List<JsonObject> articleComments(StandInServer s, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newest(s, "articleComments", field, value)) {
            out.add(obj("articleid", s(c, "articleid"), "title", s(s.find("articles", "id", s(c, "articleid")), "title"),
                    "leavname", s(c, "leavname"), "content", s(c, "content"), "islike", String.valueOf(likes(c)),
                    "createtime", s(c, "createtime")));
        }
        return out;
    }
}
