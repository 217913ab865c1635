// Stand-in backend for the app (replaces the real server): JDK HttpServer + Gson, in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE = 20;

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    static class Fail extends Exception {
        Fail(String message) {
            super(message);
        }
    }

    static class Req {
        final Map<String, String> q = new HashMap<>();
        byte[] raw;
        String contentType;
        User user;

        String s(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        Long l(String k) {
            String v = s(k);
            return v == null ? null : Long.valueOf(v);
        }

        long l(String k, long def) {
            Long v = l(k);
            return v == null ? def : v;
        }

        JsonElement json() {
            return raw.length == 0 ? new JsonObject() : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        }
    }

    static class User {
        long userId;
        String phone, password, wxId, nickname, avatar, sign, aesEncryptCheck;
        Integer sex, birthday;
        final Map<String, Long> endDates = new LinkedHashMap<>();
    }

    private final HttpServer mHttp;
    private final Map<String, Handler> mRoutes = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    private long mIds = 1000, mLastTime;
    int maxClientVersion;
    final UserApi userApi;
    final CoinApi coinApi;
    final GoalApi goalApi;
    final CircleApi circleApi;

    private StubServer(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::serve);
        userApi = new UserApi(this);
        coinApi = new CoinApi(this);
        goalApi = new GoalApi(this);
        circleApi = new CircleApi(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.mHttp.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(Integer.parseInt(args[0]));
        System.out.println("stub server on http://127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    public void stop() {
        mHttp.stop(0);
    }

    /** Test helper: an account with this phone and password, as a registration would leave it. */
    public synchronized void addAccount(String phone, String password) {
        if (userApi.find(phone) == null) {
            User u = userApi.newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.phone = phone;
            u.password = password;
        }
    }

    /** Test helper: every token of that account stops being valid, as when it expires. */
    public synchronized void expireTokens(String phone) {
        User u = userApi.find(phone);
        tokens.values().removeIf(t -> t == u);
    }

    /** Test helper: the last SMS code "sent" to a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return userApi.smsCodes.get(phone);
    }

    /** Test helper: sets a user's paid end date (ms) for a sub-system code such as "34coins" or "goal". */
    public synchronized void setSubSystemEndDate(String phone, String subSystemCode, long endDate) {
        userApi.byPhone(phone).endDates.put(subSystemCode, endDate);
    }

    /** Test helper: completes the user's newest unpaid order, granting its months; answers its order number or null. */
    public synchronized String completePayment(String phone) {
        return userApi.completePayment(userApi.byPhone(phone));
    }

    /**
     * Test helper: rows as another device's sync leaves them: a coin with this text on coinDate, a
     * goal folder, and a goal with one step, all named with it; encrypt marks the text as ciphertext.
     */
    public synchronized void addRows(String phone, int coinDate, String text, boolean encrypt) {
        User u = userApi.byPhone(phone);
        coinApi.addCoin(u, coinDate, text, encrypt);
        goalApi.addGoal(u, text, encrypt);
    }

    /** Test helper: the account's AES check, as another device that set a key leaves it. */
    public synchronized void setAesEncryptCheck(String phone, String check) {
        userApi.byPhone(phone).aesEncryptCheck = check;
    }

    /** Test helper: the account's AES check and stored coins, goal folders and goals, as JSON. */
    public synchronized String rows(String phone) {
        User u = userApi.byPhone(phone);
        return GSON.toJson(map("aesEncryptCheck", u.aesEncryptCheck, "coins", coinApi.days(u).values().stream().map(d -> d.coins).toArray(),
                "goals", goalApi.rows(u)));
    }

    /** Test helper: "another device": calls a route as that account with query pairs (name, value, ...); answers its data. */
    public synchronized Object callAs(String phone, String path, String... query) throws Exception {
        Req r = new Req();
        r.raw = new byte[0];
        r.user = userApi.byPhone(phone);
        for (int i = 0; i < query.length; i += 2) {
            r.q.put(query[i], query[i + 1]);
        }
        return mRoutes.get("/" + path).handle(r);
    }

    /** Test helper: another device syncs a day's coins (a JSON array of coins) to the server. */
    public synchronized void putCoins(String phone, int coinDate, String coinsJson) {
        coinApi.put(userApi.byPhone(phone), coinDate, JsonParser.parseString(coinsJson).getAsJsonArray());
    }

    /** Test helper: the server's copy of a day (coins, summary, topTaskList, version) as JSON. */
    public synchronized String coinDay(String phone, int coinDate) {
        return GSON.toJson(coinApi.view(userApi.byPhone(phone), coinDate));
    }

    /** Test helper: a goal (JSON object) made on another device. */
    public synchronized void addGoal(String phone, String goalJson) {
        goalApi.add(userApi.byPhone(phone), JsonParser.parseString(goalJson).getAsJsonObject());
    }

    /** Test helper: how many goal syncs the server has handled for that account. */
    public synchronized int goalSyncs(String phone) {
        return goalApi.mSyncs.getOrDefault(userApi.byPhone(phone).userId, 0);
    }

    /** Test helper: names of the goals the server holds for that account, deleted ones excluded. */
    public synchronized List<String> goalNames(String phone) {
        return goalApi.names(userApi.byPhone(phone));
    }

    /** Test helper: a goal folder made on another device (the app itself no longer makes folders). */
    public synchronized long addGoalFolder(String phone, String name) {
        return goalApi.addFolder(userApi.byPhone(phone), name);
    }

    /** Test helper: another device synced this top-3 for the date (yyyyMMdd). */
    public synchronized void putTop3(String phone, int date, String... steps) throws Exception {
        coinApi.putTop3(userApi.byPhone(phone), date, steps);
    }

    void route(String path, Handler handler) {
        mRoutes.put("/" + path, handler);
    }

    long nextId() {
        return ++mIds;
    }

    long now() {
        return mLastTime = Math.max(mLastTime + 1, System.currentTimeMillis());
    }

    /** Test helper: serves the bytes as an uploaded image and returns its address. */
    public synchronized String putImage(String name, byte[] bytes) {
        images.put("/img/" + name, bytes);
        return imageUrl("/img/" + name);
    }

    String imageUrl(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            byte[] img;
            synchronized (this) {
                img = images.get(path);
            }
            send(ex, img == null ? 404 : 200, img == null ? new byte[0] : img, "image/jpeg");
            return;
        }
        Req r = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                r.q.merge(k, v, (a, b) -> a + "," + b);
            }
        }
        r.raw = ex.getRequestBody().readAllBytes();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> res = new LinkedHashMap<>();
        synchronized (this) {
            Handler h = mRoutes.get(path);
            if (path.contains("/custom/")) {
                r.user = r.s("access_token") == null ? null : tokens.get(r.s("access_token"));
                if (r.user == null) {
                    send(ex, 401, "{\"status\":401,\"message\":\"未登录或登录已过期\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                    return;
                }
            }
            try {
                if (r.s("version") != null) {
                    maxClientVersion = Math.max(maxClientVersion, Integer.parseInt(r.s("version")));
                }
                if (h == null) {
                    throw new Fail("接口不存在：" + path);
                }
                Object data = h.handle(r);
                res.put("status", 200);
                res.put("message", "操作成功");
                res.put("data", data);
            } catch (Fail f) {
                res.put("status", 400);
                res.put("message", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                res.put("status", 500);
                res.put("message", "服务器错误：" + e);
            }
        }
        send(ex, 200, GSON.toJson(res).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> listData(List<?> list, long maxId, boolean canLoadMore) {
        return map("list", list, "maxId", maxId, "canLoadMore", canLoadMore);
    }

    /** Cursor paging by id: descending takes ids below the cursor (0 or null = from the top), ascending ids above it. */
    static <T> Map<String, Object> page(List<T> all, Function<T, Long> id, Long cursor, boolean desc, Function<T, Object> view) {
        long c = cursor == null || cursor == 0 ? (desc ? Long.MAX_VALUE : 0) : cursor;
        List<T> rest = new ArrayList<>();
        for (T t : all) {
            if (desc ? id.apply(t) < c : id.apply(t) > c) {
                rest.add(t);
            }
        }
        Comparator<T> order = Comparator.comparing(id);
        rest.sort(desc ? order.reversed() : order);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < rest.size() && i < PAGE; i++) {
            list.add(view.apply(rest.get(i)));
        }
        long maxId = list.isEmpty() ? (cursor == null ? 0 : cursor) : id.apply(rest.get(list.size() - 1));
        return listData(list, maxId, rest.size() > PAGE);
    }

    static JsonObject obj(JsonElement e, String key) {
        JsonElement v = e == null || !e.isJsonObject() ? null : e.getAsJsonObject().get(key);
        return v == null || !v.isJsonObject() ? null : v.getAsJsonObject();
    }

    static JsonArray arr(JsonElement e, String key) {
        JsonElement v = e == null || !e.isJsonObject() ? null : e.getAsJsonObject().get(key);
        return v == null || !v.isJsonArray() ? null : v.getAsJsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }
}
