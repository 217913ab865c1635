/*
 * Checked exception carrying only the message given to its constructor.
 */
package com.vector.tol.exception;

public class CoinParserException extends Exception {

    public CoinParserException(String message) {
        super(message);
    }
}
