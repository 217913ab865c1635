/*
 * Read-only bundle of payment parameters: appId, partnerId, prepayId, nonceStr, timeStamp and sign
 * as strings, plus a separate alipayParams string. There are no setters, so every field is null
 * unless filled through reflection.
 */
package com.vector.tol.entity;

public class WxPayInfo {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String alipayParams;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getAlipayParams() {
        return alipayParams;
    }
}
