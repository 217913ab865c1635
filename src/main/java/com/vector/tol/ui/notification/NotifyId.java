/*
 * Constants for the goal-running notification: its id and its channel id and name.
 */
package com.vector.tol.ui.notification;

public interface NotifyId {
    int GOAL_RUNNING = 1;
    String CHANNEL_NAME = "Goal Running";
    String CHANNEL_ID = "goal_running";
}
