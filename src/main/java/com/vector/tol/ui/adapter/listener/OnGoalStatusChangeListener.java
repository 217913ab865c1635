/*
 * Callback receiving a goal together with the status it held before the change.
 */
package com.vector.tol.ui.adapter.listener;

import com.vector.tol.greendao.model.Goal;

public interface OnGoalStatusChangeListener {
    void onGoalStatusChange(Goal goal, int oldStatus);
}
