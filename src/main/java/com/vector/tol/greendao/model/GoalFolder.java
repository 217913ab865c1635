package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class GoalFolder {
    @Id
    private Long id;

    private Long userId;

    private String name;

    private Long parentId;

    private Long updated;

    private Long created;

    private Boolean encrypt;

    private Integer localStatus;

    @Generated(hash = 531490869)
    public GoalFolder(Long id, Long userId, String name, Long parentId,
            Long updated, Long created, Boolean encrypt, Integer localStatus) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.parentId = parentId;
        this.updated = updated;
        this.created = created;
        this.encrypt = encrypt;
        this.localStatus = localStatus;
    }

    @Generated(hash = 1943851639)
    public GoalFolder() {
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getUpdated() {
        return this.updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public Long getCreated() {
        return this.created;
    }

    public void setCreated(Long created) {
        this.created = created;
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
