/*
 * Carries one flag, existsPlaintext, which defaults to false until its setter runs.
 */
package com.vector.tol.entity;

public class UpdateAesKey {

    private boolean existsPlaintext;

    public boolean isExistsPlaintext() {
        return existsPlaintext;
    }

    public void setExistsPlaintext(boolean existsPlaintext) {
        this.existsPlaintext = existsPlaintext;
    }
}
