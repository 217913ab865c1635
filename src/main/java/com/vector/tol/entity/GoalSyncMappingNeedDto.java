/*
 * Mutable record of a goalId, a parentGoalId and a userId, with status, sort, created and updated
 * values. Every field is boxed, with a plain getter and setter, so each may be null and none is
 * checked.
 */
package com.vector.tol.entity;

public class GoalSyncMappingNeedDto {

    private Long goalId;
    /**
     * Nothing here stops parentGoalId from being null or equal to goalId.
     */
    private Long parentGoalId;
    private Long userId;
    private Integer status;
    private Integer sort;
    private Long created;
    private Long updated;

    public Long getGoalId() {
        return goalId;
    }

    public void setGoalId(Long goalId) {
        this.goalId = goalId;
    }

    public Long getParentGoalId() {
        return parentGoalId;
    }

    public void setParentGoalId(Long parentGoalId) {
        this.parentGoalId = parentGoalId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }
}
