/*
 * Mutable holder of one step's content text, null until set.
 */
package com.vector.tol.entity;

public class PlaintextStep {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
