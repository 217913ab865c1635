/*
 * An empty class with no fields; only its type carries meaning.
 */
package com.vector.tol.event;

public class UpdateGoal {
}
