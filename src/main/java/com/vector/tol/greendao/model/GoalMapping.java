package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class GoalMapping {
    @Id(autoincrement = true)
    private Long id;

    private Long userId;

    private Long goalId;

    private Long parentGoalId;

    private Integer status;

    private Integer sort;

    private Long created;

    private Long updated;

    @Generated(hash = 1475412544)
    public GoalMapping(Long id, Long userId, Long goalId, Long parentGoalId,
            Integer status, Integer sort, Long created, Long updated) {
        this.id = id;
        this.userId = userId;
        this.goalId = goalId;
        this.parentGoalId = parentGoalId;
        this.status = status;
        this.sort = sort;
        this.created = created;
        this.updated = updated;
    }

    @Generated(hash = 254838879)
    public GoalMapping() {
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

    public Long getParentGoalId() {
        return this.parentGoalId;
    }

    public void setParentGoalId(Long parentGoalId) {
        this.parentGoalId = parentGoalId;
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
