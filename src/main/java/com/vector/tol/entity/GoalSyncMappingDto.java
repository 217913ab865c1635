/*
 * Carries a last sync time plus two lists of mapping entries, one of GoalSyncMappingNeedDto and
 * one of GoalSyncTagMappingNeedDto; it has the same three fields as GoalSyncMappingVo but types
 * the collections as List instead of Collection.
 */
package com.vector.tol.entity;

import java.util.List;

public class GoalSyncMappingDto {

    private long lastSyncTime;

    private List<GoalSyncMappingNeedDto> goalMappings;

    private List<GoalSyncTagMappingNeedDto> goalTagMappings;

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public List<GoalSyncMappingNeedDto> getGoalMappings() {
        return goalMappings;
    }

    public void setGoalMappings(List<GoalSyncMappingNeedDto> goalMappings) {
        this.goalMappings = goalMappings;
    }

    public List<GoalSyncTagMappingNeedDto> getGoalTagMappings() {
        return goalTagMappings;
    }

    public void setGoalTagMappings(List<GoalSyncTagMappingNeedDto> goalTagMappings) {
        this.goalTagMappings = goalTagMappings;
    }
}
