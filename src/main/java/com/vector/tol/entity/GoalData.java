/*
 * Packs a long sync time with two ListData wrappers, one of GoalFolderEntity and one of
 * GoalEntity; both wrappers stay null until their setters run.
 */
package com.vector.tol.entity;

import com.vector.emvp.entity.ListData;

public class GoalData {

    /**
     * Defaults to 0 until setSyncTime is called.
     */
    private long syncTime;

    private ListData<GoalFolderEntity> folders;

    private ListData<GoalEntity> goals;

    public long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public ListData<GoalFolderEntity> getFolders() {
        return folders;
    }

    public void setFolders(ListData<GoalFolderEntity> folders) {
        this.folders = folders;
    }

    public ListData<GoalEntity> getGoals() {
        return goals;
    }

    public void setGoals(ListData<GoalEntity> goals) {
        this.goals = goals;
    }
}
