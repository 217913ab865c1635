package com.vector.tol.entity;

/**
 * Only content can be read or replaced; id has no accessor.
 */
public class PlaintextCoin {

    /**
     * Sent back unchanged so the server can match the row.
     */
    private long id;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
