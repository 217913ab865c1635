package com.vector.tol.event;

/**
 * An event to notify the completion of a login.
 */
public class LoginCompletedEvent {}
