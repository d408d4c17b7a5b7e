// Stand-in for the app's servers (see StandInServer): the home page (banners, product tabs),
// products, and the news with their pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.*;

final class HomeRoutes {

    static void register(final StandInServer s) {
        s.on("GET", "/app/index/data", r -> ok(obj("bannerVOList", s.data.get("banners"), "tabProductClassifyList", s.data.get("tabs"))));
        s.on("GET", "/app/product/list", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : s.list("products")) {
                if (s(p, "name").contains(r.p("name")) && (r.p("levelOneId").isEmpty() || r.p("levelOneId").equals(s(p, "levelOneId")))) {
                    found.add(p);
                }
            }
            return ok(obj("list", page(found, r)));
        });
        // A page of the news, newest first, in groups by day.
        s.on("GET", "/app/news/list", r -> {
            List<JsonObject> all = s.list("news");
            all.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject n : page(all, r)) {
                String day = s(n, "createTime").substring(0, 10);
                if (!days.containsKey(day)) {
                    days.put(day, new JsonArray());
                }
                days.get(day).add(news(n));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                out.add(obj("materialCreateTime", day.getKey(), "materialList", day.getValue()));
            }
            return ok(out);
        });
        s.on("GET", "/app/news/detail", r -> {
            JsonObject n = item(s, r.p("id"));
            n.addProperty("pageViews", String.valueOf((int) n(n, "pageViews") + 1));
            return ok(news(n));
        });
        s.on("POST", "/app/news/shareSuccess", r -> {
            JsonObject n = item(s, r.p("id"));
            n.addProperty("shareCount", (int) n(n, "shareCount") + 1);
            return ok(null, "分享成功");
        });
        s.on("GET", "/page/news", r -> {
            JsonObject n = item(s, r.p("id"));
            return new Html(s(n, "title"), "<p>" + s(n, "createTime") + "</p><p>" + s(n, "digest") + "</p><img src=\"/img/news-"
                    + s(n, "id") + "-body.png\" width=\"100%\">");
        });
    }

    private static JsonObject item(StandInServer s, String id) {
        JsonObject n = s.find("news", "id", id);
        check(n != null, "资讯不存在");
        return n;
    }

    private static JsonObject news(JsonObject n) {
        JsonObject c = copy(n, "shareCount");
        c.addProperty("url", "/page/news?id=" + s(n, "id"));
        c.addProperty("materialCreateTime", s(n, "createTime").substring(0, 10));
        return c;
    }
}
