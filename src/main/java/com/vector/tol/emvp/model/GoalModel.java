/*
 * Keeps a user's goals in a greenDAO database: it creates, lists, links, moves and soft-deletes
 * goals, turns old folders and steps into goals, and merges goal and link data exchanged with the
 * server. Goals form a graph through direct child-to-parent links held by GoalMappingModel, and
 * through derived top-goal rows held by GoalTopMappingModel that carry a generation depth.
 * Operations that change direct links, such as insert, addParentGoal, moveGoalTo and delete, then
 * call refreshTopMappingFromTopToDown on each affected root and computeGoalSubGoalTotal, so the
 * derived rows and the cached sub-goal count match the links again. The UI-facing operations are
 * wrapped in Observable.create, so they do nothing until subscribed and report failures through
 * onError. A status of -1 marks a removed goal or link, and getList and the two totals leave such
 * rows out.
 */
package com.vector.tol.emvp.model;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vector.emvp.model.DataPool;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.constant.GoalSystemTag;
import com.vector.tol.entity.GoalEntity;
import com.vector.tol.entity.GoalOkrInfoEntity;
import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.entity.GoalSyncBody;
import com.vector.tol.entity.GoalSyncMappingDto;
import com.vector.tol.entity.GoalSyncMappingNeedDto;
import com.vector.tol.entity.GoalSyncMappingVo;
import com.vector.tol.entity.GoalSyncTagMappingNeedDto;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalFolderDao;
import com.vector.tol.greendao.gen.GoalMappingDao;
import com.vector.tol.greendao.gen.GoalOkrInfoDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.gen.GoalTopMappingDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalFolder;
import com.vector.tol.greendao.model.GoalMapping;
import com.vector.tol.greendao.model.GoalOkrInfo;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.greendao.model.GoalTagMapping;
import com.vector.tol.greendao.model.GoalTopMapping;
import com.vector.tol.util.GoalUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import static com.vector.tol.util.GoalUtils.getMappingLastSyncTime;
import static com.vector.tol.util.GoalUtils.getNowUpdatedTime;

public class GoalModel {
    private final GoalDao mGoalDao;
    private final GoalFolderDao mGoalFolderDao;
    private final CoinDao mCoinDao;
    private final GoalStepDao mGoalStepDao;
    private final GoalOkrInfoDao mGoalOkrInfoDao;
    private final GoalMappingModel mGoalMappingModel;
    private final GoalTopMappingModel mGoalTopMappingModel;
    private final GoalTagMappingModel mGoalTagMappingModel;
    private final DataPool mDataPool;

    /**
     * In-memory cache of expand state, keyed by the same composite string that getExpandMap and
     * updateExpand build. Each value maps a goal id string to whether that row is expanded.
     * Entries are filled lazily from DataPool and never evicted, so one map instance per key lives
     * as long as this model.
     */
    private Map<String, Map<String, Boolean>> mExpandMap = new HashMap<>();

    @Inject
    public GoalModel(GoalDao goalDao, GoalFolderDao goalFolderDao, CoinDao coinDao, GoalStepDao goalStepDao,
                     GoalOkrInfoDao goalOkrInfoDao, GoalMappingModel goalMappingModel,
                     GoalTopMappingModel goalTopMappingModel, GoalTagMappingModel goalTagMappingModel,
                     DataPool dataPool) {
        this.mGoalDao = goalDao;
        this.mGoalFolderDao = goalFolderDao;
        this.mCoinDao = coinDao;
        this.mGoalStepDao = goalStepDao;
        this.mGoalOkrInfoDao = goalOkrInfoDao;
        this.mGoalMappingModel = goalMappingModel;
        this.mGoalTopMappingModel = goalTopMappingModel;
        this.mGoalTagMappingModel = goalTagMappingModel;
        this.mDataPool = dataPool;
    }


    /**
     * Returns the cached expand map for one list context, loading it from DataPool on first use.
     * The returned instance is the cached one, so a caller that mutates it changes the cache
     * without persisting anything; updateExpand is the path that also writes the change to
     * storage.
     */
    public Map<String, Boolean> getExpandMap(Long userId, int mode, Long topId, Long groupId) {
        // Null ids are concatenated as the text "null". With userId 5, mode 1, topId null and
        // groupId 7 the key is "expand_lvUserId=5type=1folderId=nullparentGoalId=7", so a null
        // topId and a 0 topId give two different keys.
        String key = "expand_lvUserId=" + userId + "type=" + mode + "folderId=" + topId + "parentGoalId=" + groupId;
        Map<String, Boolean> map = mExpandMap.get(key);
        if (map == null) {
            String json = mDataPool.getString(key);
            // An empty stored string starts a fresh empty map. Otherwise the JSON is parsed back
            // into a String-to-Boolean map with a Gson TypeToken, because a plain Map class
            // literal would lose the generic types.
            if (json.isEmpty()) {
                map = new HashMap<>();
            } else {
                Type type = new TypeToken<Map<String, Boolean>>() {
                }.getType();
                map = (new Gson()).fromJson(json, type);
            }
            // Caching the map here means later calls for the same key skip both the DataPool read
            // and the JSON parse.
            mExpandMap.put(key, map);
        }
        return map;
    }

    /**
     * Records one goal's expand flag and writes the whole map for that context back to DataPool as
     * JSON. The change goes into the cached map first, so readers of getExpandMap see it even
     * before the write. Emits 1 and completes.
     */
    public Observable<Integer> updateExpand(Long userId, int mode, Long topId, Long groupId, String goalId, boolean expand) {
        return Observable.create(sub -> {
            Map<String, Boolean> map = getExpandMap(userId, mode, topId, groupId);
            map.put(goalId, expand);
            // This key must be built exactly as in getExpandMap; if the two strings differ, the
            // saved state is written under a key that getExpandMap never reads.
            String key = "expand_lvUserId=" + userId + "type=" + mode + "folderId=" + topId + "parentGoalId=" + groupId;
            Gson gson = new Gson();
            mDataPool.putString(key, gson.toJson(map));
            sub.onNext(1);
            sub.onComplete();
        });
    }

    /**
     * Sets each goal's pid from the direct link table, one update per link. A goal with several
     * links is updated once per link, and the link processed last decides its pid. Goals that no
     * longer exist are skipped. The number emitted is the count of links read, not the count of
     * goals changed.
     */
    public Observable<Integer> updatePid() {
        return Observable.create(sub -> {
            try {
                List<GoalMapping> goalMappings = mGoalMappingModel.getAll();
                for (GoalMapping goalMapping : goalMappings) {
                    Goal goal = get(goalMapping.getGoalId());
                    if (goal != null) {
                        goal.setPid(goalMapping.getParentGoalId());
                        goal.setUpdated(getNowUpdatedTime());
                        mGoalDao.update(goal);
                    }
                }
                sub.onNext(goalMappings.size());
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    /**
     * Rebuilds the derived top-goal rows of the whole database by treating every goal, live or
     * removed, as a root and walking its descendants from generation 1. Emits the number of goals
     * walked.
     */
    public Observable<Integer> updateGoalTopMapping() {
        return Observable.create(sub -> {
            try {
                List<Goal> all = mGoalDao.loadAll();
                for (Goal goal : all) {
                    refreshTopMappingFromTopToDown(goal.getUserId(), goal.getId(), 1);
                }
                sub.onNext(all.size());
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    public Observable<Integer> updateNotParentGoal() { // 父目标均已删除或不存在时清空pid
        return Observable.create(sub -> {
            try {
                // Picks goals that are not removed and carry a pid, which includes those whose pid
                // is 0.
                List<Goal> goals = mGoalDao.queryBuilder()
                        .whereOr(GoalDao.Properties.Pid.isNotNull(), GoalDao
                                .Properties.Pid.eq(0L))
                        .where(GoalDao.Properties.Status.gt(-1)).list();
                for (Goal goal : goals) {
                    List<GoalMapping> parentGoal = mGoalMappingModel.getParentGoal(goal.getId());
                    boolean deleted = true;
                    // A goal stays linked if at least one mapped parent still exists and is not
                    // removed. A parent whose status is null counts as alive. When no link exists
                    // at all, or every parent is missing or at status -1, deleted stays true and
                    // the pid is cleared below.
                    if (parentGoal != null && !parentGoal.isEmpty()) {
                        for (GoalMapping goalMapping : parentGoal) {
                            Goal parent = get(goalMapping.getParentGoalId());
                            if (parent != null && (parent.getStatus() == null || parent.getStatus() > -1)) {
                                deleted = false;
                                break;
                            }
                        }
                    }
                    if (deleted) {
                        goal.setPid(null);
                        goal.setUpdated(getNowUpdatedTime());
                        mGoalDao.update(goal);
                    }
                }
                // The emitted number is the count of goals examined, not the count whose pid was
                // cleared.
                sub.onNext(goals.size());
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    /**
     * Rebuilds the derived top-goal rows for one root from the direct links. It walks the links
     * depth first, so direct children get generation 1 and grandchildren generation 2. Any
     * existing row that the walk reaches is struck off a working list. Every row left on that list
     * belongs to a goal no longer below the root, and is marked -1 and saved. Example: links B→A
     * and C→B with a stale row for D under A produces A-rows for B (gen 1) and C (gen 2), and D's
     * row set to -1.
     */
    public void refreshTopMappingFromTopToDown(Long userId, Long topGoalId, int generation) {
        List<GoalMapping> oldMappings = mGoalMappingModel.getSubGoal(topGoalId);

        // The working list of rows recorded under this root before the walk. It is passed down the
        // recursion and shrinks as rows are confirmed.
        List<GoalTopMapping> topMappings = mGoalTopMappingModel.getSubGoal(topGoalId);

        for (GoalMapping mapping : oldMappings) {
            GoalTopMapping topMapping = mGoalTopMappingModel.createTopMappingHasCheck(userId, mapping.getGoalId(),
                    topGoalId, generation);
            if (topMapping != null) {
                // Removal from the working list matches by the row object's equals, so a row
                // counts as confirmed only if the returned object equals the one loaded above.
                topMappings.remove(topMapping);
            }
            refreshTopMappingFromTopToDownEntry(userId, topGoalId, mapping.getGoalId(), generation + 1, topMappings);
        }

        // Stale rows are removed softly with status -1 and the mapping sync time as updated, so
        // they are still in the table for the mapping sync logic.
        for (GoalTopMapping topMapping : topMappings) {
            topMapping.setStatus(-1);
            topMapping.setUpdated(getMappingLastSyncTime());
            mGoalTopMappingModel.save(topMapping);
        }
    }

    /**
     * Recursive step of the walk. It keeps the same root id, adds one to the generation per level,
     * and strikes confirmed rows off the shared working list. The walk keeps no visited set, so a
     * goal reachable by two paths is visited once per path. It finishes only because addParentGoal
     * and moveGoalTo refuse links that would close a loop.
     */
    private void refreshTopMappingFromTopToDownEntry(Long userId, Long topGoalId, Long goalId,
                                                     int generation, List<GoalTopMapping> topMappings) {
        List<GoalMapping> oldMappings = mGoalMappingModel.getSubGoal(goalId);
        for (GoalMapping mapping : oldMappings) {
            GoalTopMapping topMapping = mGoalTopMappingModel.createTopMappingHasCheck(userId, mapping.getGoalId(),
                    topGoalId, generation);
            if (topMapping != null) {
                topMappings.remove(topMapping);
            }
            refreshTopMappingFromTopToDownEntry(userId, topGoalId, mapping.getGoalId(), generation + 1, topMappings);
        }
    }

    /**
     * Reloads a goal and stores the sub-goal count reported by the top-goal model. The row is
     * written, and its updated time moved, only when the count actually changed, so recomputing an
     * unchanged goal does not mark it for sync. Returns null when the goal does not exist,
     * otherwise the goal as it now stands.
     */
    private Goal computeGoalSubGoalTotal(long goalId) {
        Goal goal = get(goalId);
        if (goal == null) {
            return goal;
        }
        int subGoalTotal = mGoalTopMappingModel.getSubGoalTotal(goalId);
        if (!Objects.equals(goal.getSubGoalTotal(), subGoalTotal)) {
            goal.setUpdated(getNowUpdatedTime());
            goal.setSubGoalTotal(subGoalTotal);
            mGoalDao.update(goal);
        }
        return goal;
    }

    /**
     * Recomputes the sub-goal count of every goal, removed ones included, and emits how many goals
     * were visited.
     */
    public Observable<Integer> updateAllGoalSubGoalTotal() {
        return Observable.create(sub -> {
            try {
                List<Goal> goals = mGoalDao.loadAll();
                for (Goal goal : goals) {
                    computeGoalSubGoalTotal(goal.getId());
                }
                sub.onNext(goals.size());
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    /**
     * Inserts a goal and, when groupId is positive, places it under that parent. Emits the
     * inserted goal with its new id.
     */
    public Observable<Goal> insert(Goal goal, Long groupId) {
        return Observable.create(sub -> {
            try {
                // The pid is set before the insert so the row is written once with its parent
                // already in place. A null, 0 or negative groupId leaves pid as given and skips
                // all linking.
                if (groupId != null && groupId > 0) {
                    goal.setPid(groupId);
                }
                // greenDAO's insert returns the new row id; it is copied onto the entity so the
                // link and the emitted goal carry it.
                long id = mGoalDao.insert(goal);
                goal.setId(id);

                // The direct link is saved only if the parent row exists. The derived rows are
                // rebuilt either way.
                if (groupId != null && groupId > 0) {
                    Goal parentGoal = get(groupId);
                    if (parentGoal != null) {
                        mGoalMappingModel.saveHasCheck(goal.getUserId(), id, groupId);
                    }

                    // Every recorded top goal of the parent is rebuilt first, so the new goal
                    // appears under each of them with the right generation. The parent itself is
                    // rebuilt after that, and each sub-goal count is recomputed after its walk.
                    List<GoalTopMapping> topMappings = mGoalTopMappingModel.getTopGoalIds(groupId);
                    for (GoalTopMapping topMapping : topMappings) {
                        refreshTopMappingFromTopToDown(goal.getUserId(), topMapping.getTopGoalId(), 1);
                        computeGoalSubGoalTotal(topMapping.getTopGoalId());
                    }
                    refreshTopMappingFromTopToDown(goal.getUserId(), groupId, 1);
                    computeGoalSubGoalTotal(groupId);
                }


                sub.onNext(goal);
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }


    /**
     * Adds one to a goal's cached sub-goal count, treating a null count as 0, and saves it with a
     * new updated time. Does nothing if the goal is missing.
     */
    private void updateSubGoalTotalPlusOne(long id) {

        Goal goal = get(id);
        if (goal != null) {
            Integer subGoalTotal = goal.getSubGoalTotal();
            if (subGoalTotal == null) {
                subGoalTotal = 0;
            }
            subGoalTotal++;
            goal.setSubGoalTotal(subGoalTotal);
            goal.setUpdated(getNowUpdatedTime());
            mGoalDao.update(goal);
        }
    }

    /**
     * Subtracts one from a goal's cached sub-goal count and never lets it drop below 0. A null
     * count is read as 0, so null gives -1, which is clamped back to 0.
     */
    private void updateSubGoalTotalMinusOne(long id) {

        Goal goal = get(id);
        if (goal != null) {
            Integer subGoalTotal = goal.getSubGoalTotal();
            if (subGoalTotal == null) {
                subGoalTotal = 0;
            }
            subGoalTotal--;
            if (subGoalTotal < 0) {
                subGoalTotal = 0;
            }
            goal.setSubGoalTotal(subGoalTotal);
            goal.setUpdated(getNowUpdatedTime());
            mGoalDao.update(goal);
        }
    }


    /**
     * Loads one page of goals for a list screen. It filters by context (a parent goal, a folder,
     * or the root list), then by keyword, category and status. It orders the rows and applies
     * keyset paging from the last row shown. When topGoalId is set, it puts the ancestor goals and
     * the top goal itself at the head of the result. Every goal returned then gets its time totals
     * from getPlanTime. Emits the list once.
     */
    public Observable<List<Goal>> getList(long userId, Long folderId, long lastId, Object lastValue, int size, boolean all,
                                          String sortBy, String type, String[] keywordsArray, Long coinCategoryId,
                                          Long topGoalId, int start, int end) {
        return Observable.create(sub -> {
            try {
                // A null topGoalId is read as 0, which selects the folder or root branches below.
                Long topId = topGoalId == null ? 0L : topGoalId;
                QueryBuilder<Goal> queryBuilder = mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(userId));

                if (topId > 0) { //加载topId下的子目标
                    if (keywordsArray != null && keywordsArray.length > 0) {
                        // With keywords, the search joins the top-goal rows, so it matches
                        // descendants at any depth under topId. Without keywords it joins the
                        // direct links and shows only immediate children. Only rows with status 0
                        // in those tables are joined.
                        queryBuilder.join(GoalDao.Properties.Id, GoalTopMapping.class, GoalTopMappingDao.Properties.GoalId)
                                .where(GoalTopMappingDao.Properties.TopGoalId.eq(topId), GoalTopMappingDao.Properties.Status.eq(0));
                    } else {
                        queryBuilder.join(GoalDao.Properties.Id, GoalMapping.class, GoalMappingDao.Properties.GoalId)
                                .where(GoalMappingDao.Properties.ParentGoalId.eq(topId), GoalMappingDao.Properties.Status.eq(0));
                    }
                } else if (folderId != null && folderId > 0) { //文件夹下的目标
                    // Inside a folder the type and pid filters are not applied, so every goal in
                    // the folder is listed, nested or not.
                    queryBuilder.where(GoalDao.Properties.FolderId.eq(folderId));
                } else {
                    if (type == null) {
                        // A null type lists goals whose type is null, "coin" or "goal".
                        queryBuilder.whereOr(GoalDao.Properties.Type.isNull(), GoalDao.Properties.Type.eq("coin"), GoalDao.Properties.Type.eq("goal"));
                        if (keywordsArray == null || keywordsArray.length == 0) {
                            // A folderId of -1 lists goals in any folder. Any other value reaching
                            // here (null, 0 or negative) keeps only goals with no folder, shown as
                            // folder 0 or null.
                            if (folderId == null || folderId != -1) {
                                queryBuilder.whereOr(GoalDao.Properties.FolderId.eq(0), GoalDao.Properties.FolderId.isNull());
                            }
                            // topId is always 0 in this branch, so this keeps root goals whose pid
                            // is 0 or null. As with the folder filter, it is skipped when
                            // searching, so a keyword search here spans nested goals too.
                            queryBuilder.whereOr(GoalDao.Properties.Pid.eq(topId), GoalDao.Properties.Pid.isNull());
                        }
                    } else if(type.equals("coin")) {
                        // The "coin" view also includes goals of any type that have a start time
                        // set.
                        queryBuilder.whereOr(GoalDao.Properties.Type.eq(type), GoalDao.Properties.StartTime.isNotNull());
                    } else {
                        queryBuilder.where(GoalDao.Properties.Type.eq(type));
                    }
                }

                // Each keyword adds its own LIKE condition and greenDAO joins separate conditions
                // with AND. A search for "run" and "daily" therefore needs names that contain
                // both.
                if (keywordsArray != null) {
                    for (String keyword : keywordsArray) {
                        queryBuilder.whereOr(GoalDao.Properties.Name.like("%" + keyword + "%"), GoalDao.Properties.Name.like("%" + keyword + "%"));
                    }
                }

                if (coinCategoryId != null) {
                    queryBuilder.where(GoalDao.Properties.CoinCategoryId.eq(coinCategoryId));
                }

                // all=true keeps every goal that is not removed. Otherwise only status 0 is
                // listed.
                if (all) {
                    queryBuilder.where(GoalDao.Properties.Status.gt(-1));
                } else {
                    queryBuilder.where(GoalDao.Properties.Status.eq(0));
                }

                // Status is the first sort key for every sortBy value, and the chosen sort adds
                // its keys after it.
                queryBuilder.orderAsc(GoalDao.Properties.Status);

                // Maps the sortBy text to a branch number. An unknown value leaves -1, so the
                // switch below adds neither the keyset condition nor any ordering beyond status.
                int sortByCode = -1;
                switch (sortBy) {
                    case "name_desc":
                        sortByCode = 0;
                        break;
                    case "name_asc":
                        sortByCode = 1;
                        break;
                    case "created_desc":
                        sortByCode = 2;
                        break;
                    case "created_asc":
                        sortByCode = 3;
                        break;
                    case "updated_desc":
                        sortByCode = 4;
                        break;
                    case "updated_asc":
                        sortByCode = 5;
                        break;
                }
                // Each branch orders by start time desc, then priority desc, then the chosen
                // field, and finally id desc. Because id always sorts descending, the tie-break is
                // id < lastId in every branch. The keyset condition uses only the chosen field and
                // id: name_desc after a last row named "Read" with id 42 adds name < 'Read' OR
                // (name = 'Read' AND id < 42).
                switch (sortByCode) {
                    case 0:
                        if (lastValue != null) {
                            // queryBuilder.and only builds the combined condition; it is added to
                            // the query through the whereOr on the next line.
                            WhereCondition where = queryBuilder.and(GoalDao.Properties.Name.eq(lastValue),
                                    GoalDao.Properties.Id.lt(lastId));
                            queryBuilder.whereOr(GoalDao.Properties.Name.lt(lastValue), where);
                        }
                        queryBuilder.orderDesc(GoalDao.Properties.StartTime)
                                .orderDesc(GoalDao.Properties.Priority)
                                .orderDesc(GoalDao.Properties.Name)
                                .orderDesc(GoalDao.Properties.Id);
                        break;
                    case 1:
                        if (lastValue != null) {
                            WhereCondition where = queryBuilder.and(GoalDao.Properties.Name.eq(lastValue),
                                    GoalDao.Properties.Id.lt(lastId));
                            queryBuilder.whereOr(GoalDao.Properties.Name.gt(lastValue), where);
                        }
                        queryBuilder.orderDesc(GoalDao.Properties.StartTime)
                                .orderDesc(GoalDao.Properties.Priority)
                                .orderAsc(GoalDao.Properties.Name)
                                .orderDesc(GoalDao.Properties.Id);
                        break;
                    case 2:
                        if (lastValue != null) {
                            WhereCondition where = queryBuilder.and(GoalDao.Properties.Created.eq(lastValue),
                                    GoalDao.Properties.Id.lt(lastId));
                            queryBuilder.whereOr(GoalDao.Properties.Created.lt(lastValue), where);
                        }
                        queryBuilder.orderDesc(GoalDao.Properties.StartTime)
                                .orderDesc(GoalDao.Properties.Priority)
                                .orderDesc(GoalDao.Properties.Created)
                                .orderDesc(GoalDao.Properties.Id);
                        break;
                    case 3:
                        if (lastValue != null) {
                            WhereCondition where = queryBuilder.and(GoalDao.Properties.Created.eq(lastValue),
                                    GoalDao.Properties.Id.lt(lastId));
                            queryBuilder.whereOr(GoalDao.Properties.Created.gt(lastValue), where);
                        }
                        queryBuilder.orderDesc(GoalDao.Properties.StartTime)
                                .orderDesc(GoalDao.Properties.Priority)
                                .orderAsc(GoalDao.Properties.Created)
                                .orderDesc(GoalDao.Properties.Id);
                        break;
                    case 4:
                        if (lastValue != null) {
                            WhereCondition where = queryBuilder.and(GoalDao.Properties.Updated.eq(lastValue),
                                    GoalDao.Properties.Id.lt(lastId));
                            queryBuilder.whereOr(GoalDao.Properties.Updated.lt(lastValue), where);
                        }
                        queryBuilder.orderDesc(GoalDao.Properties.StartTime)
                                .orderDesc(GoalDao.Properties.Priority)
                                .orderDesc(GoalDao.Properties.Updated)
                                .orderDesc(GoalDao.Properties.Id);
                        break;
                    case 5:
                        if (lastValue != null) {
                            WhereCondition where = queryBuilder.and(GoalDao.Properties.Updated.eq(lastValue),
                                    GoalDao.Properties.Id.lt(lastId));
                            queryBuilder.whereOr(GoalDao.Properties.Updated.gt(lastValue), where);
                        }
                        queryBuilder.orderDesc(GoalDao.Properties.StartTime)
                                .orderDesc(GoalDao.Properties.Priority)
                                .orderAsc(GoalDao.Properties.Updated)
                                .orderDesc(GoalDao.Properties.Id);
                        break;
                }

                // The limit applies to the matched rows only. The ancestor rows added below come
                // on top, so a page can hold more than size goals.
                queryBuilder.limit(size);
                List<Goal> goals = queryBuilder.list();
                // Rows from the query are flagged as ordinary entries. Whether each one carries
                // the "next" system tag is looked up one goal at a time.
                for (Goal g : goals) {
                    g.setParentGoal(false);
                    g.setHasNextTag(mGoalTagMappingModel.hasGoalTag(g.getId(), GoalSystemTag.next.getGoalTagId()));
                }

                // Adds the top goal's ancestry for a breadcrumb-style header. Each top-goal row
                // recorded for topGoalId names a goal and its generation. The goals are loaded in
                // one IN query that skips removed ones, then added in the order of the mapping
                // list.
                if (topGoalId != null && topGoalId > 0) {
                    List<GoalTopMapping> mappings = mGoalTopMappingModel.getTopGoalIds(topGoalId);
                    List<Goal> topGoals = new ArrayList<>();
                    if (mappings != null && !mappings.isEmpty()) {
                        List<Long> goalIds = new ArrayList<>();
                        Map<Long, Integer> generationMap = new HashMap<>();
                        for (GoalTopMapping mapping : mappings) {
                            goalIds.add(mapping.getTopGoalId());
                            generationMap.put(mapping.getTopGoalId(), mapping.getGeneration());
                        }
                        List<Goal> goalList = mGoalDao.queryBuilder()
                                .where(GoalDao.Properties.Id.in(goalIds), GoalDao.Properties.Status.gt(-1)).list();
                        Map<Long, Goal> goalMap = new HashMap<>();
                        for (Goal goal : goalList) {
                            goalMap.put(goal.getId(), goal);
                        }

                        // Iterating the mappings rather than goalList keeps their order. A mapping
                        // whose goal is missing or removed is simply left out.
                        for (GoalTopMapping mapping : mappings) {
                            Goal topGoal = goalMap.get(mapping.getTopGoalId());
                            if (topGoal != null) {
                                topGoal.setParentGoal(true);
                                topGoal.setGeneration(mapping.getGeneration());
                                topGoals.add(topGoal);
                            }
                        }
                    }
                    // The top goal itself comes last in the header with generation 0. addAll at
                    // index 0 then places ancestors first, the top goal next, and this page of
                    // children after them.
                    Goal goal = get(topGoalId);
                    goal.setParentGoal(true);
                    goal.setGeneration(0);
                    topGoals.add(goal);
                    goals.addAll(0, topGoals);
                }
                // Time totals are computed for the header goals as well as the page.
                getPlanTime(goals, start, end);

                sub.onNext(goals);
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    /**
     * Fills in total minutes, distinct day count and the last coin date for each goal from the
     * COIN table. The totals cover the goal and all goals recorded under it, matched by server id.
     * Goals without a server id are skipped and keep their values. The results are set on the
     * in-memory goals only; nothing is saved here.
     */
    public void getPlanTime(List<Goal> goals, int start, int end) {
        for (Goal goal : goals) {
            if (goal.getServerId() == null) {
                continue;
            }
            // The sub-goal ids come from the top-goal model as server ids, and the goal's own
            // server id is appended. The list therefore always has at least one entry, and the IN
            // clause is never empty.
            List<Long> subIds = mGoalTopMappingModel.getSubGoalServerIds(goal.getId());
            subIds.add(goal.getServerId());
            StringBuilder sb = new StringBuilder(" in (");
            for (Long id : subIds) {
                sb.append(id).append(",");
            }
            // Drops the trailing comma: sub ids 11 and 12 plus own id 10 give " in (11,12,10)".
            // Only numeric ids go into the SQL text; date bounds are bound as parameters.
            sb.deleteCharAt(sb.length() - 1);
            sb.append(")");

            int totalMinutes = 0;
            String where = CoinDao.Properties.GoalId.columnName + sb;
            String[] params = {};
            // A value of 0 or less switches that bound off. start=100, end=0 gives ">= ?" with
            // ["100"]. start=0, end=200 gives "<= ?". Both positive gives "between ? and ?". Both
            // 0 or less gives no date condition at all.
            if (start > 0 || end > 0) {
                if (start <= 0) {
                    where += " and " + CoinDao.Properties.CoinDate.columnName + " <= ?";
                    params = new String[]{
                            String.valueOf(end)
                    };
                } else if (end <= 0) {
                    where += " and " + CoinDao.Properties.CoinDate.columnName + " >= ?";
                    params = new String[]{
                            String.valueOf(start)
                    };
                } else {
                    where += " and " + CoinDao.Properties.CoinDate.columnName + " between ? and ?";
                    params = new String[]{
                            String.valueOf(start),
                            String.valueOf(end)
                    };
                }
            }

            // Sums minutes over every matching coin row. The same where clause and parameters are
            // reused for the second query, so both totals cover the same rows.
            String sql_minute = String.format("SELECT SUM(%s) FROM COIN WHERE %s", CoinDao.Properties.Minutes.columnName, where);
            Cursor c = mCoinDao.getDatabase().rawQuery(sql_minute, params);
            if (c != null) {
                if (c.moveToFirst()) {
                    totalMinutes = c.getInt(0);
                }
                c.close();
            }

            int totalDays = 0;
            int lastCoinDate = 0;

            // MAX of the coin date gives the most recent date with activity. COUNT DISTINCT gives
            // the number of separate days, so two entries on the same date count as one day.
            String sql = String.format("SELECT MAX(%s),COUNT(DISTINCT %s) FROM COIN WHERE %s",
                    CoinDao.Properties.CoinDate.columnName, CoinDao.Properties.CoinDate.columnName, where);
            c = mCoinDao.getDatabase().rawQuery(sql, params);
            if (c != null) {
                if (c.moveToFirst()) {
                    lastCoinDate = c.getInt(0);
                    totalDays = c.getInt(1);
                }
                c.close();
            }

            // The totals read from the database replace the values on the goal object.
            goal.setTotalMinutes(totalMinutes);
            goal.setTotalDays(totalDays);
            goal.setLastCoinDate(lastCoinDate);
        }
    }

    /**
     * Finds the user's most recently inserted live goal with exactly this name. Ordering by id
     * desc before limit 1 makes duplicates resolve to the newest row.
     */
    public Goal getByName(long userId, String name) {
        return mGoalDao.queryBuilder()
                .where(GoalDao.Properties.UserId.eq(userId),
                        GoalDao.Properties.Status.gt(-1),
                        GoalDao.Properties.Name.eq(name))
                .orderDesc(GoalDao.Properties.Id)
                .limit(1)
                .unique();
    }

    /**
     * Returns one live goal of the user that has a start time set. There is no order clause, so if
     * several qualify, which one comes back is left to the database.
     */
    public Goal getStartingGoal(long userId) {
        return mGoalDao.queryBuilder()
                .where(GoalDao.Properties.UserId.eq(userId),
                        GoalDao.Properties.Status.gt(-1),
                        GoalDao.Properties.StartTime.isNotNull())
                .limit(1)
                .unique();
    }

    /**
     * Looks a goal up by local id within one user and does not filter on status, so a removed goal
     * is returned too.
     */
    public Goal getGoalById(long userId, long goalId) {
        return mGoalDao.queryBuilder()
                .where(GoalDao.Properties.UserId.eq(userId),
                        GoalDao.Properties.Id.eq(goalId))
                .unique();
    }

    /**
     * Resolves a server id to the user's newest live local goal. Removed rows are skipped, and
     * limit 1 keeps duplicates from failing unique().
     */
    public Goal getByServerId(long userId, Long serverId) {
        return mGoalDao.queryBuilder()
                .where(GoalDao.Properties.UserId.eq(userId),
                        GoalDao.Properties.Status.gt(-1),
                        GoalDao.Properties.ServerId.eq(serverId))
                .orderDesc(GoalDao.Properties.Id)
                .limit(1)
                .unique();
    }

    /**
     * Merges goals downloaded from the server into local rows matched by server id. A matching
     * local row is overwritten field by field and its steps replaced. Otherwise a new row is
     * inserted with its steps. In both cases the OKR info is then upserted if the entity carries
     * one. Direct links are not touched here; saveMapping handles them.
     */
    public void syncDateUpdateGoal(Long userId, List<GoalEntity> goalEntities) {
        goalEntities.forEach(entity -> {
            // The lookup is not limited to the user, and unique() expects at most one local row
            // per server id.
            Goal local = mGoalDao.queryBuilder().where(GoalDao.Properties.ServerId.eq(entity.getGoalId())).unique();
            Goal goal;
            if (local != null) {
                goal = local;
                long goalId = local.getId();
                // When the local updated time equals the server's, this entity is skipped
                // entirely, including its steps and OKR info, because return only leaves the
                // lambda for this item. A local row with a null updated time is always
                // overwritten.
                if (local.getUpdated() != null && local.getUpdated() == entity.getUpdated()) {
                    return;
                }
                local.setUserId(userId);
                local.setFolderId(entity.getFolderId());
                local.setName(entity.getName());
                local.setPlanTime(entity.getPlanTime());
                local.setStatus(entity.getStatus());
                local.setType(entity.getType());
                local.setUpdated(entity.getUpdated());
                local.setCreated(entity.getCreated());
                local.setEncrypt(entity.isEncrypt());
                local.setLocalStatus(entity.getLocalStatus());
                local.setCoinCategoryId(entity.getCoinCategoryId());
                local.setDefCoinGoal(entity.getDefCoinGoal());
                local.setStartTime(entity.getStartTime());
                local.setPlanMinutes(entity.getPlanMinutes());
                local.setTotalMinutes(entity.getTotalMinutes());
                local.setTotalDays(entity.getTotalDays());
                local.setSubType(entity.getSubType());
                local.setPid(entity.getPid());
                local.setSort(entity.getSort());
                local.setSubGoalTotal(entity.getSubGoalTotal());
                local.setPriority(entity.getPriority());
                mGoalDao.save(local);
                // Existing steps are deleted even when the entity has no step list, so a null list
                // from the server leaves the goal with no steps.
                mGoalStepDao.deleteInTx(local.getGoalStepsSorted());

                List<GoalStepEntity> steps = entity.getSteps();
                if (steps != null) {
                    List<GoalStep> ls = steps.stream().map(stepEntity ->
                            new GoalStep(
                                    null,
                                    goalId,
                                    stepEntity.getContent(),
                                    0,
                                    stepEntity.isCompleted(),
                                    0,
                                    stepEntity.isEncrypt(),
                                    stepEntity.getLocalStatus())
                    ).collect(Collectors.toList());
                    mGoalStepDao.insertInTx(ls);
                }
            } else {
                // A new local row gets a null id, so the database assigns one, and keeps the
                // server's goal id as its server id.
                goal = new Goal(
                        null,
                        entity.getGoalId(),
                        userId,
                        entity.getFolderId(),
                        entity.getName(),
                        entity.getPlanTime(),
                        entity.getStatus(),
                        entity.getType(),
                        entity.getUpdated(),
                        entity.getCreated(),
                        entity.isEncrypt(),
                        entity.getLocalStatus()
                );
                goal.setCoinCategoryId(entity.getCoinCategoryId());
                goal.setDefCoinGoal(entity.getDefCoinGoal());
                goal.setStartTime(entity.getStartTime());
                goal.setPlanMinutes(entity.getPlanMinutes());
                goal.setTotalMinutes(entity.getTotalMinutes());
                goal.setTotalDays(entity.getTotalDays());
                goal.setSubType(entity.getSubType());
                goal.setPid(entity.getPid());
                goal.setSort(entity.getSort());
                goal.setSubGoalTotal(entity.getSubGoalTotal());
                goal.setPriority(entity.getPriority());
                // greenDAO's insert writes the new row id back into the entity, which is why
                // goal.getId() can be used for the steps and OKR info below.
                mGoalDao.insert(goal);

                List<GoalStepEntity> steps = entity.getSteps();
                if (steps != null) {
                    List<GoalStep> ls = steps.stream().map(stepEntity ->
                            new GoalStep(
                                    null,
                                    goal.getId(),
                                    stepEntity.getContent(),
                                    0,
                                    stepEntity.isCompleted(),
                                    0,
                                    stepEntity.isEncrypt(),
                                    stepEntity.getLocalStatus())
                    ).collect(Collectors.toList());
                    mGoalStepDao.insertInTx(ls);
                }
            }
            // The OKR info is keyed by the local goal id, so an existing record is updated in
            // place and a missing one is inserted.
            GoalOkrInfoEntity goalOkrInfoEntity = entity.getOkrInfo();
            if (goalOkrInfoEntity != null) {
                GoalOkrInfo goalOkrInfo = new GoalOkrInfo(goal.getId(),
                        goalOkrInfoEntity.getTips(),
                        goalOkrInfoEntity.getInitialValue(),
                        goalOkrInfoEntity.getCurrentValue(),
                        goalOkrInfoEntity.getTargetValue(),
                        goalOkrInfoEntity.getConfidence(),
                        goalOkrInfoEntity.getStartDate(),
                        goalOkrInfoEntity.getEndDate(),
                        goalOkrInfoEntity.getDays(),
                        goalOkrInfoEntity.getIndicators());


                GoalOkrInfo queryGoalOkrInfo = mGoalOkrInfoDao.load(goalOkrInfo.getGoalId());
                if (queryGoalOkrInfo != null) {
                    mGoalOkrInfoDao.update(goalOkrInfo);
                } else {
                    mGoalOkrInfoDao.insert(goalOkrInfo);
                }
            }
        });
    }

    /**
     * Same merge as syncDateUpdateGoal, but for GoalSyncBody items, whose server id comes from
     * getServerId.
     */
    public void syncDateUpdateGoalBody(Long userId, List<GoalSyncBody> bodies) {
        bodies.forEach(entity -> {
            Goal local = mGoalDao.queryBuilder().where(GoalDao.Properties.ServerId.eq(entity.getServerId())).unique();
            Goal goal;
            if (local != null) {
                goal = local;
                long goalId = local.getId();
                // Objects.equals treats two null updated times as equal, so a local row and a body
                // that both lack a timestamp are skipped.
                if (Objects.equals(local.getUpdated(), entity.getUpdated())) {
                    return;
                }
                local.setUserId(userId);
                local.setFolderId(entity.getFolderId());
                local.setName(entity.getName());
                local.setPlanTime(entity.getPlanTime());
                local.setStatus(entity.getStatus());
                local.setType(entity.getType());
                local.setUpdated(entity.getUpdated());
                local.setCreated(entity.getCreated());
                local.setEncrypt(entity.getEncrypt());
                local.setLocalStatus(entity.getLocalStatus());
                local.setCoinCategoryId(entity.getCoinCategoryId());
                local.setDefCoinGoal(entity.getDefCoinGoal());
                local.setStartTime(entity.getStartTime());
                local.setPlanMinutes(entity.getPlanMinutes());
                local.setTotalMinutes(entity.getTotalMinutes());
                local.setTotalDays(entity.getTotalDays());
                local.setSubType(entity.getSubType());
                local.setPid(entity.getPid());
                local.setSort(entity.getSort());
                local.setSubGoalTotal(entity.getSubGoalTotal());
                local.setPriority(entity.getPriority());
                mGoalDao.save(local);
                mGoalStepDao.deleteInTx(local.getGoalStepsSorted());

                List<GoalStepEntity> steps = entity.getSteps();
                if (steps != null) {
                    List<GoalStep> ls = steps.stream().map(stepEntity ->
                            new GoalStep(
                                    null,
                                    goalId,
                                    stepEntity.getContent(),
                                    0,
                                    stepEntity.isCompleted(),
                                    0,
                                    stepEntity.isEncrypt(),
                                    stepEntity.getLocalStatus())
                    ).collect(Collectors.toList());
                    mGoalStepDao.insertInTx(ls);
                }
            } else {
                goal = new Goal(
                        null,
                        entity.getServerId(),
                        userId,
                        entity.getFolderId(),
                        entity.getName(),
                        entity.getPlanTime(),
                        entity.getStatus(),
                        entity.getType(),
                        entity.getUpdated(),
                        entity.getCreated(),
                        entity.getEncrypt(),
                        entity.getLocalStatus()
                );
                goal.setCoinCategoryId(entity.getCoinCategoryId());
                goal.setDefCoinGoal(entity.getDefCoinGoal());
                goal.setStartTime(entity.getStartTime());
                goal.setPlanMinutes(entity.getPlanMinutes());
                goal.setTotalMinutes(entity.getTotalMinutes());
                goal.setTotalDays(entity.getTotalDays());
                goal.setSubType(entity.getSubType());
                goal.setPid(entity.getPid());
                goal.setSort(entity.getSort());
                goal.setSubGoalTotal(entity.getSubGoalTotal());
                goal.setPriority(entity.getPriority());
                mGoalDao.insert(goal);

                List<GoalStepEntity> steps = entity.getSteps();
                if (steps != null) {
                    List<GoalStep> ls = steps.stream().map(stepEntity ->
                            new GoalStep(
                                    null,
                                    goal.getId(),
                                    stepEntity.getContent(),
                                    0,
                                    stepEntity.isCompleted(),
                                    0,
                                    stepEntity.isEncrypt(),
                                    stepEntity.getLocalStatus())
                    ).collect(Collectors.toList());
                    mGoalStepDao.insertInTx(ls);
                }
            }
            GoalOkrInfoEntity goalOkrInfoEntity = entity.getOkrInfo();
            if (goalOkrInfoEntity != null) {
                GoalOkrInfo goalOkrInfo = new GoalOkrInfo(goal.getId(),
                        goalOkrInfoEntity.getTips(),
                        goalOkrInfoEntity.getInitialValue(),
                        goalOkrInfoEntity.getCurrentValue(),
                        goalOkrInfoEntity.getTargetValue(),
                        goalOkrInfoEntity.getConfidence(),
                        goalOkrInfoEntity.getStartDate(),
                        goalOkrInfoEntity.getEndDate(),
                        goalOkrInfoEntity.getDays(),
                        goalOkrInfoEntity.getIndicators());


                GoalOkrInfo queryGoalOkrInfo = mGoalOkrInfoDao.load(goalOkrInfo.getGoalId());
                if (queryGoalOkrInfo != null) {
                    mGoalOkrInfoDao.update(goalOkrInfo);
                } else {
                    mGoalOkrInfoDao.insert(goalOkrInfo);
                }
            }
        });
    }

    /**
     * Loads by local primary key; greenDAO returns null when no row has that id.
     */
    public Goal get(long id) {
        return mGoalDao.load(id);
    }

    /**
     * Looks up by server id with no user or status filter, so removed goals are found too.
     * unique() expects at most one match. saveMapping uses this to translate server ids into local
     * ids.
     */
    public Goal getByServerId(long serverId) {
        return mGoalDao.queryBuilder()
                .where(GoalDao.Properties.ServerId.eq(serverId))
                .unique();
    }

    public void update(Goal goal) {
        mGoalDao.update(goal);
    }

    /**
     * Removes the goal row and its OKR info from the database outright. Links and derived rows are
     * not touched and nothing is refreshed.
     */
    public void deleteConfirmGoal(Goal goal) {
        GoalOkrInfo goalOkrInfo = goal.getGoalOkrInfo();
        if (goalOkrInfo != null) {
            mGoalOkrInfoDao.delete(goalOkrInfo);
        }
        mGoalDao.delete(goal);
    }

    /**
     * Soft-deletes one goal and moves its children up a level. Each child is linked to every
     * parent of the removed goal, or made a root if it had none. The derived rows and counts are
     * then rebuilt. Example: with links G→A and C→G, deleting G removes both links and adds C→A.
     * C's pid becomes A, and the rebuild of A drops G's row and keeps C at generation 1.
     */
    public void delete(Goal goal) {
        // Both link lists are read before any change, because the loops below delete those same
        // links.
        List<GoalMapping> parentGoal = mGoalMappingModel.getParentGoal(goal.getId());
        List<GoalMapping> subGoal = mGoalMappingModel.getSubGoal(goal.getId());

        goal.setStatus(-1);
        goal.setUpdated(getNowUpdatedTime());
        mGoalDao.save(goal);

        // For a goal with parents P1 and P2, each child is linked to both. The child's pid ends as
        // P2, the parent processed last.
        for (GoalMapping mapping : parentGoal) {
            mGoalMappingModel.delete(mapping);
            for (GoalMapping sub : subGoal) {
                mGoalMappingModel.delete(sub);
                mGoalMappingModel.saveHasCheck(goal.getUserId(), sub.getGoalId(), mapping.getParentGoalId());
                Goal subG = get(sub.getGoalId());
                subG.setPid(mapping.getParentGoalId());
                subG.setUpdated(getNowUpdatedTime());
                mGoalDao.save(subG);
            }
        }

        // With no parents, children lose their link to the deleted goal and become roots with pid
        // 0.
        if (parentGoal.isEmpty()) {
            for (GoalMapping sub : subGoal) {
                mGoalMappingModel.delete(sub);
                Goal subG = get(sub.getGoalId());
                subG.setPid(0L);
                subG.setUpdated(getNowUpdatedTime());
                mGoalDao.save(subG);
            }
        }

        // The removed goal's own rows are rebuilt first, using the links as they stand after the
        // changes above. Its recorded top goals are then read and rebuilt, so goals that were
        // reached through it are regrouped under their new parents.
        refreshTopMappingFromTopToDown(goal.getUserId(), goal.getId(), 1);
        computeGoalSubGoalTotal(goal.getId());
        List<GoalTopMapping> topIds = mGoalTopMappingModel.getTopGoalIds(goal.getId());
        for (GoalTopMapping mapping : topIds) {
            refreshTopMappingFromTopToDown(goal.getUserId(), mapping.getTopGoalId(), 1);
            computeGoalSubGoalTotal(mapping.getTopGoalId());
        }
    }

    /**
     * Moves the "next" system tag from oldGoal to newGoal and updates the hasNextTag flag on both
     * objects, so a caller's list reflects the change without reloading. The old tag is cleared
     * only when oldGoal is flagged. Either argument may be null to only clear or only set. Emits
     * 1.
     */
    public Observable<Object> updateNext(Goal newGoal, Goal oldGoal) {
        return Observable.create(sub -> {
            try {
                if (oldGoal != null && oldGoal.isHasNextTag()) {
                    mGoalTagMappingModel.clearGoalTag(oldGoal.getId(), GoalSystemTag.next.getGoalTagId());
                    oldGoal.setHasNextTag(false);
                }

                if (newGoal != null) {
                    mGoalTagMappingModel.saveGoalTag(newGoal.getUserId(), newGoal.getId(), GoalSystemTag.next.getGoalTagId(),
                            0, 0);
                    newGoal.setHasNextTag(true);
                }
                sub.onNext(1);
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    /**
     * Removes the direct link from goal subId to parent, then rebuilds the derived rows of every
     * top goal recorded for subId. If that was subId's only parent, subId is linked to each of
     * parent's own parents instead, so it stays in the tree one level higher.
     */
    public Observable<Object> deleteParentGoal(Long subId, Goal parent) {
        return Observable.create(sub -> {
            try {
                Goal subGoal = get(subId);

                // parent's own parent links, read before anything changes; they are only used if
                // subId loses its last parent.
                List<GoalMapping> parentMappings = mGoalMappingModel.getParentGoal(parent.getId());
                List<GoalMapping> mappings = mGoalMappingModel.getParentGoal(subId);
                GoalMapping current = null;
                // Finds and drops the link to parent from the working list of subId's links.
                // Removing inside the for-each is followed straight away by break, so the
                // iteration does not continue after the list changes.
                for (GoalMapping mapping : mappings) {
                    if (mapping.getParentGoalId().equals(parent.getId())) {
                        current = mapping;
                        mappings.remove(current);
                        break;
                    }
                }
                if (current != null) {
                    // The new pid is the first remaining parent, or 0. Example: S under P and Q,
                    // removing P gives pid Q. S only under P, with P under G1 and G2, gives new
                    // links S→G1 and S→G2 and pid G2. If P has no parents, S becomes a root with
                    // pid 0.
                    long maxParentGoalId = 0;
                    if (!mappings.isEmpty()) {
                        maxParentGoalId = mappings.get(0).getParentGoalId();
                    }
                    // The link is kept as a row with status -1 and the mapping sync time rather
                    // than deleted.
                    current.setStatus(-1);
                    current.setUpdated(getMappingLastSyncTime());
                    mGoalMappingModel.save(current);
                    if (mappings.isEmpty()) {
                        for (GoalMapping p : parentMappings) {
                            maxParentGoalId = p.getParentGoalId();
                            GoalMapping newMapping = new GoalMapping(
                                    null,
                                    subGoal.getUserId(),
                                    subId,
                                    p.getParentGoalId(),
                                    0,
                                    0,
                                    getMappingLastSyncTime(),
                                    getMappingLastSyncTime()
                            );
                            mGoalMappingModel.insert(newMapping);
                        }
                    }

                    subGoal.setPid(maxParentGoalId);
                    subGoal.setUpdated(getNowUpdatedTime());
                    mGoalDao.save(subGoal);
                }

                // Read after the link change. For each recorded top goal of subId, every row under
                // that top goal is first set to -1 and written in one transaction, then the walk
                // rebuilds them from the current links and the count is recomputed. This runs even
                // when no link to parent was found.
                List<GoalTopMapping> goalTopMappings = mGoalTopMappingModel.getTopGoalIds(subId);
                for (GoalTopMapping topMapping : goalTopMappings) {
                    List<GoalTopMapping> subTopMappings = mGoalTopMappingModel.getSubGoal(topMapping.getTopGoalId());
                    for (GoalTopMapping subTop : subTopMappings) {
                        subTop.setStatus(-1);
                        subTop.setUpdated(getNowUpdatedTime());
                    }
                    mGoalTopMappingModel.updateInTx(subTopMappings);
                    refreshTopMappingFromTopToDown(topMapping.getUserId(), topMapping.getTopGoalId(), 1);
                    computeGoalSubGoalTotal(topMapping.getTopGoalId());
                }

                sub.onNext(1);
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    /**
     * Adds parent as an extra parent of subId and keeps subId's existing parents. It refuses a
     * self-link, a link that would close a loop, or a link that already exists, emitting a
     * RuntimeException for each case. On success it sets pid, saves the link, rebuilds the derived
     * rows above, and emits 1.
     */
    public Observable<Object> addParentGoal(Long subId, Goal parent) {
        return Observable.create(sub -> {
            try {
                // Comparing longValue() avoids ==, which on two Long objects compares references
                // rather than numbers.
                if (subId.longValue() == parent.getId().longValue()) {
                    sub.onError(new RuntimeException("添加失败，无法自身循环"));
                    sub.onComplete();
                    return;
                }
                // If subId is already recorded above parent, linking parent's child back to it
                // would make a loop. Example: with B under A, addParentGoal(A, B) finds A among
                // B's top goals and is refused.
                List<GoalTopMapping> goalTopMappings = mGoalTopMappingModel.getTopGoalIds(parent.getId());
                for (GoalTopMapping topMapping : goalTopMappings) {
                    if (topMapping.getTopGoalId().longValue() == subId.longValue()) {
                        sub.onError(new RuntimeException("添加失败，无法循环关联"));
                        sub.onComplete();
                        return;
                    }
                }

                GoalMapping mapping = mGoalMappingModel.get(subId, parent.getId());
                if (mapping != null) {
                    sub.onError(new RuntimeException("添加失败，记录已存在"));
                    sub.onComplete();
                    return;
                }

                Goal subGoal = get(subId);
                // pid points at the parent added most recently; earlier parent links stay in
                // place.
                subGoal.setPid(parent.getId());
                subGoal.setUpdated(getNowUpdatedTime());
                mGoalDao.save(subGoal);

                mGoalMappingModel.saveHasCheck(subGoal.getUserId(), subId, parent.getId());


                // The recorded top goals of parent are rebuilt first and parent last, so subId and
                // its whole subtree appear under each of them with the right generation.
                List<GoalTopMapping> topIds = mGoalTopMappingModel.getTopGoalIds(parent.getId());

                for (GoalTopMapping topMapping : topIds) {
                    refreshTopMappingFromTopToDown(topMapping.getUserId(), topMapping.getTopGoalId(), 1);
                    computeGoalSubGoalTotal(topMapping.getTopGoalId());
                }

                refreshTopMappingFromTopToDown(parent.getUserId(), parent.getId(), 1);
                computeGoalSubGoalTotal(parent.getId());
                sub.onNext(1);
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    /**
     * Turns the steps of every "goal" or "coin" goal into child goals of subtype task. Each step
     * becomes a new row linked to its goal and is then deleted. This runs synchronously on the
     * calling thread rather than through an Observable.
     */
    public void switchGoalStepToGoal() {
        List<Goal> goals = mGoalDao.loadAll();
        for (Goal g : goals) {
            String type = g.getType();
            // A null or empty type is treated as "goal", so untyped goals are converted too.
            if (type == null || type.isEmpty()) {
                type = "goal";
            }
            if (type.equals("goal") || type.equals("coin")) {
                List<GoalStep> goalSteps = g.getGoalSteps();
                for (GoalStep step : goalSteps) {
                    // By the constructor's argument order, the new goal has no local or server id,
                    // no folder, plan time 0, status 0 and type "goal", with now as both updated
                    // and created. It keeps the step's text as its name, and copies the step's
                    // local status, encrypt flag and sort below.
                    Goal goal = new Goal(null,
                            null,
                            g.getUserId(),
                            null,
                            step.getContent(),
                            0,
                            0,
                            "goal",
                            getNowUpdatedTime(),
                            getNowUpdatedTime(),
                            false,
                            0);
                    goal.setSubType(GoalSubType.task.getCode());
                    goal.setPid(g.getId());
                    goal.setLocalStatus(step.getLocalStatus());
                    goal.setEncrypt(step.getEncrypt());
                    goal.setSort(step.getSorted());
                    mGoalDao.insert(goal);

                    // The link is saved after the insert so it has the new id. The step is deleted
                    // once its goal exists, so an exception partway leaves already-converted steps
                    // as goals and the rest as steps.
                    mGoalMappingModel.saveHasCheck(g.getUserId(), goal.getId(), g.getId());
                    mGoalStepDao.delete(step);
                }

                // The parent is saved, rebuilt and recounted only when it actually had steps, so
                // goals without steps keep their updated time.
                if (!goalSteps.isEmpty()) {
                    g.setUpdated(getNowUpdatedTime());
                    mGoalDao.save(g);
                    refreshTopMappingFromTopToDown(g.getUserId(), g.getId(), 1);
                    computeGoalSubGoalTotal(g.getId());
                }
            }
        }
    }

    /**
     * Converts a folder and all its sub-folders into a tree of goals. Each goal that was filed in
     * those folders becomes a child of the goal made from its folder. The emitter receives one
     * onNext per folder as each conversion finishes, then onComplete once the whole tree is done.
     */
    public Observable<GoalFolder> switchGoalFolderToGoal(GoalFolder folder) {
        return Observable.create(sub -> {
            try {
                switchGoalFolderToGoalEntry(folder, null, sub);
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }

        });
    }

    /**
     * Recursive step of the folder conversion. It creates the goal for this folder and links it
     * under the parent goal if there is one. It then converts sub-folders depth first and moves
     * this folder's goals under the new goal. Finally it rebuilds the derived rows for the new
     * goal and its parent.
     */
    private void switchGoalFolderToGoalEntry(GoalFolder folder, Goal parent, ObservableEmitter<GoalFolder> sub) {
        // By the constructor's argument order, the folder's parent folder id goes into the folder
        // slot. A top-level converted folder therefore stays inside its own parent folder, while
        // nested ones have it cleared just below.
        Goal goal = new Goal(
                null,
                null,
                folder.getUserId(),
                folder.getParentId(),
                folder.getName(),
                0,
                0,
                "goal",
                getNowUpdatedTime(),
                getNowUpdatedTime(),
                false,
                0);
        goal.setSubType(GoalSubType.goal.getCode());
        goal.setLocalStatus(folder.getLocalStatus());
        goal.setEncrypt(folder.getEncrypt());
        mGoalDao.insert(goal);

        // A nested folder's goal is linked to the goal of the enclosing folder and its folder id
        // is cleared. Clearing it here matters: the parent's later query by folder id would
        // otherwise pick this goal up again as an ordinary goal of that folder.
        if (parent != null) {
            mGoalMappingModel.saveHasCheck(parent.getUserId(), goal.getId(), parent.getId());
            goal.setFolderId(null);
            goal.setPid(parent.getId());
            goal.setUpdated(getNowUpdatedTime());
            mGoalDao.save(goal);
        }


        // Sub-folders of the same user with id above 0 are converted in id order, each recursing
        // before this folder's own goals are moved.
        List<GoalFolder> folders = mGoalFolderDao.queryBuilder()
                .where(GoalFolderDao.Properties.ParentId.eq(folder.getId()),
                        GoalFolderDao.Properties.UserId.eq(folder.getUserId()),
                        GoalFolderDao.Properties.Id.gt(0))
                .orderAsc(GoalFolderDao.Properties.Id)
                .list();

        if (!folders.isEmpty()) {
            for (GoalFolder goalFolder : folders) {
                switchGoalFolderToGoalEntry(goalFolder, goal, sub);
            }
        }

        // Only goals still carrying this folder's id are moved. Goals made from sub-folders no
        // longer qualify, because their folder id was cleared above.
        List<Goal> oldGoals = mGoalDao.queryBuilder()
                .where(GoalDao.Properties.FolderId.eq(folder.getId()))
                .list();
        for (Goal oldGoal : oldGoals) {
            mGoalMappingModel.saveHasCheck(oldGoal.getUserId(), oldGoal.getId(), goal.getId());
            oldGoal.setFolderId(null);
            oldGoal.setPid(goal.getId());
            oldGoal.setUpdated(getNowUpdatedTime());
            mGoalDao.save(oldGoal);
        }

        // The new goal is rebuilt before its parent, so the parent's walk finds this level's links
        // already saved.
        refreshTopMappingFromTopToDown(goal.getUserId(), goal.getId(), 1);
        computeGoalSubGoalTotal(goal.getId());

        if (parent != null) {
            refreshTopMappingFromTopToDown(parent.getUserId(), parent.getId(), 1);
            computeGoalSubGoalTotal(parent.getId());
        }

        // Folders are emitted after their subtrees, in post-order: for root R with sub-folder F, F
        // is emitted before R.
        sub.onNext(folder);
    }

    /**
     * Moves a goal under toId, or to the root when toId is not positive, and removes its links to
     * all previous parents. It refuses a self-move, a target of subtype kr, a move that would
     * create a loop, or a link that already exists. For each refusal it emits a RuntimeException
     * and changes nothing.
     */
    public Observable<Object> moveGoalTo(long moveId, Long toId) {
        return Observable.create(sub -> {
            try {
                // moveId is a primitive long, so toId is unboxed and the two are compared as
                // numbers.
                if (moveId == toId) {
                    sub.onError(new RuntimeException("移动失败，无法自身循环"));
                    sub.onComplete();
                    return;
                }

                Goal toGoal = get(toId);
                if (GoalSubType.kr.getCode().equals(toGoal.getSubType())) {
                    sub.onError(new RuntimeException("移动失败，无法移动到关键结果"));
                    sub.onComplete();
                    return;
                }
                // If moveId is recorded above toId, moving it under toId would create a loop.
                List<GoalTopMapping> goalTopMappings = mGoalTopMappingModel.getTopGoalIds(toId);
                for (GoalTopMapping topMapping : goalTopMappings) {
                    if (topMapping.getTopGoalId() == moveId) {
                        sub.onError(new RuntimeException("移动失败，无法循环关联"));
                        sub.onComplete();
                        return;
                    }
                }

                // The old parent links are captured before the new link is saved. The loop at the
                // end then unlinks only former parents and never the new one; the existing-link
                // check below ensures toId is not among them.
                List<GoalMapping> oldMappings = mGoalMappingModel.getParentGoal(moveId);

                GoalMapping mapping = mGoalMappingModel.get(moveId, toId);
                if (mapping != null) {
                    sub.onError(new RuntimeException("移动失败，记录已存在"));
                    sub.onComplete();
                    return;
                }

                Goal moveGoal = get(moveId);
                moveGoal.setPid(toId);
                moveGoal.setUpdated(getNowUpdatedTime());
                mGoalDao.save(moveGoal);


                // A target of 0 or less adds no link; pid was already set to that value above.
                if (toId > 0) {
                    mGoalMappingModel.saveHasCheck(moveGoal.getUserId(), moveId, toId);

                    List<GoalTopMapping> topIds = mGoalTopMappingModel.getTopGoalIds(toId);
                    for (GoalTopMapping topMapping : topIds) {
                        refreshTopMappingFromTopToDown(topMapping.getUserId(), topMapping.getTopGoalId(), 1);
                        computeGoalSubGoalTotal(topMapping.getTopGoalId());
                    }

                    refreshTopMappingFromTopToDown(moveGoal.getUserId(), toId, 1);
                    computeGoalSubGoalTotal(toId);
                }


                // Each old parent is unlinked through deleteParent. That step recomputes pid from
                // the links still present, which at this point include the new link to toId, and
                // rebuilds the derived rows.
                for (GoalMapping oldMapping : oldMappings) {
                    deleteParent(moveId, oldMapping.getParentGoalId());
                }

                sub.onNext(1);
                sub.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
                sub.onComplete();
            }
        });
    }

    /**
     * Synchronous version of the unlinking in deleteParentGoal, used by moveGoalTo. It drops the
     * link from moveId to parentId and sets pid to the first remaining parent, or 0. If no parent
     * remains, it links moveId to each of parentId's own parents. It then clears and rebuilds the
     * rows of every top goal recorded for moveId.
     */
    private void deleteParent(Long moveId, Long parentId) {
        Goal moveGoal = get(moveId);

        List<GoalMapping> parentMappings = mGoalMappingModel.getParentGoal(parentId);
        List<GoalMapping> mappings = mGoalMappingModel.getParentGoal(moveId);

        GoalMapping current = null;
        for (GoalMapping mapping : mappings) {
            if (mapping.getParentGoalId().equals(parentId)) {
                current = mapping;
                mappings.remove(current);
                break;
            }
        }
        if (current != null) {
            long maxParentGoalId = 0;
            if (!mappings.isEmpty()) {
                maxParentGoalId = mappings.get(0).getParentGoalId();
            }
            current.setStatus(-1);
            current.setUpdated(getMappingLastSyncTime());
            mGoalMappingModel.save(current);
            if (mappings.isEmpty()) {
                for (GoalMapping p : parentMappings) {
                    maxParentGoalId = p.getParentGoalId();
                    GoalMapping newMapping = new GoalMapping(
                            null,
                            moveGoal.getUserId(),
                            moveId,
                            p.getParentGoalId(),
                            0,
                            0,
                            getMappingLastSyncTime(),
                            getMappingLastSyncTime()
                    );
                    mGoalMappingModel.insert(newMapping);
                }
            }

            moveGoal.setPid(maxParentGoalId);
            moveGoal.setUpdated(getNowUpdatedTime());
            mGoalDao.save(moveGoal);
        }

        List<GoalTopMapping> goalTopMappings = mGoalTopMappingModel.getTopGoalIds(moveId);
        for (GoalTopMapping topMapping : goalTopMappings) {
            List<GoalTopMapping> subTopMappings = mGoalTopMappingModel.getSubGoal(topMapping.getTopGoalId());
            for (GoalTopMapping subTop : subTopMappings) {
                subTop.setStatus(-1);
                subTop.setUpdated(getNowUpdatedTime());
            }
            mGoalTopMappingModel.updateInTx(subTopMappings);
            refreshTopMappingFromTopToDown(topMapping.getUserId(), topMapping.getTopGoalId(), 1);
            computeGoalSubGoalTotal(topMapping.getTopGoalId());
        }
    }

    /**
     * Soft-deletes a goal and, recursively, each child whose only parent is this goal. The goal's
     * links to its children are deleted in every case. Example: G with child C1 (parent G only)
     * and C2 (parents G and H) deletes C1 and its subtree, while C2 survives under H. A null goal
     * returns at once, which also covers a child id that no longer loads.
     */
    public void depthDeleteEntry(Goal goal) {
        if (goal == null) {
            return;
        }
        List<GoalMapping> subGoal = mGoalMappingModel.getSubGoal(goal.getId());
        for (GoalMapping mapping : subGoal) {
            List<GoalMapping> parentMappings = mGoalMappingModel.getParentGoal(mapping.getGoalId());
            // The parent count is read before this child's link is deleted, so a size of 1 means
            // this goal is its only parent.
            if (parentMappings.size() == 1) {
                depthDeleteEntry(get(mapping.getGoalId()));
            }
            mGoalMappingModel.delete(mapping);
        }
        // The goal is marked removed only after its children are handled.
        goal.setStatus(-1);
        goal.setUpdated(getNowUpdatedTime());
        mGoalDao.save(goal);
    }

    /**
     * Deletes a goal and the subtree that belongs only to it, cuts its links to its parents, then
     * rebuilds the derived rows of the goal and of every top goal recorded for it.
     */
    public void depthDelete(Goal goal) {
        // Parent links are read first, so the deletion below does not change which links are cut
        // afterwards.
        List<GoalMapping> parentGoal = mGoalMappingModel.getParentGoal(goal.getId());
        depthDeleteEntry(goal);
        for (GoalMapping mapping : parentGoal) {
            mGoalMappingModel.delete(mapping);
        }

        refreshTopMappingFromTopToDown(goal.getUserId(), goal.getId(), 1);
        computeGoalSubGoalTotal(goal.getId());
        List<GoalTopMapping> topIds = mGoalTopMappingModel.getTopGoalIds(goal.getId());
        for (GoalTopMapping mapping : topIds) {
            refreshTopMappingFromTopToDown(goal.getUserId(), mapping.getTopGoalId(), 1);
            computeGoalSubGoalTotal(mapping.getTopGoalId());
        }


    }


    /**
     * Counts the user's live goals whose type is "coin", "goal" or null.
     */
    public int getAllGoalTotal(long userId) {
        QueryBuilder<Goal> query = mGoalDao.queryBuilder()
                .where(GoalDao.Properties.UserId.eq(userId),
                        GoalDao.Properties.Status.gt(-1))
                .whereOr(GoalDao.Properties.Type.in("coin", "goal"),
                        GoalDao.Properties.Type.isNull());
        return (int) query.count();
    }

    /**
     * Counts the user's live goals of type "coin" only.
     */
    public int getCoinGoalTotal(long userId) {
        QueryBuilder<Goal> query = mGoalDao.queryBuilder()
                .where(GoalDao.Properties.UserId.eq(userId),
                        GoalDao.Properties.Type.eq("coin"),
                        GoalDao.Properties.Status.gt(-1));
        return (int) query.count();
    }

    /**
     * Stores direct links and tag links received from the server. Each server goal id is
     * translated to a local id through getByServerId, and any link whose goal, or for direct links
     * whose parent, has no local row yet is skipped. The derived rows are rebuilt only after every
     * link is written, so each walk sees the full set of new links.
     */
    public void saveMapping(Long userId, GoalSyncMappingVo mappingVo) {
        Collection<GoalSyncMappingNeedDto> goalMappings = mappingVo.getGoalMappings();
        if (goalMappings != null) {
            for (GoalSyncMappingNeedDto dto : goalMappings) {
                GoalMapping mapping = new GoalMapping();
                Goal goal = getByServerId(dto.getGoalId());
                if (goal == null) {
                    continue;
                }
                mapping.setGoalId(goal.getId());
                // The local ids are written back into the incoming objects. The final loop reads
                // dto.getParentGoalId(), which therefore holds the local id for each link saved
                // here; the caller's objects are changed too.
                dto.setGoalId(goal.getId());
                goal = getByServerId(dto.getParentGoalId());
                if (goal == null) {
                    continue;
                }
                mapping.setParentGoalId(goal.getId());
                dto.setParentGoalId(goal.getId());
                // Direct links take the user id from the server record, while tag links below take
                // the userId argument.
                mapping.setUserId(dto.getUserId());
                mapping.setStatus(dto.getStatus());
                mapping.setSort(dto.getSort());
                mapping.setCreated(dto.getCreated());
                mapping.setUpdated(dto.getUpdated());
                mGoalMappingModel.syncSaveHasCheck(userId, mapping);
            }
        }

        Collection<GoalSyncTagMappingNeedDto> goalTagMappings = mappingVo.getGoalTagMappings();
        if (goalTagMappings != null) {
            for (GoalSyncTagMappingNeedDto dto : goalTagMappings) {
                GoalTagMapping mapping = new GoalTagMapping();
                Goal goal = getByServerId(dto.getGoalId());
                if (goal == null) {
                    continue;
                }
                mapping.setGoalId(goal.getId());
                mapping.setUserId(userId);
                mapping.setGoalTagId(dto.getGoalTagId());
                mapping.setStatus(dto.getStatus());
                mapping.setSort(dto.getSort());
                mapping.setCreated(dto.getCreated());
                mapping.setUpdated(dto.getUpdated());
                mGoalTagMappingModel.syncSave(userId, mapping);
            }
        }

        // One rebuild and recount per received link, so a parent with several new children is
        // rebuilt once per child.
        if (goalMappings != null) {
            for (GoalSyncMappingNeedDto dto : goalMappings) {
                refreshTopMappingFromTopToDown(userId, dto.getParentGoalId(), 1);
                computeGoalSubGoalTotal(dto.getParentGoalId());
            }
        }
    }

    /**
     * Collects local links changed since the given sync time and converts them to server ids for
     * upload. A link is skipped while either of its goals has no server id, meaning it has not
     * been uploaded yet. The tag model receives the DTO with the goal links already set, and the
     * given time is echoed back as its last sync time.
     */
    public GoalSyncMappingDto getNeedSyncMapping(Long userId, Long lastServerSyncMappingTime) {
        GoalSyncMappingDto mappingDto = new GoalSyncMappingDto();
        List<GoalMapping> list = mGoalMappingModel.getNeedSyncMapping(userId, lastServerSyncMappingTime);
        if (list != null && !list.isEmpty()) {
            List<GoalSyncMappingNeedDto> dtoList = new ArrayList<>();
            for (GoalMapping mapping : list) {
                GoalSyncMappingNeedDto needDto = new GoalSyncMappingNeedDto();
                Goal goal = get(mapping.getGoalId());
                if (goal == null || goal.getServerId() == null) {
                    continue;
                }
                needDto.setGoalId(goal.getServerId());

                goal = get(mapping.getParentGoalId());
                if (goal == null || goal.getServerId() == null) {
                    continue;
                }
                needDto.setParentGoalId(goal.getServerId());

                needDto.setUserId(mapping.getUserId());
                needDto.setStatus(mapping.getStatus());
                needDto.setSort(mapping.getSort());
                needDto.setCreated(mapping.getCreated());
                needDto.setUpdated(mapping.getUpdated());
                dtoList.add(needDto);
            }
            mappingDto.setGoalMappings(dtoList);
        }

        // Tag links are converted the same way; only the goal end needs a server id, and the tag
        // id is sent unchanged.
        List<GoalTagMapping> tagMappingList = mGoalTagMappingModel.getNeedSyncMapping(userId, lastServerSyncMappingTime, mappingDto);
        if (tagMappingList != null && !tagMappingList.isEmpty()) {
            List<GoalSyncTagMappingNeedDto> dtoList = new ArrayList<>();
            for (GoalTagMapping mapping : tagMappingList) {
                GoalSyncTagMappingNeedDto needDto = new GoalSyncTagMappingNeedDto();
                Goal goal = get(mapping.getGoalId());
                if (goal == null || goal.getServerId() == null) {
                    continue;
                }
                needDto.setGoalId(goal.getServerId());
                needDto.setGoalTagId(mapping.getGoalTagId());
                needDto.setUserId(mapping.getUserId());
                needDto.setStatus(mapping.getStatus());
                needDto.setSort(mapping.getSort());
                needDto.setCreated(mapping.getCreated());
                needDto.setUpdated(mapping.getUpdated());
                dtoList.add(needDto);
            }
            mappingDto.setGoalTagMappings(dtoList);
        }
        mappingDto.setLastSyncTime(lastServerSyncMappingTime);
        return mappingDto;
    }

    /**
     * Reports whether anything needs uploading, checking goals, then direct links, then tag links,
     * and stopping at the first that answers yes.
     */
    public boolean getNeedSync(long userId) {
        // A goal counts if it belongs to the user, changed after GoalUtils.sLastSyncTime, has type
        // null, "coin" or "goal", and either has a server id or is not removed. A goal created and
        // removed locally without ever reaching the server therefore does not trigger a sync.
        boolean need = mGoalDao.queryBuilder()
                .where(GoalDao.Properties.UserId.eq(userId), GoalDao.Properties.Updated.gt(GoalUtils.sLastSyncTime))
                .whereOr(GoalDao.Properties.Type.isNull(), GoalDao.Properties.Type.in("coin", "goal"))
                .whereOr(GoalDao.Properties.ServerId.isNotNull(), GoalDao.Properties.Status.ge(0)).count() > 0;

        if (!need) {
            need = mGoalMappingModel.isNeedSyncMapping(userId, GoalUtils.sMappingLastSyncTime);
        }

        if (!need) {
            need = mGoalTagMappingModel.isNeedSyncMapping(userId, GoalUtils.sMappingLastSyncTime);
        }

        return need;
    }

    /**
     * Returns the newest updated time among all of the user's goals, removed ones included, or 0
     * when the user has no goals. SQLite sorts NULL lowest, so descending order puts rows without
     * a timestamp last, and 0 comes back only when every row lacks one.
     */
    public long getLastUpdated(long userId) {
        Goal goal = mGoalDao.queryBuilder()
                .where(GoalDao.Properties.UserId.eq(userId))
                .orderDesc(GoalDao.Properties.Updated)
                .limit(1)
                .unique();
        Long updated = null;
        if (goal != null) {
            updated = goal.getUpdated();
        }
        if (updated == null) {
            updated = 0L;
        }
        return updated;
    }
}
