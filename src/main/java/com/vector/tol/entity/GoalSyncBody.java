/*
 * Mutable body describing one goal for sync. It has the same fields as GoalEntity, except that
 * goalId is replaced by appId and serverId. Every scalar here is boxed, and every field has a
 * getter and a setter. A caller can therefore build the body field by field and leave any field
 * null. This makes it the writable counterpart of the read-only GoalEntity.
 */
package com.vector.tol.entity;

import java.util.List;

public class GoalSyncBody {

    /**
     * Two ids take the place of GoalEntity's single goalId. Both are boxed, so either can be null,
     * and nothing here requires one of them to be set.
     */
    private Long appId;
    private Long serverId;
    private Long folderId;
    private String name;
    private Integer planTime;
    private String type;
    private String subType;
    /**
     * Status, created, updated, encrypt and localStatus are primitives in GoalEntity but boxed
     * here. So a body can leave them null where GoalEntity would hold 0 or false.
     */
    private Integer status;
    private Long created;
    private Long updated;
    private Boolean encrypt;
    private Integer localStatus;
    private Long coinCategoryId;
    private Boolean defCoinGoal;
    private Long startTime;
    private Integer planMinutes;
    private Integer totalMinutes;
    private Integer totalDays;
    /**
     * pid is a Long like the other ids, so null and 0 are distinct values here.
     */
    private Long pid;
    private Integer sort;
    private Integer subGoalTotal;
    private Integer priority;
    private List<GoalStepEntity> steps;
    private GoalOkrInfoEntity okrInfo;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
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

    public void setPlanTime(Integer planTime) {
        this.planTime = planTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreated() {
        return created;
    }

    /**
     * No check ties created to updated; any pair is accepted, including updated before created.
     */
    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Boolean getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(Boolean encrypt) {
        this.encrypt = encrypt;
    }

    public Integer getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(Integer localStatus) {
        this.localStatus = localStatus;
    }

    public Long getCoinCategoryId() {
        return coinCategoryId;
    }

    public void setCoinCategoryId(Long coinCategoryId) {
        this.coinCategoryId = coinCategoryId;
    }

    public Boolean getDefCoinGoal() {
        return defCoinGoal;
    }

    public void setDefCoinGoal(Boolean defCoinGoal) {
        this.defCoinGoal = defCoinGoal;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getPlanMinutes() {
        return planMinutes;
    }

    public void setPlanMinutes(Integer planMinutes) {
        this.planMinutes = planMinutes;
    }

    public Integer getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(Integer totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getSubGoalTotal() {
        return subGoalTotal;
    }

    public void setSubGoalTotal(Integer subGoalTotal) {
        this.subGoalTotal = subGoalTotal;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public List<GoalStepEntity> getSteps() {
        return steps;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list show up in
     * this body.
     */
    public void setSteps(List<GoalStepEntity> steps) {
        this.steps = steps;
    }

    public GoalOkrInfoEntity getOkrInfo() {
        return okrInfo;
    }

    /**
     * Replaces the whole OKR object; it is not merged with an earlier one.
     */
    public void setOkrInfo(GoalOkrInfoEntity okrInfo) {
        this.okrInfo = okrInfo;
    }
}
