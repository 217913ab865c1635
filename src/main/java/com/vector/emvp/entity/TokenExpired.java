package com.vector.emvp.entity;

/**
 * Event whose message App shows before sending the user back to login.
 */
public class TokenExpired {

    private String message;

    public TokenExpired(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
