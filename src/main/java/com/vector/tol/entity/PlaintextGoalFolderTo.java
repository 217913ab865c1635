/*
 * Wraps a list of PlaintextGoalFolder objects under the field name goalFolders; the list is null
 * until set.
 */
package com.vector.tol.entity;

import java.util.List;

public class PlaintextGoalFolderTo {

    private List<PlaintextGoalFolder> goalFolders;

    public List<PlaintextGoalFolder> getGoalFolders() {
        return goalFolders;
    }

    public void setGoalFolders(List<PlaintextGoalFolder> goalFolders) {
        this.goalFolders = goalFolders;
    }
}
