package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class User {
    @Id
    private Long userId;

    private String nickname;

    private String avatar;

    private String sign;

    private Integer sex;

    private Integer birthday;

    private String aesEncryptCheck;

    @Generated(hash = 711776710)
    public User(Long userId, String nickname, String avatar, String sign,
            Integer sex, Integer birthday, String aesEncryptCheck) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sign = sign;
        this.sex = sex;
        this.birthday = birthday;
        this.aesEncryptCheck = aesEncryptCheck;
    }

    @Generated(hash = 586692638)
    public User() {
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Integer getSex() {
        return this.sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getBirthday() {
        return this.birthday;
    }

    public void setBirthday(Integer birthday) {
        this.birthday = birthday;
    }

    public String getAesEncryptCheck() {
        return this.aesEncryptCheck;
    }

    public void setAesEncryptCheck(String aesEncryptCheck) {
        this.aesEncryptCheck = aesEncryptCheck;
    }
}
