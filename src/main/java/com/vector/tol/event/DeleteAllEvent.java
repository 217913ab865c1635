/*
 * An empty marker class whose type alone carries the event.
 */
package com.vector.tol.event;

public class DeleteAllEvent {}
