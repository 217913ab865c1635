/*
 * Defines a single system tag that pairs a display name with the fixed tag id 1L.
 */
package com.vector.tol.constant;

public enum GoalSystemTag {

    // 下一步
    next("下一步",1L);

    private String showName;
    private Long goalTagId;

    GoalSystemTag(String showName, Long goalTagId) {
        this.showName = showName;
        this.goalTagId = goalTagId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public Long getGoalTagId() {
        return goalTagId;
    }

    /**
     * This setter changes the shared enum constant, so a new id is seen everywhere next is used.
     */
    public void setGoalTagId(Long goalTagId) {
        this.goalTagId = goalTagId;
    }
}
