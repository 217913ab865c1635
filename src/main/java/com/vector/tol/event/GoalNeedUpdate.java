/*
 * Carries one final integer type, set only by the constructor.
 */
package com.vector.tol.event;

public class GoalNeedUpdate {

    private final int type;

    public GoalNeedUpdate(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
