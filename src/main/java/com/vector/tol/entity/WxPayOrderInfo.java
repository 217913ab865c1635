/*
 * Bundles a WxPayInfo order with two strings, mpGh and path; all three fields are plain references
 * that stay null until their setters are called.
 */
package com.vector.tol.entity;

public class WxPayOrderInfo {

    private WxPayInfo orderInfo;

    private String mpGh;

    private String path;

    public WxPayInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(WxPayInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getMpGh() {
        return mpGh;
    }

    public void setMpGh(String mpGh) {
        this.mpGh = mpGh;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
