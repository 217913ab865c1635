/*
 * Holds a sync reply made of a last sync time, two lists of GoalSyncBody named add and
 * newGoalData, and a list of GoalFolderEntity for new folder data.
 */
package com.vector.tol.entity;

import java.util.List;

public class GoalSyncResponse {

    private long lastSyncTime;

    /**
     * Both add and newGoalData hold GoalSyncBody, so the element type alone does not tell them
     * apart; only the field read decides which list a caller gets.
     */
    private List<GoalSyncBody> add;

    private List<GoalSyncBody> newGoalData;

    private List<GoalFolderEntity> newFolderData;

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public List<GoalSyncBody> getAdd() {
        return add;
    }

    public void setAdd(List<GoalSyncBody> add) {
        this.add = add;
    }

    public List<GoalSyncBody> getNewGoalData() {
        return newGoalData;
    }

    public void setNewGoalData(List<GoalSyncBody> newGoalData) {
        this.newGoalData = newGoalData;
    }

    public List<GoalFolderEntity> getNewFolderData() {
        return newFolderData;
    }

    public void setNewFolderData(List<GoalFolderEntity> newFolderData) {
        this.newFolderData = newFolderData;
    }
}
