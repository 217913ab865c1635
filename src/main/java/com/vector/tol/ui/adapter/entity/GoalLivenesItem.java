/*
 * Plain data holder for a goal activity summary: counts of goals and completed goals, total
 * minutes and days, the date of the last entry, and the entries drawn by LivenessView.
 */
package com.vector.tol.ui.adapter.entity;

import com.vector.ui.view.LivenessView;

import java.util.List;

public class GoalLivenesItem {

    private int goalTotal;
    private int goalCompletedTotal;
    private int totalMinutes;
    private int totalDays;
    /**
     * Boxed so it stays null until set, unlike the int fields, which default to 0.
     */
    private Integer lastCoinDate;
    private List<LivenessView.LivenessEntity> entities;

    public int getGoalTotal() {
        return goalTotal;
    }

    public void setGoalTotal(int goalTotal) {
        this.goalTotal = goalTotal;
    }

    public int getGoalCompletedTotal() {
        return goalCompletedTotal;
    }

    public void setGoalCompletedTotal(int goalCompletedTotal) {
        this.goalCompletedTotal = goalCompletedTotal;
    }

    public int getTotalMinutes() {
        return totalMinutes;
    }

    public void setTotalMinutes(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public Integer getLastCoinDate() {
        return lastCoinDate;
    }

    public void setLastCoinDate(Integer lastCoinDate) {
        this.lastCoinDate = lastCoinDate;
    }

    public List<LivenessView.LivenessEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<LivenessView.LivenessEntity> entities) {
        this.entities = entities;
    }
}
