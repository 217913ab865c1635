/*
 * Read-only pair of an int date and a list of GoalStepEntity steps.
 */
package com.vector.tol.entity;

import java.util.List;

public class GoalTop3 {

    private int date;
    private List<GoalStepEntity> steps;

    public int getDate() {
        return date;
    }

    public List<GoalStepEntity> getSteps() {
        return steps;
    }
}
