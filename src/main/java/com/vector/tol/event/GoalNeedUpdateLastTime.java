/*
 * Carries one final integer type fixed at construction, like GoalNeedUpdate.
 */
package com.vector.tol.event;

public class GoalNeedUpdateLastTime {

    private final int type;

    public GoalNeedUpdateLastTime(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
