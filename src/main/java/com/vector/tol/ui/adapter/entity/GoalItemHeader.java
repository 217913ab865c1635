/*
 * Header payload for a goal group: a display name plus a key used to track expansion. When built
 * from a subtype, the key is that subtype's code.
 */
package com.vector.tol.ui.adapter.entity;

import com.vector.tol.constant.GoalSubType;

public class GoalItemHeader {

    private GoalSubType goalSubType;
    private String expandKey;
    private String name;

    public GoalItemHeader(GoalSubType goalSubType, String name) {
        this.goalSubType = goalSubType;
        // A null subtype leaves expandKey null.
        if (goalSubType != null) {
            this.expandKey = goalSubType.getCode();
        }
        this.name = name;
    }

    /**
     * Leaves goalSubType null, so StickyHeaderDecoration hides the add block for such headers.
     */
    public GoalItemHeader(String expandKey, String name) {
        this.expandKey = expandKey;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GoalSubType getGoalSubType() {
        return goalSubType;
    }

    public void setGoalSubType(GoalSubType goalSubType) {
        this.goalSubType = goalSubType;
    }

    public String getExpandKey() {
        return expandKey;
    }

    public void setExpandKey(String expandKey) {
        this.expandKey = expandKey;
    }
}
