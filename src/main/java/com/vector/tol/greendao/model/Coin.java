package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinEntity;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.DaoException;
import com.vector.tol.greendao.gen.DaoSession;
import com.vector.tol.greendao.gen.CoinCategoryDao;
import com.vector.tol.greendao.gen.CoinDao;

@Entity
public class Coin {
    @Id(autoincrement = true)
    private Long id;

    private Long userId;

    private Integer coinDate; // 日期 yyyyMMdd

    private Integer startTime; // HHmm

    private Integer endTime; // HHmm

    private Integer minutes;

    private Long categoryId;

    private Long goalId; // 目标 serverId

    private String content;

    private Integer status;

    private Long updated;

    private Boolean encrypt;

    private Integer localStatus;

    private String think;

    @ToMany
    @OrderBy("id DESC")
    @JoinEntity(entity = CoinCategoryMapping.class, sourceProperty = "coinId", targetProperty = "categoryId")
    private List<CoinCategory> categories;

    @Transient
    private List<Long> categoryIds;

    @Transient
    private String goalName;

    @Transient
    private boolean selected;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1140916136)
    private transient CoinDao myDao;

    @Keep
    public Coin(Long id, Long userId, Integer coinDate, Integer startTime, Integer endTime, Integer minutes,
            Long categoryId, Long goalId, String content, Integer status, Long updated, String think) {
        this.id = id;
        this.userId = userId;
        this.coinDate = coinDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.minutes = minutes;
        this.categoryId = categoryId;
        this.goalId = goalId;
        this.content = content;
        this.status = status;
        this.updated = updated;
        this.think = think;
    }

    @Generated(hash = 1542982415)
    public Coin(Long id, Long userId, Integer coinDate, Integer startTime, Integer endTime, Integer minutes,
            Long categoryId, Long goalId, String content, Integer status, Long updated, Boolean encrypt,
            Integer localStatus, String think) {
        this.id = id;
        this.userId = userId;
        this.coinDate = coinDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.minutes = minutes;
        this.categoryId = categoryId;
        this.goalId = goalId;
        this.content = content;
        this.status = status;
        this.updated = updated;
        this.encrypt = encrypt;
        this.localStatus = localStatus;
        this.think = think;
    }

    @Generated(hash = 1629455692)
    public Coin() {
    }

    public List<Long> getCategoryIds() {
        if (categoryIds == null && daoSession != null) {
            categoryIds = new ArrayList<>();
            for (CoinCategory category : getCategories()) {
                categoryIds.add(category.getId());
            }
        }
        return categoryIds;
    }

    public void setCategoryIds(List<Long> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getGoalName() {
        return goalName;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public Integer getCoinDate() {
        return this.coinDate;
    }

    public void setCoinDate(Integer coinDate) {
        this.coinDate = coinDate;
    }

    public Integer getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public Integer getMinutes() {
        return this.minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdated() {
        return this.updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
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

    public String getThink() {
        return this.think;
    }

    public void setThink(String think) {
        this.think = think;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 134956354)
    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public List<CoinCategory> getCategories() {
        if (categories == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CoinCategoryDao targetDao = daoSession.getCoinCategoryDao();
            List<CoinCategory> categoriesNew = targetDao._queryCoin_Categories(id);
            synchronized (this) {
                if (categories == null) {
                    categories = categoriesNew;
                }
            }
        }
        return categories;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1494004962)
    public synchronized void resetCategories() {
        categories = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 212404555)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCoinDao() : null;
    }
}
