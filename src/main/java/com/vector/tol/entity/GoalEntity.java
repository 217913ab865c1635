/*
 * Holds one goal as received: ids, name, type and subType, status, timestamps, an encrypt flag,
 * planning and total counters, a parent id, sort and priority, its steps and an OKR info object.
 * Only name and localStatus have setters; every other field is read-only in this class.
 */
package com.vector.tol.entity;

import java.util.List;

public class GoalEntity {

    /**
     * goalId is a primitive long and is never null, while folderId, pid and coinCategoryId are
     * boxed and can be null.
     */
    private long goalId;
    private Long folderId;
    private String name;
    private Integer planTime;
    private int status;
    private String type;
    private String subType;
    private long updated;
    private long created;
    private boolean encrypt;
    private int localStatus;
    private Long coinCategoryId;
    /**
     * Boolean rather than boolean, so it holds one of three values: true, false or null.
     */
    private Boolean defCoinGoal;
    /**
     * The boxed fields from here to priority stay null when absent, so unboxing any of them into a
     * primitive throws NullPointerException.
     */
    private Long startTime;
    private Integer planMinutes;
    private Integer totalMinutes;
    private Integer totalDays;
    private Long pid;
    private Integer sort;
    private Integer subGoalTotal;
    private Integer priority;
    /**
     * steps and okrInfo are returned as stored, so a caller that changes the list changes this
     * object.
     */
    private List<GoalStepEntity> steps;
    private GoalOkrInfoEntity okrInfo;

    public long getGoalId() {
        return goalId;
    }

    public Long getFolderId() {
        return folderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPlanTime() {
        return planTime;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public long getUpdated() {
        return updated;
    }

    public long getCreated() {
        return created;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(int localStatus) {
        this.localStatus = localStatus;
    }

    public Long getCoinCategoryId() {
        return coinCategoryId;
    }

    public Boolean getDefCoinGoal() {
        return defCoinGoal;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getPlanMinutes() {
        return planMinutes;
    }

    public Integer getTotalMinutes() {
        return totalMinutes;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    public Long getPid() {
        return pid;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getSubGoalTotal() {
        return subGoalTotal;
    }

    public Integer getPriority() {
        return priority;
    }

    public List<GoalStepEntity> getSteps() {
        return steps;
    }

    public GoalOkrInfoEntity getOkrInfo() {
        return okrInfo;
    }
}
