package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class GoalTopMapping {
    @Id(autoincrement = true)
    private Long id;

    private Long userId;

    private Long goalId;

    private Integer generation;

    private Long topGoalId;

    private Integer status;

    private Integer sort;

    private Long created;

    private Long updated;

    @Generated(hash = 27536313)
    public GoalTopMapping(Long id, Long userId, Long goalId, Integer generation,
            Long topGoalId, Integer status, Integer sort, Long created,
            Long updated) {
        this.id = id;
        this.userId = userId;
        this.goalId = goalId;
        this.generation = generation;
        this.topGoalId = topGoalId;
        this.status = status;
        this.sort = sort;
        this.created = created;
        this.updated = updated;
    }

    @Generated(hash = 1772852633)
    public GoalTopMapping() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getGoalId() {
        return this.goalId;
    }

    public void setGoalId(Long goalId) {
        this.goalId = goalId;
    }

    public Integer getGeneration() {
        return this.generation;
    }

    public void setGeneration(Integer generation) {
        this.generation = generation;
    }

    public Long getTopGoalId() {
        return this.topGoalId;
    }

    public void setTopGoalId(Long topGoalId) {
        this.topGoalId = topGoalId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Long getCreated() {
        return this.created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return this.updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }
}
