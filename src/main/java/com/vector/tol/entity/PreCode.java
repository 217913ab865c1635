/*
 * Holds one long value, preCode, read and written through plain accessors.
 */
package com.vector.tol.entity;

public class PreCode {

    private long preCode;

    public long getPreCode() {
        return preCode;
    }

    public void setPreCode(long preCode) {
        this.preCode = preCode;
    }
}
