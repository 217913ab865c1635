/*
 * Holds one integer type code, SYNC_TEMPLATE_DATE, whose value is one million.
 */
package com.vector.tol.constant;

public interface Type {
    int SYNC_TEMPLATE_DATE = 1000000;
}
