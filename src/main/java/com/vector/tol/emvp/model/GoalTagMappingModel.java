/*
 * Links goals to tags through a greenDAO join table whose status is 0 for an active tag and -1 for
 * a removed one. saveGoalTag and both clearGoalTag forms stamp rows with
 * GoalUtils.getMappingLastSyncTime(). syncSave merges an incoming mapping into the row for the
 * same user, goal and tag. getNeedSyncMapping and isNeedSyncMapping pick the user's rows updated
 * after a given time, while the lookups by goal and tag see only active links.
 */
package com.vector.tol.emvp.model;

import com.vector.tol.entity.GoalSyncMappingDto;
import com.vector.tol.greendao.gen.GoalTagDao;
import com.vector.tol.greendao.gen.GoalTagMappingDao;
import com.vector.tol.greendao.model.GoalTagMapping;
import com.vector.tol.util.GoalUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 目标与标签的中间表
 */
public class GoalTagMappingModel {

    private final GoalTagMappingDao mGoalTagMappingDao;

    private final GoalTagDao mGoalTagDao;

    @Inject
    public GoalTagMappingModel(GoalTagMappingDao goalTagMappingDao, GoalTagDao goalTagDao) {
        mGoalTagMappingDao = goalTagMappingDao;
        mGoalTagDao = goalTagDao;
    }

    public boolean hasGoalTag(long goalId, long goalTagId) {
        // Successive where calls are combined with AND, so this counts only the active rows for
        // exactly this goal and tag.
        QueryBuilder<GoalTagMapping> builder = mGoalTagMappingDao.queryBuilder();
        builder.where(GoalTagMappingDao.Properties.GoalId.eq(goalId));
        builder.where(GoalTagMappingDao.Properties.GoalTagId.eq(goalTagId));
        builder.where(GoalTagMappingDao.Properties.Status.eq(0));
        return builder.count() > 0;
    }

    /**
     * 获得目标的指定标签
     */
    public GoalTagMapping getGoalTag(long goalId, long goalTagId) {
        QueryBuilder<GoalTagMapping> builder = mGoalTagMappingDao.queryBuilder();
        builder.where(GoalTagMappingDao.Properties.GoalId.eq(goalId));
        builder.where(GoalTagMappingDao.Properties.GoalTagId.eq(goalTagId));
        builder.where(GoalTagMappingDao.Properties.Status.eq(0));
        // Returns null when no active link exists; unique() expects no more than one.
        return builder.unique();
    }

    public List<GoalTagMapping> getGoalTag(long goalId) {
        QueryBuilder<GoalTagMapping> builder = mGoalTagMappingDao.queryBuilder();
        builder.where(GoalTagMappingDao.Properties.GoalId.eq(goalId));
        builder.where(GoalTagMappingDao.Properties.Status.eq(0));
        return builder.list();
    }

    public void clearGoalTag(long goalId) {
        // Each active link of the goal is soft-deleted and updated one at a time, each with its
        // own timestamp. A goal with no tags leaves the table untouched.
        for (GoalTagMapping mapping : getGoalTag(goalId)) {
            mapping.setStatus(-1);
            mapping.setUpdated(GoalUtils.getMappingLastSyncTime());
            mGoalTagMappingDao.update(mapping);
        }
    }

    /**
     * 清除目标的指定标签
     */
    public void clearGoalTag(long goalId, long goalTagId) {
        // Does nothing when no active link exists for this goal and tag.
        GoalTagMapping mapping = getGoalTag(goalId, goalTagId);
        if (mapping == null) {
            return;
        }
        mapping.setStatus(-1);
        mapping.setUpdated(GoalUtils.getMappingLastSyncTime());
        mGoalTagMappingDao.update(mapping);
    }

    /**
     * 为目标打标签
     */
    public void saveGoalTag(long loginUserId, long goalId, long goalTagId, int sort, int status) {
        // The lookup ignores status and user, so a removed link is revived with the new status and
        // sort instead of a second row being added.
        GoalTagMapping mapping = mGoalTagMappingDao.queryBuilder().where(
                GoalTagMappingDao.Properties.GoalId.eq(goalId),
                GoalTagMappingDao.Properties.GoalTagId.eq(goalTagId)).unique();
        // 如果已经打过标签,更新状态
        if (mapping != null) {
            mapping.setStatus(status);
            mapping.setUpdated(GoalUtils.getMappingLastSyncTime());
            mapping.setSort(sort);
            mGoalTagMappingDao.update(mapping);
            return;
        }
        // 否则保存中间关系
        mapping = new GoalTagMapping();
        mapping.setUserId(loginUserId);
        mapping.setGoalId(goalId);
        mapping.setGoalTagId(goalTagId);
        mapping.setStatus(status);
        mapping.setSort(sort);
        mapping.setCreated(GoalUtils.getMappingLastSyncTime());
        mapping.setUpdated(GoalUtils.getMappingLastSyncTime());
        mGoalTagMappingDao.insert(mapping);
    }

    public void syncSave(long loginUserId, GoalTagMapping mapping2) {
        // The match also requires the login user. A matched row takes the incoming status, updated
        // time and sort, but keeps its own key and created time.
        GoalTagMapping mapping = mGoalTagMappingDao.queryBuilder().where(
                GoalTagMappingDao.Properties.UserId.eq(loginUserId),
                GoalTagMappingDao.Properties.GoalId.eq(mapping2.getGoalId()),
                GoalTagMappingDao.Properties.GoalTagId.eq(mapping2.getGoalTagId())).unique();
        // 如果已经打过标签,更新状态
        if (mapping != null) {
            mapping.setStatus(mapping2.getStatus());
            mapping.setUpdated(mapping2.getUpdated());
            mapping.setSort(mapping2.getSort());
            mGoalTagMappingDao.update(mapping);
            return;
        }
        // 同步保存中间关系
        mapping2.setUserId(loginUserId);

        // With no match, the incoming object itself is inserted, carrying the user id set just
        // above.
        mGoalTagMappingDao.insert(mapping2);
    }


    public List<GoalTagMapping> getNeedSyncMapping(Long userId, Long updated, GoalSyncMappingDto syncEntity) {
        QueryBuilder<GoalTagMapping> builder = mGoalTagMappingDao.queryBuilder();
        // Returns the user's rows stamped strictly after updated, removed ones included, so
        // untagging shows up as well.
        builder.where(GoalTagMappingDao.Properties.UserId.eq(userId));
        builder.where(GoalTagMappingDao.Properties.Updated.gt(updated));
        return builder.list();
    }

    public boolean isNeedSyncMapping(long loginUserId, long updated) {
        // Uses the same filter as getNeedSyncMapping but only counts. Unlike the check in
        // GoalMappingModel, no join on goal state limits the rows.
        QueryBuilder<GoalTagMapping> builder = mGoalTagMappingDao.queryBuilder();
        builder.where(GoalTagMappingDao.Properties.UserId.eq(loginUserId));
        builder.where(GoalTagMappingDao.Properties.Updated.gt(updated));
        return builder.count() > 0;
    }
}
