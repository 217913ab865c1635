/*
 * Keeps parent–child links between goals in a greenDAO table, where status 0 marks a live link and
 * -1 a removed one. Local edits go through saveHasCheck and delete, which stamp the row with
 * GoalUtils.getMappingLastSyncTime(). Incoming mapping objects are merged by syncSaveHasCheck.
 * getNeedSyncMapping and isNeedSyncMapping pick rows updated after a given time, removed rows
 * included, while the other reads return live links only.
 */
package com.vector.tol.emvp.model;

import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalMappingDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalMapping;
import com.vector.tol.util.GoalUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @Description: 父子目标逻辑处理
 */
public class GoalMappingModel  {

    private final GoalMappingDao mGoalMappingDao;

    @Inject
    public GoalMappingModel(GoalMappingDao goalMappingDao) {
        mGoalMappingDao = goalMappingDao;
    }


    public void insert(GoalMapping goalMapping) {
        mGoalMappingDao.insert(goalMapping);
    }

    public void save(GoalMapping mapping) {
        mGoalMappingDao.save(mapping);
    }

    /**
     * Returns null without writing when parentGoalId is null or not positive. The lookup matches
     * the goal and parent ids whatever the status or user, so an earlier removed link is revived
     * by resetting its status to 0 instead of being duplicated; unique() expects at most one such
     * row.
     */
    public GoalMapping saveHasCheck(Long loginUserId, Long goalId,
                                    Long parentGoalId) {
        if (parentGoalId == null || parentGoalId <= 0) {
            return null;
        }
        GoalMapping goalMapping = mGoalMappingDao.queryBuilder()
                .where(GoalMappingDao.Properties.GoalId.eq(goalId),
                        GoalMappingDao.Properties.ParentGoalId
                                .eq(parentGoalId))
                .unique();
        if (goalMapping == null) {
            goalMapping = new GoalMapping(null, loginUserId,
                    goalId, parentGoalId, 0, 0,
                    GoalUtils.getMappingLastSyncTime(), GoalUtils.getMappingLastSyncTime());
        }
        goalMapping.setStatus(0);
        goalMapping.setUpdated(GoalUtils.getMappingLastSyncTime());

        this.save(goalMapping);

        return goalMapping;
    }

    /**
     * Unlike saveHasCheck, the match also requires the login user id. A matched row keeps its own
     * key and takes the incoming status, sort and timestamps; otherwise the incoming object itself
     * is saved. In both cases the user id is forced to loginUserId before saving.
     */
    public GoalMapping syncSaveHasCheck(Long loginUserId,
                                        GoalMapping mapping) {
        if (mapping.getParentGoalId() == null
                || mapping.getParentGoalId() <= 0) {
            return null;
        }
        GoalMapping goalMapping = mGoalMappingDao
                .queryBuilder()
                .where(GoalMappingDao.Properties.UserId.eq(loginUserId),
                        GoalMappingDao.Properties.GoalId.eq(mapping.getGoalId()),
                        GoalMappingDao.Properties.ParentGoalId.eq(mapping.getParentGoalId()))
                .unique();
        if (goalMapping != null) {
            goalMapping.setGoalId(mapping.getGoalId());
            goalMapping.setParentGoalId(mapping.getParentGoalId());
            goalMapping.setStatus(mapping.getStatus());
            goalMapping.setSort(mapping.getSort());
            goalMapping.setCreated(mapping.getCreated());
            goalMapping.setUpdated(mapping.getUpdated());
        } else {
            goalMapping = mapping;
        }
        goalMapping.setUserId(loginUserId);
        mGoalMappingDao.save(goalMapping);
        return goalMapping;
    }

    /**
     * 根据父目标查询子目标列表
     *
     * @param parentGoalId 父目标ID
     * @return 子目标
     */
    public List<GoalMapping> getSubGoal(Long parentGoalId) {
        // A null parent id yields null rather than an empty list, and only links with status 0 are
        // returned.
        return parentGoalId == null ? null : mGoalMappingDao.queryBuilder()
                .where(GoalMappingDao.Properties.ParentGoalId.eq(parentGoalId),
                        GoalMappingDao.Properties.Status.eq(0))
                .list();
    }

    /**
     * 根据子目标查询父目标列表
     *
     * @param goalId 子目标ID
     * @return 父目标
     */
    public List<GoalMapping> getParentGoal(Long goalId) {
        return goalId == null ? null : mGoalMappingDao.queryBuilder()
                .where(GoalMappingDao.Properties.GoalId.eq(goalId), GoalMappingDao.Properties.Status.eq(0))
                .list();
    }

    public List<GoalMapping> getAll() {
        return mGoalMappingDao.queryBuilder()
                .where(GoalMappingDao.Properties.Status.eq(0))
                .list();
    }

    /**
     * Removal is a soft delete: the row stays in the table with status -1 and a fresh updated
     * time, so the sync queries still find it.
     */
    public void delete(GoalMapping mapping) {
        mapping.setStatus(-1);
        mapping.setUpdated(GoalUtils.getMappingLastSyncTime());
        mGoalMappingDao.update(mapping);
    }

    public GoalMapping get(Long goalId, Long parentGoalId) {
        return mGoalMappingDao.queryBuilder()
                .where(GoalMappingDao.Properties.GoalId.eq(goalId),
                        GoalMappingDao.Properties.ParentGoalId
                                .eq(parentGoalId),
                        GoalMappingDao.Properties.Status.eq(0))
                .unique();
    }

    /**
     * Matches the user's rows stamped strictly after updated, whatever their status. For example,
     * with updated 1000 a row stamped 1000 is skipped and one stamped 1001 is returned.
     */
    public List<GoalMapping> getNeedSyncMapping(Long userId, Long updated) {
        return mGoalMappingDao
                .queryBuilder()
                .where(GoalMappingDao.Properties.UserId.eq(userId),
                        GoalMappingDao.Properties.Updated.gt(updated))
                .list();
    }

    public boolean isNeedSyncMapping(Long userId, Long updated) {
        // 查询目标数据是否需要同步
        QueryBuilder<GoalMapping> queryBuilder = mGoalMappingDao.queryBuilder();
        // The mapping is joined to Goal twice, on the child id here and on the parent id below.
        // Each join keeps the row only if that goal has a server id or a status of at least 0, so
        // a link whose either end is a goal with no server id and a negative status is not
        // counted.
        queryBuilder.join(GoalMappingDao.Properties.GoalId, Goal.class,
                GoalDao.Properties.Id).whereOr(
                GoalDao.Properties.ServerId.isNotNull(),
                GoalDao.Properties.Status.ge(0));
        queryBuilder.join(GoalMappingDao.Properties.ParentGoalId, Goal.class,
                GoalDao.Properties.Id).whereOr(
                GoalDao.Properties.ServerId.isNotNull(),
                GoalDao.Properties.Status.ge(0));
        queryBuilder.where(GoalMappingDao.Properties.UserId.eq(userId),
                GoalMappingDao.Properties.Updated.gt(updated));
        return queryBuilder.count() > 0;
    }


}
