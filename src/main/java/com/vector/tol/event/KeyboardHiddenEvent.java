package com.vector.tol.event;

/**
 * An event to notify that the keyboard has been hidden
 */
public class KeyboardHiddenEvent {}
