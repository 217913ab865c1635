package com.vector.tol.greendao.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.vector.tol.R;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.DaoException;
import com.vector.tol.greendao.gen.DaoSession;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.gen.GoalOkrInfoDao;
import com.vector.tol.greendao.gen.GoalDao;

@Entity
public class Goal {
    private static final Pattern URL_PATTERN = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    @Id(autoincrement = true)
    private Long id;

    private Long serverId;

    private Long userId;

    private Long folderId;

    private String name;

    private Integer planTime;

    private Integer status; // -1 已删除

    private String type; // goal、coin，或每日总结、优选三件事的日期

    private Long updated;

    private Long created;

    private Boolean encrypt;

    private Integer localStatus;

    private Long coinCategoryId;

    private Boolean defCoinGoal;

    private Long startTime;

    private Integer planMinutes;

    private Integer totalMinutes;

    private Integer totalDays;

    private String subType;

    private Long pid;

    private Integer sort;

    private Integer subGoalTotal;

    private Integer priority;

    @ToMany(referencedJoinProperty = "goalId")
    @OrderBy("sorted ASC")
    private List<GoalStep> goalSteps;

    @ToOne(joinProperty = "id")
    private GoalOkrInfo goalOkrInfo;

    @Transient
    private Integer lastCoinDate;

    @Transient
    private Integer generation;

    @Transient
    private boolean parentGoal;

    @Transient
    private boolean hasNextTag;

    @Transient
    private String spannableStringUrl;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1457320297)
    private transient GoalDao myDao;

    @Generated(hash = 244182230)
    private transient Long goalOkrInfo__resolvedKey;

    @Keep
    public Goal(Long id, Long serverId, Long userId, Long folderId, String name, Integer planTime,
            Integer status, String type, Long updated, Long created) {
        this.id = id;
        this.serverId = serverId;
        this.userId = userId;
        this.folderId = folderId;
        this.name = name;
        this.planTime = planTime;
        this.status = status;
        this.type = type;
        this.updated = updated;
        this.created = created;
        this.subGoalTotal = 0;
    }

    @Keep
    public Goal(Long id, Long serverId, Long userId, Long folderId, String name, Integer planTime,
            Integer status, String type, Long updated, Long created, Boolean encrypt, Integer localStatus) {
        this(id, serverId, userId, folderId, name, planTime, status, type, updated, created);
        this.encrypt = encrypt;
        this.localStatus = localStatus;
    }

    @Generated(hash = 1745114452)
    public Goal(Long id, Long serverId, Long userId, Long folderId, String name, Integer planTime, Integer status,
            String type, Long updated, Long created, Boolean encrypt, Integer localStatus, Long coinCategoryId,
            Boolean defCoinGoal, Long startTime, Integer planMinutes, Integer totalMinutes, Integer totalDays,
            String subType, Long pid, Integer sort, Integer subGoalTotal, Integer priority) {
        this.id = id;
        this.serverId = serverId;
        this.userId = userId;
        this.folderId = folderId;
        this.name = name;
        this.planTime = planTime;
        this.status = status;
        this.type = type;
        this.updated = updated;
        this.created = created;
        this.encrypt = encrypt;
        this.localStatus = localStatus;
        this.coinCategoryId = coinCategoryId;
        this.defCoinGoal = defCoinGoal;
        this.startTime = startTime;
        this.planMinutes = planMinutes;
        this.totalMinutes = totalMinutes;
        this.totalDays = totalDays;
        this.subType = subType;
        this.pid = pid;
        this.sort = sort;
        this.subGoalTotal = subGoalTotal;
        this.priority = priority;
    }

    @Generated(hash = 1149104271)
    public Goal() {
    }

    public List<GoalStep> getGoalStepsSorted() {
        return getGoalSteps();
    }

    /**
     * 名称中的第一个网址着色并加下划线，网址存入 spannableStringUrl
     */
    public SpannableString getNameStr(Context context) {
        SpannableString str = new SpannableString(name == null ? "" : name);
        spannableStringUrl = null;
        Matcher matcher = URL_PATTERN.matcher(str);
        if (matcher.find()) {
            spannableStringUrl = matcher.group();
            str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_theme2)),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    public String getSpannableStringUrl() {
        return spannableStringUrl;
    }

    public Integer getLastCoinDate() {
        return lastCoinDate;
    }

    public void setLastCoinDate(Integer lastCoinDate) {
        this.lastCoinDate = lastCoinDate;
    }

    public Integer getGeneration() {
        return generation;
    }

    public void setGeneration(Integer generation) {
        this.generation = generation;
    }

    public boolean isParentGoal() {
        return parentGoal;
    }

    public void setParentGoal(boolean parentGoal) {
        this.parentGoal = parentGoal;
    }

    public boolean isHasNextTag() {
        return hasNextTag;
    }

    public void setHasNextTag(boolean hasNextTag) {
        this.hasNextTag = hasNextTag;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getServerId() {
        return this.serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getFolderId() {
        return this.folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPlanTime() {
        return this.planTime;
    }

    public void setPlanTime(Integer planTime) {
        this.planTime = planTime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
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

    public Long getCoinCategoryId() {
        return this.coinCategoryId;
    }

    public void setCoinCategoryId(Long coinCategoryId) {
        this.coinCategoryId = coinCategoryId;
    }

    public Boolean getDefCoinGoal() {
        return this.defCoinGoal;
    }

    public void setDefCoinGoal(Boolean defCoinGoal) {
        this.defCoinGoal = defCoinGoal;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getPlanMinutes() {
        return this.planMinutes;
    }

    public void setPlanMinutes(Integer planMinutes) {
        this.planMinutes = planMinutes;
    }

    public Integer getTotalMinutes() {
        return this.totalMinutes;
    }

    public void setTotalMinutes(Integer totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public Integer getTotalDays() {
        return this.totalDays;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    public String getSubType() {
        return this.subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Long getPid() {
        return this.pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getSubGoalTotal() {
        return this.subGoalTotal;
    }

    public void setSubGoalTotal(Integer subGoalTotal) {
        this.subGoalTotal = subGoalTotal;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1363364706)
    public GoalOkrInfo getGoalOkrInfo() {
        Long __key = this.id;
        if (goalOkrInfo__resolvedKey == null || !goalOkrInfo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GoalOkrInfoDao targetDao = daoSession.getGoalOkrInfoDao();
            GoalOkrInfo goalOkrInfoNew = targetDao.load(__key);
            synchronized (this) {
                goalOkrInfo = goalOkrInfoNew;
                goalOkrInfo__resolvedKey = __key;
            }
        }
        return goalOkrInfo;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 2026003411)
    public void setGoalOkrInfo(GoalOkrInfo goalOkrInfo) {
        synchronized (this) {
            this.goalOkrInfo = goalOkrInfo;
            id = goalOkrInfo == null ? null : goalOkrInfo.getGoalId();
            goalOkrInfo__resolvedKey = id;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1162028056)
    public List<GoalStep> getGoalSteps() {
        if (goalSteps == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            GoalStepDao targetDao = daoSession.getGoalStepDao();
            List<GoalStep> goalStepsNew = targetDao._queryGoal_GoalSteps(id);
            synchronized (this) {
                if (goalSteps == null) {
                    goalSteps = goalStepsNew;
                }
            }
        }
        return goalSteps;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1752824323)
    public synchronized void resetGoalSteps() {
        goalSteps = null;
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
    @Generated(hash = 1503432607)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGoalDao() : null;
    }
}
