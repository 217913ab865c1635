/*
 * Keeps the table that links each goal to its top goals in the local greenDAO database. Each
 * GoalTopMapping row joins a goal to one top goal and carries a generation count and a status.
 * Status 0 marks a live row and -1 a removed one; delete only changes the status and refreshes
 * Updated, so every read filters on status 0. insert and createTopMappingHasCheck add rows, and
 * the getTopGoalIds overloads find a goal's ancestors. The sub-goal readers go the other way, from
 * a top goal to its descendants, either through greenDAO joins or through raw SQL that returns
 * server ids.
 */
package com.vector.tol.emvp.model;

import android.database.Cursor;

import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalTopMappingDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalTopMapping;
import com.vector.tol.util.GoalUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

public class GoalTopMappingModel {
    private final GoalTopMappingDao mGoalTopMappingDao;

    @Inject
    public GoalTopMappingModel(GoalTopMappingDao goalTopMappingDao) {
        mGoalTopMappingDao = goalTopMappingDao;
    }

    /**
     * Counts the live mappings under topGoalId whose joined Goal row still qualifies; a null id
     * returns 0 without running a query. The filters match getSubGoal, so the count equals the
     * size of that list.
     */
    public int getSubGoalTotal(Long topGoalId) {
        if (topGoalId == null) {
            return 0;
        }
        QueryBuilder<GoalTopMapping> queryBuilder = mGoalTopMappingDao.queryBuilder();
        // The join keeps only mappings whose goal exists in GOAL with a status greater than -1.
        queryBuilder.join(GoalTopMappingDao.Properties.GoalId, Goal.class, GoalDao.Properties.Id)
                .where(GoalDao.Properties.Status.gt(-1));
        queryBuilder.where(GoalTopMappingDao.Properties.TopGoalId.eq(topGoalId),
                GoalTopMappingDao.Properties.Status.eq(0));
        return (int) queryBuilder.count();
    }

    /**
     * Returns the rows that getSubGoalTotal counts, or a new empty list for a null id.
     */
    public List<GoalTopMapping> getSubGoal(Long topGoalId) {
        if (topGoalId == null) {
            return new ArrayList<>();
        }
        QueryBuilder<GoalTopMapping> queryBuilder = mGoalTopMappingDao.queryBuilder();
        queryBuilder.join(GoalTopMappingDao.Properties.GoalId, Goal.class, GoalDao.Properties.Id)
                .where(GoalDao.Properties.Status.gt(-1));
        queryBuilder.where(GoalTopMappingDao.Properties.TopGoalId.eq(topGoalId),
                GoalTopMappingDao.Properties.Status.eq(0));
        return queryBuilder.list();
    }

    /**
     * 获取目标goalId的所有顶级目标
     */
    public List<GoalTopMapping> getTopGoalIds(Set<Long> goalIds) {
        // Returns the live rows whose goal is any id in goalIds, in no stated order; insert uses
        // this to copy each parent's ancestors.
        return mGoalTopMappingDao.queryBuilder()
                .where(GoalTopMappingDao.Properties.GoalId.in(goalIds),
                        GoalTopMappingDao.Properties.Status.eq(0))
                .list();
    }

    /**
     * 获取目标goalId的所有顶级目标
     */
    public List<GoalTopMapping> getTopGoalIds(Long goalId) {
        // Rows come back with the largest generation first, and ties put the oldest Updated time
        // first.
        return mGoalTopMappingDao.queryBuilder()
                .where(GoalTopMappingDao.Properties.GoalId.eq(goalId),
                        GoalTopMappingDao.Properties.Status.eq(0))
                .orderDesc(GoalTopMappingDao.Properties.Generation)
                .orderAsc(GoalTopMappingDao.Properties.Updated)
                .list();
    }

    /**
     * 更新
     */
    public void updateInTx(List<GoalTopMapping> topMappingList) {
        // Writes every row in one transaction through the DAO.
        mGoalTopMappingDao.updateInTx(topMappingList);
    }


    /**
     * @return 顶级目标goalId
     */
    public Set<Long> insert(Goal goal, Set<Long> topGoalIds) {
        // Loads the live ancestor rows of every given parent once, before any row for goal is
        // inserted.
        List<GoalTopMapping> topMappings = getTopGoalIds(topGoalIds);
        // Collects every top goal id that gets a row for goal; it is also the return value.
        Set<Long> topParentIds = new HashSet<>();

        //插入顶级目标中间表
        for (Long topGoalId : topGoalIds) {
            // Each given parent becomes a direct top goal at generation 1, with both time
            // arguments taken from goal.getUpdated(); the null id lets the DAO assign the key.
            GoalTopMapping insert = new GoalTopMapping(null,
                    goal.getUserId(), goal.getId(), 1, topGoalId, 0, 0,
                    goal.getUpdated(), goal.getUpdated());
            mGoalTopMappingDao.insert(insert);
            topParentIds.add(topGoalId);
        }

        //插入所有父级关系中间表记录
        for (GoalTopMapping mapping : topMappings) {
            // add returns false for an id already seen, whether it is a direct parent or an
            // ancestor reached through another parent. So each ancestor gets at most one row, and
            // the first row met sets its generation.
            if (!topParentIds.add(mapping.getTopGoalId())) {
                continue;
            }
            if (topGoalIds.contains(mapping.getTopGoalId())) {
                continue;
            }

            // An inherited ancestor sits one generation further from goal than from the parent.
            // For example, if parent P has ancestor A at generation 2, goal gets A at generation
            // 3.
            GoalTopMapping insert = new GoalTopMapping(null,
                    goal.getUserId(), goal.getId(), (mapping.getGeneration() + 1),
                    mapping.getTopGoalId(),
                    0, 0,
                    goal.getUpdated(), goal.getUpdated());
            mGoalTopMappingDao.insert(insert);
        }

        // Returns the direct parents plus every inherited ancestor; for example, parents {P} with
        // P linked to A gives {P, A}.
        return topParentIds;
    }

    /**
     * 创建目标和顶级目标映射关系
     */
    public GoalTopMapping createTopMappingHasCheck(Long userId, Long goalId,
                                                   Long topGoalId, int generation) {
        // Looks up a row for this goal and top pair whatever its status; unique() returns null
        // when none exists.
        GoalTopMapping goalTopMapping = mGoalTopMappingDao.queryBuilder()
                .where(GoalTopMappingDao.Properties.GoalId.eq(goalId),
                        GoalTopMappingDao.Properties.TopGoalId.eq(topGoalId))
                .unique();
        if (goalTopMapping != null) {
            goalTopMapping.setUpdated(GoalUtils.getMappingLastSyncTime());
            // The generation is replaced when the row was not live, had no generation, or had a
            // larger one. A live row at 3 drops to 2 on a call with 2 but stays at 3 on a call
            // with 4. A removed row at 1 takes 4.
            if (goalTopMapping.getStatus() == null || goalTopMapping.getStatus() != 0 ||
                    goalTopMapping.getGeneration() == null ||
                    goalTopMapping.getGeneration() > generation) {
                goalTopMapping.setGeneration(generation);
            }
            // Status is set only after the check above, because that check reads the old status to
            // tell whether the row is being revived.
            goalTopMapping.setStatus(0);
            mGoalTopMappingDao.update(goalTopMapping);
            return goalTopMapping;
        }

        // No row existed, so a new live one is inserted and the method returns null. The branch
        // above returns the updated row instead, which lets callers tell the two cases apart.
        GoalTopMapping topMapping = new GoalTopMapping(null,
                userId, goalId, generation,
                topGoalId, 0, 0,
                GoalUtils.getMappingLastSyncTime(), GoalUtils.getMappingLastSyncTime());
        mGoalTopMappingDao.insert(topMapping);
        return null;
    }


    /**
     * Soft delete: the row stays in the table with status -1 and a fresh Updated time, so reads
     * that filter on status 0 stop returning it.
     */
    public void delete(GoalTopMapping goalTopMapping) {
        goalTopMapping.setStatus(-1);
        goalTopMapping.setUpdated(GoalUtils.getMappingLastSyncTime());
        mGoalTopMappingDao.update(goalTopMapping);
    }

    public List<Long> getSubGoalServerIds(Long topGoalId) {
        List<Long> serverIdList = new ArrayList<>();
        // Raw query that joins each live mapping for topGoalId to its GOAL row and reads the
        // goal's ServerId. Column names come from the DAO properties, while the table names are
        // written out. Here only the mapping's status is filtered.
        Cursor cursor = mGoalTopMappingDao.getDatabase().rawQuery(
                "SELECT g." + GoalDao.Properties.ServerId.columnName
                        + " FROM GOAL_TOP_MAPPING p JOIN GOAL g on p." + GoalTopMappingDao.Properties.GoalId.columnName
                        + " = g." + GoalDao.Properties.Id.columnName
                        + " WHERE p." + GoalTopMappingDao.Properties.TopGoalId.columnName
                        + " = ?" + " and p." + GoalTopMappingDao.Properties.Status.columnName + " = 0",
                new String[]{String.valueOf(topGoalId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the goal's ServerId, the only column selected.
                serverIdList.add(cursor.getLong(0));
            }
            cursor.close();
        }
        return serverIdList;
    }


    /**
     * Builds the IN list by string concatenation; an empty list gives an empty result.
     */
    public List<Long> getSubGoalServerIds(List<Long> topGoalIdList) {
        if (topGoalIdList.isEmpty()) {
            return new ArrayList<>();
        }
        StringBuilder sb = new StringBuilder();
        for (Long val : topGoalIdList) {
            sb.append(val).append(",");
        }
        // Drops the trailing comma; for example, [3, 7] builds "3,7," and becomes "3,7". The
        // empty-list guard above means this never runs on an empty builder.
        sb.deleteCharAt(sb.length() - 1);


        List<Long> serverIdList = new ArrayList<>();
        // Uses the same join and status filter as the single-id overload, but with an IN clause
        // and no bound arguments.
        Cursor cursor = mGoalTopMappingDao.getDatabase().rawQuery(
                "SELECT g." + GoalDao.Properties.ServerId.columnName
                        + " FROM GOAL_TOP_MAPPING p JOIN GOAL g on p." + GoalTopMappingDao.Properties.GoalId.columnName
                        + " = g." + GoalDao.Properties.Id.columnName
                        + " WHERE p." + GoalTopMappingDao.Properties.TopGoalId.columnName
                        + " in " + "(" + sb + ")" + " and p." + GoalTopMappingDao.Properties.Status.columnName + " = 0",
                new String[]{});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                serverIdList.add(cursor.getLong(0));
            }
            cursor.close();
        }
        return serverIdList;
    }

    public void save(GoalTopMapping goalTopMapping) {
        // greenDAO save inserts when the entity has no key and updates it otherwise.
        mGoalTopMappingDao.save(goalTopMapping);
    }
}
