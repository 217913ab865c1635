/*
 * Has the same three fields as GoalSyncMappingDto, a last sync time and the goal and tag mapping
 * entries, but types them as Collection, so a set or a map's values can be passed in without first
 * copying them into a list.
 */
package com.vector.tol.entity;

import java.util.Collection;

public class GoalSyncMappingVo {

    private long lastSyncTime;

    private Collection<GoalSyncMappingNeedDto> goalMappings;

    private Collection<GoalSyncTagMappingNeedDto> goalTagMappings;

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public Collection<GoalSyncMappingNeedDto> getGoalMappings() {
        return goalMappings;
    }

    public void setGoalMappings(Collection<GoalSyncMappingNeedDto> goalMappings) {
        this.goalMappings = goalMappings;
    }

    public Collection<GoalSyncTagMappingNeedDto> getGoalTagMappings() {
        return goalTagMappings;
    }

    public void setGoalTagMappings(Collection<GoalSyncTagMappingNeedDto> goalTagMappings) {
        this.goalTagMappings = goalTagMappings;
    }
}
