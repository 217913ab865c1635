package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class GoalStep {
    @Id(autoincrement = true)
    private Long id;

    private Long goalId;

    private String content;

    private Integer sort;

    private Boolean completed;

    private Integer sorted;

    private Boolean encrypt;

    private Integer localStatus;

    @Keep
    public GoalStep(Long id, Long goalId, String content, Integer sort, Boolean completed, Integer sorted) {
        this.id = id;
        this.goalId = goalId;
        this.content = content;
        this.sort = sort;
        this.completed = completed;
        this.sorted = sorted;
    }

    @Generated(hash = 1806331440)
    public GoalStep(Long id, Long goalId, String content, Integer sort, Boolean completed, Integer sorted,
            Boolean encrypt, Integer localStatus) {
        this.id = id;
        this.goalId = goalId;
        this.content = content;
        this.sort = sort;
        this.completed = completed;
        this.sorted = sorted;
        this.encrypt = encrypt;
        this.localStatus = localStatus;
    }

    @Generated(hash = 1618636882)
    public GoalStep() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGoalId() {
        return this.goalId;
    }

    public void setGoalId(Long goalId) {
        this.goalId = goalId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Boolean getCompleted() {
        return this.completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public Integer getSorted() {
        return this.sorted;
    }

    public void setSorted(Integer sorted) {
        this.sorted = sorted;
    }

    public Boolean getEncrypt() {
        return this.encrypt;
    }

    public void setEncrypt(Boolean encrypt) {
        this.encrypt = encrypt;
    }

    public Integer getLocalStatus() {
        return this.localStatus;
    }

    public void setLocalStatus(Integer localStatus) {
        this.localStatus = localStatus;
    }
}
