/*
 * Adds one nullable Boolean, subSystemNeedPay, to a ListData of SubSystemVo; it stays null, not
 * false, until set.
 */
package com.vector.tol.entity;

import com.vector.emvp.entity.ListData;

public class SubSystemVos extends ListData<SubSystemVo> {

    private Boolean subSystemNeedPay;

    public Boolean getSubSystemNeedPay() {
        return subSystemNeedPay;
    }

    public void setSubSystemNeedPay(Boolean subSystemNeedPay) {
        this.subSystemNeedPay = subSystemNeedPay;
    }
}
