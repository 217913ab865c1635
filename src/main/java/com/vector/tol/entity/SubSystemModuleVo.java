/*
 * Read-only name and description pair with no setters; both are null unless filled.
 */
package com.vector.tol.entity;

public class SubSystemModuleVo {

    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
