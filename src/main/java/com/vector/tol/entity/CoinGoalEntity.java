/*
 * Wraps one list of GoalStepEntity items, readable only through getList.
 */
package com.vector.tol.entity;

import java.util.List;

public class CoinGoalEntity {

    private List<GoalStepEntity> list;

    public List<GoalStepEntity> getList() {
        return list;
    }
}
