// Stand-in for the app's servers: the main server (/app/), the sign-in server (/auth/), the market
// server (/market/) and the loan server (/v2_api/), on one JDK HTTP server at 127.0.0.1. Its data
// lives in memory, loaded at start from stubs/server/data.json (system property lanletor.server.data
// names another file); pictures under /img/ and /upload/ are small solid-colour PNGs. The routes are
// split by area (HomeRoutes, GoodCarRoutes, ServiceRoutes, CarLifeRoutes, LoanRoutes, MineRoutes).
// Run: main [port] (default 8090). Tests: start(0), getPort(), lastSmsCode(mobile), setPaid(orderNo).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer {

    /** A route answers a request with an object sent as JSON, a byte[] PNG, an Html page, or null (404). */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A refusal sent as the wrapper {repCode, repMsg, data}. */
    static class Refused extends RuntimeException {
        final int code;
        final Object data;

        Refused(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static class Html {
        final String text;

        Html(String title, String body) {
            text = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3>" + body + "</body></html>";
        }
    }

    /** A signed-in user: id, mobile and what the user holds (lists by kind, from data.json's newUser). */
    static class User {
        final String id, mobile;
        final JsonObject d;

        User(String id, String mobile, JsonObject d) {
            this.id = id;
            this.mobile = mobile;
            this.d = d;
        }

        JsonArray list(String kind) {
            if (!d.has(kind)) {
                d.add(kind, new JsonArray());
            }
            return d.getAsJsonArray(kind);
        }

        String nickname() {
            return "车主" + mobile.substring(mobile.length() - 4);
        }
    }

    static final Gson GSON = new Gson();
    static final int TOKEN_EXPIRED = 10006;
    private static volatile StandInServer current;

    final JsonObject data;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonObject> payments = new HashMap<>();
    final Map<String, JsonObject> bindings = new HashMap<>();
    final List<String> carAppTokens = new ArrayList<>();
    final String publicKey;
    final String carAppSecret = token().substring(0, 24);
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer http;
    private int lastId = 1000;

    private StandInServer(int port) throws Exception {
        String file = System.getProperty("lanletor.server.data", "stubs/server/data.json");
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(1024);
        publicKey = Base64.getEncoder().encodeToString(keys.generateKeyPair().getPublic().getEncoded());
        HomeRoutes.register(this);
        GoodCarRoutes.register(this);
        ServiceRoutes.register(this);
        CarLifeRoutes.register(this);
        LoanRoutes.register(this);
        MineRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port); the static test methods act on it. */
    public static StandInServer start(int port) throws Exception {
        StandInServer server = new StandInServer(port);
        current = server;
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + server.getPort()
                + " (point the app at it with -Dlanletor.server=http://127.0.0.1:" + server.getPort() + ")");
    }

    /** The last SMS code sent to this mobile (sign-in or card binding), null when none is pending. */
    public static String lastSmsCode(String mobile) {
        StandInServer s = current;
        synchronized (s) {
            return s.smsCodes.get(mobile);
        }
    }

    /**
     * The billing service's confirmation, which only a test may give: marks a car order (orderNo) or a
     * service order (id or out trade no) paid. No HTTP path does this.
     */
    public static boolean setPaid(String orderNo) {
        StandInServer s = current;
        synchronized (s) {
            return GoodCarRoutes.paid(s, orderNo) || ServiceRoutes.paid(s, orderNo);
        }
    }

    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(this, ex);
            Route route = routes.get(r.method + " " + r.path);
            Object res;
            try {
                synchronized (this) {
                    res = route != null ? route.handle(r) : r.path.matches("/(img|upload)/.+") ? image(r.path.substring(r.path.indexOf('/', 1) + 1)) : null;
                }
            } catch (Refused e) {
                res = answer(e.code, e.getMessage(), e.data);
            } catch (NumberFormatException e) {
                res = fail(10001, "参数错误");
            }
            if (res == null) {
                status = 404;
                type = "text/plain";
                out = ("no route: " + r.method + " " + r.path).getBytes(StandardCharsets.UTF_8);
            } else if (res instanceof byte[]) {
                type = "image/png";
                out = (byte[]) res;
            } else if (res instanceof Html) {
                type = "text/html; charset=utf-8";
                out = ((Html) res).text.getBytes(StandardCharsets.UTF_8);
            } else {
                String base = "http://" + (r.headers.getFirst("Host") != null ? r.headers.getFirst("Host") : "127.0.0.1:" + getPort());
                out = GSON.toJson(res).replace("\"/img/", "\"" + base + "/img/").replace(",/img/", "," + base + "/img/")
                        .replace("\"/page/", "\"" + base + "/page/").getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** An uploaded picture, or a solid-colour PNG whose colour comes from the name. */
    byte[] image(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        int w = 96, h = 64;
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, 0x505050 | name.hashCode() & 0xafafaf);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** Keeps an uploaded picture; returns its path (relative, as the app's image helpers prefix it). */
    String upload(byte[] bytes) {
        String name = "up-" + id("") + ".png";
        uploads.put(name, bytes);
        return "img/" + name;
    }

    /** Base64 pictures joined with "," (the app's imgStr) kept as uploads; their paths joined with ",". */
    String uploadAll(String imgStr) {
        List<String> paths = new ArrayList<>();
        for (String one : imgStr.split(",")) {
            if (!one.trim().isEmpty()) {
                paths.add(upload(Base64.getMimeDecoder().decode(one.trim())));
            }
        }
        return String.join(",", paths);
    }

    /** The user with this mobile, made from data.json's newUser at first sign-in. */
    User user(String mobile) {
        User u = users.get(mobile);
        if (u == null) {
            u = new User(id(""), mobile, data.getAsJsonObject("newUser").deepCopy());
            for (Map.Entry<String, JsonElement> kind : u.d.entrySet()) {
                if (kind.getValue().isJsonArray()) {
                    for (JsonObject o : list(kind.getValue().getAsJsonArray())) {
                        if (o.has("daysAgo")) {
                            o.addProperty("date", time(-o.get("daysAgo").getAsLong() * 86400000L));
                        }
                    }
                }
            }
            users.put(mobile, u);
            MineRoutes.seed(this, u);
            ServiceRoutes.seed(this, u);
            GoodCarRoutes.seed(this, u);
        }
        return u;
    }

    String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
        return code;
    }

    String id(String prefix) {
        return prefix + (++lastId);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    List<JsonObject> list(String key) {
        return list(data.getAsJsonArray(key));
    }

    JsonObject find(String key, String field, String value) {
        return find(data.getAsJsonArray(key), field, value);
    }

    /** The request: method, path, query/form/JSON/multipart parameters, uploaded files, the user. */
    static class Req {
        final StandInServer srv;
        final String method, path;
        final Headers headers;
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(StandInServer srv, HttpExchange ex) throws IOException {
            this.srv = srv;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            headers = ex.getRequestHeaders();
            form(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            byte[] body = buf.toByteArray();
            String type = String.valueOf(headers.getFirst("Content-Type"));
            if (type.startsWith("application/json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            add(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void add(String key, String value) {
            if (!params.containsKey(key)) {
                params.put(key, new ArrayList<String>());
            }
            params.get(key).add(value);
        }

        private void form(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                add(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) {
                    continue;
                }
                byte[] bytes = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        /** The parameter, trimmed; "" when absent. */
        String p(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? "" : v.get(0).trim();
        }

        List<String> all(String key) {
            List<String> v = params.get(key);
            return v == null ? Collections.<String>emptyList() : v;
        }

        int num(String key, int def) {
            double v = real(key);
            return Double.isNaN(v) ? def : (int) v;
        }

        /** The parameter as a number; NaN when absent or not a number. */
        double real(String key) {
            try {
                return Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        /** The signed-in user of the main server (Authorization: Bearer token), or null. */
        User user() {
            String auth = headers.getFirst("Authorization");
            return auth != null && auth.startsWith("Bearer ") ? srv.tokens.get(auth.substring(7).trim()) : null;
        }

        /** The signed-in user; without one the call gets the servers' "token expired" answer. */
        User need() {
            User u = user();
            if (u == null) {
                throw new Refused(TOKEN_EXPIRED, "登录已失效，请重新登录", null);
            }
            return u;
        }
    }

    // ---- helpers shared by the routes ----

    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("repCode", code);
        m.put("repMsg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return answer(10000, "操作成功", data);
    }

    static Map<String, Object> ok(Object data, String msg) {
        return answer(10000, msg, data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return answer(code, msg, null);
    }

    static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Refused(10001, msg, null);
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** The field as a string; "" when the object or the field is missing. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double n(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static List<JsonObject> newestFirst(JsonArray a) {
        List<JsonObject> l = list(a);
        Collections.reverse(l);
        return l;
    }

    static JsonObject find(JsonArray a, String field, String value) {
        for (JsonObject o : list(a)) {
            if (value.equals(s(o, field))) {
                return o;
            }
        }
        return null;
    }

    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String key : drop) {
            c.remove(key);
        }
        return c;
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int size = Math.max(1, pageSize), from = (Math.max(1, pageNum) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> page(List<T> all, Req r) {
        return page(all, r.num("pageNum", 1), r.num("pageSize", 10));
    }

    /** Great-circle distance in km (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Now plus an offset, as "yyyy-MM-dd HH:mm:ss". */
    static String time(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    static String now() {
        return time(0);
    }
}
