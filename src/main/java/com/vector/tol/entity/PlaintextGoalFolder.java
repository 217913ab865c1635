package com.vector.tol.entity;

/**
 * Only name is exposed; id stays private with no accessor.
 */
public class PlaintextGoalFolder {

    /**
     * Sent back unchanged so the server can match the row.
     */
    private long id;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
