/*
 * Mutable holder of a single title string, null until set.
 */
package com.vector.tol.entity;

public class MonthTitle {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
