// Stand-in backend: goals and folders synced by lastSyncTime, goal mappings, coin goals by type, AES goals/folders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.map;

class GoalApi {

    static class Rec {
        long id, t;
        JsonObject o;

        Rec(long id, long t, JsonObject o) {
            this.id = id;
            this.t = t;
            this.o = o;
        }
    }

    private final StubServer s;
    private final Map<Long, Map<Long, Rec>> mGoals = new HashMap<>();
    private final Map<Long, Map<Long, Rec>> mFolders = new HashMap<>();
    private final Map<Long, Map<String, Rec>> mMappings = new HashMap<>();
    private final Map<Long, Map<String, JsonArray>> mCoinGoals = new HashMap<>();
    /** Goal syncs handled per user id, for tests that wait for a client's sync to be over. */
    final Map<Long, Integer> mSyncs = new HashMap<>();

    GoalApi(StubServer server) {
        s = server;
        s.route("coin/goal/custom/getGoalData", r -> {
            List<Rec> goals = new ArrayList<>();
            for (Rec g : all(mGoals, r.user).values()) {
                if (StubServer.num(g.o, "status") >= 0) {
                    goals.add(g);
                }
            }
            return map("syncTime", s.now(),
                    "folders", StubServer.page(new ArrayList<>(all(mFolders, r.user).values()), f -> f.id, r.l("folderMaxId"), false, f -> f.o),
                    "goals", StubServer.page(goals, g -> g.id, r.l("goalMaxId"), false, g -> view(g, "goalId")));
        });
        s.route("coin/goal/custom/getGoalDetail", r -> {
            Rec g = all(mGoals, r.user).get(r.l("goalId", 0));
            if (g == null || StubServer.num(g.o, "status") < 0) {
                throw new StubServer.Fail("目标不存在");
            }
            return view(g, "goalId");
        });
        s.route("coin/goal/custom/sync", r -> {
            mSyncs.merge(r.user.userId, 1, Integer::sum);
            long now = s.now();
            long last = r.l("lastSyncTime", 0);
            Map<Long, Rec> goals = all(mGoals, r.user);
            Set<Long> touched = new HashSet<>();
            List<Object> add = new ArrayList<>();
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject body = e.getAsJsonObject().deepCopy();
                Long appId = body.has("appId") && !body.get("appId").isJsonNull() ? body.get("appId").getAsLong() : null;
                long serverId = StubServer.num(body, "serverId");
                body.remove("appId");
                body.remove("serverId");
                if (!goals.containsKey(serverId)) {
                    serverId = s.nextId();
                    add.add(map("appId", appId, "serverId", serverId));
                }
                goals.put(serverId, new Rec(serverId, now, body));
                touched.add(serverId);
            }
            List<Object> newGoals = new ArrayList<>();
            for (Rec g : goals.values()) {
                if (g.t > last && !touched.contains(g.id)) {
                    newGoals.add(view(g, "serverId"));
                }
            }
            List<Object> newFolders = new ArrayList<>();
            for (Rec f : all(mFolders, r.user).values()) {
                if (f.t > last) {
                    newFolders.add(f.o);
                }
            }
            return map("lastSyncTime", now, "add", add, "newGoalData", newGoals, "newFolderData", newFolders);
        });
        s.route("coin/goal/custom/deleteFolder", r -> {
            if (all(mFolders, r.user).remove(r.l("folderId", 0)) == null) {
                throw new StubServer.Fail("文件夹不存在");
            }
            return null;
        });
        s.route("coin/goalMapping/custom/syncMapping", r -> {
            long now = s.now();
            JsonObject dto = r.json().getAsJsonObject();
            Map<String, Rec> mappings = all(mMappings, r.user);
            for (String kind : new String[]{"goalMappings", "goalTagMappings"}) {
                JsonArray list = StubServer.arr(dto, kind);
                for (int i = 0; list != null && i < list.size(); i++) {
                    JsonObject m = list.get(i).getAsJsonObject();
                    String other = kind.equals("goalMappings") ? "parentGoalId" : "goalTagId";
                    mappings.put(kind + StubServer.num(m, "goalId") + "-" + StubServer.num(m, other), new Rec(0, now, m));
                }
            }
            return mappings(r.user, StubServer.num(dto, "lastSyncTime"), now);
        });
        s.route("coin/goalMapping/custom/getAllMapping", r -> mappings(r.user, -1, s.now()));
        s.route("coin/goal/custom/getCoinGoal", r -> map("list", coinGoals(r.user).getOrDefault(String.valueOf(r.s("type")), new JsonArray())));
        s.route("coin/goal/custom/syncCoinGoal", r -> {
            if (r.s("type") == null) {
                throw new StubServer.Fail("类型错误");
            }
            JsonArray list = r.json().getAsJsonArray();
            coinGoals(r.user).put(r.s("type"), list);
            return map("list", list);
        });
        s.route("coin/aes/custom/goals", r -> {
            List<Object> list = new ArrayList<>();
            for (Rec g : plaintext(mGoals, r.user)) {
                List<Object> steps = new ArrayList<>();
                JsonArray stored = StubServer.arr(g.o, "steps");
                if (stored != null) {
                    stored.forEach(st -> steps.add(map("content", StubServer.str(st.getAsJsonObject(), "content"))));
                }
                list.add(map("id", g.id, "name", StubServer.str(g.o, "name"), "steps", steps));
            }
            return StubServer.listData(list, 0, false);
        });
        s.route("coin/aes/custom/encryptGoals", r -> {
            for (JsonObject to : sent(r, "goals", mGoals)) {
                Rec g = all(mGoals, r.user).get(StubServer.num(to, "id"));
                encrypt(g, "name", StubServer.str(to, "name"));
                JsonArray steps = StubServer.arr(g.o, "steps");
                JsonArray sentSteps = StubServer.arr(to, "steps");
                for (int j = 0; steps != null && sentSteps != null && j < steps.size() && j < sentSteps.size(); j++) {
                    steps.get(j).getAsJsonObject().addProperty("content", StubServer.str(sentSteps.get(j).getAsJsonObject(), "content"));
                    steps.get(j).getAsJsonObject().addProperty("encrypt", true);
                }
            }
            return StubServer.listData(new ArrayList<>(), 0, false);
        });
        s.route("coin/aes/custom/goalFolders", r -> {
            List<Object> list = new ArrayList<>();
            plaintext(mFolders, r.user).forEach(f -> list.add(map("id", f.id, "name", StubServer.str(f.o, "name"))));
            return StubServer.listData(list, 0, false);
        });
        s.route("coin/aes/custom/encryptGoalFolders", r -> {
            for (JsonObject to : sent(r, "goalFolders", mFolders)) {
                encrypt(all(mFolders, r.user).get(StubServer.num(to, "id")), "name", StubServer.str(to, "name"));
            }
            return StubServer.listData(new ArrayList<>(), 0, false);
        });
    }

    void addGoal(StubServer.User u, String name, boolean encrypt) {
        long now = s.now(), folderId = s.nextId(), goalId = s.nextId();
        JsonObject folder = new JsonObject();
        folder.addProperty("folderId", folderId);
        folder.addProperty("name", name);
        folder.addProperty("encrypt", encrypt);
        all(mFolders, u).put(folderId, new Rec(folderId, now, folder));
        JsonObject step = new JsonObject();
        step.addProperty("content", name);
        step.addProperty("encrypt", encrypt);
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject goal = new JsonObject();
        goal.addProperty("folderId", folderId);
        goal.addProperty("name", name);
        goal.addProperty("encrypt", encrypt);
        goal.add("steps", steps);
        all(mGoals, u).put(goalId, new Rec(goalId, now, goal));
    }

    List<Object> rows(StubServer.User u) {
        List<Object> list = new ArrayList<>();
        all(mFolders, u).values().forEach(f -> list.add(f.o));
        all(mGoals, u).values().forEach(g -> list.add(g.o));
        return list;
    }

    /** The sent items whose id names one of the user's still-plaintext records. */
    private List<JsonObject> sent(StubServer.Req r, String key, Map<Long, Map<Long, Rec>> store) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray sent = StubServer.arr(r.json(), key);
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JsonObject to = sent.get(i).getAsJsonObject();
            if (plaintext(store, r.user).contains(all(store, r.user).get(StubServer.num(to, "id")))) {
                list.add(to);
            }
        }
        return list;
    }

    private static <K> Map<K, Rec> all(Map<Long, Map<K, Rec>> store, StubServer.User u) {
        return store.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
    }

    private Map<String, JsonArray> coinGoals(StubServer.User u) {
        return mCoinGoals.computeIfAbsent(u.userId, k -> new HashMap<>());
    }

    private static JsonObject view(Rec g, String idName) {
        JsonObject o = g.o.deepCopy();
        o.addProperty(idName, g.id);
        return o;
    }

    private void encrypt(Rec rec, String field, String value) {
        rec.o.addProperty(field, value);
        rec.o.addProperty("encrypt", true);
        rec.t = s.now();
    }

    private Map<String, Object> mappings(StubServer.User u, long since, long now) {
        List<Object> goalMappings = new ArrayList<>();
        List<Object> tagMappings = new ArrayList<>();
        all(mMappings, u).forEach((key, m) -> {
            if (m.t > since) {
                (key.startsWith("goalMappings") ? goalMappings : tagMappings).add(m.o);
            }
        });
        return map("lastSyncTime", now, "goalMappings", goalMappings, "goalTagMappings", tagMappings);
    }

    private List<Rec> plaintext(Map<Long, Map<Long, Rec>> store, StubServer.User u) {
        List<Rec> list = new ArrayList<>();
        for (Rec rec : all(store, u).values()) {
            if (!StubServer.bool(rec.o, "encrypt") && StubServer.num(rec.o, "status") >= 0) {
                list.add(rec);
            }
        }
        return list;
    }

    void add(StubServer.User u, JsonObject goal) {
        long id = s.nextId();
        all(mGoals, u).put(id, new Rec(id, s.now(), goal));
    }

    boolean hasPlaintext(StubServer.User u) {
        return !plaintext(mGoals, u).isEmpty() || !plaintext(mFolders, u).isEmpty();
    }

    List<String> names(StubServer.User u) {
        List<String> names = new ArrayList<>();
        all(mGoals, u).values().forEach(g -> {
            if (StubServer.num(g.o, "status") >= 0) {
                names.add(StubServer.str(g.o, "name"));
            }
        });
        return names;
    }

    long addFolder(StubServer.User u, String name) {
        long id = s.nextId(), now = s.now();
        JsonObject o = StubServer.GSON.toJsonTree(map("folderId", id, "name", name, "parentId", 0, "created", now, "updated", now)).getAsJsonObject();
        all(mFolders, u).put(id, new Rec(id, now, o));
        return id;
    }

    void forget(StubServer.User u) {
        mGoals.remove(u.userId);
        mFolders.remove(u.userId);
        mMappings.remove(u.userId);
        mCoinGoals.remove(u.userId);
    }
}
