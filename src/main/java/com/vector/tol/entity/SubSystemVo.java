/*
 * Describes one subsystem with its code, name and description, a boxed endDate, module and price
 * lists, and checked and needBuy flags.
 */
package com.vector.tol.entity;

import java.util.List;

public class SubSystemVo {

    private String subSystemCode;
    private String name;
    private String description;
    private Long endDate;
    /**
     * checked has both a getter and a setter. needBuy has only a setter, so it can be written but
     * not read through this class.
     */
    private boolean checked;
    private boolean needBuy;
    private List<SubSystemModuleVo> modules;
    private List<SubSystemPriceVo> prices;

    public String getSubSystemCode() {
        return subSystemCode;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Long getEndDate() {
        return endDate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setNeedBuy(boolean needBuy) {
        this.needBuy = needBuy;
    }

    public List<SubSystemModuleVo> getModules() {
        return modules;
    }

    public List<SubSystemPriceVo> getPrices() {
        return prices;
    }
}
