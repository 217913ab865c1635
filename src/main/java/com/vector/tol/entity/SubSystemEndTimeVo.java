/*
 * Mutable pair of a subsystem code string and a boxed endDate. endDate stays null until set and is
 * not checked.
 */
package com.vector.tol.entity;

public class SubSystemEndTimeVo {

    private String subSystemCode;
    private Long endDate;

    public String getSubSystemCode() {
        return subSystemCode;
    }

    public void setSubSystemCode(String subSystemCode) {
        this.subSystemCode = subSystemCode;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }
}
