// Stand-in backend: coins per user and date with versions, statistics, templates, images, categories, AES coins.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import static stubserver.StubServer.map;

class CoinApi {

    static final int TEMPLATE_DATE = 1000000;

    static class Day {
        int date;
        long version;
        JsonArray coins = new JsonArray();
        JsonObject summary;
        JsonArray top;
        List<String> images = new ArrayList<>();
    }

    private final StubServer s;
    private final JsonArray mSeed;
    private final Map<Long, TreeMap<Integer, Day>> mDays = new HashMap<>();
    private final Map<Long, Long> mVersions = new HashMap<>();
    private final Map<Long, List<JsonObject>> mCategories = new HashMap<>();

    CoinApi(StubServer server) {
        s = server;
        mSeed = JsonParser.parseReader(new InputStreamReader(
                Objects.requireNonNull(CoinApi.class.getResourceAsStream("categories.json"), "stubserver/categories.json not on the classpath"),
                StandardCharsets.UTF_8)).getAsJsonArray();
        s.route("coin/api/custom/syncAndAttach", r -> {
            Day day = day(r.user, (int) r.l("coinDate", 0));
            JsonElement body = r.json();
            boolean conflict = r.l("baseVersion", 0) != day.version;
            if (!conflict) {
                store(r.user, day, StubServer.arr(body, "coins"));
                day.summary = StubServer.obj(body, "summary") != null ? StubServer.obj(body, "summary") : day.summary;
                day.top = StubServer.arr(body, "topTaskList") != null ? StubServer.arr(body, "topTaskList") : day.top;
            }
            return map("coinDate", day.date, "list", day.coins, "version", day.version, "hasConflict", conflict);
        });
        s.route("coin/api/custom/getCoinDetail", r -> {
            Day day = day(r.user, (int) r.l("coinDate", 0));
            return map("coinDate", day.date, "list", day.coins, "version", day.version, "hasConflict", false);
        });
        s.route("coin/api/custom/getCoinDetailAndAttach", r -> {
            Day day = day(r.user, (int) r.l("coinDate", 0));
            return map("list", day.coins, "images", day.images, "summary", day.summary, "topTaskList", day.top, "version", day.version);
        });
        s.route("coin/syncData/custom/getCoinNewVersion", r -> {
            long maxVersion = StubServer.num(r.json().getAsJsonObject(), "maxVersion");
            List<Day> newer = new ArrayList<>();
            for (Day day : days(r.user).values()) {
                if (day.version > maxVersion && day.date != TEMPLATE_DATE) {
                    newer.add(day);
                }
            }
            newer.sort(Comparator.comparingLong(d -> d.version));
            List<Object> list = new ArrayList<>();
            newer.forEach(d -> list.add(map("coinDate", d.date, "version", d.version)));
            return StubServer.listData(list, newer.isEmpty() ? maxVersion : newer.get(newer.size() - 1).version, false);
        });
        s.route("coin/api/custom/countCoin", r -> {
            List<Object> list = new ArrayList<>();
            for (Day day : days(r.user).subMap((int) r.l("startDate", 0), true, (int) r.l("endDate", 0), true).values()) {
                List<Object> coins = new ArrayList<>();
                for (JsonElement e : day.coins) {
                    JsonObject c = e.getAsJsonObject();
                    JsonArray ids = StubServer.arr(c, "categoryIds");
                    if (ids == null || ids.size() == 0) {
                        ids = new JsonArray();
                        ids.add(StubServer.num(c, "categoryId"));
                    }
                    for (JsonElement id : ids) {
                        coins.add(map("categoryId", id.getAsLong(), "minutes", StubServer.num(c, "minutes"),
                                "think", StubServer.str(c, "think"), "content", StubServer.str(c, "content"), "encrypt", StubServer.bool(c, "encrypt")));
                    }
                }
                if (!coins.isEmpty()) {
                    list.add(map("coinDate", day.date, "coins", coins));
                }
            }
            return StubServer.listData(list, 0, false);
        });
        s.route("coin/api/custom/saveImages", r -> {
            Day day = day(r.user, (int) r.l("coinDate", 0));
            // The posted URLs are the images the user removed; the day gains the uploads made
            // since the last save, and only those new URLs are returned.
            for (Map.Entry<String, JsonElement> e : r.json().getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    e.getValue().getAsJsonArray().forEach(url -> day.images.remove(url.getAsString()));
                }
            }
            List<String> uploads = s.circleApi.takeUploads(r.user, "coin");
            day.images.addAll(uploads);
            day.version = nextVersion(r.user);
            return map("imageUrls", uploads);
        });
        s.route("coin/api/custom/getGoalCoins", r -> {
            long goalId = r.l("goalId", 0);
            List<JsonObject> coins = new ArrayList<>();
            for (Day day : days(r.user).descendingMap().values()) {
                List<JsonObject> dayCoins = new ArrayList<>();
                for (JsonElement e : day.coins) {
                    if (day.date != TEMPLATE_DATE && StubServer.num(e.getAsJsonObject(), "goalId") == goalId) {
                        dayCoins.add(e.getAsJsonObject());
                    }
                }
                dayCoins.sort(Comparator.comparingLong(c -> -StubServer.num(c, "startTime")));
                coins.addAll(dayCoins);
            }
            int from = (int) r.l("maxId", 0);
            int to = Math.min(coins.size(), from + StubServer.PAGE);
            return map("list", coins.subList(Math.min(from, to), to), "maxId", String.valueOf(to), "canLoadMore", to < coins.size());
        });
        s.route("coin/api/custom/syncTemplate", r -> {
            Day day = day(r.user, TEMPLATE_DATE);
            store(r.user, day, r.json().getAsJsonArray());
            return map("list", day.coins, "canLoadMore", false);
        });
        s.route("coin/goal/custom/getGoalTop3", r -> {
            List<Day> days = new ArrayList<>();
            for (Day day : days(r.user).values()) {
                if (day.top != null && day.top.size() > 0) {
                    days.add(day);
                }
            }
            return StubServer.page(days, d -> (long) d.date, r.l("maxId"), true, d -> map("date", d.date, "steps", d.top));
        });
        s.route("coin/aes/custom/coins", r -> {
            List<Object> list = new ArrayList<>();
            plaintext(r.user).forEach(c -> list.add(map("id", StubServer.num(c, "id"), "content", StubServer.str(c, "content"))));
            return StubServer.listData(list, 0, false);
        });
        s.route("coin/aes/custom/encryptCoins", r -> {
            JsonArray sent = StubServer.arr(r.json(), "coins");
            for (JsonObject c : plaintext(r.user)) {
                for (int i = 0; sent != null && i < sent.size(); i++) {
                    if (StubServer.num(sent.get(i).getAsJsonObject(), "id") == StubServer.num(c, "id")) {
                        c.addProperty("content", StubServer.str(sent.get(i).getAsJsonObject(), "content"));
                        c.addProperty("encrypt", true);
                    }
                }
            }
            for (Day day : days(r.user).values()) {
                day.version = nextVersion(r.user);
            }
            return null;
        });
        s.route("coin/api/custom/getCategories", r -> categories(r.user));
        s.route("coin/api/custom/resetCategory", r -> {
            JsonObject c = category(r.user, r.l("parentId", -1));
            if (c.get("parentDescription") == null) {
                c.add("parentDescription", c.get("description"));
            }
            c.addProperty("description", r.s("description"));
            long color = r.l("color", 0);
            if (color > 0) {
                c.addProperty("alpha", color >> 24);
                c.addProperty("color", color & 0xFFFFFFL);
            }
            c.addProperty("status", 0);
            return null;
        });
        s.route("coin/api/custom/deleteResetCategory", r -> {
            JsonObject c = category(r.user, r.l("parentId", -1));
            for (JsonElement e : mSeed) {
                if (StubServer.num(e.getAsJsonObject(), "id") == StubServer.num(c, "id")) {
                    JsonObject seed = seed(e.getAsJsonObject());
                    seed.add("sort", c.get("sort"));
                    mCategories.get(r.user.userId).replaceAll(o -> o == c ? seed : o);
                }
            }
            return categories(r.user);
        });
        s.route("coin/api/custom/toTopCategory", r -> {
            JsonObject c = category(r.user, r.l("parentId", -1));
            long min = 0;
            for (JsonObject o : mCategories.get(r.user.userId)) {
                min = Math.min(min, StubServer.num(o, "sort"));
            }
            c.addProperty("sort", min - 1);
            return categories(r.user);
        });
    }

    void addCoin(StubServer.User u, int date, String content, boolean encrypt) {
        JsonObject c = new JsonObject();
        c.addProperty("startTime", 900);
        c.addProperty("endTime", 930);
        c.addProperty("minutes", 30);
        c.addProperty("categoryId", 1);
        c.addProperty("content", content);
        c.addProperty("encrypt", encrypt);
        c.addProperty("status", 0);
        Day day = days(u).computeIfAbsent(date, k -> new Day());
        day.date = date;
        day.coins.add(c);
        store(u, day, day.coins);
    }

    /** Test helper (another device): the day's top-3 steps as that device synced them, plaintext. */
    void putTop3(StubServer.User u, int date, String... steps) throws StubServer.Fail {
        JsonArray top = new JsonArray();
        for (String step : steps) {
            JsonObject o = new JsonObject();
            o.addProperty("content", step);
            top.add(o);
        }
        day(u, date).top = top;
    }

    TreeMap<Integer, Day> days(StubServer.User u) {
        return mDays.computeIfAbsent(u.userId, k -> new TreeMap<>());
    }

    private Day day(StubServer.User u, int date) throws StubServer.Fail {
        if (date <= 0) {
            throw new StubServer.Fail("日期错误");
        }
        return days(u).computeIfAbsent(date, k -> {
            Day d = new Day();
            d.date = k;
            return d;
        });
    }

    private long nextVersion(StubServer.User u) {
        return mVersions.merge(u.userId, 1L, Long::sum);
    }

    private void store(StubServer.User u, Day day, JsonArray coins) {
        day.coins = coins == null ? new JsonArray() : coins;
        for (JsonElement e : day.coins) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("id", s.nextId());
            c.addProperty("userId", u.userId);
            c.addProperty("coinDate", day.date);
        }
        day.version = nextVersion(u);
    }

    private List<JsonObject> plaintext(StubServer.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Day day : days(u).values()) {
            for (JsonElement e : day.coins) {
                JsonObject c = e.getAsJsonObject();
                String content = StubServer.str(c, "content");
                if (!StubServer.bool(c, "encrypt") && content != null && !content.isEmpty()) {
                    list.add(c);
                }
            }
        }
        return list;
    }

    void put(StubServer.User u, int date, JsonArray coins) {
        try {
            store(u, day(u, date), coins);
        } catch (StubServer.Fail f) {
            throw new IllegalArgumentException(f.getMessage());
        }
    }

    Map<String, Object> view(StubServer.User u, int date) {
        Day d = days(u).get(date);
        return d == null ? map() : map("coins", d.coins, "summary", d.summary, "topTaskList", d.top, "version", d.version);
    }

    boolean hasPlaintext(StubServer.User u) {
        return !plaintext(u).isEmpty();
    }

    void forget(StubServer.User u) {
        mDays.remove(u.userId);
        mCategories.remove(u.userId);
    }

    private static JsonObject seed(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.addProperty("alpha", 0xFF);
        c.addProperty("status", 0);
        return c;
    }

    private Map<String, Object> categories(StubServer.User u) {
        List<JsonObject> list = mCategories.computeIfAbsent(u.userId, k -> {
            List<JsonObject> seeded = new ArrayList<>();
            mSeed.forEach(e -> seeded.add(seed(e.getAsJsonObject())));
            return seeded;
        });
        list.sort(Comparator.<JsonObject>comparingLong(c -> StubServer.num(c, "sort")).thenComparingLong(c -> StubServer.num(c, "id")));
        return StubServer.listData(list, 0, false);
    }

    private JsonObject category(StubServer.User u, long id) throws StubServer.Fail {
        categories(u);
        for (JsonObject c : mCategories.get(u.userId)) {
            if (StubServer.num(c, "id") == id) {
                return c;
            }
        }
        throw new StubServer.Fail("分类不存在");
    }
}
