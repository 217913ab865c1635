/*
 * Mutable holder that bundles a list of Coin records, a list of GoalStepEntity items and one
 * GoalStepEntity summary. Setters keep the given references without copying, and every field stays
 * null until its setter is called.
 */
package com.vector.tol.dto;

import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.greendao.model.Coin;

import java.util.List;

public class CoinSyncAndAttachDto {
    private List<Coin> coins;
    private List<GoalStepEntity> topTaskList;
    private GoalStepEntity summary;

    public List<Coin> getCoins() {
        return coins;
    }

    public void setCoins(List<Coin> coins) {
        this.coins = coins;
    }

    public List<GoalStepEntity> getTopTaskList() {
        return topTaskList;
    }

    public void setTopTaskList(List<GoalStepEntity> topTaskList) {
        this.topTaskList = topTaskList;
    }

    public GoalStepEntity getSummary() {
        return summary;
    }

    public void setSummary(GoalStepEntity summary) {
        this.summary = summary;
    }
}
