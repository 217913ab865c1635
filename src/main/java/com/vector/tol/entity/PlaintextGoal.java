package com.vector.tol.entity;

import java.util.List;

public class PlaintextGoal {

    /**
     * Sent back unchanged so the server can match the row.
     */
    private long id;
    private String name;
    private List<PlaintextStep> steps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so edits to it change this goal. It may be null.
     */
    public List<PlaintextStep> getSteps() {
        return steps;
    }
}
