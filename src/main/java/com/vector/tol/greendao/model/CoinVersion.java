package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity(indexes = {@Index(value = "coinDate ASC, userId ASC", unique = true)})
public class CoinVersion {

    @Id(autoincrement = true)
    private Long id;

    private Long version;

    private Long userId; // 用户

    private Long lastSyncTime; // 最近一次同步时间

    private Integer coinDate; // 日记日期

    private Integer status;
@Generated(hash = 428854829)
public CoinVersion(Long id, Long version, Long userId, Long lastSyncTime,
        Integer coinDate, Integer status) {
    this.id = id;
    this.version = version;
    this.userId = userId;
    this.lastSyncTime = lastSyncTime;
    this.coinDate = coinDate;
    this.status = status;
}

@Generated(hash = 1908303141)
public CoinVersion() {
}

public Long getId() {
    return id;
}

public void setId(Long id) {
    this.id = id;
}

public Long getVersion() {
    return version;
}

public void setVersion(Long version) {
    this.version = version;
}

public Long getUserId() {
    return userId;
}

public void setUserId(Long userId) {
    this.userId = userId;
}

public Long getLastSyncTime() {
    return lastSyncTime;
}

public void setLastSyncTime(Long lastSyncTime) {
    this.lastSyncTime = lastSyncTime;
}

public Integer getCoinDate() {
    return coinDate;
}

public void setCoinDate(Integer coinDate) {
    this.coinDate = coinDate;
}

public Integer getStatus() {
    return status;
}

public void setStatus(Integer status) {
    this.status = status;
}
}
