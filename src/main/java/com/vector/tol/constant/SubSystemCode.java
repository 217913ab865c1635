/*
 * Three string constants that serve as subsystem identifiers in the app.
 */
package com.vector.tol.constant;

public interface SubSystemCode {
    String BASE = "base";

    String COINS = "34coins";

    String GOAL = "goal";
}
