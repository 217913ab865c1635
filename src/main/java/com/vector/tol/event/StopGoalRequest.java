/*
 * Mutable holder of a single forceStop flag, false until set.
 */
package com.vector.tol.event;

public class StopGoalRequest {

    private boolean forceStop;

    public boolean isForceStop() {
        return forceStop;
    }

    public void setForceStop(boolean forceStop) {
        this.forceStop = forceStop;
    }
}
