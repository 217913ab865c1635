/*
 * Read-only user record with an id, profile fields, token strings and subsystem data, exposed
 * through getters only.
 */
package com.vector.tol.entity;

import java.util.List;

public class UserEntity {

    private long userId;
    private String nickname;
    private String avatar;
    private String sign;
    /**
     * sex and birthday are boxed Integers, so both can be null; no encoding of either is defined
     * here.
     */
    private Integer sex;
    private Integer birthday;
    private String aesEncryptCheck;
    private String token;
    private String mpGh;
    private String path;
    private String bindToken;
    /**
     * Boolean, so null, true and false are all possible. Unboxing a null value throws
     * NullPointerException.
     */
    private Boolean subSystemNeedPay;
    /**
     * The list of SubSystemEndTimeVo is returned as stored and may be null when absent.
     */
    private List<SubSystemEndTimeVo> subSystems;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSign() {
        return sign;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getBirthday() {
        return birthday;
    }

    public String getAesEncryptCheck() {
        return aesEncryptCheck;
    }

    public String getToken() {
        return token;
    }

    public String getMpGh() {
        return mpGh;
    }

    public String getPath() {
        return path;
    }

    public String getBindToken() {
        return bindToken;
    }

    public Boolean getSubSystemNeedPay() {
        return subSystemNeedPay;
    }

    public List<SubSystemEndTimeVo> getSubSystems() {
        return subSystems;
    }
}
