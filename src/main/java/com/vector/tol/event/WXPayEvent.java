/*
 * Mutable holder for an integer error code and an error message string, each filled through
 * setters.
 */
package com.vector.tol.event;

public class WXPayEvent {

    private int errCode;
    private String errStr;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrStr(String errStr) {
        this.errStr = errStr;
    }
}
