package com.vector.tol.event;

/**
 * An event to notify the completion of a logout.
 */
public class LogoutCompletedEvent {

    public static final int OTHER_DEVICE = 1;

    public static final int TOKEN_EXPIRED = 2;

    public static final int LOGOUT = 3;

    private int error;

    /**
     * Leaves error at 0, which matches none of the constants below.
     */
    public LogoutCompletedEvent() {
    }

    public LogoutCompletedEvent(int error) {
        this.error = error;
    }

    public int getError() {
        return error;
    }
}
