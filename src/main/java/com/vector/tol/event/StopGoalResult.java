/*
 * Mutable result holder: an ok flag, a message text, a canForceStop flag and the Goal involved.
 * Each field has a getter and setter. The booleans default to false and message and goal to null.
 * Nothing ties the fields to each other.
 */
package com.vector.tol.event;

import com.vector.tol.greendao.model.Goal;

public class StopGoalResult {

    private boolean ok;
    private String message;
    private boolean canForceStop;
    private Goal goal;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCanForceStop() {
        return canForceStop;
    }

    public void setCanForceStop(boolean canForceStop) {
        this.canForceStop = canForceStop;
    }

    public Goal getGoal() {
        return goal;
    }

    public void setGoal(Goal goal) {
        this.goal = goal;
    }
}
