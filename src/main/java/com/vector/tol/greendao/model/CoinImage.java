package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity(indexes = {@Index(value = "coinDate ASC, userId ASC", unique = true)})
public class CoinImage {
    @Id(autoincrement = true)
    private Long id;

    private Long userId; // 用户

    private Integer coinDate; // 日记日期

    private String url; // 图片路径
@Generated(hash = 1710196542)
public CoinImage(Long id, Long userId, Integer coinDate, String url) {
    this.id = id;
    this.userId = userId;
    this.coinDate = coinDate;
    this.url = url;
}

@Generated(hash = 1906994865)
public CoinImage() {
}

public Long getId() {
    return id;
}

public void setId(Long id) {
    this.id = id;
}

public Long getUserId() {
    return userId;
}

public void setUserId(Long userId) {
    this.userId = userId;
}

public Integer getCoinDate() {
    return coinDate;
}

public void setCoinDate(Integer coinDate) {
    this.coinDate = coinDate;
}

public String getUrl() {
    return url;
}

public void setUrl(String url) {
    this.url = url;
}
}
