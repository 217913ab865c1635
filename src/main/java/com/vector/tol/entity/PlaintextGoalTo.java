/*
 * Wraps a list of PlaintextGoal objects under the field goals, null until set.
 */
package com.vector.tol.entity;

import java.util.List;

public class PlaintextGoalTo {

    private List<PlaintextGoal> goals;

    public List<PlaintextGoal> getGoals() {
        return goals;
    }

    public void setGoals(List<PlaintextGoal> goals) {
        this.goals = goals;
    }
}
