package com.vector.tol.event;

/**
 * An event to notify that the keyboard has been shown.
 */
public class  KeyboardShownEvent {}
