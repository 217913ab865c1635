/*
 * Checked exception holding just a message, so callers must catch or declare it.
 */
package com.vector.tol.exception;

public class EncodeException extends Exception {

    public EncodeException(String message) {
        super(message);
    }
}
