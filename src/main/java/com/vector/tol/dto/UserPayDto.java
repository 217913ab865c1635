/*
 * Mutable request holder for a payment: an app id, the chosen price ids, the user IP, a payment
 * type and a payment rule id. Object-typed fields stay null until set, so an unset paymentType is
 * null, not 0.
 */
package com.vector.tol.dto;

import java.util.List;

public class UserPayDto {
    private String appId;

    /**
     * Kept by reference, so later changes to the caller's list show through getSubSystemPriceIds.
     */
    private List<Long> subSystemPriceIds;

    private String userIp;

    private Integer paymentType;

    private Long userPaymentRuleId;


    public Long getUserPaymentRuleId() {
        return userPaymentRuleId;
    }

    public void setUserPaymentRuleId(Long userPaymentRuleId) {
        this.userPaymentRuleId = userPaymentRuleId;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public List<Long> getSubSystemPriceIds() {
        return subSystemPriceIds;
    }

    public void setSubSystemPriceIds(List<Long> subSystemPriceIds) {
        this.subSystemPriceIds = subSystemPriceIds;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

}
